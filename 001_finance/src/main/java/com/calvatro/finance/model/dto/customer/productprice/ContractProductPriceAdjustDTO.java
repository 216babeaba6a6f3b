/*
 * Carries one price adjustment as a serializable bean: header fields plus a list of
 * ContractProductPriceAdjustDetailDTO lines, each of which repeats the id and adjustCode field
 * names. Values pass through the accessors unchanged and nothing links header to lines, so a
 * caller that wants each line's adjustCode to match the header must set both.
 */
package com.calvatro.finance.model.dto.customer.productprice;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ContractProductPriceAdjustDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the setter stores the caller's list reference, so later changes to that list
     * show through getDetails.
     */
    private List<ContractProductPriceAdjustDetailDTO> details;

    private Long id;

    private String adjustCode;

    /**
     * status is a raw Integer code and statusText a separate String; neither setter updates the
     * other, so they disagree if only one is set.
     */
    private Integer status;

    private String statusText;

    private Date createTime;

    /**
     * versionNo is only carried here; no check or increment happens in this class.
     */
    private Integer versionNo;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    private Long createUserid;

    private String createUsername;

    /**
     * Stored by the caller's reference and may be null or empty; the class gives no meaning to
     * either case.
     */
    private List<Long> authUserIds;

    public List<ContractProductPriceAdjustDetailDTO> getDetails() {
        return details;
    }

    public void setDetails(List<ContractProductPriceAdjustDetailDTO> details) {
        this.details = details;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdjustCode() {
        return adjustCode;
    }

    public void setAdjustCode(String adjustCode) {
        this.adjustCode = adjustCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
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

    public List<Long> getAuthUserIds() {
        return authUserIds;
    }

    public void setAuthUserIds(List<Long> authUserIds) {
        this.authUserIds = authUserIds;
    }
}
