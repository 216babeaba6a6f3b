/*
 * Serializable holder for one operation-log entry: a content string plus platform, channel, pool,
 * order and platform-order identifiers, each reached through a plain getter and setter with no
 * checks.
 */
package com.calvatro.finance.model.vo.b2c;

import java.io.Serializable;

/**
 * Implements Serializable directly rather than extending BaseVO; since every field is a String,
 * serializing an instance needs no other serializable field types.
 */
public class CheckDiffOperationLogVO implements Serializable {
    /**
     * Stored exactly as passed, with no length limit, trimming or null check; an unset field reads
     * back as null.
     */
    private String operateContent;
    /**
     * Code and name are separate fields: setPlatformCode leaves platformName untouched, and the
     * channel pair behaves the same way.
     */
    private String platformCode;
    private String platformName;
    private String channelCode;
    private String channelName;
    private String poolCode;
    private String orderCode;
    private String platformOrderCode;

    public String getOperateContent() {
        return operateContent;
    }

    public void setOperateContent(String operateContent) {
        this.operateContent = operateContent;
    }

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

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPlatformOrderCode() {
        return platformOrderCode;
    }

    public void setPlatformOrderCode(String platformOrderCode) {
        this.platformOrderCode = platformOrderCode;
    }
}
