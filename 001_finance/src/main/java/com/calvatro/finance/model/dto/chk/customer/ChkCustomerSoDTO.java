/*
 * Carries the fields of a customer check order record: settlement, bill and check order codes,
 * reference order details, merchant and customer ids, and numeric status codes with their display
 * texts. It also holds Start and End date bounds for order creation, settlement and receipt. Every
 * field is independent, with one getter and one setter, and nothing is derived or validated. A
 * numeric status and its text field agree only when the caller sets both.
 */
package com.calvatro.finance.model.dto.chk.customer;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ChkCustomerSoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * settleStatus is an Integer where null means unset, and it is not linked to settleStatusText.
     */
    private Integer settleStatus;

    private String settleCode;

    private String billCode;

    /**
     * chkOrderCodeList and chkOrderCode coexist. Setting one leaves the other untouched, so code
     * that reads both must decide which one takes precedence.
     */
    private List<String> chkOrderCodeList;

    private String refOrderCode;

    /**
     * isReturn is an Integer, not a Boolean, so any integer value is accepted and its accessors
     * are named getIsReturn and setIsReturn.
     */
    private Integer isReturn;

    /**
     * Each Start and End pair is set separately. Nothing checks that the start precedes the end,
     * and a pair may be filled on one side only.
     */
    private Date orderCreateTimeStart;

    private Date orderCreateTimeEnd;

    private Date orderSettleTimeStart;

    private Date orderSettleTimeEnd;

    /**
     * Dates are mutable java.util.Date objects held by reference. Changing one after setting it,
     * or after reading it through the getter, changes this DTO too.
     */
    private Date orderReceiptDateStart;

    private Date orderReceiptDateEnd;

    private Integer refOrderType;

    private String refReturnCode;

    /**
     * Each ...Text field sits beside its code field as a separate string, and no setter fills the
     * text from the code.
     */
    private String refOrderTypeText;

    private String settleStatusText;

    private String chkStatusText;

    private Integer chkStatus;

    private String customerTypeText;

    private Integer customerType;

    private String invoiceStatusText;

    private Integer invoiceStatus;

    private String chkOrderTypeText;

    /**
     * chkOrderType is a String here, while ChkSupplierPurchaseDTO keeps its chkOrderType as an
     * Integer, so copying a value between the two needs a conversion.
     */
    private String chkOrderType;

    private String chkOrderCode;

    private Date chkMerchantTime;

    private String chkMerchantUsername;

    /**
     * id, merchantId and customerId are Long values that stay null until set; unboxing a null one
     * throws NullPointerException.
     */
    private Long id;

    private Long merchantId;

    private Long customerId;

    /**
     * merchantIds holds many merchant ids beside the single merchantId. The list is stored by
     * reference and is not merged with that single value.
     */
    private List<Long> merchantIds;

    public Integer getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getSettleCode() {
        return settleCode;
    }

    public void setSettleCode(String settleCode) {
        this.settleCode = settleCode;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public List<String> getChkOrderCodeList() {
        return chkOrderCodeList;
    }

    public void setChkOrderCodeList(List<String> chkOrderCodeList) {
        this.chkOrderCodeList = chkOrderCodeList;
    }

    public String getRefOrderCode() {
        return refOrderCode;
    }

    public void setRefOrderCode(String refOrderCode) {
        this.refOrderCode = refOrderCode;
    }

    public Integer getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(Integer isReturn) {
        this.isReturn = isReturn;
    }

    public Date getOrderCreateTimeStart() {
        return orderCreateTimeStart;
    }

    public void setOrderCreateTimeStart(Date orderCreateTimeStart) {
        this.orderCreateTimeStart = orderCreateTimeStart;
    }

    public Date getOrderCreateTimeEnd() {
        return orderCreateTimeEnd;
    }

    public void setOrderCreateTimeEnd(Date orderCreateTimeEnd) {
        this.orderCreateTimeEnd = orderCreateTimeEnd;
    }

    public Date getOrderSettleTimeStart() {
        return orderSettleTimeStart;
    }

    public void setOrderSettleTimeStart(Date orderSettleTimeStart) {
        this.orderSettleTimeStart = orderSettleTimeStart;
    }

    public Date getOrderSettleTimeEnd() {
        return orderSettleTimeEnd;
    }

    public void setOrderSettleTimeEnd(Date orderSettleTimeEnd) {
        this.orderSettleTimeEnd = orderSettleTimeEnd;
    }

    public Date getOrderReceiptDateStart() {
        return orderReceiptDateStart;
    }

    public void setOrderReceiptDateStart(Date orderReceiptDateStart) {
        this.orderReceiptDateStart = orderReceiptDateStart;
    }

    public Date getOrderReceiptDateEnd() {
        return orderReceiptDateEnd;
    }

    public void setOrderReceiptDateEnd(Date orderReceiptDateEnd) {
        this.orderReceiptDateEnd = orderReceiptDateEnd;
    }

    public Integer getRefOrderType() {
        return refOrderType;
    }

    public void setRefOrderType(Integer refOrderType) {
        this.refOrderType = refOrderType;
    }

    public String getRefReturnCode() {
        return refReturnCode;
    }

    public void setRefReturnCode(String refReturnCode) {
        this.refReturnCode = refReturnCode;
    }

    public String getRefOrderTypeText() {
        return refOrderTypeText;
    }

    public void setRefOrderTypeText(String refOrderTypeText) {
        this.refOrderTypeText = refOrderTypeText;
    }

    public String getSettleStatusText() {
        return settleStatusText;
    }

    public void setSettleStatusText(String settleStatusText) {
        this.settleStatusText = settleStatusText;
    }

    public String getChkStatusText() {
        return chkStatusText;
    }

    public void setChkStatusText(String chkStatusText) {
        this.chkStatusText = chkStatusText;
    }

    public Integer getChkStatus() {
        return chkStatus;
    }

    public void setChkStatus(Integer chkStatus) {
        this.chkStatus = chkStatus;
    }

    public String getCustomerTypeText() {
        return customerTypeText;
    }

    public void setCustomerTypeText(String customerTypeText) {
        this.customerTypeText = customerTypeText;
    }

    public Integer getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
    }

    public String getInvoiceStatusText() {
        return invoiceStatusText;
    }

    public void setInvoiceStatusText(String invoiceStatusText) {
        this.invoiceStatusText = invoiceStatusText;
    }

    public Integer getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(Integer invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getChkOrderTypeText() {
        return chkOrderTypeText;
    }

    public void setChkOrderTypeText(String chkOrderTypeText) {
        this.chkOrderTypeText = chkOrderTypeText;
    }

    public String getChkOrderType() {
        return chkOrderType;
    }

    public void setChkOrderType(String chkOrderType) {
        this.chkOrderType = chkOrderType;
    }

    public String getChkOrderCode() {
        return chkOrderCode;
    }

    public void setChkOrderCode(String chkOrderCode) {
        this.chkOrderCode = chkOrderCode;
    }

    public Date getChkMerchantTime() {
        return chkMerchantTime;
    }

    public void setChkMerchantTime(Date chkMerchantTime) {
        this.chkMerchantTime = chkMerchantTime;
    }

    public String getChkMerchantUsername() {
        return chkMerchantUsername;
    }

    public void setChkMerchantUsername(String chkMerchantUsername) {
        this.chkMerchantUsername = chkMerchantUsername;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }
}
