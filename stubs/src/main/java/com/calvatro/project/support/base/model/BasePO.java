// Stand-in for the vendor's persistent-object base: the id, tenant, soft-delete, version and
// audit columns that every table has; the ORM stand-in maps its fields to snake_case columns.
package com.calvatro.project.support.base.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.calvatro.db.mybatis.internal.EntityMeta;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

public abstract class BasePO extends BaseEntity implements ILogicDeleted {

    private static final long serialVersionUID = 1L;

    private Long companyId;

    private Integer isDeleted;

    private Integer versionNo;

    private Long createUserid;

    private String createUsername;

    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    private String serverIp;

    /** The properties an insert writes: every column property of this class, in column order. */
    @JsonIgnore
    @JSONField(serialize = false)
    public String[] getInsertFields() {
        return EntityMeta.of(getClass()).getPropertyNames();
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

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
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

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }
}
