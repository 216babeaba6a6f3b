/*
 * Describes one row of a bookkeeping sheet: a line sequence text, a business type name, a subject
 * code and name, an amount with separate debit and credit amounts, and a text for the accounting
 * item. EasyExcel turns each field with ExcelProperty into a column headed by that text. The
 * class-level header style and width of 20 apply to every column unless a field sets its own
 * width. The same fields also describe an API model through ApiModelProperty, which only some
 * fields carry. Instances hold values only: a writer fills them through the setters and reads them
 * back through the getters.
 */
package com.calvatro.finance.model.vo.platform;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.BooleanEnum;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * Header cells get a solid fill in the given palette color and a non-bold 9-point font, the same
 * style the other row classes in this package use.
 */
@HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
@HeadFontStyle(bold = BooleanEnum.FALSE,fontHeightInPoints = 9)
@ColumnWidth(20)
public class PlatformBookkeepingRecordVO {
    @ApiModelProperty("行号")
    @ExcelProperty(value = "行号")
    private String seq;
    @ApiModelProperty("业务类型")
    @ExcelProperty(value = "业务类型")
    @ColumnWidth(70)
    private String businessTypeFinalName;
    /**
     * This field has no ApiModelProperty, and neither do the subject name, debit, credit and
     * accounting item fields, so the API docs show them without a description.
     */
    @ExcelProperty(value = "科目编码")
    private String bookkeepingSubjectCode;
    @ExcelProperty(value = "科目名称")
    private String subjectName;
    @ApiModelProperty("金额")
    @ExcelProperty(value = "金额")
    @ColumnWidth(70)
    private BigDecimal amount;
    @ExcelProperty(value = "借方金额")
    private BigDecimal debitAmount;
    @ExcelProperty(value = "贷方金额")
    private BigDecimal creditAmount;
    @ExcelProperty(value = "核算项目")
    @ColumnWidth(70)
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
