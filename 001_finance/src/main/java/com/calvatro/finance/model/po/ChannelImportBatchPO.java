/*
 * Tracks one channel import batch as a mutable row: its store and channel, import window and
 * counts, bill-generation window and status, plus a task id and a parent id. It has no logic; each
 * getter returns exactly what its setter stored, and unset fields read as null.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table channel_import_batch; the audit columns come from BasePO.
 */
public class ChannelImportBatchPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L so the declared serial identity stays the same when fields change.
     */
    private static final long serialVersionUID = 1L;

    private Long storeId;

    /**
     * importStatus and generateBillStatus are separate Integers; updating one does not change the
     * other.
     */
    private Integer importStatus;

    /**
     * successCount, failedCount and totalCount are independent; nothing keeps totalCount equal to
     * the other two summed, such as 8 and 2 against 10, so the writer keeps them in step.
     */
    private Integer successCount;

    private Integer failedCount;

    /**
     * importStartTime and importEndTime are separate Dates with no check that the end follows the
     * start.
     */
    private Date importEndTime;

    private Integer inputType;

    /**
     * level and parentId are plain values; this class holds no parent object and walks no
     * hierarchy.
     */
    private Integer level;

    /**
     * taskId is a Long and stays null until a task id is set.
     */
    private Long taskId;

    /**
     * channelCode can be resolved with ChannelCodeEnum.getName, which gives null for an unlisted
     * code.
     */
    private String channelCode;

    private String channelName;

    private Date importStartTime;

    private Integer totalCount;

    private Integer generateBillStatus;

    private Long parentId;

    private String storeCode;

    private String storeName;

    /**
     * The bill-generation start and end Dates are stored as given, with no ordering check.
     */
    private Date generateBillEndTime;

    private Date generateBillStartTime;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Integer getImportStatus() {
        return importStatus;
    }

    public void setImportStatus(Integer importStatus) {
        this.importStatus = importStatus;
    }

    public Integer getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(Integer successCount) {
        this.successCount = successCount;
    }

    public Integer getFailedCount() {
        return failedCount;
    }

    public void setFailedCount(Integer failedCount) {
        this.failedCount = failedCount;
    }

    public Date getImportEndTime() {
        return importEndTime;
    }

    public void setImportEndTime(Date importEndTime) {
        this.importEndTime = importEndTime;
    }

    public Integer getInputType() {
        return inputType;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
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

    public Date getImportStartTime() {
        return importStartTime;
    }

    public void setImportStartTime(Date importStartTime) {
        this.importStartTime = importStartTime;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getGenerateBillStatus() {
        return generateBillStatus;
    }

    public void setGenerateBillStatus(Integer generateBillStatus) {
        this.generateBillStatus = generateBillStatus;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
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

    public Date getGenerateBillEndTime() {
        return generateBillEndTime;
    }

    /**
     * Keeps the passed Date reference, so later changes to that Date show through this row.
     */
    public void setGenerateBillEndTime(Date generateBillEndTime) {
        this.generateBillEndTime = generateBillEndTime;
    }

    public Date getGenerateBillStartTime() {
        return generateBillStartTime;
    }

    public void setGenerateBillStartTime(Date generateBillStartTime) {
        this.generateBillStartTime = generateBillStartTime;
    }
}
