package com.calvatro.finance.interfaces.excel;

import java.io.OutputStream;

/**
 * Entry point like EasyExcel.write, but the builder makes a CustomExcelWriter, which can also write
 * from a given column and merge the title row.
 */
public class CustomEasyExcel {

    private CustomEasyExcel() {
    }

    /**
     * A builder that writes the workbook to the stream.
     */
    public static CustomExcelWriterBuilder write(OutputStream outputStream) {
        CustomExcelWriterBuilder excelWriterBuilder = new CustomExcelWriterBuilder();
        excelWriterBuilder.file(outputStream);
        return excelWriterBuilder;
    }
}
