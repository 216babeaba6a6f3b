/*
 * Holds one approval configuration row and does nothing beyond storing values. It keeps an id, the
 * role that acts as super-approver (by id and by display name) and an integer approval type.
 */
package com.calvatro.finance.model.po.common.audit;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;

public class AuditConfigPO extends FinanceBasePo implements Serializable{

    private static final long serialVersionUID = 5551254461777882958L;

    /**
     * getId and setId below override those of FinanceBasePo, so reading or writing the id on this
     * object uses this field.
     */
    private Long id;

    private Long superAuditRoleId;

    private String superAuditRoleName;

    private Integer auditType;
    
    

    @Override
    public Long getId() {
        return id;
    }

    @Override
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
    
    
}
