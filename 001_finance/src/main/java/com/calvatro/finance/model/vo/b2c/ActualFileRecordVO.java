/*
 * Mutable record extending BaseVO that describes one file by name and path, together with status,
 * channel, store, platform, merchant account and bill date. Every accessor is a direct field read
 * or write, with no checks.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;
import java.util.Date;

public class ActualFileRecordVO extends BaseVO {
    /**
     * Raw Integer status code with no range defined here, null until set.
     */
    private Integer status;
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String fileName;
    /**
     * platformCode is an Integer here while platformName is a String. The two are set
     * independently, and no lookup ties a code to a name.
     */
    private Integer platformCode;
    private String platformName;
    /**
     * Stored as given, with no format check.
     */
    private String merchantAccountNo;
    private String storeName;
    /**
     * Path kept as an opaque string that this class does not open, check or normalise.
     */
    private String filePath;
    /**
     * Shared Date reference, so mutating the returned instance changes this record.
     */
    private Date billDate;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(Integer platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }
}
