/*
 * Carries one store's check record for a bill date between layers: the platform, channel and store
 * it belongs to, plus two integer status codes, all in nullable wrapper fields with plain
 * accessors. Every setter stores its argument as-is with no check, so whatever the caller passes,
 * null included, is what later reads return.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;
import java.util.Date;

public class CheckRecordVO extends BaseVO {
    private String platformCode;
    private String platformName;
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * The getter returns the very Date instance the setter received, so changing it through either
     * reference also changes this record's bill date.
     */
    private Date billDate;
    /**
     * Both status fields are Integer, so null stands for unset; unboxing one, as in int s =
     * vo.getCheckStatus() on a fresh object, throws NullPointerException.
     */
    private Integer checkStatus;
    private Integer snapshotStatus;

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getSnapshotStatus() {
        return snapshotStatus;
    }

    public void setSnapshotStatus(Integer snapshotStatus) {
        this.snapshotStatus = snapshotStatus;
    }
}
