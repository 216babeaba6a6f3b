/*
 * Lists one product's surplus stock count for a store and channel on a bill date, as a mutable
 * bean with unchecked setters. NovoMonthSurplusStockVO has these same nine fields plus a remark,
 * so values can move between the two by name.
 */
package com.calvatro.finance.model.vo.novo;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.Date;

public class NovoMonthSurplusStockListVO extends BaseVO {

    /**
     * storeMpId and storeMpName are set separately, as are storeId and storeName, so an id and its
     * name can disagree if only one of them is updated.
     */
    private Long storeMpId;

    private String thirdMerchantProductCode;

    /**
     * A full Date instant; nothing here truncates it to a month, so two rows for the same month
     * may hold different instants.
     */
    private Date billDate;

    private String channelCode;

    private String channelName;

    private Long storeId;

    private String storeName;

    private String storeMpName;

    /**
     * Boxed Long, null until set, and not checked for sign, so a negative count is accepted.
     * Unboxing it while null throws NullPointerException.
     */
    private Long num;

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreMpName() {
        return storeMpName;
    }

    public void setStoreMpName(String storeMpName) {
        this.storeMpName = storeMpName;
    }

    public Long getNum() {
        return num;
    }

    public void setNum(Long num) {
        this.num = num;
    }
}
