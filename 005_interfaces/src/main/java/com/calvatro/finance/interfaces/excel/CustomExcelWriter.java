package com.calvatro.finance.interfaces.excel;

import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.context.WriteContext;
import com.alibaba.excel.write.ExcelBuilder;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.WriteTable;
import com.alibaba.excel.write.metadata.WriteWorkbook;
import com.alibaba.excel.write.metadata.fill.FillConfig;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;

import java.util.Collection;
import java.util.function.Supplier;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;

/**
 * Writes, fills, writeContext and finish all go through this class's own CustomExcelBuilderImpl,
 * not the superclass. Any further method that touches the workbook must be overridden here to
 * reach the same builder.
 */
public class CustomExcelWriter extends ExcelWriter {
    private final ExcelBuilder excelBuilder;

    public CustomExcelWriter(WriteWorkbook writeWorkbook) {
        // The superclass builder is never used, so it gets empty settings: it opens no output
        // stream, file or template of its own that nothing would finish.
        super(new WriteWorkbook());
        // The field is final and assigned only here, so the casts to CustomExcelBuilderImpl below
        // always hold.
        excelBuilder = new CustomExcelBuilderImpl(writeWorkbook);
    }

    @Override
    public CustomExcelWriter write(Collection<?> data, WriteSheet writeSheet) {
        return write(data, writeSheet, null);
    }

    /**
     * Write data to a sheet whose data comes from the supplier
     */
    @Override
    public CustomExcelWriter write(Supplier<Collection<?>> supplier, WriteSheet writeSheet) {
        // The supplier is called exactly once, before anything is written.
        return write(supplier.get(), writeSheet, null);
    }


    @Override
    public CustomExcelWriter write(Collection<?> data, WriteSheet writeSheet, WriteTable writeTable) {
        excelBuilder.addContent(data, writeSheet, writeTable);
        return this;
    }

    /**
     * 从指定的列开始写入数据
     */
    public CustomExcelWriter writeCellIndex(Collection<?> data, WriteSheet writeSheet, WriteTable writeTable, Integer cellIndex) {
        CustomExcelBuilderImpl customExcelBuilder = (CustomExcelBuilderImpl)excelBuilder;
        customExcelBuilder.addContentCellIndex(data, writeSheet, writeTable,cellIndex);
        return this;
    }

    /**
     * Write data to a sheet whose data comes from the supplier with '{@link WriteTable}'
     */
    @Override
    public CustomExcelWriter write(Supplier<Collection<?>> supplier, WriteSheet writeSheet, WriteTable writeTable) {
        excelBuilder.addContent(supplier.get(), writeSheet, writeTable);
        return this;
    }

    /**
     * 同一个sheet需要分段将集合写入
     * @param beginRowNum 开始写的行数
     * @param colStartIndex 开始写的列数
     */
    public void writeReset(Collection<?> data, WriteSheet writeSheet, WriteTable writeTable, Integer beginRowNum,Integer colStartIndex) {
        // This must run before the content is added. It moves the sheet's last-row marker to
        // beginRowNum, so this batch continues from there rather than after the previous batch.
        excelBuilder.writeContext().writeSheetHolder().setLastRowIndex(beginRowNum);
        CustomExcelBuilderImpl customExcelBuilder = (CustomExcelBuilderImpl)excelBuilder;
        customExcelBuilder.addContentCellIndex(data, writeSheet, writeTable,colStartIndex);
    }



    /**
     * Fill data to a sheet with template.
     */
    @Override
    public CustomExcelWriter fill(Object data, WriteSheet writeSheet) {
        return fill(data, null, writeSheet);
    }

    /**
     * Fill data to a sheet with template.
     */
    @Override
    public CustomExcelWriter fill(Object data, FillConfig fillConfig, WriteSheet writeSheet) {
        excelBuilder.fill(data, fillConfig, writeSheet);
        return this;
    }

    /**
     * Fill data to a sheet whose data comes from the supplier with template.
     */
    @Override public CustomExcelWriter fill(Supplier<Object> supplier, WriteSheet writeSheet) {
        return fill(supplier.get(), null, writeSheet);
    }

    /**
     * Fill data to a sheet whose data comes from the supplier with template.
     */
    @Override public CustomExcelWriter fill(Supplier<Object> supplier, FillConfig fillConfig, WriteSheet writeSheet) {
        excelBuilder.fill(supplier.get(), fillConfig, writeSheet);
        return this;
    }

    /**
     * Write data to the file and close the flow.
     */
    @Override public void finish() {
        // false marks a normal finish, not one caused by an exception.
        if (excelBuilder != null) {
            excelBuilder.finish(false);
        }
    }

    @Override public WriteContext writeContext() {
        return excelBuilder.writeContext();
    }

    public void close() {
        finish();
    }

    /**
     * 合并第一行的指定列，并居中显示
     */
    public void sheetColMerge(Integer startColIndex,Integer colIndex) {
        // Merges row 0 from startColIndex through colIndex, both inclusive. For example, (0, 3)
        // spans A1:D1. Row 0 and its cell startColIndex must already exist, or this throws
        // NullPointerException. addMergedRegionUnsafe skips POI's overlap check.
        WriteSheetHolder writeSheetHolder = this.writeContext().writeSheetHolder();
        writeSheetHolder.getSheet().addMergedRegionUnsafe(new CellRangeAddress(0, 0, startColIndex, colIndex));
        Row row = writeSheetHolder.getSheet().getRow(0);
        Workbook book = writeSheetHolder.getSheet().getWorkbook();
        //设置字体样式
        Font font = book.createFont();
        // 设置字体大小
        font.setFontHeightInPoints((short) 14);
        //设置样式
        XSSFCellStyle alignStyle = (XSSFCellStyle) book.createCellStyle();
        alignStyle.setAlignment(HorizontalAlignment.CENTER);
        alignStyle.setFont(font);
        // Only the top-left cell of the merged range gets the style, so the centred title shows as
        // intended.
        Cell cell = row.getCell(startColIndex);
        // The row style also applies to cells created later in row 0.
        row.setRowStyle(alignStyle);
        cell.setCellStyle(alignStyle);
    }


}
