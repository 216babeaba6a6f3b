/*
 * Holds one imported row as a mutable bean whose getters and setters read and assign fields
 * directly, with no validation, so values stay exactly as they were set, nulls included. Its
 * manual processing status is a String, while B2bCheckPoolProcessedPO holds a field of the same
 * name as an Integer.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table b2b_processed_order_import_origin; the audit columns come from BasePO.
 */
public class B2bProcessedOrderImportOriginPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L; a changed value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long. Nothing in this class groups or checks rows that share a batchId.
     */
    private Long batchId;

    private String channelCode;

    private String channelName;

    private String purchaseOrderNumber;

    private String returnOrderNumber;

    /**
     * Kept as text, not as a number. Text such as " 2" with a leading space stays as given, and
     * Integer.valueOf throws NumberFormatException on it.
     */
    private String manualProcessingStatus;

    /**
     * Named projectType, while B2bCheckPoolProcessedPO uses checkProjectType, so a copy that
     * matches property names skips it.
     */
    private Integer projectType;

    private String remark;

    /**
     * An Integer with no range check, and null until set.
     */
    private Integer source;

    public Long getBatchId() {
        return batchId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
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

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public void setPurchaseOrderNumber(String purchaseOrderNumber) {
        this.purchaseOrderNumber = purchaseOrderNumber;
    }

    public String getReturnOrderNumber() {
        return returnOrderNumber;
    }

    public void setReturnOrderNumber(String returnOrderNumber) {
        this.returnOrderNumber = returnOrderNumber;
    }

    public String getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    public void setManualProcessingStatus(String manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
    }

    public Integer getProjectType() {
        return projectType;
    }

    public void setProjectType(Integer projectType) {
        this.projectType = projectType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }
}
