// Stand-in for the vendor's SOA call envelope: the request data plus the caller's company and merchant
// and free-form extra arguments. Without a company of its own the envelope carries the signed-in company
// (SystemContext), as for a call the framework makes on the user's behalf.
package com.calvatro.soa;

import com.calvatro.architecture.caddy.SystemContext;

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
        return companyId != null ? companyId : SystemContext.getCompanyId();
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
