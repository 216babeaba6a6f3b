/*
 * Describes an audit node by a role id, a level and a role name field, all three typed Integer, in
 * a serializable bean with plain accessors.
 */
package com.calvatro.finance.model.dto.common.audit;

import java.io.Serializable;

public class AuditNodeConfigDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer nodeRoleId;

    /**
     * Not range-checked; any Integer, including null or a negative number, is kept.
     */
    private Integer nodeLevel;

    private Integer nodeRoleName;

    public Integer getNodeRoleId() {
        return nodeRoleId;
    }

    public void setNodeRoleId(Integer nodeRoleId) {
        this.nodeRoleId = nodeRoleId;
    }

    public Integer getNodeLevel() {
        return nodeLevel;
    }

    public void setNodeLevel(Integer nodeLevel) {
        this.nodeLevel = nodeLevel;
    }

    public Integer getNodeRoleName() {
        return nodeRoleName;
    }

    public void setNodeRoleName(Integer nodeRoleName) {
        this.nodeRoleName = nodeRoleName;
    }
}
