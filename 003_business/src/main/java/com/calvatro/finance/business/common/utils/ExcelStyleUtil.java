/*
 * Builds Apache POI cell styles for a streaming SXSSF workbook. Every method creates a new
 * CellStyle inside the workbook it is given, and every method except initCellBorderStyle also
 * creates a new font; the style belongs to that workbook. All five give thin black left, right and
 * bottom borders and a white fill colour. The four fixed font-bearing methods produce identical
 * centred, wrapped, 10-point styles, while setCellSizeStyle lets the caller choose size, boldness
 * and horizontal alignment. Each call adds objects to the workbook, so create a style once and
 * reuse it across cells rather than calling per cell.
 */
package com.calvatro.finance.business.common.utils;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public class ExcelStyleUtil {

    /**
     * 边框样式
     */
	public static CellStyle initCellBorderStyle(SXSSFWorkbook wb) {
		// 最左一列的样式，带边框
		CellStyle columnStyle = wb.createCellStyle();
		// Only the left, right and bottom edges get a border and the top edge stays unset, so in
		// stacked rows the line between two cells comes from the upper cell's bottom border.
		columnStyle.setLeftBorderColor(IndexedColors.BLACK.index);
		columnStyle.setBorderLeft(BorderStyle.THIN);
		columnStyle.setRightBorderColor(IndexedColors.BLACK.index);
		columnStyle.setBorderRight(BorderStyle.THIN);
		columnStyle.setBorderBottom(BorderStyle.THIN);
		columnStyle.setBottomBorderColor(IndexedColors.BLACK.index);
		columnStyle.setFillForegroundColor(IndexedColors.WHITE.index);// 设置背景色
		return columnStyle;
	}

    /**
     * 居中样式
     */
	public static CellStyle initCellAlignStyle(SXSSFWorkbook wb) {

		// Unlike initCellBorderStyle, this creates its own fixed-name 10-point font and attaches
		// it, so cells using it do not fall back to the workbook's default font.
		Font font = wb.createFont();// 表体样式，和边框
		font.setFontName("宋体");
		font.setFontHeightInPoints((short) 10);

		CellStyle centerstyle = wb.createCellStyle();
		centerstyle.setFont(font);
		centerstyle.setAlignment(HorizontalAlignment.CENTER);
		centerstyle.setVerticalAlignment(VerticalAlignment.CENTER);
		// Wrapping keeps long text inside the column width instead of spilling into neighbouring
		// cells, and vertical centring keeps short entries in the middle of a taller row.
		centerstyle.setWrapText(true);
		centerstyle.setLeftBorderColor(IndexedColors.BLACK.index);
		centerstyle.setBorderLeft(BorderStyle.THIN);
		centerstyle.setRightBorderColor(IndexedColors.BLACK.index);
		centerstyle.setBorderRight(BorderStyle.THIN);
		centerstyle.setBorderBottom(BorderStyle.THIN);
		centerstyle.setBottomBorderColor(IndexedColors.BLACK.index);
		centerstyle.setFillForegroundColor(IndexedColors.WHITE.index);// 设置背景色

		return centerstyle;
	}

    /**
     * 颜色填充样式
     */
	public static CellStyle initCellColorStyle(SXSSFWorkbook wb) {
		// The settings match initCellAlignStyle exactly, and no colour other than white is set,
		// but a separate style and font object is still created on each call.
		Font font = wb.createFont();// 表体样式，和边框
		font.setFontName("宋体");
		font.setFontHeightInPoints((short) 10);

		CellStyle centerstyle = wb.createCellStyle();
		centerstyle.setFont(font);
		centerstyle.setAlignment(HorizontalAlignment.CENTER);
		centerstyle.setVerticalAlignment(VerticalAlignment.CENTER);
		centerstyle.setWrapText(true);
		centerstyle.setLeftBorderColor(IndexedColors.BLACK.index);
		centerstyle.setBorderLeft(BorderStyle.THIN);
		centerstyle.setRightBorderColor(IndexedColors.BLACK.index);
		centerstyle.setBorderRight(BorderStyle.THIN);
		centerstyle.setBorderBottom(BorderStyle.THIN);
		centerstyle.setBottomBorderColor(IndexedColors.BLACK.index);
		centerstyle.setFillForegroundColor(IndexedColors.WHITE.index);// 设置背景色

		return centerstyle;
	}

    /**
     * 字体样式
     */
	public static CellStyle initCellFontStyle(SXSSFWorkbook wb) {
		// The result equals initCellAlignStyle and initCellColorStyle setting for setting, so
		// editing this method changes only the cells that use this style.
		Font font = wb.createFont();// 表体样式，和边框
		font.setFontName("宋体");
		font.setFontHeightInPoints((short) 10);

		CellStyle centerstyle = wb.createCellStyle();// 带边框的表体样式
		centerstyle.setFont(font);
		centerstyle.setAlignment(HorizontalAlignment.CENTER);
		centerstyle.setVerticalAlignment(VerticalAlignment.CENTER);
		centerstyle.setWrapText(true);
		centerstyle.setLeftBorderColor(IndexedColors.BLACK.index);
		centerstyle.setBorderLeft(BorderStyle.THIN);
		centerstyle.setRightBorderColor(IndexedColors.BLACK.index);
		centerstyle.setBorderRight(BorderStyle.THIN);
		centerstyle.setBorderBottom(BorderStyle.THIN);
		centerstyle.setBottomBorderColor(IndexedColors.BLACK.index);
		centerstyle.setFillForegroundColor(IndexedColors.WHITE.index);// 设置背景色

		return centerstyle;
	}

    /**
     * 字体大小
     */
	public static CellStyle initCellSizeStyle(SXSSFWorkbook wb) {
		Font font = wb.createFont();// 表体样式，和边框
		font.setFontName("宋体");
		font.setFontHeightInPoints((short) 10);

		CellStyle centerstyle = wb.createCellStyle();// 带边框的表体样式
		centerstyle.setFont(font);
		centerstyle.setAlignment(HorizontalAlignment.CENTER);
		centerstyle.setVerticalAlignment(VerticalAlignment.CENTER);
		centerstyle.setWrapText(true);
		centerstyle.setLeftBorderColor(IndexedColors.BLACK.index);
		centerstyle.setBorderLeft(BorderStyle.THIN);
		centerstyle.setRightBorderColor(IndexedColors.BLACK.index);
		centerstyle.setBorderRight(BorderStyle.THIN);
		centerstyle.setBorderBottom(BorderStyle.THIN);
		centerstyle.setBottomBorderColor(IndexedColors.BLACK.index);
		centerstyle.setFillForegroundColor(IndexedColors.WHITE.index);// 设置背景色
		return centerstyle;
	}

	//可调整居中样式
    public static CellStyle setCellSizeStyle(SXSSFWorkbook wb, short fontSize,
                                             short boldweight, HorizontalAlignment alignment) {
        // fontSize is taken as points directly, so passing 12 gives 12-point text where the fixed
        // methods always give 10.
        Font font = wb.createFont();// 表体样式，和边框
        font.setFontName("宋体");
        font.setFontHeightInPoints(fontSize);
        // boldweight follows the usual font weight scale, where 700 is bold.
        font.setBold(boldweight >= 700);

        CellStyle centerstyle = wb.createCellStyle();// 带边框的表体样式
        centerstyle.setFont(font);
        // The caller's alignment replaces the fixed horizontal centring, for example LEFT or
        // RIGHT, while vertical centring and wrapping stay as in the other methods.
        centerstyle.setAlignment(alignment);
        centerstyle.setVerticalAlignment(VerticalAlignment.CENTER);
        centerstyle.setWrapText(true);
        centerstyle.setLeftBorderColor(IndexedColors.BLACK.index);
        centerstyle.setBorderLeft(BorderStyle.THIN);
        centerstyle.setRightBorderColor(IndexedColors.BLACK.index);
        centerstyle.setBorderRight(BorderStyle.THIN);
        centerstyle.setBorderBottom(BorderStyle.THIN);
        centerstyle.setBottomBorderColor(IndexedColors.BLACK.index);
        centerstyle.setFillForegroundColor(IndexedColors.WHITE.index);// 设置背景色
        return centerstyle;
    }

}
