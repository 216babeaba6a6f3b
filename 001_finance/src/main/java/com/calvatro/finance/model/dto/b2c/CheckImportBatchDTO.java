/*
 * Describes one import batch of check data. It adds platform, channel, store, the download date
 * and an input-type code to whatever BasePO already provides.
 */
package com.calvatro.finance.model.dto.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Declares Serializable directly, so this class is serializable in its own right. All its declared
 * fields are String, Long, Date or Integer, which are serializable.
 */
public class CheckImportBatchDTO extends BasePO implements Serializable {

    /**
     * 平台编码
     */
    private String platformCode;

    /**
     * 渠道编码
     */
    private String channelCode;

    /**
     * 店铺id
     */
    private Long storeId;

    /**
     * 下载日期
     */
    private Date billDate;

    /**
     * 录入类型
     */
    private Integer inputType;

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Integer getInputType() {
        return inputType;
    }

    /**
     * Stores the input type as a raw Integer code. This class defines no values for it and accepts
     * null.
     */
    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }
}
