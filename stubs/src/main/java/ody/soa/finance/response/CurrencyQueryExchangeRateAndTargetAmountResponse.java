// Stand-in for the vendor's finance response class: a plain bean with the fields this program uses.
package ody.soa.finance.response;

import java.math.BigDecimal;
import java.util.Date;
import ody.soa.util.SoaDTO;

public class CurrencyQueryExchangeRateAndTargetAmountResponse extends SoaDTO {

    private String sourceCurrencyCode;
    private String targetCurrencyCode;
    private BigDecimal exchangeRate;
    private BigDecimal inExchangeRate;
    private BigDecimal outExchangeRate;
    private Date valideDate;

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

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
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

    public Date getValideDate() {
        return valideDate;
    }

    public void setValideDate(Date valideDate) {
        this.valideDate = valideDate;
    }
}
