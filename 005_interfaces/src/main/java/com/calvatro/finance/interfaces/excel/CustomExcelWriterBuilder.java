/*
 * Collects workbook settings into one WriteWorkbook and hands it to a CustomExcelWriter. The
 * setters here and the parameter methods inherited from AbstractExcelWriterParameterBuilder change
 * that same object, the latter through parameter(). build() and every sheet(...) variant create a
 * new writer from it, so the settings must be in place before those calls. Each setter returns
 * this for chaining.
 */
package com.calvatro.finance.interfaces.excel;

import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.support.ExcelTypeEnum;
import com.alibaba.excel.write.builder.AbstractExcelWriterParameterBuilder;
import com.alibaba.excel.write.builder.ExcelWriterSheetBuilder;
import com.alibaba.excel.write.metadata.WriteWorkbook;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class CustomExcelWriterBuilder extends AbstractExcelWriterParameterBuilder<CustomExcelWriterBuilder , WriteWorkbook> {
    /**
     * Created once per builder and never replaced; every setter writes into this one object.
     */
    private final WriteWorkbook writeWorkbook = new WriteWorkbook();

    public CustomExcelWriterBuilder() {
    }

    public CustomExcelWriterBuilder autoCloseStream(Boolean autoCloseStream) {
        writeWorkbook.setAutoCloseStream(autoCloseStream);
        return this;
    }

    public CustomExcelWriterBuilder password(String password) {
        writeWorkbook.setPassword(password);
        return this;
    }

    public CustomExcelWriterBuilder inMemory(Boolean inMemory) {
        writeWorkbook.setInMemory(inMemory);
        return this;
    }

    public CustomExcelWriterBuilder writeExcelOnException(Boolean writeExcelOnException) {
        writeWorkbook.setWriteExcelOnException(writeExcelOnException);
        return this;
    }

    public CustomExcelWriterBuilder excelType(ExcelTypeEnum excelType) {
        writeWorkbook.setExcelType(excelType);
        return this;
    }

    public CustomExcelWriterBuilder file(OutputStream outputStream) {
        writeWorkbook.setOutputStream(outputStream);
        return this;
    }

    public CustomExcelWriterBuilder file(File outputFile) {
        writeWorkbook.setFile(outputFile);
        return this;
    }

    /**
     * new File does not check the path, so a bad path shows up only when the workbook is written.
     */
    public CustomExcelWriterBuilder file(String outputPathName) {
        return this.file(new File(outputPathName));
    }

    public CustomExcelWriterBuilder charset(Charset charset) {
        writeWorkbook.setCharset(charset);
        return this;
    }

    public CustomExcelWriterBuilder withTemplate(InputStream templateInputStream) {
        writeWorkbook.setTemplateInputStream(templateInputStream);
        return this;
    }

    public CustomExcelWriterBuilder withTemplate(File templateFile) {
        writeWorkbook.setTemplateFile(templateFile);
        return this;
    }

    public CustomExcelWriterBuilder withTemplate(String pathName) {
        return this.withTemplate(new File(pathName));
    }

    /**
     * Each call makes a new writer from the same WriteWorkbook object, so two build() calls give
     * two writers sharing one set of settings.
     */
    public CustomExcelWriter build() {
        return new CustomExcelWriter(this.writeWorkbook);
    }

    /**
     * This and the next two overloads pass null for the part not given, which the four-argument
     * sheet skips.
     */
    public ExcelWriterSheetBuilder sheet() {
        return this.sheet(null, null);
    }

    public ExcelWriterSheetBuilder sheet(Integer sheetNo) {
        return this.sheet(sheetNo, null);
    }

    public ExcelWriterSheetBuilder sheet(String sheetName) {
        return this.sheet(null, sheetName);
    }

    /**
     * Calls build(), so each sheet(...) call opens its own writer; a null sheetNo or sheetName
     * leaves that setting of ExcelWriterSheetBuilder unset.
     */
    public ExcelWriterSheetBuilder sheet(Integer sheetNo, String sheetName) {
        ExcelWriter excelWriter = this.build();
        ExcelWriterSheetBuilder excelWriterSheetBuilder = new ExcelWriterSheetBuilder(excelWriter);
        if (sheetNo != null) {
            excelWriterSheetBuilder.sheetNo(sheetNo);
        }

        if (sheetName != null) {
            excelWriterSheetBuilder.sheetName(sheetName);
        }

        return excelWriterSheetBuilder;
    }

    /**
     * Lets the inherited parameter methods, such as head or handler registration, write into the
     * same workbook that build() uses.
     */
    @Override
    protected WriteWorkbook parameter() {
        return this.writeWorkbook;
    }
}
