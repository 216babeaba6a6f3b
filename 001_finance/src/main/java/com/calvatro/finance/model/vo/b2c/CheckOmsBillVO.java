/*
 * Mutable holder for one OMS order bill: an order code and three amounts, then order status,
 * label, return type and logistics cancel status, each as a code with a display name, followed by
 * a return reason, platform, channel and store fields, an outer order code and a bill date.
 * Accessors only store and return values; nothing is validated or derived.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class CheckOmsBillVO extends BaseVO {
    private String orderCode;
    /**
     * The three BigDecimal amounts are separate: orderReceivableAmount is not computed from
     * orderAmount and actualReturnAmount, so with 100 and 20 it stays whatever was set, or null.
     */
    private BigDecimal orderAmount;
    /**
     * Use compareTo for amount checks: BigDecimal equals also compares scale, so 20.0 and 20.00
     * are unequal by equals yet compareTo gives 0.
     */
    private BigDecimal actualReturnAmount;
    private BigDecimal orderReceivableAmount;
    /**
     * orderStatus and orderStatusName are set separately; changing the code leaves the old name in
     * place until the name is overwritten too.
     */
    private Integer orderStatus;
    private String orderStatusName;
    /**
     * Unlike the Integer codes in this class, the label code is a String, so compare its values
     * with equals, not ==.
     */
    private String orderLabel;
    private String orderLabelName;
    /**
     * Boxed Integer that is null until set; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer returnType;
    private String returnTypeName;
    private String returnReason;
    /**
     * Same code-plus-name pattern: the name is not derived from the code.
     */
    private Integer logisticsCancelStatus;
    private String logisticsCancelStatusName;
    private String platformCode;
    private String platformName;
    private String channelCode;
    private String channelName;
    /**
     * storeId and storeName are independent; setting one does not look up or change the other.
     */
    private Long storeId;
    private String storeName;
    /**
     * outOrderCode is kept apart from orderCode, and neither is copied into the other.
     */
    private String outOrderCode;
    /**
     * Mutable Date returned by reference; modifying the object returned by getBillDate changes
     * this bill.
     */
    private Date billDate;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getOrderReceivableAmount() {
        return orderReceivableAmount;
    }

    public void setOrderReceivableAmount(BigDecimal orderReceivableAmount) {
        this.orderReceivableAmount = orderReceivableAmount;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getOrderLabel() {
        return orderLabel;
    }

    public void setOrderLabel(String orderLabel) {
        this.orderLabel = orderLabel;
    }

    public String getOrderLabelName() {
        return orderLabelName;
    }

    public void setOrderLabelName(String orderLabelName) {
        this.orderLabelName = orderLabelName;
    }

    public Integer getReturnType() {
        return returnType;
    }

    public void setReturnType(Integer returnType) {
        this.returnType = returnType;
    }

    public String getReturnTypeName() {
        return returnTypeName;
    }

    public void setReturnTypeName(String returnTypeName) {
        this.returnTypeName = returnTypeName;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public Integer getLogisticsCancelStatus() {
        return logisticsCancelStatus;
    }

    public void setLogisticsCancelStatus(Integer logisticsCancelStatus) {
        this.logisticsCancelStatus = logisticsCancelStatus;
    }

    public String getLogisticsCancelStatusName() {
        return logisticsCancelStatusName;
    }

    public void setLogisticsCancelStatusName(String logisticsCancelStatusName) {
        this.logisticsCancelStatusName = logisticsCancelStatusName;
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

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }
}
