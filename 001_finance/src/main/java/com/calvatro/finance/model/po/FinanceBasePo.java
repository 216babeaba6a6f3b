/*
 * Supplies an id, a company id, a deletion flag, and creation and update stamps (time, user id and
 * user name) as plain mutable fields for subclasses to inherit. The class has no logic of its own.
 */
package com.calvatro.finance.model.po;

import java.io.Serializable;
import java.util.Date;

/**
 * Audit columns shared by the finance-owned POs and DTOs; DBAspect fills them on insert and update.
 */
public class FinanceBasePo implements Serializable {

    /**
     * Serialized subclasses carry these fields too, so changing this value breaks the reading of
     * any instance written under the old one.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long companyId;

    /**
     * An Integer rather than a boolean, so it can also be null; code that tests it must not unbox
     * an unset value.
     */
    private Integer isDeleted;

    /**
     * The setter keeps the caller's Date object and the getter returns that same object, so
     * mutating either changes this instance's stamp; the same holds for updateTime.
     */
    private Date createTime;

    private Long createUserid;

    private String createUsername;

    private Date updateTime;

    private Long updateUserid;

    private String updateUsername;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }
}
