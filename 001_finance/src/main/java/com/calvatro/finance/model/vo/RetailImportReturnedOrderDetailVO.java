/*
 * Holds one returned-order line keyed by outOrderCode and channelCode, with agent, check and
 * settlement states, their times, batchNo and a remark. Every field is a plain mutable value over
 * BaseVO. Nothing here links the states to their times or orders the times.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;
import java.util.Date;

public class RetailImportReturnedOrderDetailVO extends BaseVO {

    private String outOrderCode;
    private String channelCode;
    /**
     * isAgent is an Integer rather than a boolean. Any number or null is accepted.
     */
    private Integer isAgent;
    /**
     * checkStatus and checkTime are set separately. Setting the status does not stamp the time.
     */
    private Integer checkStatus;
    private Date checkTime;
    /**
     * batchNo is free text. Nothing here checks that it names an existing batch.
     */
    private String batchNo;
    /**
     * settlementStatus and settlementTime are independent, in the same way as the check pair.
     */
    private Integer settlementStatus;
    /**
     * receiveTime, transformTime and settlementTime are three separate Date fields. Their order is
     * not enforced, and each getter returns the stored instance itself.
     */
    private Date receiveTime;
    private String remark;
    private Date transformTime;
    private Date settlementTime;

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(Integer isAgent) {
        this.isAgent = isAgent;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getTransformTime() {
        return transformTime;
    }

    public void setTransformTime(Date transformTime) {
        this.transformTime = transformTime;
    }

    public Date getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(Date settlementTime) {
        this.settlementTime = settlementTime;
    }
}
