/*
 * Holds per-store, per-month difference totals as a mutable bean of private fields with public
 * getter and setter pairs and no logic. Each amount appears as an Erp and Actual pair. The residue
 * amounts are stored as set, not computed from the dif and relateOther amounts. Setters accept
 * null and keep the caller's objects without copying.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and every field starts as
 * null.
 */
public class CheckStoreDiffStatisticsPO extends BasePO {
	private String platformCode;
	private String platformName;
	private String channelCode;
	private String channelName;
	private Long storeId;
	private String storeCode;
	private String storeName;
	/**
	 * billMonth and checkBillMonth are full mutable java.util.Date values; nothing here trims them
	 * to a month, and the getters return the stored objects themselves.
	 */
	private java.util.Date billMonth;
	private java.util.Date checkBillMonth;
	/**
	 * Ten BigDecimal amounts follow in Erp and Actual pairs, and no pair is checked for balance.
	 * Compare them with compareTo, because equals also compares scale, so 5.0 and 5.00 differ
	 * under equals.
	 */
	private BigDecimal difErpAmount;
	private BigDecimal difActualAmount;
	private BigDecimal relateOtherErpAmount;
	private BigDecimal relateOtherActualAmount;
	private BigDecimal residueNotMatchErpAmount;
	private BigDecimal residueNotMatchActualAmount;
	/**
	 * The residue amounts are independent of the ones above; for example, residueDiffErpAmount is
	 * not recalculated when difErpAmount or relateOtherErpAmount change.
	 */
	private BigDecimal residueAloneErpAmount;
	private BigDecimal residueAloneActualAmount;
	private BigDecimal residueDiffErpAmount;
	private BigDecimal residueDiffActualAmount;
	private String remark;

	public String getPlatformCode() {
		return platformCode;
	}

	public void setPlatformCode(String platformCode) {
		this.platformCode = platformCode;
	}

	public String getPlatformName() {
		return platformName;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public Long getStoreId() {
		return storeId;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public java.util.Date getBillMonth(){
		return billMonth;
	}

	public void setBillMonth(java.util.Date billMonth){
		this.billMonth = billMonth;
	}

	public java.util.Date getCheckBillMonth(){
		return checkBillMonth;
	}

	public void setCheckBillMonth(java.util.Date checkBillMonth){
		this.checkBillMonth = checkBillMonth;
	}

	/**
	 * Returns null when no amount was set, so callers that add these values must handle null
	 * before calling BigDecimal methods on them.
	 */
	public BigDecimal getDifErpAmount() {
		return difErpAmount;
	}

	public void setDifErpAmount(BigDecimal difErpAmount) {
		this.difErpAmount = difErpAmount;
	}

	public BigDecimal getDifActualAmount() {
		return difActualAmount;
	}

	public void setDifActualAmount(BigDecimal difActualAmount) {
		this.difActualAmount = difActualAmount;
	}

	public BigDecimal getRelateOtherErpAmount() {
		return relateOtherErpAmount;
	}

	public void setRelateOtherErpAmount(BigDecimal relateOtherErpAmount) {
		this.relateOtherErpAmount = relateOtherErpAmount;
	}

	public BigDecimal getRelateOtherActualAmount() {
		return relateOtherActualAmount;
	}

	public void setRelateOtherActualAmount(BigDecimal relateOtherActualAmount) {
		this.relateOtherActualAmount = relateOtherActualAmount;
	}

	public BigDecimal getResidueNotMatchErpAmount() {
		return residueNotMatchErpAmount;
	}

	public void setResidueNotMatchErpAmount(BigDecimal residueNotMatchErpAmount) {
		this.residueNotMatchErpAmount = residueNotMatchErpAmount;
	}

	public BigDecimal getResidueNotMatchActualAmount() {
		return residueNotMatchActualAmount;
	}

	public void setResidueNotMatchActualAmount(BigDecimal residueNotMatchActualAmount) {
		this.residueNotMatchActualAmount = residueNotMatchActualAmount;
	}

	public BigDecimal getResidueAloneErpAmount() {
		return residueAloneErpAmount;
	}

	public void setResidueAloneErpAmount(BigDecimal residueAloneErpAmount) {
		this.residueAloneErpAmount = residueAloneErpAmount;
	}

	public BigDecimal getResidueAloneActualAmount() {
		return residueAloneActualAmount;
	}

	public void setResidueAloneActualAmount(BigDecimal residueAloneActualAmount) {
		this.residueAloneActualAmount = residueAloneActualAmount;
	}

	public BigDecimal getResidueDiffErpAmount() {
		return residueDiffErpAmount;
	}

	public void setResidueDiffErpAmount(BigDecimal residueDiffErpAmount) {
		this.residueDiffErpAmount = residueDiffErpAmount;
	}

	public BigDecimal getResidueDiffActualAmount() {
		return residueDiffActualAmount;
	}

	public void setResidueDiffActualAmount(BigDecimal residueDiffActualAmount) {
		this.residueDiffActualAmount = residueDiffActualAmount;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Stores any String, including null or empty, as the remark.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
