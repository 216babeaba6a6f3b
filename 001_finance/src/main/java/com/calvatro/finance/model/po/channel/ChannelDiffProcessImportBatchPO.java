/*
 * Holds one import batch as a plain bean: a set of scalar columns plus an in-memory list of detail
 * rows, each of which carries its own batchId. Each accessor reads or writes its field directly,
 * with no validation, copying or derived values, so any field reads back null until its setter
 * runs.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Row of table channel_diff_process_import_batch; the audit columns come from BasePO.
 */
public class ChannelDiffProcessImportBatchPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L; changing it makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @Transient
    private List<ChannelDiffProcessImportDetailPO> detailPOList;

    private String statisticsNo;

    private Long taskId;

    private String channelCode;

    private String channelName;

    private Integer checkStatus;

    private Long storeId;

    private Date billMonth;

    private String storeCode;

    private String storeName;

    /**
     * Returns the stored list itself, so a caller adding or removing entries changes this batch's
     * list.
     */
    public List<ChannelDiffProcessImportDetailPO> getDetailPOList() {
        return detailPOList;
    }

    public void setDetailPOList(List<ChannelDiffProcessImportDetailPO> detailPOList) {
        this.detailPOList = detailPOList;
    }

    public String getStatisticsNo() {
        return statisticsNo;
    }

    public void setStatisticsNo(String statisticsNo) {
        this.statisticsNo = statisticsNo;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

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

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns the same Date instance that was stored, so calling setTime on it also changes this
     * batch's billMonth.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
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
}
