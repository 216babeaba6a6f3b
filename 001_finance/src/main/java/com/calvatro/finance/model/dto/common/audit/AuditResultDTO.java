/*
 * Reports the outcome of an audit step for one base document: its id, whether auditing has
 * finished, and the audit level reached, as both a number and a name.
 */
package com.calvatro.finance.model.dto.common.audit;

import java.io.Serializable;

public class AuditResultDTO implements Serializable {

    /**
     * 基础单据id
     */
    private Long id;
    /**
     * 审核是否结束
     */
    private Boolean isAuditFinish;

    /**
     * 审核等级
     */
    private Integer auditLevel;

    /**
     * 审核等级名称
     */
    private String auditLevelName;



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing it while it is unset
     * throws NullPointerException.
     */
    public Boolean getIsAuditFinish() {
        return isAuditFinish;
    }

    public void setIsAuditFinish(Boolean isAuditFinish) {
        this.isAuditFinish = isAuditFinish;
    }

    public Integer getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(Integer auditLevel) {
        this.auditLevel = auditLevel;
    }

    public String getAuditLevelName() {
        return auditLevelName;
    }

    public void setAuditLevelName(String auditLevelName) {
        this.auditLevelName = auditLevelName;
    }
}
