/*
 * Holds one row of a business statistics sheet: a sequence, a business type, an income amount, a
 * pay amount and a total, plus a list of child rows of the same class that lets records form a
 * tree. EasyExcel writes the five annotated fields as columns, and each field's own width
 * overrides the class default of 20. The children list is kept out of the sheet. A caller that
 * wants nested rows in a file must therefore put each child into the written list as a row of its
 * own.
 */
package com.calvatro.finance.model.vo.platform;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.BooleanEnum;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

@HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
@HeadFontStyle(bold = BooleanEnum.FALSE, fontHeightInPoints = 9)
@ColumnWidth(20)
public class PlatformBusinessStaticsRecordVO {
    @ApiModelProperty("序号")
    @ExcelProperty(value = "序号")
    @ColumnWidth(10)
    private String seq;
    @ApiModelProperty("业务类型")
    @ExcelProperty(value = "业务类型")
    @ColumnWidth(20)
    private String businessType;
    @ApiModelProperty("收入金额（元）")
    @ExcelProperty(value = "收入金额（元）")
    @ColumnWidth(13)
    private BigDecimal incomeAmount;
    @ApiModelProperty("支出金额（元）")
    @ExcelProperty(value = "支出金额（元）")
    @ColumnWidth(13)
    private BigDecimal payAmount;
    /**
     * The total is stored exactly as set, and nothing here computes it from incomeAmount and
     * payAmount, so any relation between the three depends on whoever calls the setters.
     */
    @ApiModelProperty("合计（元）")
    @ExcelProperty(value = "合计（元）")
    @ColumnWidth(13)
    private BigDecimal totalAmount;
    /**
     * ExcelIgnore keeps this list out of the sheet columns, but the getter still exposes it to
     * JSON serialization.
     */
    @ExcelIgnore
    private List<PlatformBusinessStaticsRecordVO> children;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list change this
     * record's children.
     */
    public List<PlatformBusinessStaticsRecordVO> getChildren() {
        return children;
    }

    public void setChildren(List<PlatformBusinessStaticsRecordVO> children) {
        this.children = children;
    }
}
