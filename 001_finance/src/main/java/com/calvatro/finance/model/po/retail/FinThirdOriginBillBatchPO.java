/*
 * Holds one bill batch record as nine mutable fields with plain accessors: batch number and
 * sequence, channel, store, bill date, the raw originData text and the dismantle outcome fields.
 * Nothing here splits originData or updates the dismantle fields. Callers set dismantleStatus,
 * dismantleFailReason and dismantleCount themselves.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table fin_third_origin_bill_batch; the audit columns come from BasePO.
 */
public class FinThirdOriginBillBatchPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String batchNo;

    /**
     * batchSeq is a String, not a number, so sorting by it is lexical: "10" sorts before "9".
     */
    private String batchSeq;

    private String channelCode;

    private Long storeId;

    private Date billDate;

    private String originData;

    /**
     * dismantleStatus and dismantleCount are Integer and start as null, not 0; computing
     * dismantleCount + 1 on a fresh object throws NullPointerException on unboxing.
     */
    private Integer dismantleStatus;

    private String dismantleFailReason;

    private Integer dismantleCount;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getBatchSeq() {
        return batchSeq;
    }

    public void setBatchSeq(String batchSeq) {
        this.batchSeq = batchSeq;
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

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getOriginData() {
        return originData;
    }

    public void setOriginData(String originData) {
        this.originData = originData;
    }

    public Integer getDismantleStatus() {
        return dismantleStatus;
    }

    public void setDismantleStatus(Integer dismantleStatus) {
        this.dismantleStatus = dismantleStatus;
    }

    public String getDismantleFailReason() {
        return dismantleFailReason;
    }

    public void setDismantleFailReason(String dismantleFailReason) {
        this.dismantleFailReason = dismantleFailReason;
    }

    public Integer getDismantleCount() {
        return dismantleCount;
    }

    public void setDismantleCount(Integer dismantleCount) {
        this.dismantleCount = dismantleCount;
    }
}
