// Stand-in for the vendor's sort item: a field and its direction.
package com.calvatro.db.mybatis;

import java.io.Serializable;

public class Sort implements Serializable {

    private static final long serialVersionUID = 1L;

    private String field;

    private boolean asc = true;

    public Sort() {
    }

    public Sort(String field, boolean asc) {
        this.field = field;
        this.asc = asc;
    }

    public static Sort asc(String field) {
        return new Sort(field, true);
    }

    public static Sort desc(String field) {
        return new Sort(field, false);
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public boolean isAsc() {
        return asc;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }
}
