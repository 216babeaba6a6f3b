/*
 * Describes one currency for a company: its code, name and symbol, a status and a base-currency
 * marker as Integers, and display strings for those markers and for a system marker. The coded and
 * text forms are separate fields, so setting currencyStatus leaves currencyStatusText unchanged,
 * and the reverse. No Integer field backs isSystemText.
 */
package com.calvatro.finance.model.dto.common.currency;

import java.io.Serializable;

public class CurrencyTypeDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;

    private Integer currencyStatus;

    /**
     * A boxed Integer, so the marker can be null or any number; nothing here limits it to two
     * values.
     */
    private Integer isBaseCurrency;

    private String currencyName;

    private String currencyCode;

    private String symbol;

    /**
     * Null until set, so a new bean has no id.
     */
    private Long id;

    /**
     * Only text is held for this marker; no getter returns a coded form of it.
     */
    private String isSystemText;

    private String isBaseCurrencyText;

    private String currencyStatusText;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getCurrencyStatus() {
        return currencyStatus;
    }

    public void setCurrencyStatus(Integer currencyStatus) {
        this.currencyStatus = currencyStatus;
    }

    public Integer getIsBaseCurrency() {
        return isBaseCurrency;
    }

    public void setIsBaseCurrency(Integer isBaseCurrency) {
        this.isBaseCurrency = isBaseCurrency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIsSystemText() {
        return isSystemText;
    }

    public void setIsSystemText(String isSystemText) {
        this.isSystemText = isSystemText;
    }

    public String getIsBaseCurrencyText() {
        return isBaseCurrencyText;
    }

    public void setIsBaseCurrencyText(String isBaseCurrencyText) {
        this.isBaseCurrencyText = isBaseCurrencyText;
    }

    public String getCurrencyStatusText() {
        return currencyStatusText;
    }

    public void setCurrencyStatusText(String currencyStatusText) {
        this.currencyStatusText = currencyStatusText;
    }
}
