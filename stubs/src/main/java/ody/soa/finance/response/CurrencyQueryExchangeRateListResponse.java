// Stand-in for the vendor's finance response class: a plain bean with the fields this program uses.
package ody.soa.finance.response;

import java.math.BigDecimal;

import ody.soa.util.SoaDTO;

public class CurrencyQueryExchangeRateListResponse extends SoaDTO {

    private String sourceCurrencyCode;
    private String sourceCurrencyName;
    private String sourceSymbol;
    private String targetCurrencyCode;
    private String targetCurrencyName;
    private String targetSymbol;
    private BigDecimal exchangeRate;

    public String getSourceCurrencyCode() {
        return sourceCurrencyCode;
    }

    public CurrencyQueryExchangeRateListResponse setSourceCurrencyCode(String sourceCurrencyCode) {
        this.sourceCurrencyCode = sourceCurrencyCode;
        return this;
    }

    public String getSourceCurrencyName() {
        return sourceCurrencyName;
    }

    public CurrencyQueryExchangeRateListResponse setSourceCurrencyName(String sourceCurrencyName) {
        this.sourceCurrencyName = sourceCurrencyName;
        return this;
    }

    public String getSourceSymbol() {
        return sourceSymbol;
    }

    public CurrencyQueryExchangeRateListResponse setSourceSymbol(String sourceSymbol) {
        this.sourceSymbol = sourceSymbol;
        return this;
    }

    public String getTargetCurrencyCode() {
        return targetCurrencyCode;
    }

    public CurrencyQueryExchangeRateListResponse setTargetCurrencyCode(String targetCurrencyCode) {
        this.targetCurrencyCode = targetCurrencyCode;
        return this;
    }

    public String getTargetCurrencyName() {
        return targetCurrencyName;
    }

    public CurrencyQueryExchangeRateListResponse setTargetCurrencyName(String targetCurrencyName) {
        this.targetCurrencyName = targetCurrencyName;
        return this;
    }

    public String getTargetSymbol() {
        return targetSymbol;
    }

    public CurrencyQueryExchangeRateListResponse setTargetSymbol(String targetSymbol) {
        this.targetSymbol = targetSymbol;
        return this;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public CurrencyQueryExchangeRateListResponse setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
        return this;
    }
}
