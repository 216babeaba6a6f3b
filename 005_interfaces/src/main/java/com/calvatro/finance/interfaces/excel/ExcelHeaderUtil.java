package com.calvatro.finance.interfaces.excel;

import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.style.HorizontalCellStyleStrategy;

import org.apache.poi.ss.usermodel.BorderStyle;

/**
 * Cell styles shared by the custom exports.
 */
public class ExcelHeaderUtil {

    private ExcelHeaderUtil() {
    }

    /**
     * Thin borders on all four sides of every head and content cell.
     */
    public static HorizontalCellStyleStrategy cellBorder() {
        return new HorizontalCellStyleStrategy(borderedStyle(), borderedStyle());
    }

    private static WriteCellStyle borderedStyle() {
        WriteCellStyle style = new WriteCellStyle();
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        return style;
    }
}
