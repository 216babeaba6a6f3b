/*
 * Holds one purchase settlement bill as plain fields with getter/setter pairs and no logic, so
 * values go in and come out unchanged. Several codes are stored next to a separate String name:
 * the bookkeeping company id, bookkeeping business, refund price type and bookkeeping type.
 * Nothing in the class keeps a code and its name in step. Amounts are BigDecimal, times are
 * java.util.Date, and the class is Serializable with a fixed serialVersionUID.
 */
package com.calvatro.finance.model.po.erp.purchase;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table erp_purchase_settlement_bill; the audit columns come from BasePO.
 */
public class ErpPurchaseSettlementBillPO extends BasePO implements Serializable {

    /**
     * Fixed at 1, so Java serialization checks this constant rather than a hash of the class
     * shape. A field added later reads back as null or false from streams written before it
     * existed.
     */
    private static final long serialVersionUID = 1L;

    private Integer checkStatus;

    private String settlementCode;

    /**
     * The three amounts are independent BigDecimal fields, and nothing here derives the tax from
     * the other two. BigDecimal.equals also compares scale, so 10.0 and 10.00 are unequal unless
     * compared with compareTo.
     */
    private BigDecimal includeTaxAmount;

    private BigDecimal notIncludeTaxAmount;

    private BigDecimal taxAmount;

    /**
     * Like checkStatus, this is an Integer code that stays null until set, so unboxing it into an
     * int throws NullPointerException.
     */
    private Integer generateStatus;

    private Date againCreateTime;

    /**
     * The id and the name are set through separate setters, and the name is not looked up from the
     * id here, so the two can disagree.
     */
    private Long bookkeepingCompanyId;

    private String bookkeepingCompanyName;

    private Integer bookkeepingBusiness;

    private String bookkeepingBusinessName;

    private Integer refundPriceType;

    private String refundPriceTypeName;

    private Integer bookkeepingType;

    private String bookkeepingTypeName;

    /**
     * Stored as a full java.util.Date. Nothing here truncates it to a month boundary or drops the
     * time part, so callers decide how a month is represented.
     */
    private Date billMonth;

    /**
     * The only primitive field in the class: it starts as false and can never be null, unlike the
     * wrapper-typed codes around it.
     */
    private boolean maxMonth;

    private Date checkTime;

    private String checkUser;

    private String errorMsg;

    private String voucherNo;

    private String remark;

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public BigDecimal getIncludeTaxAmount() {
        return includeTaxAmount;
    }

    public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
        this.includeTaxAmount = includeTaxAmount;
    }

    public BigDecimal getNotIncludeTaxAmount() {
        return notIncludeTaxAmount;
    }

    public void setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
        this.notIncludeTaxAmount = notIncludeTaxAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Integer getGenerateStatus() {
        return generateStatus;
    }

    public void setGenerateStatus(Integer generateStatus) {
        this.generateStatus = generateStatus;
    }

    public Date getAgainCreateTime() {
        return againCreateTime;
    }

    public void setAgainCreateTime(Date againCreateTime) {
        this.againCreateTime = againCreateTime;
    }

    public Long getBookkeepingCompanyId() {
        return bookkeepingCompanyId;
    }

    public void setBookkeepingCompanyId(Long bookkeepingCompanyId) {
        this.bookkeepingCompanyId = bookkeepingCompanyId;
    }

    public String getBookkeepingCompanyName() {
        return bookkeepingCompanyName;
    }

    public void setBookkeepingCompanyName(String bookkeepingCompanyName) {
        this.bookkeepingCompanyName = bookkeepingCompanyName;
    }

    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public String getBookkeepingBusinessName() {
        return bookkeepingBusinessName;
    }

    public void setBookkeepingBusinessName(String bookkeepingBusinessName) {
        this.bookkeepingBusinessName = bookkeepingBusinessName;
    }

    public Integer getRefundPriceType() {
        return refundPriceType;
    }

    public void setRefundPriceType(Integer refundPriceType) {
        this.refundPriceType = refundPriceType;
    }

    public String getRefundPriceTypeName() {
        return refundPriceTypeName;
    }

    public void setRefundPriceTypeName(String refundPriceTypeName) {
        this.refundPriceTypeName = refundPriceTypeName;
    }

    public Integer getBookkeepingType() {
        return bookkeepingType;
    }

    public void setBookkeepingType(Integer bookkeepingType) {
        this.bookkeepingType = bookkeepingType;
    }

    public String getBookkeepingTypeName() {
        return bookkeepingTypeName;
    }

    public void setBookkeepingTypeName(String bookkeepingTypeName) {
        this.bookkeepingTypeName = bookkeepingTypeName;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, so JavaBeans tools see a
     * property named maxMonth.
     */
    public boolean isMaxMonth() {
        return maxMonth;
    }

    public void setMaxMonth(boolean maxMonth) {
        this.maxMonth = maxMonth;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates the result also changes
     * this bill's checkTime.
     */
    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
