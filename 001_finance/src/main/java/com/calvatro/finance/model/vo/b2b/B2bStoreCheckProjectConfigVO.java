/*
 * Serializable configuration holder that does not extend BaseVO, so it declares its own id. It
 * carries a list of store ids, purchase and returned project settings, a channel code, a status
 * and a start date. Accessors read and write fields directly, with no copying and no checks.
 */
package com.calvatro.finance.model.vo.b2b;

import java.io.Serializable;
import java.util.List;
import java.util.Date;

public class B2bStoreCheckProjectConfigVO implements Serializable {

    private Long id;
    /**
     * The getter returns the very list that was set, so adding to or removing from it changes this
     * object's contents. The field is null until a list is set.
     */
    private List<Long> storeIdList;
    private String name;
    private Long purchaseProjectId;
    /**
     * Order flags and custom ids are each kept as a single string, and nothing here splits, parses
     * or checks them.
     */
    private String purchaseProjectOrderFlags;
    private String purchaseProjectOrderCustomIds;
    /**
     * The returned fields mirror the purchase fields but are stored separately, so one side can be
     * set while the other stays null.
     */
    private Long returnedProjectId;
    private String returnedProjectOrderFlags;
    private String returnedProjectOrderCustomIds;
    private String channelCode;
    private Integer status;
    /**
     * Shared Date reference, null until set.
     */
    private Date checkStartDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<Long> getStoreIdList() {
        return storeIdList;
    }

    public void setStoreIdList(List<Long> storeIdList) {
        this.storeIdList = storeIdList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public void setPurchaseProjectId(Long purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    public String getPurchaseProjectOrderFlags() {
        return purchaseProjectOrderFlags;
    }

    public void setPurchaseProjectOrderFlags(String purchaseProjectOrderFlags) {
        this.purchaseProjectOrderFlags = purchaseProjectOrderFlags;
    }

    public String getPurchaseProjectOrderCustomIds() {
        return purchaseProjectOrderCustomIds;
    }

    public void setPurchaseProjectOrderCustomIds(String purchaseProjectOrderCustomIds) {
        this.purchaseProjectOrderCustomIds = purchaseProjectOrderCustomIds;
    }

    public Long getReturnedProjectId() {
        return returnedProjectId;
    }

    public void setReturnedProjectId(Long returnedProjectId) {
        this.returnedProjectId = returnedProjectId;
    }

    public String getReturnedProjectOrderFlags() {
        return returnedProjectOrderFlags;
    }

    public void setReturnedProjectOrderFlags(String returnedProjectOrderFlags) {
        this.returnedProjectOrderFlags = returnedProjectOrderFlags;
    }

    public String getReturnedProjectOrderCustomIds() {
        return returnedProjectOrderCustomIds;
    }

    public void setReturnedProjectOrderCustomIds(String returnedProjectOrderCustomIds) {
        this.returnedProjectOrderCustomIds = returnedProjectOrderCustomIds;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getCheckStartDate() {
        return checkStartDate;
    }

    public void setCheckStartDate(Date checkStartDate) {
        this.checkStartDate = checkStartDate;
    }
}
