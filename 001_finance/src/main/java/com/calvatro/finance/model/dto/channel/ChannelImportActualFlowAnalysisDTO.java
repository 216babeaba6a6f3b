/*
 * Carries a set of order codes together with an erpFlag and a channel and store identity (name,
 * code, id) in a serializable bean. It has the same channel and store fields as
 * ChannelImportActualFlowImportDTO, but holds many order codes where that class holds one row.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.util.Set;

public class ChannelImportActualFlowAnalysisDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Declared as a Set, so an order code added twice is held once. The getter returns the stored
     * set itself, not a copy, and the set is null until assigned.
     */
    private Set<String> orderList;

    private String erpFlag;

    private String channelName;

    private String channelCode;

    private String storeName;

    private Long storeId;

    private String storeCode;

    public Set<String> getOrderList() {
        return orderList;
    }

    public void setOrderList(Set<String> orderList) {
        this.orderList = orderList;
    }

    public String getErpFlag() {
        return erpFlag;
    }

    public void setErpFlag(String erpFlag) {
        this.erpFlag = erpFlag;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
