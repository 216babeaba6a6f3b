// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class CurrencyTypeQueryCurrencyTypeListRequest extends SoaDTO {

    private Long companyId;
    private Integer currencyStatus;

    public Long getCompanyId() {
        return companyId;
    }

    public CurrencyTypeQueryCurrencyTypeListRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public Integer getCurrencyStatus() {
        return currencyStatus;
    }

    public CurrencyTypeQueryCurrencyTypeListRequest setCurrencyStatus(Integer currencyStatus) {
        this.currencyStatus = currencyStatus;
        return this;
    }
}
