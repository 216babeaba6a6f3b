/*
 * Input for a single account change. It identifies the owner and account entity, gives the
 * transaction type and amount, and carries reference values such as the order code, reference
 * number, batch number and the optimistic-lock token. Per its class comment, a change may only add
 * to or subtract from an amount. The class holds values and enforces nothing, so callers must fill
 * every field their operation needs.
 */
package com.calvatro.finance.model.dto.account;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 修改账户通用接口(通过交易,只能增加或者减少金额)
 */
public class AccountOperInDTO implements Serializable {

    private static final long serialVersionUID = -4172908565219003686L;

    /**
     * 分销商id
     */
	private  Long  distributorId;

	/** 交易类型 */
	private Integer transType;

	/** 交易金额(单位-元) */
	private BigDecimal transAmount;

	/** 交易参考号 */
	private String  transRefNo;

	/**批量支付金额*/
	private BigDecimal payAmount	;
	/**订单号 */
	private String orderCode;

	/** 是否是批量跟单 */
	private Boolean isBatchPay;

	/** 操作批次号 */
	private String batchNo;
	/** 乐观锁标识 */
	private String versionNo;
	/** 源用户id */
	private Long transSrcUserId;
	/** 交易用户id */
	private Long userId;
	/**商户Id*/
	private Long merchantId;

	/** 账户实体 */
	private Long entityId;
	/** 实体类型(数据来源于数据字典，类型为：AccountEntityType) */
	private Integer entityType;

	/**
	 * An Integer, so it stays null until set; this class defines no allowed values for it.
	 */
	private Integer direct;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getTransSrcUserId() {
		return transSrcUserId;
	}

	public void setTransSrcUserId(Long transSrcUserId) {
		this.transSrcUserId = transSrcUserId;
	}
	public Long getDistributorId() {
		return distributorId;
	}


	public void setDistributorId(Long distributorId) {
		this.distributorId = distributorId;
	}

	public Integer getTransType() {
		return transType;
	}

	public void setTransType(Integer transType) {
		this.transType = transType;
	}

	/**
	 * Amount is in yuan as a BigDecimal, while the log entry records amounts as Long values in
	 * fen. For example, 12.34 yuan is 1234 fen. No scale, sign or null check is made here.
	 */
	public BigDecimal getTransAmount() {
		return transAmount;
	}

	public void setTransAmount(BigDecimal transAmount) {
		this.transAmount = transAmount;
	}

	public String getTransRefNo() {
		return transRefNo;
	}

	public void setTransRefNo(String transRefNo) {
		this.transRefNo = transRefNo;
	}

	/**
	 * A wrapper Boolean, so it can be null as well as true or false; unboxing it in a plain
	 * condition throws NullPointerException when it was never set.
	 */
	public Boolean getIsBatchPay() {
		return isBatchPay;
	}

	public void setIsBatchPay(Boolean isBatchPay) {
		this.isBatchPay = isBatchPay;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public Integer getEntityType() {
		return entityType;
	}

	public void setEntityType(Integer entityType) {
		this.entityType = entityType;
	}

	public BigDecimal getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}

	public String getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Integer getDirect() {
		return direct;
	}

	public void setDirect(Integer direct) {
		this.direct = direct;
	}
}
