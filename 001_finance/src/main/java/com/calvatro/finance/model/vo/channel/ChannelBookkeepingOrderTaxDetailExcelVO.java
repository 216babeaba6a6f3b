/*
 * Carries one channel bookkeeping order tax-detail row in the shape used for spreadsheet transfer
 * through EasyExcel, with Swagger annotations describing the same fields to API documentation.
 * Each field maps to one column by its header text, and with no column index set, columns follow
 * the field declaration order. Identifiers and most amounts are kept as text, while the ERP
 * tax-inclusive amount, tax rate and discount stay BigDecimal. The class has no behaviour beyond
 * plain getters and setters, so any parsing, formatting or tax arithmetic happens in the code that
 * fills or reads it.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * Mutable row holder with no constructor logic or validation: every field starts null, and each
 * setter stores whatever it receives, null included, so a column left empty in a sheet simply
 * stays null here.
 */
public class ChannelBookkeepingOrderTaxDetailExcelVO{


    /**
     * 相关序号
     */
    @ApiModelProperty(value = "相关序号")
    @ExcelProperty("相关序号")
    private String seq;

    /**
     * 渠道订单号*
     */
    @ApiModelProperty(value = "订单号")
    @ExcelProperty("订单号")
    private String outOrderCode;

    /**
     * 店铺标识
     */
    @ApiModelProperty(value = "店铺标识")
    @ExcelProperty("店铺标识")
    private String orderFlag;

    /**
     * 日期
     */
    @ApiModelProperty(value = "日期")
    @ExcelProperty("日期")
    private String dateStr;

    /**
     * 商品编码*
     */
    @ApiModelProperty(value = "商品编号")
    @ExcelProperty("商品编号")
    private String goodsCode;

    /**
     * 商品名称
     */
    @ApiModelProperty(value = "商品名称")
    @ExcelProperty("商品名称")
    private String goodsName;


    /**
     * ERP含税金额*
     */
    @ApiModelProperty(value = "含税金额")
    @ExcelProperty("含税金额")
    private BigDecimal erpIncludeTaxAmount;


    /**
     * 商品税率*
     */
    @ApiModelProperty(value = "商品税率")
    @ExcelProperty("商品税率")
    private BigDecimal taxRate;


    /**
     * 优惠金额
     */
    @ApiModelProperty(value = "优惠金额")
    @ExcelProperty("优惠金额")
    private BigDecimal preferentialAmount;

    /**
     * 是否三方品种：是/否
     */
    @ApiModelProperty(value = "是否三方品种")
    @ExcelProperty("是否三方品种")
    private String isThird;

    /**
     * 支持岗*
     */
    @ApiModelProperty(value = "支持岗")
    @ExcelProperty("支持岗")
    private String supportUser;

    /**
     * 财务分类
     */
    @ApiModelProperty(value = "财务分类")
    @ExcelProperty("财务分类")
    private String erpBillingType;

    /**
     * 新财务分类
     */
    @ApiModelProperty(value = "新财务分类")
    @ExcelProperty("新财务分类")
    private String erpNewBillingType;


    /**
     * 含税金额
     */
    @ApiModelProperty(value = "含税金额")
    @ExcelProperty("含税金额")
    private String includeTaxAmount;

    /**
     * 不含税金额
     */
    @ApiModelProperty(value = "不含税金额")
    @ExcelProperty("不含税金额")
    private String notIncludeTaxAmount;

    /**
     * 税额
     */
    @ApiModelProperty(value = "税额")
    @ExcelProperty("税额")
    private String taxAmount;

    /**
     * Returns the sequence value as text, whereas the related ChannelBookkeepingOrderTaxDetailVO
     * keeps its sequence as a Long mergeId, so moving between the two needs an explicit
     * conversion.
     */
    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    /**
     * The date is held as preformatted text, while ChannelBookkeepingOrderTaxDetailVO holds a
     * java.util.Date, so the format that ends up in the sheet is chosen by whoever calls
     * setDateStr.
     */
    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Typed as BigDecimal, so EasyExcel converts this column as a number rather than as free text;
     * it is declared separately from the text-typed includeTaxAmount further down.
     */
    public BigDecimal getErpIncludeTaxAmount() {
        return erpIncludeTaxAmount;
    }

    public void setErpIncludeTaxAmount(BigDecimal erpIncludeTaxAmount) {
        this.erpIncludeTaxAmount = erpIncludeTaxAmount;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(BigDecimal preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    /**
     * Holds the yes/no marker as plain text, as the field comment describes; nothing here
     * restricts the accepted values.
     */
    public String getIsThird() {
        return isThird;
    }

    public void setIsThird(String isThird) {
        this.isThird = isThird;
    }

    public String getSupportUser() {
        return supportUser;
    }

    public void setSupportUser(String supportUser) {
        this.supportUser = supportUser;
    }

    public String getErpBillingType() {
        return erpBillingType;
    }

    public void setErpBillingType(String erpBillingType) {
        this.erpBillingType = erpBillingType;
    }

    public String getErpNewBillingType() {
        return erpNewBillingType;
    }

    public void setErpNewBillingType(String erpNewBillingType) {
        this.erpNewBillingType = erpNewBillingType;
    }

    /**
     * Text rather than BigDecimal, unlike the same-named property in
     * ChannelBookkeepingOrderTaxDetailVO, so a caller decides the scale and rounding before the
     * value reaches the sheet.
     */
    public String getIncludeTaxAmount() {
        return includeTaxAmount;
    }

    public void setIncludeTaxAmount(String includeTaxAmount) {
        this.includeTaxAmount = includeTaxAmount;
    }

    public String getNotIncludeTaxAmount() {
        return notIncludeTaxAmount;
    }

    public void setNotIncludeTaxAmount(String notIncludeTaxAmount) {
        this.notIncludeTaxAmount = notIncludeTaxAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    /**
     * Like the other computed amounts in this class, the tax amount is stored exactly as given,
     * with no check that it agrees with the tax-inclusive and tax-exclusive amounts.
     */
    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }
}
