package com.calvatro.finance.model.po.com.currency;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table currency_type; the audit columns come from BasePO.
 */
public class CurrencyTypePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String currencyCode;

    private String symbol;

    private String currencyName;

    private Integer currencyStatus;

    private Long enableUserid;

    private Date enableTime;

    private Long limitClauseStart;

    private Long limitClauseCount;

    private Integer isSystem;

    private Integer isBaseCurrency;

    private String enableUsername;

    private Date disableTime;

    private Long disableUserid;

    private String disableUsername;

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
}
