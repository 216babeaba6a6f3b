/*
 * Holds one sys_config_log row as mutable fields with get/set pairs and no logic, plus the audit
 * columns from BasePO. The row carries before and after content strings, a status, model and
 * subModel names, a refId and an errorMsg.
 */
package com.calvatro.finance.model.po.common;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table sys_config_log; the audit columns come from BasePO.
 */
public class SysConfigLogPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * status is a boxed Integer and is null until set.
     */
    private Integer status;

    /**
     * beforeContent and afterContent are opaque strings set separately. This class neither
     * compares them nor checks their format, so either may be null while the other is set.
     */
    private String afterContent;

    private String model;

    private String subModel;

    private Long refId;

    private String errorMsg;

    private String beforeContent;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAfterContent() {
        return afterContent;
    }

    public void setAfterContent(String afterContent) {
        this.afterContent = afterContent;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSubModel() {
        return subModel;
    }

    public void setSubModel(String subModel) {
        this.subModel = subModel;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getBeforeContent() {
        return beforeContent;
    }

    public void setBeforeContent(String beforeContent) {
        this.beforeContent = beforeContent;
    }
}
