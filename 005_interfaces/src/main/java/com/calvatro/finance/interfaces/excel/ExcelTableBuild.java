/*
 * Fluent builder for ExcelTable: each method sets one field on a single ExcelTable and returns
 * this, and build() returns that table.
 */
package com.calvatro.finance.interfaces.excel;

import com.calvatro.finance.interfaces.ExcelTable;

import java.util.List;

public class ExcelTableBuild {

    /**
     * One table per builder, changed in place by every method below.
     */
    ExcelTable excelTable = new ExcelTable();

    /**
     * Sets the data class (the aClass field), not a file type.
     */
    public ExcelTableBuild excelType(Class dataClass){
        excelTable.setaClass(dataClass);
        return this;
    }

    public ExcelTableBuild beforeWrite(List<List<String>> beforeWrite){
        excelTable.setBeforeWrite(beforeWrite);
        return this;
    }
    public ExcelTableBuild newRowIndex(Integer newRowIndex){
        excelTable.setNewRowIndex(newRowIndex);
        return this;
    }
    public ExcelTableBuild beforeColStartIndex(Integer beforeColStartIndex){
        excelTable.setBeforeColStartIndex(beforeColStartIndex);
        return this;
    }
    public ExcelTableBuild mergeWrite(List<List<String>> mergeWrite){
        excelTable.setMergeWrite(mergeWrite);
        return this;
    }
    public ExcelTableBuild mergeIndex(Integer mergeIndex){
        excelTable.setMergeIndex(mergeIndex);
        return this;
    }

    /**
     * Returns the same object each time, so changes after build() reach the table already
     * returned.
     */
    public ExcelTable build() {
        return excelTable;
    }

}
