/*
 * Holds one row of an import batch, linked to that batch by batchId, naming the platform, channel,
 * order, out-order and stream number it concerns, with a remark. Accessors pass values straight
 * through and nothing is checked.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table check_diff_process_import_detail; the audit columns come from BasePO.
 */
public class CheckDiffProcessImportDetailPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * batchId is the only link back to the batch; it is a nullable Long, so rows built without
     * setting it carry null.
     */
    private Long batchId;

    private String platformCode;

    private String channelCode;

    private String orderCode;

    private String outOrderCode;

    /**
     * streamNo is a String, so leading zeros and non-digit characters survive as given.
     */
    private String streamNo;

    private String remark;

    public Long getBatchId() {
        return batchId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
