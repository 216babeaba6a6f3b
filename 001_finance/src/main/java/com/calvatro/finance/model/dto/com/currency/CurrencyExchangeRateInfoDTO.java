/*
 * Holds one currency conversion between a source and a target currency: both currencies'
 * identities, inbound and outbound rates, validity dates, the amounts before and after conversion,
 * and transaction details. It is a Serializable bean whose plain accessors store and return values
 * unchanged. No rate is applied, and no amount, date text or range is derived inside the class.
 */
package com.calvatro.finance.model.dto.com.currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Because the class implements Serializable, every field must stay serializable; Date, BigDecimal,
 * String and the wrapper types used here all are.
 */
public class CurrencyExchangeRateInfoDTO implements Serializable{

	/**
	 * Fixing this number lets instances serialized earlier still deserialize after compatible
	 * field changes; changing it makes those older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -6818874401492688653L;
	
	private Long sourceCurrencyId;//币种id
	private String sourceCurrencyCode;//币种code
	private String sourceCurrencyName;//币种名称
	private String sourceSymbol;//币种符号
	
	private Long targetCurrencyId;//对应金额币种Id
	private String targetCurrencyCode;//对应金额币种Code
	private String targetCurrencyName;//对应金额币种名称
	private String targetSymbol;//对应金额币种符号
	
	/**
	 * Three rates are held apart: inExchangeRate, outExchangeRate and exchangeRate. None is
	 * computed from another, so a caller that needs the rate actually used must set exchangeRate
	 * itself.
	 */
	private BigDecimal inExchangeRate;
	private BigDecimal outExchangeRate;

	/**
	 * valideDateText is a separate string and is not formatted from valideDate, so the two can
	 * disagree if only one is set.
	 */
	private Date valideDate;
	private String valideDateText;
	/**
	 * Begin and end are independent; no check keeps begin before end or requires both.
	 */
	private Date valideDateBegin;
	private Date valideDateEnd;
	/**
	 * targetAmount is not derived from sourceAmount. For example, sourceAmount 100 with
	 * exchangeRate 7.2 does not give 720 here unless the caller computes and sets it, including
	 * the scale and rounding.
	 */
	private BigDecimal sourceAmount;//原货币金额
	private BigDecimal targetAmount;//换算后金额
	private Integer transactionType;//交易类型
	private Date transactionTime;//交易时间
	private BigDecimal exchangeRate;//交易汇率
	private String versionNo;//交易后版本号
	private Long companyId;
	
	
	public Date getValideDateBegin() {
		return valideDateBegin;
	}
	public void setValideDateBegin(Date valideDateBegin) {
		this.valideDateBegin = valideDateBegin;
	}
	public Date getValideDateEnd() {
		return valideDateEnd;
	}
	public void setValideDateEnd(Date valideDateEnd) {
		this.valideDateEnd = valideDateEnd;
	}
	public Date getTransactionTime() {
		return transactionTime;
	}
	public void setTransactionTime(Date transactionTime) {
		this.transactionTime = transactionTime;
	}
	/**
	 * Returns the stored BigDecimal itself; since BigDecimal is immutable, callers cannot change
	 * the held rate through the returned value.
	 */
	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}
	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}
	public String getSourceCurrencyCode() {
		return sourceCurrencyCode;
	}
	public void setSourceCurrencyCode(String sourceCurrencyCode) {
		this.sourceCurrencyCode = sourceCurrencyCode;
	}
	public String getTargetCurrencyCode() {
		return targetCurrencyCode;
	}
	public void setTargetCurrencyCode(String targetCurrencyCode) {
		this.targetCurrencyCode = targetCurrencyCode;
	}
	public BigDecimal getInExchangeRate() {
		return inExchangeRate;
	}
	public void setInExchangeRate(BigDecimal inExchangeRate) {
		this.inExchangeRate = inExchangeRate;
	}
	public BigDecimal getOutExchangeRate() {
		return outExchangeRate;
	}
	public void setOutExchangeRate(BigDecimal outExchangeRate) {
		this.outExchangeRate = outExchangeRate;
	}
	public BigDecimal getSourceAmount() {
		return sourceAmount;
	}
	public void setSourceAmount(BigDecimal sourceAmount) {
		this.sourceAmount = sourceAmount;
	}
	public BigDecimal getTargetAmount() {
		return targetAmount;
	}
	public void setTargetAmount(BigDecimal targetAmount) {
		this.targetAmount = targetAmount;
	}
	public Integer getTransactionType() {
		return transactionType;
	}
	public void setTransactionType(Integer transactionType) {
		this.transactionType = transactionType;
	}
	public String getVersionNo() {
		return versionNo;
	}
	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}
	public Long getCompanyId() {
		return companyId;
	}
	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}
	public Date getValideDate() {
		return valideDate;
	}
	public void setValideDate(Date valideDate) {
		this.valideDate = valideDate;
	}
	public String getValideDateText() {
		return valideDateText;
	}
	public void setValideDateText(String valideDateText) {
		this.valideDateText = valideDateText;
	}
	public Long getSourceCurrencyId() {
		return sourceCurrencyId;
	}
	public void setSourceCurrencyId(Long sourceCurrencyId) {
		this.sourceCurrencyId = sourceCurrencyId;
	}
	public String getSourceCurrencyName() {
		return sourceCurrencyName;
	}
	public void setSourceCurrencyName(String sourceCurrencyName) {
		this.sourceCurrencyName = sourceCurrencyName;
	}
	public String getSourceSymbol() {
		return sourceSymbol;
	}
	public void setSourceSymbol(String sourceSymbol) {
		this.sourceSymbol = sourceSymbol;
	}
	public Long getTargetCurrencyId() {
		return targetCurrencyId;
	}
	public void setTargetCurrencyId(Long targetCurrencyId) {
		this.targetCurrencyId = targetCurrencyId;
	}
	public String getTargetCurrencyName() {
		return targetCurrencyName;
	}
	public void setTargetCurrencyName(String targetCurrencyName) {
		this.targetCurrencyName = targetCurrencyName;
	}
	public String getTargetSymbol() {
		return targetSymbol;
	}
	public void setTargetSymbol(String targetSymbol) {
		this.targetSymbol = targetSymbol;
	}	
	
	
}
