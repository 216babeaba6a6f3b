/*
 * Holds criteria fields for the merchant check pool: a single merchant id or a list of ids, names,
 * organization code, service station name, account, exact-period name and a scope flag. Unlike the
 * other pool beans it does not extend BaseVO, and every accessor stores and returns values exactly
 * as given.
 */
package com.calvatro.finance.model.vo.merchant;

import java.util.List;

public  class CheckPoolVo{
    private Long  merchantId;
    private String merchantName;
    private String organizationCode;
    /***
     * 服务站名称
     */
    private String ServiceStationName;
    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getMerchantIds. A single merchantId may be set alongside it, and the class does not choose
     * between them.
     */
    private List<Long> merchantIds;
    private String accountName;
    /*
    对账账户
     */
    private String checkoutAccount;
    /**
     * 精确账期
     */
    private String exactName;
    //是否查全量还是查权限 true查当前商家 false查所有权限
    private Boolean queryCurrentMerchant;

    /**
     * Being a Boolean, the flag has a third state, null, besides true and false; what null means
     * is left to the code that reads it.
     */
    public Boolean getQueryCurrentMerchant() {
        return queryCurrentMerchant;
    }

    public void setQueryCurrentMerchant(Boolean queryCurrentMerchant) {
        this.queryCurrentMerchant = queryCurrentMerchant;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getServiceStationName() {
        return ServiceStationName;
    }

    public void setServiceStationName(String serviceStationName) {
        ServiceStationName = serviceStationName;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCheckoutAccount() {
        return checkoutAccount;
    }

    public void setCheckoutAccount(String checkoutAccount) {
        this.checkoutAccount = checkoutAccount;
    }

    public String getExactName() {
        return exactName;
    }

    public void setExactName(String exactName) {
        this.exactName = exactName;
    }
}
