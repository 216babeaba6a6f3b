/*
 * Holds shared status and audit fields in a serializable bean with plain getters and setters and
 * no logic or defaults, so every field starts null.
 */
package com.calvatro.finance.business.facade.client.agent;

import java.io.Serializable;
import java.util.Date;

/**
 * 公共字段：启用、删除标志、版本号、创建和修改时间。
 */
public class BasePO implements Serializable {
    /**
     * A fixed value, so a serialized form keeps matching this class while its fields stay the
     * same.
     */
    private static final long serialVersionUID = 1L;

    private Integer isAvailable; // 状态 0：启用 1：禁用
    private Integer isDeleted; // 删除标志。0未删除 1已删除
    private Integer versionNo; // 当前版本号
    private Date createTime; // 创建日期
    private Date updateTime; // 修改时间

    /**
     * These flags are Integer wrappers that can be null, so unboxing one needs a null check first.
     */
    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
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
}
