// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.util.Date;
import ody.soa.util.SoaDTO;

public class CurrencyQueryExchangeRateAndTargetAmountRequest extends SoaDTO {
    private String targetCurrencyCode;

    private Long companyId;
    private Date valideDate;
    private String sourceCurrencyCode;
    private String valideDateText;

    public Long getCompanyId() {
        return companyId;
    }

    public CurrencyQueryExchangeRateAndTargetAmountRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public Date getValideDate() {
        return valideDate;
    }

    public CurrencyQueryExchangeRateAndTargetAmountRequest setValideDate(Date valideDate) {
        this.valideDate = valideDate;
        return this;
    }

    public String getSourceCurrencyCode() {
        return sourceCurrencyCode;
    }

    public CurrencyQueryExchangeRateAndTargetAmountRequest setSourceCurrencyCode(String sourceCurrencyCode) {
        this.sourceCurrencyCode = sourceCurrencyCode;
        return this;
    }

    public String getValideDateText() {
        return valideDateText;
    }

    public CurrencyQueryExchangeRateAndTargetAmountRequest setValideDateText(String valideDateText) {
        this.valideDateText = valideDateText;
        return this;
    }

    public String getTargetCurrencyCode() {
        return targetCurrencyCode;
    }

    public CurrencyQueryExchangeRateAndTargetAmountRequest setTargetCurrencyCode(String targetCurrencyCode) {
        this.targetCurrencyCode = targetCurrencyCode;
        return this;
    }
}
