package com.calvatro.finance.interfaces;

import java.io.Serializable;

/**
 * One sheet of a multi-sheet export: its index, name, row class for the head, and an optional
 * table template. Built with ExcelSheetBuild.
 */
public class ExcelTableSheet implements Serializable {
    /**
     * Sheet 序号; also the key of the sheet's rows in the handler's result map.
     */
    private Integer sheetIndex;
    private String sheetName;
    /**
     * The row class whose annotated fields give the sheet's head.
     */
    private Class headClass;
    private ExcelTable tableTemplate;

    public Integer getSheetIndex() {
        return sheetIndex;
    }

    public void setSheetIndex(Integer sheetIndex) {
        this.sheetIndex = sheetIndex;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public Class getHeadClass() {
        return headClass;
    }

    public void setHeadClass(Class headClass) {
        this.headClass = headClass;
    }

    public ExcelTable getTableTemplate() {
        return tableTemplate;
    }

    public void setTableTemplate(ExcelTable tableTemplate) {
        this.tableTemplate = tableTemplate;
    }
}
