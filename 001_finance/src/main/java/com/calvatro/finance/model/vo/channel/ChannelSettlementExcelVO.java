/*
 * Holds one row of a channel settlement sheet read or written through EasyExcel, with every value
 * kept as the caller sets it. The class has no @ExcelIgnoreUnannotated and no field carries
 * @ExcelProperty. EasyExcel therefore treats each field except id as a column, in declaration
 * order and headed by the field name.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChannelSettlementExcelVO implements Serializable {

    @ExcelIgnore
    private Long id;
    /**
     * seq and dateStr are Strings, so numbering and date formatting are done before the row is
     * filled, not by this class.
     */
    private String seq;
    private String dateStr;
    /**
     * The three tax amounts are text, written exactly as formatted by whoever sets them.
     * erpIncludeTaxAmount, taxRate and preferentialAmount below are BigDecimal values instead. No
     * field here is computed from another.
     */
    private String includeTaxAmount;
    private String notIncludeTaxAmount;
    private String taxAmount;
    private String outOrderCode;
    private String orderFlag;
    private String goodsCode;
    private String goodsName;
    private BigDecimal erpIncludeTaxAmount;
    /**
     * No scale or unit is fixed here, so whether a rate is stored as 0.13 or as 13 is up to the
     * caller.
     */
    private BigDecimal taxRate;
    private BigDecimal preferentialAmount;
    /**
     * A String, not a boolean, so the flag is text and nothing limits it to two values.
     */
    private String isThird;
    private String supportUser;
    private String erpBillingType;
    private String erpNewBillingType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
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
}
