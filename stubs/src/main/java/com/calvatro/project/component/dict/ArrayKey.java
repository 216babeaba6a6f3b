// Stand-in for the vendor's ArrayKey: a dictionary key made of several values (e.g. category, code, locale),
// compared by their text.
package com.calvatro.project.component.dict;

import java.util.Arrays;

public class ArrayKey {

    private final String[] keys;

    public ArrayKey(Object... keys) {
        this.keys = new String[keys == null ? 0 : keys.length];
        for (int i = 0; i < this.keys.length; i++) {
            this.keys[i] = keys[i] == null ? null : String.valueOf(keys[i]);
        }
    }

    String[] parts() {
        return keys;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ArrayKey && Arrays.equals(keys, ((ArrayKey) o).keys);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(keys);
    }

    @Override
    public String toString() {
        return Arrays.toString(keys);
    }
}
