/*
 * Tracks one check import batch as a mutable row: channel and platform, store, import window and
 * counts, bill-generation window and status, and its task, parent and level. It holds no logic,
 * and getters return what setters stored, null until set. Its fields match ChannelImportBatchPO's
 * in name and type, with platformCode and platformName added.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table check_import_batch; the audit columns come from BasePO.
 */
public class CheckImportBatchPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L, so the declared serial identity stays the same as fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * generateBillStatus and importStatus are separate Integers; changing one leaves the other as
     * it was.
     */
    private Integer generateBillStatus;

    /**
     * channelCode and channelName are not kept in sync; ChannelCodeEnum.getName can supply a name,
     * or null for an unlisted code.
     */
    private String channelCode;

    /**
     * platformCode and platformName are set separately; nothing derives the name from the code.
     */
    private String platformCode;

    /**
     * The bill-generation and import windows are plain Dates with no check that an end follows its
     * start.
     */
    private Date generateBillStartTime;

    private Date generateBillEndTime;

    private Integer importStatus;

    /**
     * successCount, failedCount and totalCount are not linked; with 7 successes and 3 failures
     * totalCount still reads whatever was last set, such as null or 10.
     */
    private Integer successCount;

    private Integer failedCount;

    private Date importEndTime;

    private Long taskId;

    private Long storeId;

    /**
     * parentId and level are bare values; this class keeps no parent object.
     */
    private Long parentId;

    private Integer level;

    /**
     * inputType is an Integer with no enum bound here, so any value is accepted.
     */
    private Integer inputType;

    private String platformName;

    private String channelName;

    private String storeCode;

    private String storeName;

    private Integer totalCount;

    private Date importStartTime;

    public Integer getGenerateBillStatus() {
        return generateBillStatus;
    }

    public void setGenerateBillStatus(Integer generateBillStatus) {
        this.generateBillStatus = generateBillStatus;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public Date getGenerateBillStartTime() {
        return generateBillStartTime;
    }

    public void setGenerateBillStartTime(Date generateBillStartTime) {
        this.generateBillStartTime = generateBillStartTime;
    }

    public Date getGenerateBillEndTime() {
        return generateBillEndTime;
    }

    public void setGenerateBillEndTime(Date generateBillEndTime) {
        this.generateBillEndTime = generateBillEndTime;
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

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getInputType() {
        return inputType;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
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

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Date getImportStartTime() {
        return importStartTime;
    }

    /**
     * Stores the given Date reference, so later edits to that object show through this row.
     */
    public void setImportStartTime(Date importStartTime) {
        this.importStartTime = importStartTime;
    }
}
