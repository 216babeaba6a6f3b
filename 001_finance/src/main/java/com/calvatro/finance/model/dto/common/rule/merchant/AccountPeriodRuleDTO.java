/*
 * Serializable holder of merchant identity (code, name, rootMerchantId), a pay standard with its
 * display text, an accountPeriod count and two paging values; each accessor reads or writes one
 * field with no validation.
 */
package com.calvatro.finance.model.dto.common.rule.merchant;

import java.io.Serializable;

public class AccountPeriodRuleDTO implements Serializable {

    private String merchantCode;

    /**
     * Display text kept apart from payStandard below; setting one leaves the other unchanged, so
     * callers keep them consistent themselves.
     */
    private String payStandardText;

    private String payStandard;

    /**
     * No range check: zero, negative or null values are stored as given, and unboxing a null
     * result throws NullPointerException.
     */
    private Integer accountPeriod;

    /**
     * Paging values are stored unchecked; zero or negative numbers pass through unchanged.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    private Long rootMerchantId;

    private String merchantName;

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getPayStandardText() {
        return payStandardText;
    }

    public void setPayStandardText(String payStandardText) {
        this.payStandardText = payStandardText;
    }

    public String getPayStandard() {
        return payStandard;
    }

    public void setPayStandard(String payStandard) {
        this.payStandard = payStandard;
    }

    public Integer getAccountPeriod() {
        return accountPeriod;
    }

    public void setAccountPeriod(Integer accountPeriod) {
        this.accountPeriod = accountPeriod;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Long getRootMerchantId() {
        return rootMerchantId;
    }

    public void setRootMerchantId(Long rootMerchantId) {
        this.rootMerchantId = rootMerchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
