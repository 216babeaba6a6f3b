/*
 * Describes a store check project configuration: its own scalar settings plus a list of StoreInfo
 * entries naming the stores it covers, all as serializable beans. Every accessor reads or writes
 * its field directly, the store list is held by reference without copying, and nothing here
 * validates the purchase and returned project settings or links them to each other.
 */
package com.calvatro.finance.model.dto.b2b;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class B2bStoreCheckProjectConfigDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The list can be null or empty, and the class does not distinguish the two, so code that
     * iterates it must check for null first. Each element is a StoreInfo, which is Serializable
     * itself, so the whole object graph can be written.
     */
    private List<StoreInfo> storeInfoList;

    private Long id;

    // The config's own columns, copied onto the config row (and the channel onto its store rows) on save.
    private String name;

    private Long purchaseProjectId;

    /**
     * The flags and custom id values for the purchase and returned projects are single strings,
     * not lists; any separator format is set by the code that writes and parses them, not by this
     * class.
     */
    private String purchaseProjectOrderFlags;

    private String purchaseProjectOrderCustomIds;

    private Long returnedProjectId;

    private String returnedProjectOrderFlags;

    private String returnedProjectOrderCustomIds;

    private String channelCode;

    private Integer status;

    /**
     * Date is mutable and is stored as passed, so changing the caller's Date after setting it also
     * changes this config's start date.
     */
    private Date checkStartDate;

    public List<StoreInfo> getStoreInfoList() {
        return storeInfoList;
    }

    public void setStoreInfoList(List<StoreInfo> storeInfoList) {
        this.storeInfoList = storeInfoList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    /**
     * Being a static nested class, StoreInfo can be created and serialized without an enclosing
     * config instance; storeId and storeName are independent, and either may be null.
     */
    public static class StoreInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long storeId;

        private String storeName;

        public Long getStoreId() {
            return storeId;
        }

        public void setStoreId(Long storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
