/*
 * Carries one imported ERP offline sale row between layers: the platform, channel and store it
 * belongs to, the document type, order flag and platform order code, a sale amount, and the import
 * date together with batch and task ids. All fields are nullable wrappers or references with plain
 * accessors, and every setter stores its value unchecked.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An imported ERP offline row as the back office lists it (the columns of erp_offline_import).
 */
public class ErpOfflineImportVO extends BaseVO {

    private String platformCode;
    private String platformName;
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * documentType and orderFlag are free Strings; no set of allowed values is enforced here, so
     * any code or null passes through.
     */
    private String documentType;
    private String orderFlag;
    private String platformOrderCode;
    /**
     * When totalling rows, add saleAmount with BigDecimal.add and handle a null amount explicitly,
     * since calling add on a null reference or passing null to it throws NullPointerException.
     */
    private BigDecimal saleAmount;
    private String remark;
    /**
     * importDate is held by reference, so the getter hands back the same Date the setter received
     * and mutating it changes this row.
     */
    private Date importDate;
    /**
     * batchId and taskId are separate Long ids that nothing here relates to each other; as Long
     * objects they must be compared with equals, not ==.
     */
    private Long batchId;
    private Long taskId;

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

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getPlatformOrderCode() {
        return platformOrderCode;
    }

    public void setPlatformOrderCode(String platformOrderCode) {
        this.platformOrderCode = platformOrderCode;
    }

    public BigDecimal getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(BigDecimal saleAmount) {
        this.saleAmount = saleAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getImportDate() {
        return importDate;
    }

    public void setImportDate(Date importDate) {
        this.importDate = importDate;
    }

    public Long getBatchId() {
        return batchId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
