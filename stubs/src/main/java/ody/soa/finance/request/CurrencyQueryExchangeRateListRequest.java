// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class CurrencyQueryExchangeRateListRequest extends SoaDTO {

    private String sourceCurrencyCode;

    public String getSourceCurrencyCode() {
        return sourceCurrencyCode;
    }

    public CurrencyQueryExchangeRateListRequest setSourceCurrencyCode(String sourceCurrencyCode) {
        this.sourceCurrencyCode = sourceCurrencyCode;
        return this;
    }
}
