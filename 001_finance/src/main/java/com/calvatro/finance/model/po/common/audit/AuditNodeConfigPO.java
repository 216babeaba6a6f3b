/*
 * Describes one node of an approval chain. The node links to its parent approval configuration
 * through auditConfigId, sits at an integer nodeLevel within it, and names the reviewing role by
 * id and name. The class only stores values, so ordering nodes by level is left to the code that
 * reads them.
 */
package com.calvatro.finance.model.po.common.audit;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;

/**
 * @Description: 审批节点配置表model
 *
 */
public class AuditNodeConfigPO extends FinanceBasePo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    private Long id;
    /**
     * 审批配置id
     */
    private Long auditConfigId;
    /**
     * 节点层级
     */
    private Integer nodeLevel;
    /**
     * 节点审核角色ID
     */
    private Long nodeRoleId;
    /**
     * 节点审核角色名称
     */
    private String nodeRoleName;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public Long getAuditConfigId() {
        return auditConfigId;
    }

    public void setAuditConfigId(Long auditConfigId) {
        this.auditConfigId = auditConfigId;
    }

    /**
     * nodeLevel is a boxed Integer and reads as null until set, so any code that sorts or compares
     * levels must handle a missing value.
     */
    public Integer getNodeLevel() {
        return nodeLevel;
    }

    public void setNodeLevel(Integer nodeLevel) {
        this.nodeLevel = nodeLevel;
    }

    public String getNodeRoleName() {
        return nodeRoleName;
    }

    public void setNodeRoleName(String nodeRoleName) {
        this.nodeRoleName = nodeRoleName;
    }

    public Long getNodeRoleId() {
        return nodeRoleId;
    }

    public void setNodeRoleId(Long nodeRoleId) {
        this.nodeRoleId = nodeRoleId;
    }

}
