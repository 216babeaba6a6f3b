/*
 * Holds one supplier payment as private fields with plain accessors. It records the payee
 * supplier, the paying merchant and a settle object, along with status and type codes, several
 * BigDecimal amounts, payer account data and a completion time. No accessor validates, converts or
 * copies anything: setters store the reference they receive and getters return it. Code, id and
 * name triples are set one field at a time, so nothing here keeps them consistent with each other.
 * The audit columns live in BasePO, and they are serialized with this class only if BasePO is
 * itself Serializable.
 */
package com.calvatro.finance.model.po.ap.payment;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table ap_supplier_payment; the audit columns come from BasePO.
 */
public class ApSupplierPaymentPO extends BasePO implements Serializable {

    /**
     * A fixed serialVersionUID lets data serialized before a field is added still deserialize,
     * with the new field left null. Renaming a field or changing its type would still break
     * reading the old data.
     */
    private static final long serialVersionUID = 1L;

    private String paymentCode;

    private String payeeSupplierCode;

    private String payeeSupplierName;

    /**
     * The payer is held three ways: id, code and name. Each has its own setter, so a caller that
     * changes one must set the others too, or the row will point at two different merchants.
     */
    private Long payerMerchantId;

    private String payerMerchantCode;

    private String payerMerchantName;

    /**
     * The settle object has its own type, code, id and name. Nothing links them to the payee or
     * payer fields, and the type is a bare Integer code whose values are not defined here.
     */
    private Integer settleObjType;

    private String settleObjCode;

    private Long settleObjId;

    private String settleObjName;

    /**
     * status and orderType are bare Integer codes; this class neither limits their range nor gives
     * a default, so both stay null until set.
     */
    private Integer status;

    private Integer orderType;

    /**
     * payableAmt is kept apart from offlinePayAmt and advancePayAmt, and nothing here derives one
     * from the others. A total of, say, 100 against 60 offline and 40 advance has to be checked by
     * the caller.
     */
    private BigDecimal payableAmt;

    private String currencyCode;

    private String remark;

    private BigDecimal offlinePayAmt;

    /**
     * paymentMethod and payerAccountType are Integer codes like status; null means unset.
     */
    private Integer paymentMethod;

    private BigDecimal advancePayAmt;

    private String payerAccountNo;

    private String paymentSerial;

    private Integer payerAccountType;

    /**
     * java.util.Date is mutable. The setter keeps the caller's instance, so changing that Date
     * later also changes this field.
     */
    private Date paymentCompelteTime;

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getPayeeSupplierCode() {
        return payeeSupplierCode;
    }

    public void setPayeeSupplierCode(String payeeSupplierCode) {
        this.payeeSupplierCode = payeeSupplierCode;
    }

    public String getPayeeSupplierName() {
        return payeeSupplierName;
    }

    public void setPayeeSupplierName(String payeeSupplierName) {
        this.payeeSupplierName = payeeSupplierName;
    }

    public Long getPayerMerchantId() {
        return payerMerchantId;
    }

    public void setPayerMerchantId(Long payerMerchantId) {
        this.payerMerchantId = payerMerchantId;
    }

    public String getPayerMerchantCode() {
        return payerMerchantCode;
    }

    public void setPayerMerchantCode(String payerMerchantCode) {
        this.payerMerchantCode = payerMerchantCode;
    }

    public String getPayerMerchantName() {
        return payerMerchantName;
    }

    public void setPayerMerchantName(String payerMerchantName) {
        this.payerMerchantName = payerMerchantName;
    }

    public Integer getSettleObjType() {
        return settleObjType;
    }

    public void setSettleObjType(Integer settleObjType) {
        this.settleObjType = settleObjType;
    }

    public String getSettleObjCode() {
        return settleObjCode;
    }

    public void setSettleObjCode(String settleObjCode) {
        this.settleObjCode = settleObjCode;
    }

    public Long getSettleObjId() {
        return settleObjId;
    }

    public void setSettleObjId(Long settleObjId) {
        this.settleObjId = settleObjId;
    }

    public String getSettleObjName() {
        return settleObjName;
    }

    public void setSettleObjName(String settleObjName) {
        this.settleObjName = settleObjName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public BigDecimal getPayableAmt() {
        return payableAmt;
    }

    public void setPayableAmt(BigDecimal payableAmt) {
        this.payableAmt = payableAmt;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getOfflinePayAmt() {
        return offlinePayAmt;
    }

    public void setOfflinePayAmt(BigDecimal offlinePayAmt) {
        this.offlinePayAmt = offlinePayAmt;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public BigDecimal getAdvancePayAmt() {
        return advancePayAmt;
    }

    public void setAdvancePayAmt(BigDecimal advancePayAmt) {
        this.advancePayAmt = advancePayAmt;
    }

    public String getPayerAccountNo() {
        return payerAccountNo;
    }

    public void setPayerAccountNo(String payerAccountNo) {
        this.payerAccountNo = payerAccountNo;
    }

    public String getPaymentSerial() {
        return paymentSerial;
    }

    public void setPaymentSerial(String paymentSerial) {
        this.paymentSerial = paymentSerial;
    }

    public Integer getPayerAccountType() {
        return payerAccountType;
    }

    public void setPayerAccountType(Integer payerAccountType) {
        this.payerAccountType = payerAccountType;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it alters this object.
     */
    public Date getPaymentCompelteTime() {
        return paymentCompelteTime;
    }

    public void setPaymentCompelteTime(Date paymentCompelteTime) {
        this.paymentCompelteTime = paymentCompelteTime;
    }
}
