/*
 * Describes one query for the import-flow details of a batch: batch id, import type, import status
 * and bill-generation status, plus channel and store identifiers and a list of offline business
 * types. Every field is a wrapper or reference type with no default, so an unset filter reads
 * null; the annotations give the numeric codes for the first four.
 */
package com.calvatro.finance.model.dto.channel;

import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BasePO, so any fields that base class declares travel with these query values.
 */
public class QueryChannelImportFlowDetailByBatchDTO extends BasePO implements Serializable {
    @ApiModelProperty("导入类型 0线下导入对账数据；1京东钱包线下导入")
    private Integer inputType;
    @ApiModelProperty("批次id")
    private Long batchId;
    /**
     * importStatus and generateBillStatus are separate codes, one for loading the file and one for
     * reconciling it, so a record can show, for example, import 2 with reconciliation 1.
     */
    @ApiModelProperty("状态：0初始，1进行中，2完成，3失败")
    private Integer importStatus;
    @ApiModelProperty("对账状态：0待对账，1对账中，2对账完成，3对账失败")
    private Integer generateBillStatus;
    /**
     * These channel fields, like the store fields below, carry no annotation or range; code and
     * name are each kept exactly as given.
     */
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * Null until set; the setter stores the caller's list reference, so later changes to that list
     * show through the getter.
     */
    private List<Integer> offlineBusinessTypeList;

    public Integer getImportStatus() {
        return importStatus;
    }

    public void setImportStatus(Integer importStatus) {
        this.importStatus = importStatus;
    }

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

    public Integer getInputType() {
        return inputType;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }

    public Long getBatchId() {
        return batchId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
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

    public List<Integer> getOfflineBusinessTypeList() {
        return offlineBusinessTypeList;
    }

    public void setOfflineBusinessTypeList(List<Integer> offlineBusinessTypeList) {
        this.offlineBusinessTypeList = offlineBusinessTypeList;
    }
}
