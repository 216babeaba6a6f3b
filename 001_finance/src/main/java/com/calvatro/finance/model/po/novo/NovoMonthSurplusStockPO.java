/*
 * Holds one stock quantity record for a storeMp item in a store and channel on a billDate, with a
 * remark and a thirdMerchantProductCode, as a mutable bean with a getter and setter per field plus
 * BasePO's inherited fields.
 */
package com.calvatro.finance.model.po.novo;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table novo_month_surplus_stock; the audit columns come from BasePO.
 */
public class NovoMonthSurplusStockPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long storeMpId;

    /**
     * num is a Long, wider than the Integer quantities in NovoErpBillPO and NovoMergeBillPO. It
     * may be null, zero or negative, since the setter stores any value.
     */
    private Long num;

    private String remark;

    /**
     * billDate is a full Date kept by reference, so a caller that mutates that Date later changes
     * this record's value.
     */
    private Date billDate;

    private String channelCode;

    private String channelName;

    private Long storeId;

    private String storeName;

    /**
     * storeMpName and storeName are set independently of storeMpId and storeId, and nothing here
     * keeps them in sync.
     */
    private String storeMpName;

    private String thirdMerchantProductCode;

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Long getNum() {
        return num;
    }

    public void setNum(Long num) {
        this.num = num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }
}
