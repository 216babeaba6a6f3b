/*
 * Holds three Long identifiers for one record with plain getters and setters. All are boxed, so
 * each stays null until set, and no setter checks the value.
 */
package com.calvatro.finance.model.vo.merchant.resp;

public class MerchantProcutVo {

    private   Long mpId;
    private   Long protMerchantId;
    private   Long newMerchantId;


    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getProtMerchantId() {
        return protMerchantId;
    }

    public void setProtMerchantId(Long protMerchantId) {
        this.protMerchantId = protMerchantId;
    }

    public Long getNewMerchantId() {
        return newMerchantId;
    }

    public void setNewMerchantId(Long newMerchantId) {
        this.newMerchantId = newMerchantId;
    }




}
