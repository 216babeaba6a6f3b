/*
 * Describes one row of an EasyExcel order tax detail sheet, with each column also described for
 * Swagger. Columns follow field declaration order because no index is set, and the class adds no
 * header or width styling of its own. The ERP amount, tax rate and discount are BigDecimal and go
 * out as numbers, while the three freight amounts are Strings and go out as text. No setter
 * converts or checks a value.
 */
package com.calvatro.finance.model.vo.platform;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

public class PlatforBookkeepingOrderTaxDetailExcelVO {
    @ExcelIgnore
    private Long id;

    @ApiModelProperty(value = "相关序号")
    @ExcelProperty("相关序号")
    private String seq;

    /**
     * Column order follows field declaration, not getter order, so the order number is the second
     * column even though its accessors come last.
     */
    @ApiModelProperty(value = "订单号")
    @ExcelProperty("订单号")
    private String orderCode;

    @ApiModelProperty(value = "店铺标识")
    @ExcelProperty("店铺标识")
    private String orderFlag;

    @ApiModelProperty(value = "日期")
    @ExcelProperty("日期")
    private String dateStr;

    @ApiModelProperty(value = "商品编号")
    @ExcelProperty("商品编号")
    private String goodsCode;

    @ApiModelProperty(value = "商品名称")
    @ExcelProperty("商品名称")
    private String goodsName;

    /**
     * Written as a number with the scale the caller gave; nothing here recomputes it from the rate
     * or the discount.
     */
    @ApiModelProperty(value = "含税金额")
    @ExcelProperty("含税金额")
    private BigDecimal erpIncludeTaxAmount;

    /**
     * Stored as given, with no percentage conversion, so a rate set as 0.13 shows as 0.13.
     */
    @ApiModelProperty(value = "商品税率")
    @ExcelProperty("商品税率")
    private BigDecimal taxRate;

    @ApiModelProperty(value = "优惠金额")
    @ExcelProperty("优惠金额")
    private BigDecimal preferentialAmount;

    /**
     * Holds the caller's own text for the flag; no boolean conversion happens here.
     */
    @ApiModelProperty(value = "是否三方品种")
    @ExcelProperty("是否三方品种")
    private String isThird;

    @ApiModelProperty(value = "支持岗")
    @ExcelProperty("支持岗")
    private String supportUser;

    @ApiModelProperty(value = "财务分类")
    @ExcelProperty("财务分类")
    private String erpBillingType;

    @ApiModelProperty(value = "新财务分类")
    @ExcelProperty("新财务分类")
    private String erpNewBillingType;

    /**
     * The freight amounts are Strings, so the caller formats them and the cells hold text; nothing
     * checks that the tax-included amount equals the tax-excluded amount plus the tax.
     */
    @ApiModelProperty(value = "含税金额(运费)")
    @ExcelProperty("含税金额(运费)")
    private String includeTaxAmount;

    @ApiModelProperty(value = "不含税金额(运费)")
    @ExcelProperty("不含税金额(运费)")
    private String notIncludeTaxAmount;

    @ApiModelProperty(value = "税额(运费)")
    @ExcelProperty("税额(运费)")
    private String taxAmount;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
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

    /**
     * The id field is ignored by EasyExcel, so a value set here travels only with the Java object.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
