// Stand-in for the vendor's DataExportItem: a map-backed export row (column key -> value).
// The exporter writes one sheet column per key, in the order of the map it was made from.
package com.calvatro.project.support.data.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataExportItem extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    public static DataExportItem of(Map<String, Object> values) {
        DataExportItem item = new DataExportItem();
        if (values != null) {
            item.putAll(values);
        }
        return item;
    }
}
