/*
 * Holds one row of imported difference-order data: a manual processing status, the order code and
 * out order code, a stream number, a remark and an integer row value.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class DiffOrderImportDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Integer status, so an unset value is null and distinct from zero; compare it with equals,
     * not ==.
     */
    private Integer manualProcessingStatus;

    private String orderCode;

    private String outOrderCode;

    private String streamNo;

    private String remark;

    /**
     * row is a plain Integer with no range check, so zero, negative and duplicate values are all
     * accepted.
     */
    private Integer row;

    public Integer getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    public void setManualProcessingStatus(Integer manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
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

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }
}
