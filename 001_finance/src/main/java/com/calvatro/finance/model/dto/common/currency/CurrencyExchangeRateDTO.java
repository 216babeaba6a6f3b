/*
 * Carries one exchange rate between a source and a target currency for a company, with each side's
 * code, name and symbol. Around it the bean holds paging numbers, a validity date and its text
 * form, history and deletion markers, a link to an older record, separate in and out rates, a list
 * of ids, and create and update audit fields. The class only stores values and derives no field
 * from another, so the date text and the Date, or the three rate fields, can disagree unless the
 * caller keeps them in step. Every field starts null.
 */
package com.calvatro.finance.model.dto.common.currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CurrencyExchangeRateDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;

    private String sourceCurrencyCode;

    private String targetCurrencyCode;

    private String sourceSymbol;

    private String sourceCurrencyName;

    private String targetCurrencyName;

    private String targetSymbol;

    /**
     * BigDecimal keeps the rate exact in decimal. The setter keeps whatever scale the caller
     * passed, so 1.50 and 1.5 stay distinct under equals even though compareTo treats them as
     * equal.
     */
    private BigDecimal exchangeRate;

    /**
     * Boxed page numbers; null, zero or negative values are kept as given.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    /**
     * Stored by reference, so changing the passed Date later also changes this bean's validity
     * date.
     */
    private Date valideDate;

    /**
     * Not computed from valideDate; it stays null, or out of date, until it is set separately.
     */
    private String valideDateText;

    private Long id;

    private Integer isHistory;

    private Long isDeleted;

    /**
     * Holds another record's id; nothing here checks that it differs from id.
     */
    private Long oldId;

    /**
     * Independent of exchangeRate and outExchangeRate; setting one leaves the other two unchanged.
     */
    private BigDecimal inExchangeRate;

    private BigDecimal outExchangeRate;

    /**
     * The setter keeps the caller's list itself, so adding to or clearing that list afterwards
     * also changes what getIds returns; a null list stays null.
     */
    private List<Long> ids;

    /**
     * The create and update fields come in threes, a time, a user id and a user name, and each is
     * set on its own.
     */
    private Date createTime;

    private Long createUserid;

    private String createUsername;

    private Date updateTime;

    private Long updateUserid;

    private String updateUsername;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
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

    public String getSourceSymbol() {
        return sourceSymbol;
    }

    public void setSourceSymbol(String sourceSymbol) {
        this.sourceSymbol = sourceSymbol;
    }

    public String getSourceCurrencyName() {
        return sourceCurrencyName;
    }

    public void setSourceCurrencyName(String sourceCurrencyName) {
        this.sourceCurrencyName = sourceCurrencyName;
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

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(Integer isHistory) {
        this.isHistory = isHistory;
    }

    public Long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getOldId() {
        return oldId;
    }

    public void setOldId(Long oldId) {
        this.oldId = oldId;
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

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }
}
