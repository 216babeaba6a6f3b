// Stand-in for the vendor's finance response class: a plain bean with the fields this program uses.
package ody.soa.finance.response;

import ody.soa.util.SoaDTO;

public class CurrencyTypeQueryBaseCurrencyResponse extends SoaDTO {

    // Filled from the base currency row (FinBeanUtils.transferObject) and read by the caller.
    private String currencyCode;
    private String currencyName;
    private String symbol;
    private Integer currencyStatus;
    private Integer isBaseCurrency;
    private String currencyStatusText;

    public String getCurrencyStatusText() {
        return currencyStatusText;
    }

    public void setCurrencyStatusText(String currencyStatusText) {
        this.currencyStatusText = currencyStatusText;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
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
}
