/*
 * Holds one currency_type row as mutable fields with get/set pairs and no logic. Unlike the other
 * PO classes here, it does not extend BasePO. It therefore declares id, companyId, versionNo and
 * the create/update audit fields itself, and code that accepts a BasePO cannot take it. Its other
 * fields cover the currency itself, enable and disable user, name and time, two limitClause values
 * and serverIp.
 */
package com.calvatro.finance.model.po.com.currency;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table currency_type; it declares its own audit columns (isDeleted holds the row's id once
 * deleted, as its callers set it).
 */
public class CurrencyTypePO implements Serializable {

    /**
     * The class implements Serializable directly with only Object above it, and no field is
     * transient, so every field here is written when an instance is serialized. Older streams stay
     * readable only while this id is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long companyId;

    /**
     * isDeleted is a Long rather than a flag type, so it can hold any id-sized value. It is null
     * until set, and unboxing null into a long throws NullPointerException.
     */
    private Long isDeleted;

    /**
     * versionNo is stored as given, and nothing in this class increments it on change. Any
     * versioning depends on the code that writes it.
     */
    private Integer versionNo;

    private Long createUserid;

    private String createUsername;

    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    private String currencyCode;

    private String symbol;

    private String currencyName;

    private Integer currencyStatus;

    /**
     * The enable fields (user id, username, time) and the disable fields are independent. Setting
     * one group leaves the other as it was, so a row can carry both.
     */
    private Long enableUserid;

    private Date enableTime;

    /**
     * limitClauseStart and limitClauseCount are Long here, while RulePO declares fields of the
     * same names as Integer. Values moved between the two need conversion, and an Integer cannot
     * hold values above 2147483647.
     */
    private Long limitClauseStart;

    private Long limitClauseCount;

    /**
     * isSystem and isBaseCurrency are Integers, not booleans, so any value can be stored, and they
     * are null when unset.
     */
    private Integer isSystem;

    private Integer isBaseCurrency;

    private String enableUsername;

    private Date disableTime;

    private Long disableUserid;

    private String disableUsername;

    private String serverIp;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public Integer getCurrencyStatus() {
        return currencyStatus;
    }

    public void setCurrencyStatus(Integer currencyStatus) {
        this.currencyStatus = currencyStatus;
    }

    public Long getEnableUserid() {
        return enableUserid;
    }

    public void setEnableUserid(Long enableUserid) {
        this.enableUserid = enableUserid;
    }

    public Date getEnableTime() {
        return enableTime;
    }

    public void setEnableTime(Date enableTime) {
        this.enableTime = enableTime;
    }

    public Long getLimitClauseStart() {
        return limitClauseStart;
    }

    public void setLimitClauseStart(Long limitClauseStart) {
        this.limitClauseStart = limitClauseStart;
    }

    public Long getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Long limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
    }

    public Integer getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(Integer isSystem) {
        this.isSystem = isSystem;
    }

    public Integer getIsBaseCurrency() {
        return isBaseCurrency;
    }

    public void setIsBaseCurrency(Integer isBaseCurrency) {
        this.isBaseCurrency = isBaseCurrency;
    }

    public String getEnableUsername() {
        return enableUsername;
    }

    public void setEnableUsername(String enableUsername) {
        this.enableUsername = enableUsername;
    }

    public Date getDisableTime() {
        return disableTime;
    }

    public void setDisableTime(Date disableTime) {
        this.disableTime = disableTime;
    }

    public Long getDisableUserid() {
        return disableUserid;
    }

    public void setDisableUserid(Long disableUserid) {
        this.disableUserid = disableUserid;
    }

    public String getDisableUsername() {
        return disableUsername;
    }

    public void setDisableUsername(String disableUsername) {
        this.disableUsername = disableUsername;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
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

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }
}
