/*
 * Carries one ERP bill line used in channel reconciliation, with detail and master keys, order
 * flags and codes, the selling organization, goods identifiers and names, stock-out and original
 * order numbers, quantity, bill and cost amounts, dates, check status and times, a remark and the
 * platform order number. It extends BaseDTO and is Serializable, and every member is a plain field
 * with a getter and setter. Several identifiers and the quantity are strings rather than numbers,
 * so nothing is parsed or checked on the way through. Dates are java.util.Date objects held by
 * reference.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import ody.soa.util.BaseDTO;

/**
 * <p>
 * 渠道entity对象
 * </p>
 */
public class ChannelErpBillDTO extends BaseDTO implements Serializable{

    /**
     * Long key of the detail line; erpMtId is a separate Long key, and the two are never checked
     * against each other.
     */
    private Long erpDtId;
	
    private Long erpMtId;
	
    private String orderFlag;
	
    /**
     * Typed as String, unlike the Long rule ids in the other channel DTOs, so converting between
     * them needs explicit parsing.
     */
    private String ruleId;
	
    private String billType;
	
    private String orderCode;
	
    /**
     * The seller's display name, held next to orgId; the two are set independently.
     */
    private String soldOrgName;
	
    private String soldGoodCode;
	
    private String soldGoodName;
	
    private String outOfStockOrderNo;
	
    private String originalOrderNo;
	
    /**
     * Quantity is held as text, so summing it needs a numeric parse, and a blank or non-numeric
     * value will fail there rather than here.
     */
    private String soldNum;
	
    /**
     * The bill amount and costAmount are separate BigDecimal values with no sign or scale rule
     * applied; either may be null.
     */
    private BigDecimal billAmount;
	
    private BigDecimal costAmount;
	
    private Date billDate;
    
    /**
     * Organization and goods identifiers are strings and are stored without trimming or format
     * checks.
     */
    private String orgId;
    
    private String goodsId;
    
    private String goodsName;
    
    private String goodsCode;
    
    /**
     * Integer status code with no values defined in this class; checkTime and checkAgreementTime
     * are set separately and are not derived from it.
     */
    private Integer checkStatus;
    
    private Date checkTime;
    
    private Date checkAgreementTime;
    
    private String remark;
    
    /**
     * Order number on the external platform, kept separate from orderCode and originalOrderNo; no
     * format is enforced.
     */
    private String platformOrderNumber;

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

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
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

	public String getOutOfStockOrderNo() {
		return outOfStockOrderNo;
	}

	public void setOutOfStockOrderNo(String outOfStockOrderNo) {
		this.outOfStockOrderNo = outOfStockOrderNo;
	}

	public String getOriginalOrderNo() {
		return originalOrderNo;
	}

	public void setOriginalOrderNo(String originalOrderNo) {
		this.originalOrderNo = originalOrderNo;
	}

	public String getSoldNum() {
		return soldNum;
	}

	public void setSoldNum(String soldNum) {
		this.soldNum = soldNum;
	}

	public BigDecimal getBillAmount() {
		return billAmount;
	}

	public void setBillAmount(BigDecimal billAmount) {
		this.billAmount = billAmount;
	}

	public BigDecimal getCostAmount() {
		return costAmount;
	}

	public void setCostAmount(BigDecimal costAmount) {
		this.costAmount = costAmount;
	}

	

	public Date getBillDate() {
		return billDate;
	}

	/**
	 * The Date reference is stored as given, so later changes to the caller's object show through
	 * getBillDate.
	 */
	public void setBillDate(Date billDate) {
		this.billDate = billDate;
	}

	public Integer getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(Integer checkStatus) {
		this.checkStatus = checkStatus;
	}

	public Date getCheckTime() {
		return checkTime;
	}

	/**
	 * Both time setters store the reference directly and accept null.
	 */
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

	public String getPlatformOrderNumber() {
		return platformOrderNumber;
	}

	public void setPlatformOrderNumber(String platformOrderNumber) {
		this.platformOrderNumber = platformOrderNumber;
	}
    
    
    
    
	
}
