/*
 * Holds the data of one offline bank transfer against a payment: the payment id, its business
 * number, the receipt number, the transfer date, a remark and the payment status. It is a plain
 * mutable bean whose setters store values unchanged, so the code that fills it must do any
 * checking.
 */
package com.calvatro.finance.model.dto.transfer;

/**
 * 线下转账DTO
 */
public class OfflineTransferDTO {

    /** 付款主键id */
    private Long id;

    /** 业务单号，唯一，付款id + 付款类型 */
    private String businessNo;

    /** 线下转账号（上传的回执号） */
    private String transferNo;

    /** 转账日期 */
    private String transferTime;

    /** 线下转账备注 */
    private String offlineTransferRemark;

    /** 付款状态  1待付款 2已付款 3已关闭 */
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getTransferNo() {
        return transferNo;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    public String getTransferTime() {
        return transferTime;
    }

    /**
     * The date stays a String and is never parsed here, so its format is whatever the caller
     * supplies.
     */
    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public String getOfflineTransferRemark() {
        return offlineTransferRemark;
    }

    public void setOfflineTransferRemark(String offlineTransferRemark) {
        this.offlineTransferRemark = offlineTransferRemark;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Any Integer is accepted, including null and values outside the three listed codes.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

}
