/*
 * Holds one OMS bill as a mutable bean; getters and setters read and assign fields directly, with
 * no validation or derived values, so every field starts null. It carries the same check project,
 * channel, store id and name, bill date, checkStatus and poolCode fields, by name and type, as
 * B2bCheckPoolProcessedPO. Its one money value is a BigDecimal named amount. Order and return
 * codes, a delivery center name and a return order source complete the record.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table b2b_oms_bill; the audit columns come from BasePO.
 */
public class B2bOmsBillPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * orderCode, outOrderCode and outReturnCode are separate Strings, each set on its own; none is
     * derived from another here.
     */
    private String orderCode;

    /**
     * Named amount, not taxAmount as on B2bErpBillPO or omsCheckAmount as on
     * B2bCheckPoolProcessedPO, so a copy that matches property names leaves those targets null.
     */
    private BigDecimal amount;

    private Long storeCheckProjectId;

    private String storeCheckProjectName;

    private Long checkProjectId;

    private String checkProjectName;

    private Integer checkProjectType;

    private Integer billType;

    private String channelCode;

    private String channelName;

    /**
     * storeId and storeName are here, but not the storeCode that B2bCheckPoolProcessedPO has, so a
     * record built from this class alone has no store code to copy.
     */
    private Long storeId;

    private String storeName;

    private String outOrderCode;

    /**
     * A boxed Integer that is null until set; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer checkStatus;

    /**
     * The Date is kept by reference, so changing the caller's object later alters this bill's
     * date.
     */
    private Date billDate;

    private Date checkBillDate;

    private String deliverCenterName;

    private String outReturnCode;

    /**
     * An Integer code with no range check, and null until set.
     */
    private Integer returnOrderSource;

    private String poolCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Long getStoreCheckProjectId() {
        return storeCheckProjectId;
    }

    public void setStoreCheckProjectId(Long storeCheckProjectId) {
        this.storeCheckProjectId = storeCheckProjectId;
    }

    public String getStoreCheckProjectName() {
        return storeCheckProjectName;
    }

    public void setStoreCheckProjectName(String storeCheckProjectName) {
        this.storeCheckProjectName = storeCheckProjectName;
    }

    public Long getCheckProjectId() {
        return checkProjectId;
    }

    public void setCheckProjectId(Long checkProjectId) {
        this.checkProjectId = checkProjectId;
    }

    public String getCheckProjectName() {
        return checkProjectName;
    }

    public void setCheckProjectName(String checkProjectName) {
        this.checkProjectName = checkProjectName;
    }

    public Integer getCheckProjectType() {
        return checkProjectType;
    }

    public void setCheckProjectType(Integer checkProjectType) {
        this.checkProjectType = checkProjectType;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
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

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Date getCheckBillDate() {
        return checkBillDate;
    }

    public void setCheckBillDate(Date checkBillDate) {
        this.checkBillDate = checkBillDate;
    }

    public String getDeliverCenterName() {
        return deliverCenterName;
    }

    public void setDeliverCenterName(String deliverCenterName) {
        this.deliverCenterName = deliverCenterName;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public Integer getReturnOrderSource() {
        return returnOrderSource;
    }

    public void setReturnOrderSource(Integer returnOrderSource) {
        this.returnOrderSource = returnOrderSource;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }
}
