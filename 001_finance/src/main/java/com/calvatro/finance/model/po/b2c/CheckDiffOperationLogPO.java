/*
 * Records one operation on a difference: free-text operateContent plus the platform, channel, pool
 * and order codes it refers to. Each accessor passes its field through, and codes and names agree
 * only as far as the caller sets both.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table check_diff_operation_log; the audit columns come from BasePO.
 */
public class CheckDiffOperationLogPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * operateContent is an unbounded String in this class; any length limit comes from where it is
     * stored, not from here.
     */
    private String operateContent;

    private String platformCode;

    private String platformName;

    private String channelCode;

    private String channelName;

    private String poolCode;

    /**
     * orderCode and platformOrderCode are separate fields; nothing here requires either to be set
     * or links one to the other.
     */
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
