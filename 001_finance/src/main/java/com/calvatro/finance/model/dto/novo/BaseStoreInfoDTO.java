/*
 * Groups a store's channel and naming data with its bill configuration rows and a technical
 * service fee in a serializable holder. The same NovoBillConfigPO rows can appear in a list, in a
 * map keyed by String and in a map keyed by Long. None of these is filled from the others, so
 * whoever builds the object must keep them in step.
 */
package com.calvatro.finance.model.dto.novo;

import com.calvatro.finance.model.po.novo.NovoBillConfigPO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseStoreInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String channelCode;

    private String channelName;

    private Long storeId;

    private String storeName;

    private List<NovoBillConfigPO> logisticsList;

    /**
     * Getters return the stored collections themselves, so callers that add or remove entries
     * change this object's contents. Serializing it also requires that NovoBillConfigPO and the
     * collection classes be serializable.
     */
    private Map<String, NovoBillConfigPO> logisticsMap;

    private Map<Long, List<NovoBillConfigPO>> packageMap;

    /**
     * As a Set it holds each id at most once, and adding a duplicate leaves it unchanged.
     */
    private Set<Long> zeroMpIdSet;

    private List<String> orderFlagList;

    /**
     * Exact decimal with no fixed scale; null when not set.
     */
    private BigDecimal technicalServiceFee;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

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

    public List<NovoBillConfigPO> getLogisticsList() {
        return logisticsList;
    }

    public void setLogisticsList(List<NovoBillConfigPO> logisticsList) {
        this.logisticsList = logisticsList;
    }

    public Map<String, NovoBillConfigPO> getLogisticsMap() {
        return logisticsMap;
    }

    public void setLogisticsMap(Map<String, NovoBillConfigPO> logisticsMap) {
        this.logisticsMap = logisticsMap;
    }

    public Map<Long, List<NovoBillConfigPO>> getPackageMap() {
        return packageMap;
    }

    public void setPackageMap(Map<Long, List<NovoBillConfigPO>> packageMap) {
        this.packageMap = packageMap;
    }

    public Set<Long> getZeroMpIdSet() {
        return zeroMpIdSet;
    }

    public void setZeroMpIdSet(Set<Long> zeroMpIdSet) {
        this.zeroMpIdSet = zeroMpIdSet;
    }

    public List<String> getOrderFlagList() {
        return orderFlagList;
    }

    public void setOrderFlagList(List<String> orderFlagList) {
        this.orderFlagList = orderFlagList;
    }

    public BigDecimal getTechnicalServiceFee() {
        return technicalServiceFee;
    }

    public void setTechnicalServiceFee(BigDecimal technicalServiceFee) {
        this.technicalServiceFee = technicalServiceFee;
    }
}
