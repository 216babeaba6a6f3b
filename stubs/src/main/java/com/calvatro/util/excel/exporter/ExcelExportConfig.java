// Stand-in for the vendor's ExcelExportConfig: how rows become a sheet (which properties become
// columns and their titles, row limit, column sizing, streaming window).
package com.calvatro.util.excel.exporter;

import java.util.LinkedHashMap;
import java.util.Map;

public class ExcelExportConfig {

    /** property or map key -> column title, in column order; empty means "all properties" */
    private final Map<String, String> colNames = new LinkedHashMap<>();

    private boolean autoSizeColumn = true;

    /** 0 or less means the exporter's own limit */
    private int maxDataRows;

    /** rows kept in memory while writing; -1 keeps them all */
    private int sheetRandomAccessWindowSize = 100;

    public ExcelExportConfig mapColName(String propName, String colName) {
        colNames.put(propName, colName);
        return this;
    }

    public Map<String, String> getColNames() {
        return colNames;
    }

    public boolean isAutoSizeColumn() {
        return autoSizeColumn;
    }

    public void setAutoSizeColumn(boolean autoSizeColumn) {
        this.autoSizeColumn = autoSizeColumn;
    }

    public int getMaxDataRows() {
        return maxDataRows;
    }

    public void setMaxDataRows(int maxDataRows) {
        this.maxDataRows = maxDataRows;
    }

    public int getSheetRandomAccessWindowSize() {
        return sheetRandomAccessWindowSize;
    }

    public ExcelExportConfig withSheetRandomAccessWindowSize(int sheetRandomAccessWindowSize) {
        this.sheetRandomAccessWindowSize = sheetRandomAccessWindowSize;
        return this;
    }
}
