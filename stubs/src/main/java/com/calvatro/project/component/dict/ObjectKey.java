// Stand-in for the vendor's ObjectKey: a dictionary key made of one value, compared by its text.
package com.calvatro.project.component.dict;

import java.util.Objects;

public class ObjectKey {

    private final String key;

    public ObjectKey(Object key) {
        this.key = key == null ? null : String.valueOf(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && Objects.equals(key, ((ObjectKey) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    @Override
    public String toString() {
        return key;
    }
}
