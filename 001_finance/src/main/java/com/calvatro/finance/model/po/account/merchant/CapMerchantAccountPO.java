/*
 * Holds one cap_merchant_account row as a bean with a Long merchantId and a String merchantCode.
 * Each value is stored and returned unchanged by its setter and getter, and the class never ties
 * the code to the id, so each is set on its own.
 */
package com.calvatro.finance.model.po.account.merchant;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table cap_merchant_account; the audit columns come from BasePO.
 */
public class CapMerchantAccountPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long merchantId;

    private String merchantCode;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
}
