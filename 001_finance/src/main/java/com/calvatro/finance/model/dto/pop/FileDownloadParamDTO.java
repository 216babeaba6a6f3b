/*
 * Gathers the fields for a file download: a download id, a command string, raw response text, a
 * URL, the store (id, code, name), channel code and name, an app id, a merchant account number, a
 * platform name and a platform type code, the bill date as a string, and an attached PopBillVO.
 * Everything is plain state with no logic. The PopBillVO is held by reference, so later changes to
 * that object show through this one.
 */
package com.calvatro.finance.model.dto.pop;

import com.calvatro.finance.model.vo.PopBillVO;

import java.io.Serializable;

public class FileDownloadParamDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String downloadId;

    /**
     * Held as raw text; no parsing is done here.
     */
    private String response;

    private String cmd;

    private PopBillVO popBillVO;

    /**
     * A free string, separate from the Integer paymentPlatformType; nothing keeps the two in
     * agreement.
     */
    private String platform;

    private Long storeId;

    /**
     * Kept as text with no validation.
     */
    private String appId;

    private String merchantAccountNo;

    /**
     * Stored as given; no URL syntax check is made.
     */
    private String url;

    private String channelCode;

    /**
     * Stored as a String rather than a Date, so its format is not checked here.
     */
    private String billDate;

    private String storeName;

    private Integer paymentPlatformType;

    private String storeCode;

    private String channelName;

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public PopBillVO getPopBillVO() {
        return popBillVO;
    }

    public void setPopBillVO(PopBillVO popBillVO) {
        this.popBillVO = popBillVO;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getPaymentPlatformType() {
        return paymentPlatformType;
    }

    public void setPaymentPlatformType(Integer paymentPlatformType) {
        this.paymentPlatformType = paymentPlatformType;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
