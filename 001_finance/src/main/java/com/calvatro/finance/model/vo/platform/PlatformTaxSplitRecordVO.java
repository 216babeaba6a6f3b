/*
 * Describes one row of a tax split block: a sequence, a channel, a store, a category type name, a
 * tax rate, an amount including tax, an amount excluding tax and a tax amount. The columns are
 * pinned to indexes 6 through 13. The first three match the store statistics row, so both blocks
 * start in the same sheet column. Each field sets its own width, and the header style repeats the
 * one used by the other row classes. The class only stores values and computes no tax figure.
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

@HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
@HeadFontStyle(bold = BooleanEnum.FALSE,fontHeightInPoints = 9)
public class PlatformTaxSplitRecordVO {
    @ApiModelProperty("序号")
    @ExcelProperty(value = "序号",index = 6)
    @ColumnWidth(10)
    private String seq;
    /**
     * This field and storeName have no ApiModelProperty, so the API docs show them without a
     * description.
     */
    @ExcelProperty(value = "渠道",index = 7)
    @ColumnWidth(14)
    private String channelName;
    @ExcelProperty(value = "店铺",index = 8)
    @ColumnWidth(20)
    private String storeName;
    @ApiModelProperty("业务类型")
    @ExcelProperty(value = "新财务分类",index = 9)
    @ColumnWidth(14)
    private String typeName;
    @ApiModelProperty("税率(%)")
    @ExcelProperty(value = "税率(%)",index = 10)
    @ColumnWidth(14)
    private BigDecimal taxRate;
    @ApiModelProperty("含税金额")
    @ExcelProperty(value = "含税金额",index = 11)
    @ColumnWidth(14)
    private BigDecimal includeTaxAmount;
    @ApiModelProperty("不含税金额")
    @ExcelProperty(value = "不含税金额",index = 12)
    @ColumnWidth(14)
    private BigDecimal notIncludeTaxAmount;
    /**
     * The tax amount is stored independently, and nothing here derives it from includeTaxAmount or
     * notIncludeTaxAmount.
     */
    @ApiModelProperty("税额")
    @ExcelProperty(value = "税额",index = 13)
    @ColumnWidth(14)
    private BigDecimal taxAmount;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getIncludeTaxAmount() {
        return includeTaxAmount;
    }

    public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
        this.includeTaxAmount = includeTaxAmount;
    }

    public BigDecimal getNotIncludeTaxAmount() {
        return notIncludeTaxAmount;
    }

    public void setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
        this.notIncludeTaxAmount = notIncludeTaxAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }
}
