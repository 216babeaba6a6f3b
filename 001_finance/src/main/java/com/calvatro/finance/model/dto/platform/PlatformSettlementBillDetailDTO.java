/*
 * Identifies a platform settlement bill detail by id and code, together with a merchant account
 * number and the ut string; values are stored unchecked.
 */
package com.calvatro.finance.model.dto.platform;

import java.io.Serializable;

public class PlatformSettlementBillDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;

    private Long id;

    private String merchantAccountNo;

    /**
     * Opaque string; nothing in this class reads or validates it.
     */
    private String ut;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }
}
