/*
 * Describes one row of a bookkeeping sheet written with EasyExcel. Each field marked
 * @ExcelProperty becomes a column headed by its label, in field declaration order. Only seq,
 * businessTypeFinalName and amount also carry an @ApiModelProperty description for Swagger. The
 * class holds plain state with no logic, and values reach it only through the setters.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.BooleanEnum;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
@HeadFontStyle(bold = BooleanEnum.FALSE, fontHeightInPoints = 9)
@ColumnWidth(20)
public class BookkeepingRecordVO {


    /**
     * seq is a String rather than a number, so its cell holds the text exactly as set. Its width
     * of 10 replaces the class default of 20.
     */
    @ApiModelProperty("行号")
    @ExcelProperty(value = {"行号"})
    @ColumnWidth(10)
    private String seq;

    /**
     * 业务类型名称
     */
    @ApiModelProperty(value = "业务类型")
    @ExcelProperty(value = {"业务类型"})
    @ColumnWidth(value = 40)
    private String businessTypeFinalName;

    @ExcelProperty(value = {"科目编码"})
    @ColumnWidth(value = 15)
    private String bookkeepingSubjectCode;

    @ExcelProperty(value = {"科目名称"})
    @ColumnWidth(value = 24)
    private String subjectName;

    /**
     * amount, debitAmount and creditAmount are independent columns, and nothing here derives one
     * from another. Each must be set on its own, and a null leaves its cell blank rather than
     * showing 0.
     */
    @ApiModelProperty(value = "金额")
    @ExcelProperty(value = {"金额"})
    @ColumnWidth(value = 13)
    private BigDecimal amount;

    @ExcelProperty(value = {"借方金额"})
    @ColumnWidth(value = 13)
    private BigDecimal debitAmount;

    @ExcelProperty(value = {"贷方金额"})
    @ColumnWidth(value = 13)
    private BigDecimal creditAmount;

    /**
     * Free text for the check-project column, stored as given with no splitting or joining here.
     * It shares the width of 40 with the business-type column.
     */
    @ExcelProperty(value = {"核算项目"})
    @ColumnWidth(value = 40)
    private String checkProjectText;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getBusinessTypeFinalName() {
        return businessTypeFinalName;
    }

    public void setBusinessTypeFinalName(String businessTypeFinalName) {
        this.businessTypeFinalName = businessTypeFinalName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * The accessors are declared in a different order from the fields. This does not move any
     * column, because EasyExcel takes the column order from field declaration order.
     */
    public String getBookkeepingSubjectCode() {
        return bookkeepingSubjectCode;
    }

    public void setBookkeepingSubjectCode(String bookkeepingSubjectCode) {
        this.bookkeepingSubjectCode = bookkeepingSubjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public BigDecimal getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(BigDecimal debitAmount) {
        this.debitAmount = debitAmount;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getCheckProjectText() {
        return checkProjectText;
    }

    public void setCheckProjectText(String checkProjectText) {
        this.checkProjectText = checkProjectText;
    }
}
