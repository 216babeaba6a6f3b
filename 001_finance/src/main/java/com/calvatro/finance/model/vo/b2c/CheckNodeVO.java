/*
 * Mutable holder for one processing node record: an Integer type and status, a bill date, topId,
 * platform, channel and store identity, node code, name, parameter and trace strings, start and
 * end times, an operator name and a remark. Every accessor is a direct field read or write with no
 * validation.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.Date;

public class CheckNodeVO extends BaseVO {

    /**
     * type and status are bare Integers; the class gives no meaning to their values and accepts
     * null.
     */
    private Integer type;

    private Date billDate;

    /**
     * Boxed Long that is null until set; unboxing it while it is null throws NullPointerException.
     */
    private Long topId;

    private String platformCode;

    private String platformName;

    private String channelCode;

    private String channelName;

    private Long storeId;

    private String storeName;

    private String nodeCode;

    private String nodeName;

    /**
     * nodeParam and nodeTrace are free-form Strings; the class neither parses their content nor
     * limits its length.
     */
    private String nodeParam;

    /**
     * storeCode is declared apart from storeId and storeName and is set independently of them.
     */
    private String storeCode;

    private String nodeTrace;

    private Integer status;

    /**
     * startTime and endTime are independent: no check here ensures that endTime falls after
     * startTime, and either may be null.
     */
    private Date startTime;

    /**
     * Stored as passed, with no format or length enforced.
     */
    private String thirdOperator;

    private Date endTime;

    /**
     * Free text stored as given; an unset remark reads null, not an empty string.
     */
    private String remark;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Long getTopId() {
        return topId;
    }

    public void setTopId(Long topId) {
        this.topId = topId;
    }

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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeParam() {
        return nodeParam;
    }

    public void setNodeParam(String nodeParam) {
        this.nodeParam = nodeParam;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getNodeTrace() {
        return nodeTrace;
    }

    public void setNodeTrace(String nodeTrace) {
        this.nodeTrace = nodeTrace;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the stored Date itself, not a copy, so mutating the result changes this node's
     * startTime.
     */
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getThirdOperator() {
        return thirdOperator;
    }

    public void setThirdOperator(String thirdOperator) {
        this.thirdOperator = thirdOperator;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
