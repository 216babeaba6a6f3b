/*
 * Fluent builder for ExcelTableSheet: create() starts it, each setter copies one value into the
 * sheet and returns this, and build() hands back the sheet.
 */
package com.calvatro.finance.interfaces.excel;

import com.calvatro.finance.interfaces.ExcelTable;
import com.calvatro.finance.interfaces.ExcelTableSheet;

//一个写多个sheet页
public class ExcelSheetBuild {

    /**
     * One sheet per builder; every setter changes this instance.
     */
    ExcelTableSheet excelTableSheet = new ExcelTableSheet();

    /**
     * Private, so instances come only from create().
     */
    private ExcelSheetBuild() {

    }

    public static ExcelSheetBuild create() {
        return new ExcelSheetBuild();
    }


    /**
     * Sheet 序号
     */
    public ExcelSheetBuild sheetIndex(Integer sheetIndex) {
        excelTableSheet.setSheetIndex(sheetIndex);
        return this;
    }

    public ExcelSheetBuild headClass(Class headClass) {
        excelTableSheet.setHeadClass(headClass);
        return this;
    }

    public ExcelSheetBuild sheetName(String sheetName) {
        excelTableSheet.setSheetName(sheetName);
        return this;
    }


    public ExcelSheetBuild tableTemplate(ExcelTable tableTemplate) {
        excelTableSheet.setTableTemplate(tableTemplate);
        return this;
    }


    /**
     * Returns the same object each time, so calling a setter after build() still changes the sheet
     * already returned.
     */
    public ExcelTableSheet build() {
        return excelTableSheet;
    }

}
