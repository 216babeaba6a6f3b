/*
 * Holds one audit configuration: an id, a super audit role by id and name, the audit type code,
 * creation and update times, a list of per-node configurations and a list of default audit roles.
 * Every field is a plain mutable property with no checks, and the getters hand back the stored
 * Date and List objects themselves. Serializing an instance also writes both lists and their
 * elements, so those element types must be serializable or the write fails.
 */
package com.calvatro.finance.model.dto.common.audit;

import com.calvatro.finance.model.vo.common.audit.AuditRoleVO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 审核配置
 */
public class AuditConfigDTO implements Serializable {
    /**
     * Fixed at 1L, so serialized forms stay readable across builds until this number is changed.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * The super role's id and its name at the next field are set independently; nothing here keeps
     * them in agreement.
     */
    private Long superAuditRoleId;

    private String superAuditRoleName;

    /**
     * 审核方式：1自定义、2级联
     */
    private Integer auditType;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 审核角色配置
     */
    private List<AuditNodeConfigDTO> nodeConfigList;

    /**
     * 默认审核角色名称， 自定义审核类型时，默认审核角色
     */
    private List<AuditRoleVO> defaultAuditRoleList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSuperAuditRoleId() {
        return superAuditRoleId;
    }

    public void setSuperAuditRoleId(Long superAuditRoleId) {
        this.superAuditRoleId = superAuditRoleId;
    }

    public String getSuperAuditRoleName() {
        return superAuditRoleName;
    }

    public void setSuperAuditRoleName(String superAuditRoleName) {
        this.superAuditRoleName = superAuditRoleName;
    }

    public Integer getAuditType() {
        return auditType;
    }

    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public List<AuditNodeConfigDTO> getNodeConfigList() {
        return nodeConfigList;
    }

    public void setNodeConfigList(List<AuditNodeConfigDTO> nodeConfigList) {
        this.nodeConfigList = nodeConfigList;
    }

    public List<AuditRoleVO> getDefaultAuditRoleList() {
        return defaultAuditRoleList;
    }

    public void setDefaultAuditRoleList(List<AuditRoleVO> defaultAuditRoleList) {
        this.defaultAuditRoleList = defaultAuditRoleList;
    }
}
