/*
 * Carries one ERP bill line between layers as a mutable bean: each field is a private
 * reference-typed value with a plain getter and setter, and there is no validation, default or
 * derived value anywhere. Every field starts as null and every setter accepts null, so callers
 * must check presence before using amounts, dates or codes. The parent link erpMtId, the line link
 * erpDtId and the review fields are all set independently, and nothing in the class keeps them
 * consistent with one another.
 */
package com.calvatro.finance.model.dto.b2c;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Codes come in two kinds: orderFlag and billType are Strings, so they match "0" or "1" but never
 * the Integer 1, while checkStatus is an Integer and compares numerically.
 */
public class ErpBillDTO {

    /**
     * Kept apart from erpDtId and erpMtId; the class never copies one into another, so each has to
     * be set explicitly.
     */
    private Long id;
    //单据序号
    private Long erpDtId;
    //关联主表id
    private Long erpMtId;
    //订单标志 0客户订单 1供应商订单
    private String orderFlag;
    //政策ID
    private String ruleId;
    //单据类型 1正向 2逆向
    private String billType;
    //销售单位
    private String soldOrgName;
    //销售商品编码
    private String soldGoodCode;
    //销售商品名称
    private String soldGoodName;
    //订单号ecCode
    private String orderCode;
    //对应ERP单号码
    private String erpOrderCode;
    //第三方平台订单编号
    private String platformOrderNumber;
    //销售数量
    private BigDecimal soldNum;
    //单据金额
    private BigDecimal billAmount;
    //成本金额
    private BigDecimal costAmount;
    //单据日期
    private Date billDate;
    //组织id
    private String orgId;
    //商品编号
    private String goodsId;
    //商品名称
    private String goodsName;
    //外部商品编码
    private String goodsCode;
    //状态 0未提交 1待审核 2已审核 3审核不通过
    private Integer checkStatus;
    //审核时间
    private Date checkTime;
    //审核协议时间
    private Date checkAgreementTime;
    /**
     * Free text with no length or content check here.
     */
    private String remark;
    //区分项目商品所属的发货组织
    private String sendOrg;
    //物流承运商
    private String logisticsCompany;
    //运单编号
    private String waybill;
    /**
     * Text code held next to the numeric erpMtId; setting either one leaves the other unchanged.
     */
    private String mtBillCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getErpDtId() {
        return erpDtId;
    }

    public void setErpDtId(Long erpDtId) {
        this.erpDtId = erpDtId;
    }

    public Long getErpMtId() {
        return erpMtId;
    }

    public void setErpMtId(Long erpMtId) {
        this.erpMtId = erpMtId;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getSoldOrgName() {
        return soldOrgName;
    }

    public void setSoldOrgName(String soldOrgName) {
        this.soldOrgName = soldOrgName;
    }

    public String getSoldGoodCode() {
        return soldGoodCode;
    }

    public void setSoldGoodCode(String soldGoodCode) {
        this.soldGoodCode = soldGoodCode;
    }

    public String getSoldGoodName() {
        return soldGoodName;
    }

    public void setSoldGoodName(String soldGoodName) {
        this.soldGoodName = soldGoodName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getErpOrderCode() {
        return erpOrderCode;
    }

    public void setErpOrderCode(String erpOrderCode) {
        this.erpOrderCode = erpOrderCode;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    /**
     * BigDecimal allows fractional quantities such as 1.5 as well as whole counts.
     */
    public BigDecimal getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(BigDecimal soldNum) {
        this.soldNum = soldNum;
    }

    /**
     * Returns the stored BigDecimal as is. Compare amounts with compareTo rather than equals,
     * because equals also compares scale: 10.0 and 10.00 are unequal under equals but compareTo
     * returns 0.
     */
    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }

    /**
     * Follows the same scale rule as billAmount and is null until set, so arithmetic on it needs a
     * null check first.
     */
    public BigDecimal getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(BigDecimal costAmount) {
        this.costAmount = costAmount;
    }

    /**
     * Hands back the stored Date object itself, not a copy, so a caller that calls setTime on the
     * result also changes this bill's date.
     */
    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    /**
     * Accepts any Integer, including null or a value outside the 0 to 3 range listed on the field;
     * no check is made here.
     */
    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Like billDate, returns the live Date instance; checkAgreementTime below behaves the same
     * way.
     */
    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Date getCheckAgreementTime() {
        return checkAgreementTime;
    }

    public void setCheckAgreementTime(Date checkAgreementTime) {
        this.checkAgreementTime = checkAgreementTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSendOrg() {
        return sendOrg;
    }

    public void setSendOrg(String sendOrg) {
        this.sendOrg = sendOrg;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getWaybill() {
        return waybill;
    }

    public void setWaybill(String waybill) {
        this.waybill = waybill;
    }

    public String getMtBillCode() {
        return mtBillCode;
    }

    public void setMtBillCode(String mtBillCode) {
        this.mtBillCode = mtBillCode;
    }
}
