/*
 * EasyExcel column-width strategy. For each head cell, and each content cell that carries data, it
 * measures the text plus 2, clamps the result between 8 and 60, and widens the column when that
 * beats the widest value recorded for its sheet and column. Because a width is only written when
 * it is larger, columns grow and never shrink during a write.
 */
package com.calvatro.finance.interfaces.excel;

import com.alibaba.excel.enums.CellDataTypeEnum;
import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.style.column.AbstractColumnWidthStyleStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.poi.ss.usermodel.Cell;

/**
 * 自定义列宽：each column is as wide as its longest head or value, counting a non-ASCII
 * character (e.g. Chinese) as two, with a floor and a cap.
 */
public class ExcelCellWidthStyleStrategy extends AbstractColumnWidthStyleStrategy {
    /**
     * These bounds apply after the 2-character padding. A 3-character value gets 8 (5 raised to
     * the floor), and a 100-character value gets 60.
     */
    private static final int MIN_COLUMN_WIDTH = 8;
    private static final int MAX_COLUMN_WIDTH = 60;

    /**
     * Widest length seen so far, per sheet and column.
     */
    private final Map<Integer, Map<Integer, Integer>> cache = new HashMap<>();

    @Override
    protected void setColumnWidth(WriteSheetHolder writeSheetHolder, List<WriteCellData<?>> cellDataList, Cell cell, Head head,
                                  Integer relativeRowIndex, Boolean isHead) {
        // Head cells are always measured, while content cells are measured only when they carry
        // cell data. A null isHead counts as content.
        boolean needSetWidth = Boolean.TRUE.equals(isHead) || CollectionUtils.isNotEmpty(cellDataList);
        if (!needSetWidth) {
            return;
        }
        // Worked example: a head of four Chinese characters measures 8, plus 2 gives 10, which is
        // inside the bounds, so the column is set to 10.
        int length = Math.max(MIN_COLUMN_WIDTH, Math.min(MAX_COLUMN_WIDTH, dataLength(cellDataList, cell, isHead) + 2));
        // Keyed by sheet number, so the columns of different sheets in one workbook keep separate
        // maxima. The map lives as long as this strategy instance, so one instance should serve
        // one workbook.
        Map<Integer, Integer> maxColumnWidthMap = cache.computeIfAbsent(writeSheetHolder.getSheetNo(), key -> new HashMap<>());
        Integer maxColumnWidth = maxColumnWidthMap.get(cell.getColumnIndex());
        if (maxColumnWidth == null || length > maxColumnWidth) {
            maxColumnWidthMap.put(cell.getColumnIndex(), length);
            // POI widths are counted in 1/256 of a character, which is why width 10 becomes 2560.
            writeSheetHolder.getSheet().setColumnWidth(cell.getColumnIndex(), length * 256);
        }
    }

    private int dataLength(List<WriteCellData<?>> cellDataList, Cell cell, Boolean isHead) {
        if (Boolean.TRUE.equals(isHead)) {
            return textLength(cell.getStringCellValue());
        }
        // Only the first cell data in the list is measured.
        WriteCellData<?> cellData = cellDataList.get(0);
        CellDataTypeEnum type = cellData.getType();
        if (type == null) {
            return 0;
        }
        switch (type) {
            case STRING:
                return textLength(cellData.getStringValue());
            case BOOLEAN:
                return textLength(String.valueOf(cellData.getBooleanValue()));
            case NUMBER:
                // toPlainString avoids exponent notation, so 1E+3 is measured as "1000", four
                // characters.
                return textLength(cellData.getNumberValue().toPlainString());
            case DATE:
                // A date is measured by Date's toString, not by any format the cell later applies.
                return textLength(String.valueOf(cellData.getDateValue()));
            default:
                return 0;
        }
    }

    private int textLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // A char above 0x7F counts 2, so an accented Latin letter also counts double.
            length += text.charAt(i) > 0x7F ? 2 : 1;
        }
        return length;
    }
}
