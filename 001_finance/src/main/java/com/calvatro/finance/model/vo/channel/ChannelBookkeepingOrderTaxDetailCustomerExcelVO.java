/*
 * Describes one spreadsheet row of an order line with its tax split for non-invoiced affiliate
 * commission, for EasyExcel export, with Swagger descriptions. Headers come from the ExcelProperty
 * values, and the column order follows field declaration because no index is set. The fields and
 * types match the charity-item variant, and only the last three headers differ, so a change to
 * shared columns belongs in both classes. Nothing is derived here: each value is set externally
 * and exported as it is.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

public class ChannelBookkeepingOrderTaxDetailCustomerExcelVO {

    /**
     * The header text appears twice, once for the sheet and once in the ApiModelProperty for the
     * API docs. Edit both so they stay in step.
     */
    @ApiModelProperty(value="订单号")
    @ExcelProperty(value="订单号")
    private String outOrderCode;

    /**
     * 店铺标识
     */
    @ApiModelProperty(value="店铺标识")
    @ExcelProperty(value="店铺标识")
    private String orderFlag;

    /**
     * The date is a plain string, so the caller's formatting decides what appears and EasyExcel
     * does no date conversion.
     */
    @ApiModelProperty(value="日期")
    @ExcelProperty(value="日期")
    private String dateStr;

    @ApiModelProperty(value="商品编号")
    @ExcelProperty(value="商品编号")
    private String goodsCode;

    @ApiModelProperty(value="商品名称")
    @ExcelProperty(value="商品名称")
    private String goodsName;

    /**
     * This amount is a BigDecimal and goes out as a number. The class applies no rounding, so the
     * value's own scale is kept.
     */
    @ApiModelProperty(value="含税金额")
    @ExcelProperty(value="含税金额")
    private BigDecimal erpIncludeTaxAmount;

    /**
     * The rate is stored without validation, and no calculation here links it to the commission
     * amounts.
     */
    @ApiModelProperty(value="商品税率")
    @ExcelProperty(value="商品税率")
    private BigDecimal taxRate;

    @ApiModelProperty(value="优惠金额")
    @ExcelProperty(value="优惠金额")
    private BigDecimal preferentialAmount;

    /**
     * This is a free-text marker with no fixed set of values in this code, so it is exported
     * verbatim.
     */
    @ApiModelProperty(value="是否三方品种")
    @ExcelProperty(value="是否三方品种")
    private String isThird;


    @ApiModelProperty(value="支持岗")
    @ExcelProperty(value="支持岗")
    private String supportUser;

    @ApiModelProperty(value="财务分类")
    @ExcelProperty(value="财务分类")
    private String erpBillingType;

    @ApiModelProperty(value="新财务分类")
    @ExcelProperty(value="新财务分类")
    private String erpNewBillingType;

    /**
     * These three commission amounts are strings, not BigDecimal like the earlier amounts. They
     * are written as text, and any rounding or number format has to be applied before they are
     * set.
     */
    @ApiModelProperty(value="不开票淘宝客佣金含税金额")
    @ExcelProperty(value="不开票淘宝客佣金含税金额")
    private String includeTaxAmount;

    @ApiModelProperty(value="不开票淘宝客佣金不含税金额")
    @ExcelProperty(value="不开票淘宝客佣金不含税金额")
    private String notIncludeTaxAmount;

    @ApiModelProperty(value="不开票淘宝客佣金税额")
    @ExcelProperty(value="不开票淘宝客佣金税额")
    private String taxAmount;

    /**
     * The getters and setters do nothing but read and write the field. Null is accepted and leaves
     * its cell blank.
     */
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

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }
}
