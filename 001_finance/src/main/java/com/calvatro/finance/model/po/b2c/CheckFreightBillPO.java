/*
 * Holds one freight bill line with source and type names, income, pay and bill amounts, order and
 * payment references, and the store, channel and bill dates it belongs to, on top of the inherited
 * platform code, check status and check time. The nested Fields class gives property names as
 * string constants, so other code can refer to a property without repeating the literal. Accessors
 * pass values through directly, and nothing links one field to another.
 */
package com.calvatro.finance.model.po.b2c;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table check_freight_bill; the check result and audit columns come from BaseBillCheckInfoPO.
 */
public class CheckFreightBillPO extends BaseBillCheckInfoPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Property names for query builders and copy filters. */
    public static final class Fields {

        /**
         * The private constructor stops Fields from being instantiated; the class only holds
         * constants.
         */
        private Fields() {
        }

        /**
         * Each constant's value equals its name character for character, including case, so
         * createTimeDB and updateTimeDb keep their different capitalization; renaming a property
         * without editing its constant leaves the string pointing at the old name, and the
         * compiler will not catch it.
         */
        public static final String createTime = "createTime";
        public static final String createTimeDB = "createTimeDB";
        /**
         * platformCode names the field declared in BaseBillCheckInfoPO, which this class inherits.
         */
        public static final String platformCode = "platformCode";
        /**
         * refId, sourceType and storeId are the constants that match fields declared in this class
         * itself.
         */
        public static final String refId = "refId";
        public static final String sourceType = "sourceType";
        public static final String storeId = "storeId";
        public static final String updateTime = "updateTime";
        public static final String updateTimeDb = "updateTimeDb";
    }

    private Long refId;

    private Integer sourceType;

    private String sourceTypeName;

    private String payPlatformName;

    private String billingTypeName;

    private String businessTypeName;

    /**
     * incomeAmount, payAmount and billAmount are independent: with income 50.00 and pay 20.00,
     * nothing sets billAmount to 30.00 or any other value.
     */
    private BigDecimal incomeAmount;

    private BigDecimal payAmount;

    private BigDecimal billAmount;

    private String orderCode;

    private String outOrderCode;

    private String payOrderNo;

    private String channelCode;

    private Long storeId;

    /**
     * billDate and billMonth keep the caller's Date objects, not copies, and neither is derived
     * from the other.
     */
    private Date billDate;

    private Date billMonth;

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

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }
}
