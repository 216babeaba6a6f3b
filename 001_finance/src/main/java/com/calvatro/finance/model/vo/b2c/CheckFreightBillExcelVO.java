/*
 * Serializable holder for freight bill rows: ids, source, payment and business type names, a check
 * status, income, pay and bill amounts, order and payment references, and platform, store and date
 * fields, plus maxId and count. All accessors are plain reads and writes, so no field is computed
 * from another.
 */
package com.calvatro.finance.model.vo.b2c;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the freight bill export (a check_freight_bill row) and its filter (platform, store, and the
 * id to continue after with the page size).
 */
public class CheckFreightBillExcelVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps the stream identifier stable when fields are added, so older
     * serialized instances still deserialize and any field missing from the stream is left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id and refId are independent boxed Longs; the class does not link a row's id to its refId.
     */
    private Long id;

    private Long refId;

    private Integer sourceType;

    private String sourceTypeName;

    private String payPlatformName;

    private String billingTypeName;

    private String businessTypeName;

    /**
     * Integer status code with no name field beside it; the class does not restrict it to any
     * range.
     */
    private Integer checkStatus;

    /**
     * The three amounts are separate: billAmount is stored, not computed from incomeAmount and
     * payAmount, so income 100 and pay 30 need not give a bill amount of 70 unless the caller sets
     * it.
     */
    private BigDecimal incomeAmount;

    private BigDecimal payAmount;

    private BigDecimal billAmount;

    private String orderCode;

    private String outOrderCode;

    private String payOrderNo;

    private String platformCode;

    private Long storeId;

    private Date billDate;

    private Date billMonth;

    /**
     * Boxed Long that is null when unset, so code that compares it with a primitive long must
     * check for null first to avoid a NullPointerException on unboxing.
     */
    private Long maxId;

    /**
     * Boxed Integer that reads null until set; the class enforces no minimum, so zero or a
     * negative value is stored as given.
     */
    private Integer count;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceTypeName() {
        return sourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        this.sourceTypeName = sourceTypeName;
    }

    public String getPayPlatformName() {
        return payPlatformName;
    }

    public void setPayPlatformName(String payPlatformName) {
        this.payPlatformName = payPlatformName;
    }

    public String getBillingTypeName() {
        return billingTypeName;
    }

    public void setBillingTypeName(String billingTypeName) {
        this.billingTypeName = billingTypeName;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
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

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
