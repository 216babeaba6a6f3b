/*
 * Describes a store's check settings: actual check code, channel, platform and store identity,
 * last snapshot month, business line, check start month, a freight-split flag, snapshot type, and
 * a list of ERP flags. It only stores values, and the getters return the same Date and List
 * objects they were given, so outside changes to those objects show up here.
 */
package com.calvatro.finance.model.dto.b2c;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class StoreSettingDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String actualCheckCode;

    private String channelCode;

    /**
     * storeId is a Long and storeCode a String, and the class does not link them.
     */
    private Long storeId;

    private String platformCode;

    private String platformName;

    private String channelName;

    private String storeCode;

    private String storeName;

    private Date lastSnapshotMonth;

    private Integer businessLine;

    private Date checkStartMonth;

    /**
     * A Boolean that is null until set, so readers must handle null as well as true and false.
     */
    private Boolean needSplitFreight;

    private Integer snapshotType;

    /**
     * A list, where SettingStoreRuleDTO holds erpFlag as one string. The getter returns this same
     * list, so adding to it changes the DTO.
     */
    private List<String> erpFlagList;

    public String getActualCheckCode() {
        return actualCheckCode;
    }

    public void setActualCheckCode(String actualCheckCode) {
        this.actualCheckCode = actualCheckCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Date getLastSnapshotMonth() {
        return lastSnapshotMonth;
    }

    public void setLastSnapshotMonth(Date lastSnapshotMonth) {
        this.lastSnapshotMonth = lastSnapshotMonth;
    }

    public Integer getBusinessLine() {
        return businessLine;
    }

    public void setBusinessLine(Integer businessLine) {
        this.businessLine = businessLine;
    }

    public Date getCheckStartMonth() {
        return checkStartMonth;
    }

    public void setCheckStartMonth(Date checkStartMonth) {
        this.checkStartMonth = checkStartMonth;
    }

    public Boolean getNeedSplitFreight() {
        return needSplitFreight;
    }

    public void setNeedSplitFreight(Boolean needSplitFreight) {
        this.needSplitFreight = needSplitFreight;
    }

    public Integer getSnapshotType() {
        return snapshotType;
    }

    public void setSnapshotType(Integer snapshotType) {
        this.snapshotType = snapshotType;
    }

    public List<String> getErpFlagList() {
        return erpFlagList;
    }

    public void setErpFlagList(List<String> erpFlagList) {
        this.erpFlagList = erpFlagList;
    }
}
