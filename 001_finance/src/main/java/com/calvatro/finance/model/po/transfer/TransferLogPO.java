/*
 * Holds one transfer_log row as plain fields with getters and setters, on top of the audit columns
 * BasePO supplies. Every setter stores its argument as given, with no check. typeText is the one
 * field marked @Transient, which sets it apart from the stored columns beside type.
 */
package com.calvatro.finance.model.po.transfer;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table transfer_log; the audit columns come from BasePO.
 */
public class TransferLogPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String businessNo;

    private Long refId;

    private Integer type;

    @Transient
    private String typeText;

    private Date doTime;

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public Date getDoTime() {
        return doTime;
    }

    public void setDoTime(Date doTime) {
        this.doTime = doTime;
    }
}
