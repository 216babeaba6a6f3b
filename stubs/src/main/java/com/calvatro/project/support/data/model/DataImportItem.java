// Stand-in for the vendor's DataImportItem: a map-backed import row (column key -> cell text)
// that also carries the 1-based sheet row number it was read from.
package com.calvatro.project.support.data.model;

import java.util.LinkedHashMap;

public class DataImportItem extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    private Integer row;

    public DataImportItem() {
    }

    public DataImportItem(Integer row) {
        this.row = row;
    }

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : String.valueOf(value);
    }
}
