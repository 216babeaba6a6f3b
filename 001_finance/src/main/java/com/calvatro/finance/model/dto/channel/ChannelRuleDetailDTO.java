/*
 * Holds the filter values of one channel rule: a bill type plus five lists of business types,
 * account types, app ids, merchant account numbers and offline business types. Each field is read
 * and written through its own getter and setter, with no checks and no defaults.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.util.List;

public class ChannelRuleDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so an unset bill type reads as null and stays distinct from zero.
     */
    private Integer billType;

    /**
     * Every list field starts null, not empty, so readers must check for null before iterating.
     * The setters keep the caller's list reference, so later changes to that list show through the
     * getter.
     */
    private List<Integer> businessTypeList;

    private List<Integer> accountTypeList;

    private List<String> appIdList;

    private List<String> merchantAccountNoList;

    private List<Integer> offlineBusinessTypeList;

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public List<Integer> getBusinessTypeList() {
        return businessTypeList;
    }

    public void setBusinessTypeList(List<Integer> businessTypeList) {
        this.businessTypeList = businessTypeList;
    }

    public List<Integer> getAccountTypeList() {
        return accountTypeList;
    }

    public void setAccountTypeList(List<Integer> accountTypeList) {
        this.accountTypeList = accountTypeList;
    }

    public List<String> getAppIdList() {
        return appIdList;
    }

    public void setAppIdList(List<String> appIdList) {
        this.appIdList = appIdList;
    }

    public List<String> getMerchantAccountNoList() {
        return merchantAccountNoList;
    }

    public void setMerchantAccountNoList(List<String> merchantAccountNoList) {
        this.merchantAccountNoList = merchantAccountNoList;
    }

    public List<Integer> getOfflineBusinessTypeList() {
        return offlineBusinessTypeList;
    }

    public void setOfflineBusinessTypeList(List<Integer> offlineBusinessTypeList) {
        this.offlineBusinessTypeList = offlineBusinessTypeList;
    }
}
