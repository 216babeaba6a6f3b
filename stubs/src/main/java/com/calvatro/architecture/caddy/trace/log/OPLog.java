// Stand-in for the vendor's OPLog: one operation-log entry (sent through LogCollectionUtil, which logs it).
package com.calvatro.architecture.caddy.trace.log;

import java.util.Date;

public class OPLog {

    private String pool;

    private String model;

    private String opObject;

    private Long opObjectId;

    private Integer opType;

    private String opDesc;

    private String oldValue;

    private String newValue;

    private Date opTime;

    private Long companyId;

    private Long userId;

    private String userName;

    public void setPool(String pool) {
        this.pool = pool;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOpObject(String opObject) {
        this.opObject = opObject;
    }

    public void setOpObjectId(Long opObjectId) {
        this.opObjectId = opObjectId;
    }

    public void setOpType(Integer opType) {
        this.opType = opType;
    }

    public void setOpDesc(String opDesc) {
        this.opDesc = opDesc;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public void setOpTime(Date opTime) {
        this.opTime = opTime;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "OPLog{pool=" + pool + ", model=" + model + ", opObject=" + opObject + ", opObjectId=" + opObjectId
                + ", opType=" + opType + ", opDesc=" + opDesc + ", oldValue=" + oldValue + ", newValue=" + newValue
                + ", opTime=" + opTime + ", companyId=" + companyId + ", userId=" + userId + ", userName=" + userName + "}";
    }
}
