/*
 * Holds one rate setting keyed by merchant id and channel code: the deduction item type, a formula
 * mode, a rate value, an invoke flag and a version number. All of these are nullable and have
 * plain accessors with no checks.
 */
package com.calvatro.finance.model.vo.bill;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class ReconciliationCommissionRateVO extends BaseVO {

    private Integer merchantId;

    private String channelCode;
    
    // 佣金类型
    private String deductionItemType;
	// 计算公式
    private Integer formulaMode; 
    // 佣金比例
    private BigDecimal rateValue; 
    //是否调用
    private Integer isInvoke;
    //版本号
    private Integer versionNo;
    
    /**
     * versionNo is only stored, and nothing here increments or compares it.
     */
    public Integer getVersionNo() {
		return versionNo;
	}
	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}
	/**
	 * merchantId is an Integer here but a Long in ReconciliationFileVO, so matching the two needs
	 * a widening conversion.
	 */
	public Integer getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

	public String getDeductionItemType() {
		return deductionItemType;
	}
	public void setDeductionItemType(String deductionItemType) {
		this.deductionItemType = deductionItemType;
	}
	public Integer getFormulaMode() {
		return formulaMode;
	}
	public void setFormulaMode(Integer formulaMode) {
		this.formulaMode = formulaMode;
	}
	/**
	 * rateValue keeps the caller's BigDecimal scale and is not rounded here.
	 */
	public BigDecimal getRateValue() {
		return rateValue;
	}
	public void setRateValue(BigDecimal rateValue) {
		this.rateValue = rateValue;
	}
	public Integer getIsInvoke() {
		return isInvoke;
	}
	public void setIsInvoke(Integer isInvoke) {
		this.isInvoke = isInvoke;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
