/*
 * Holds an account snapshot handed back to callers: owner ids and names, the account id, three
 * BigDecimal amounts and an optimistic-lock token. Each field is set and read on its own. Nothing
 * here derives one amount from another, checks that ids are present or compares the lock token.
 */
package com.calvatro.finance.model.dto.account;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * 账户信息表
 * </p>
 *
 */
public class AccountInfoOutputDTO implements Serializable {

    /**
     * Fixed serialization id, so serialized instances stay readable across compatible field
     * changes; changing it makes previously written data fail to deserialize.
     */
    private static final long serialVersionUID = -4172908565219003686L;

    /**
     * 供应商id
     */
	private Long supplierId;
	
	/**
	 * 分销商id
	 */
	private  Long  distributorId;
	
	/**
	 * 分销商名称
	 */
	private  String  distributorName;
	
	/**
	 * 商家名称
	 */
	private  String  merchantName;

	/**
	 * 可售金额
	 */
	private BigDecimal availableAccountAmount;
	

	/**
	 * 商户
	 */
	private Long merchantId;


	/** 乐观锁标识 */
	private String versionNo;
	
	/**
	 * Identifies the account itself, as distinct from the supplier, distributor and merchant ids
	 * that name its owner.
	 */
	private  Long accountId;
	/**
	 * 账户冻结金额
	 */
	private  BigDecimal frozenAmount;
	
	
	/**
	 * Kept as a BigDecimal like availableAccountAmount and frozenAmount, but set independently of
	 * them; no sum or difference between the three is computed or checked here.
	 */
	private BigDecimal balance;


	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public String getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

	public Long getDistributorId() {
		return distributorId;
	}

	public void setDistributorId(Long distributorId) {
		this.distributorId = distributorId;
	}

	public BigDecimal getAvailableAccountAmount() {
		return availableAccountAmount;
	}

	public void setAvailableAccountAmount(BigDecimal availableAccountAmount) {
		this.availableAccountAmount = availableAccountAmount;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public BigDecimal getFrozenAmount() {
		return frozenAmount;
	}

	public void setFrozenAmount(BigDecimal frozenAmount) {
		this.frozenAmount = frozenAmount;
	}

	
}
