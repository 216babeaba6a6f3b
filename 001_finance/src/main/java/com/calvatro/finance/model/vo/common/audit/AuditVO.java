/*
 * Carries an audit request: whether it passes, whether to step back one node, a remark, a numeric
 * audit type and the id of the business record being audited. It is a serializable bean with
 * wrapper fields that stay null until set.
 */
package com.calvatro.finance.model.vo.common.audit;

import java.io.Serializable;

public class AuditVO implements Serializable{


	private static final long serialVersionUID = -2197305215481693911L;

	/**
     * 是否通过
     */
    private Boolean isPass;

    /**
     * 是否退回上一步
     */
    private Boolean backOneStep;

    /**
     * 备注
     */
    private String remark;

    /**
     * 类型
     */
    private Integer auditType;

    /**
     * 具体业务主键
     */
    private Long refId;


    /**
     * Sets only the pass flag, type and record id; backOneStep and remark stay null, so callers
     * that need them must call their setters afterwards.
     */
    public AuditVO(Boolean isPass, Integer auditType ,Long refId) {
        this.isPass = isPass;
        this.auditType = auditType;
        this.refId = refId;
    }

    /**
     * Leaves all five fields null; values then come only through the setters.
     */
    public AuditVO(){

    }

    public Boolean getBackOneStep() {
        return backOneStep;
    }

    public void setBackOneStep(Boolean backOneStep) {
        this.backOneStep = backOneStep;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Boolean getIsPass() {
        return isPass;
    }

    public void setIsPass(Boolean isPass) {
        this.isPass = isPass;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getAuditType() {
        return auditType;
    }

    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }
}
