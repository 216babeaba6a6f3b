// Stand-in for the vendor's SOA call envelope: the request data plus the caller's company and merchant
// and free-form extra arguments.
package com.calvatro.soa;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InputDTO<T> implements Serializable {

    private T data;
    private Long companyId;
    private Long merchantId;
    private Map<String, String> sArgs = new HashMap<>();

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Map<String, String> getsArgs() {
        return sArgs;
    }

    public void setsArgs(Map<String, String> sArgs) {
        this.sArgs = sArgs;
    }
}
