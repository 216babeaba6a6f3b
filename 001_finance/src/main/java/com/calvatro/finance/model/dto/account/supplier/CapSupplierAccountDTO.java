/*
 * Holds one supplier account for a merchant: supplier code and name, merchant id and name, a
 * merchant id list, account type and status with their text forms, and currency. It also holds the
 * balance, credit line, frozen and available credit amounts. It is a serializable bean with no
 * logic, so none of the amounts is computed from the others.
 */
package com.calvatro.finance.model.dto.account.supplier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CapSupplierAccountDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String supplierCode;

    private Long merchantId;

    private Integer accountType;

    /**
     * status and accountType are boxed Integer codes. statusText and accountTypeText are set on
     * their own and are not refreshed when a code changes.
     */
    private Integer status;

    private String currencyCode;

    /**
     * id and accountId are two separate Long fields; both may be null, and nothing ties one to the
     * other.
     */
    private Long id;

    /**
     * balanceAmount, creditLinesAmount and frozenAmount are BigDecimals with no sign or scale
     * rule. BigDecimal equals is scale-sensitive, so amounts are best compared with compareTo.
     */
    private BigDecimal balanceAmount;

    private BigDecimal creditLinesAmount;

    private BigDecimal frozenAmount;

    private Long accountId;

    /**
     * availableCreditAmount is stored, not derived. The getter returns whatever was last set, even
     * if it no longer matches the credit line, balance and frozen amounts.
     */
    private BigDecimal availableCreditAmount;

    private String statusText;

    private String accountTypeText;

    /**
     * The list is kept by reference and may be null; it is independent of the single merchantId.
     */
    private List<Long> merchantIds;

    private String merchantName;

    private String supplierName;

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BigDecimal getCreditLinesAmount() {
        return creditLinesAmount;
    }

    public void setCreditLinesAmount(BigDecimal creditLinesAmount) {
        this.creditLinesAmount = creditLinesAmount;
    }

    public BigDecimal getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(BigDecimal frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public BigDecimal getAvailableCreditAmount() {
        return availableCreditAmount;
    }

    public void setAvailableCreditAmount(BigDecimal availableCreditAmount) {
        this.availableCreditAmount = availableCreditAmount;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getAccountTypeText() {
        return accountTypeText;
    }

    public void setAccountTypeText(String accountTypeText) {
        this.accountTypeText = accountTypeText;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
