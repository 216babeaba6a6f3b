/*
 * Carries filter values for a merchant query as mutable fields with hand-written accessors. No
 * setter validates its input, and any field left unset stays null.
 */
package com.calvatro.finance.model.vo.merchant;

import java.util.List;

public class MerchantRequestVO {

    private String merchantName;

    private String organizationCode;

    private Long merchantId;

    /**
     * The field name starts with a capital letter, but bean tools take the property name from the
     * accessors. So it is seen as serviceStationName.
     */
    private String ServiceStationName;

    private List<Long> merchantIds;

    private String accountName;

    /**是否查询当前商家的内容*/
    private Boolean queryCurrentMerchant;

    /**
     * Returns the boxed Boolean, so null is a third state distinct from false. Unboxing it to
     * boolean without a null check throws NullPointerException.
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
        // No this. prefix is needed, because the parameter differs from the field only in letter
        // case and Java treats it as a different name.
        ServiceStationName = serviceStationName;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    /**
     * Stores the caller's list reference directly, not a copy. Later changes to that list show
     * through this object, and passing null clears the filter.
     */
    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * These fields are declared after the methods but are ordinary instance fields. Their position
     * changes nothing, and both start as null.
     */
    private String checkoutAccount;
    private String exactName;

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
