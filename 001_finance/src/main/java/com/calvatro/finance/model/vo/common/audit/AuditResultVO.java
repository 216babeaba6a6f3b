/*
 * Carries the result of one audit step back to callers: where the flow stood after the audit
 * (current node id and name), the resulting state code, an audit log text and a remark, and the
 * next node found afterwards as its level, id and name. It is a plain bean whose fields are
 * wrapper types that start as null. They are read and written only through the getters and
 * setters, with no checks on values.
 */
package com.calvatro.finance.model.vo.common.audit;

import java.io.Serializable;

public class AuditResultVO implements Serializable{


	/**
	 * Fixed version id for Java serialization; keep it unchanged while fields change compatibly,
	 * or instances serialized earlier will fail to deserialize.
	 */
	private static final long serialVersionUID = -455960199863444071L;

	/**
     * 当前审核的的流程节点ID
     */
    private Long currNodeId;

    /**
     * 审核完成之后的状态 1 2 3 4 5
     */
    private Integer state;

    /**
     * 审核日志
     */
    private String auditLog;

    /**
     * 审核完成之后 流程停留的顶点
     */
    private String currNodeName;

    /**
     * 审核流程完成之后,查询 到的后续流程节点
     */
    private Integer nextLevel;

    /**
     * 备注
     */
    private String remark;

    /**
     * 审核流程完成之后,查询 到的后续流程节点名称
     */
    private String nextNodeName;

    /**
     * 审核流程完成之后,查询 到的后续流程节点id
     */
    private Long nextNodeId;

    /**
     * Current and next node ids are both Long and set independently; nothing here ties nextNodeId
     * to nextLevel or nextNodeName.
     */
    public Long getCurrNodeId() {
        return currNodeId;
    }

    public void setCurrNodeId(Long currNodeId) {
        this.currNodeId = currNodeId;
    }

    public String getCurrNodeName() {
        return currNodeName;
    }

    public void setCurrNodeName(String currNodeName) {
        this.currNodeName = currNodeName;
    }

    public String getAuditLog() {
        return auditLog;
    }

    public void setAuditLog(String auditLog) {
        this.auditLog = auditLog;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(Integer nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getNextNodeName() {
        return nextNodeName;
    }

    public void setNextNodeName(String nextNodeName) {
        this.nextNodeName = nextNodeName;
    }

    public Long getNextNodeId() {
        return nextNodeId;
    }

    public void setNextNodeId(Long nextNodeId) {
        this.nextNodeId = nextNodeId;
    }
}
