/*
 * Defines the row shape EasyExcel uses to move offline ERP import records between objects and a
 * sheet, where each annotated field becomes one column named by its header text. The id appears in
 * the Swagger API model but is kept out of the sheet. The getters and setters only store and
 * return values.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ExcelIgnoreUnannotated
public class ErpOfflineImportExportExcelVO {

    @ApiModelProperty(value = "主键")
    @ExcelIgnore
    private Long id;

    /**
     * No index or order is given, so columns follow field declaration order. Moving a field moves
     * its column.
     */
    @ExcelProperty(value = "渠道")
    private String channelName;

    @ExcelProperty(value = "店铺")
    private String storeName;

    @ExcelProperty(value = "平台订单号")
    private String platformOrderCode;

    @ExcelProperty(value = "订单标识")
    private String orderFlag;

    @ExcelProperty(value = "销售金额")
    private BigDecimal saleAmount;

    @ExcelProperty(value = "单据类型")
    private String documentType;

    @ExcelProperty(value = "备注说明")
    private String remark;

    /**
     * Held as a String, so the import time is written exactly as the caller formatted it, with no
     * date conversion.
     */
    @ExcelProperty(value = "导入时间")
    private String importDateStr;

    /**
     * The batch-number column is filled from taskId, a Long that may be null.
     */
    @ExcelProperty(value = "批次号")
    private Long taskId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPlatformOrderCode() {
        return platformOrderCode;
    }

    public void setPlatformOrderCode(String platformOrderCode) {
        this.platformOrderCode = platformOrderCode;
    }

    public String getImportDateStr() {
        return importDateStr;
    }

    public void setImportDateStr(String importDateStr) {
        this.importDateStr = importDateStr;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public BigDecimal getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(BigDecimal saleAmount) {
        this.saleAmount = saleAmount;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
