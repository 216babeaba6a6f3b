package com.calvatro.finance.interfaces.excel;

import com.alibaba.excel.write.ExcelBuilderImpl;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.WriteTable;
import com.alibaba.excel.write.metadata.WriteWorkbook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The library's builder plus addContentCellIndex, which writes list rows starting at a given
 * column.
 */
public class CustomExcelBuilderImpl extends ExcelBuilderImpl {

    public CustomExcelBuilderImpl(WriteWorkbook writeWorkbook) {
        super(writeWorkbook);
    }

    /**
     * Same as addContent, except that each row given as a List starts at column cellIndex; the
     * columns before it stay empty. A null or non-positive cellIndex starts at column 0, and rows
     * that are beans are written as they are.
     */
    public void addContentCellIndex(Collection<?> data, WriteSheet writeSheet, WriteTable writeTable, Integer cellIndex) {
        if (data == null || cellIndex == null || cellIndex <= 0) {
            addContent(data, writeSheet, writeTable);
            return;
        }
        List<Object> shiftedRows = new ArrayList<>(data.size());
        for (Object row : data) {
            if (row instanceof List) {
                List<Object> shiftedRow = new ArrayList<>(Collections.nCopies(cellIndex, null));
                shiftedRow.addAll((List<?>) row);
                shiftedRows.add(shiftedRow);
            } else {
                shiftedRows.add(row);
            }
        }
        addContent(shiftedRows, writeSheet, writeTable);
    }
}
