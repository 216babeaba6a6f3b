/*
 * Gathers bill identifiers, several status codes with text labels, date bounds and id lists into
 * one serializable bean of private fields with public getters and setters. No method validates,
 * converts or links fields, so each value is whatever the last setter stored, or null. Single and
 * list forms of the same key sit together, such as id with idList and billCode with billCodeList.
 * Start and End date fields come in pairs, and nothing here compares or orders them.
 */
package com.calvatro.finance.model.dto.chk.supplier.sale;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ChkSupplierSoBillDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;

    private String billCode;

    /**
     * chkStatus, chkSupplierStatus and chkMerchantStatus are three separate Integer codes. Setting
     * one leaves the others and their Text labels untouched. Unboxing any of them while null, as
     * in an int assignment, throws NullPointerException.
     */
    private Integer chkStatus;

    private Integer chkSupplierStatus;

    private Long chkUserid;

    private String chkUsername;

    /**
     * id and idList are independent. An instance can hold an id of 5 and an idList of [7, 8] at
     * once, and nothing here reconciles them.
     */
    private Long id;

    private List<String> billCodeList;

    private List<Long> idList;

    private Integer settleStatus;

    /**
     * The sale dates form four fields, not two. saleStartTimeStart and saleStartTimeEnd bound one
     * value, while saleEndTimeStart and saleEndTimeEnd bound another. Each field is set and read
     * on its own.
     */
    private Date saleStartTimeStart;

    private Date saleEndTimeEnd;

    private Integer billType;

    private List<String> storeCodeList;

    private String supplierCode;

    private String billTypeText;

    private String chkStatusText;

    private String chkMerchantStatusText;

    private Integer chkMerchantStatus;

    private String chkSupplierStatusText;

    private String settleStatusText;

    /**
     * payStatusText pairs with paymentStatus by meaning only. The names differ and no code ties
     * them, so renaming one does not touch the other.
     */
    private String payStatusText;

    private Integer paymentStatus;

    private Date saleStartTimeEnd;

    private Date saleEndTimeStart;

    /**
     * Each Start/End pair is stored as given. A Start later than its End is accepted without
     * complaint, as is a pair with only one side set.
     */
    private Date chkTimeStart;

    private Date chkTimeEnd;

    private Date settleTimeStart;

    private Date settleTimeEnd;

    private Date paymentTimeStart;

    private Date paymentTimeEnd;

    private Date paymentPlanTimeStart;

    private Date paymentPlanTimeEnd;

    private Date createTimeStart;

    private Date createTimeEnd;

    private String settleOrderCode;

    /**
     * merchantIds is held by reference like the other lists. It is null until set, which differs
     * from an empty list for any caller that tests size.
     */
    private List<Long> merchantIds;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getChkStatus() {
        return chkStatus;
    }

    public void setChkStatus(Integer chkStatus) {
        this.chkStatus = chkStatus;
    }

    public Integer getChkSupplierStatus() {
        return chkSupplierStatus;
    }

    public void setChkSupplierStatus(Integer chkSupplierStatus) {
        this.chkSupplierStatus = chkSupplierStatus;
    }

    public Long getChkUserid() {
        return chkUserid;
    }

    public void setChkUserid(Long chkUserid) {
        this.chkUserid = chkUserid;
    }

    public String getChkUsername() {
        return chkUsername;
    }

    public void setChkUsername(String chkUsername) {
        this.chkUsername = chkUsername;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored reference, so callers that add codes to the result modify this bean's
     * list in place.
     */
    public List<String> getBillCodeList() {
        return billCodeList;
    }

    public void setBillCodeList(List<String> billCodeList) {
        this.billCodeList = billCodeList;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public Integer getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
    }

    /**
     * Date is mutable, and the getter hands out the same instance it holds. Changing the returned
     * Date changes saleStartTimeStart inside this bean.
     */
    public Date getSaleStartTimeStart() {
        return saleStartTimeStart;
    }

    public void setSaleStartTimeStart(Date saleStartTimeStart) {
        this.saleStartTimeStart = saleStartTimeStart;
    }

    public Date getSaleEndTimeEnd() {
        return saleEndTimeEnd;
    }

    public void setSaleEndTimeEnd(Date saleEndTimeEnd) {
        this.saleEndTimeEnd = saleEndTimeEnd;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public List<String> getStoreCodeList() {
        return storeCodeList;
    }

    /**
     * No copy is taken, so the caller and this bean share one storeCodeList afterwards.
     */
    public void setStoreCodeList(List<String> storeCodeList) {
        this.storeCodeList = storeCodeList;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getBillTypeText() {
        return billTypeText;
    }

    public void setBillTypeText(String billTypeText) {
        this.billTypeText = billTypeText;
    }

    public String getChkStatusText() {
        return chkStatusText;
    }

    public void setChkStatusText(String chkStatusText) {
        this.chkStatusText = chkStatusText;
    }

    public String getChkMerchantStatusText() {
        return chkMerchantStatusText;
    }

    public void setChkMerchantStatusText(String chkMerchantStatusText) {
        this.chkMerchantStatusText = chkMerchantStatusText;
    }

    public Integer getChkMerchantStatus() {
        return chkMerchantStatus;
    }

    public void setChkMerchantStatus(Integer chkMerchantStatus) {
        this.chkMerchantStatus = chkMerchantStatus;
    }

    public String getChkSupplierStatusText() {
        return chkSupplierStatusText;
    }

    public void setChkSupplierStatusText(String chkSupplierStatusText) {
        this.chkSupplierStatusText = chkSupplierStatusText;
    }

    public String getSettleStatusText() {
        return settleStatusText;
    }

    public void setSettleStatusText(String settleStatusText) {
        this.settleStatusText = settleStatusText;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Date getSaleStartTimeEnd() {
        return saleStartTimeEnd;
    }

    public void setSaleStartTimeEnd(Date saleStartTimeEnd) {
        this.saleStartTimeEnd = saleStartTimeEnd;
    }

    public Date getSaleEndTimeStart() {
        return saleEndTimeStart;
    }

    public void setSaleEndTimeStart(Date saleEndTimeStart) {
        this.saleEndTimeStart = saleEndTimeStart;
    }

    public Date getChkTimeStart() {
        return chkTimeStart;
    }

    public void setChkTimeStart(Date chkTimeStart) {
        this.chkTimeStart = chkTimeStart;
    }

    public Date getChkTimeEnd() {
        return chkTimeEnd;
    }

    public void setChkTimeEnd(Date chkTimeEnd) {
        this.chkTimeEnd = chkTimeEnd;
    }

    public Date getSettleTimeStart() {
        return settleTimeStart;
    }

    public void setSettleTimeStart(Date settleTimeStart) {
        this.settleTimeStart = settleTimeStart;
    }

    public Date getSettleTimeEnd() {
        return settleTimeEnd;
    }

    public void setSettleTimeEnd(Date settleTimeEnd) {
        this.settleTimeEnd = settleTimeEnd;
    }

    public Date getPaymentTimeStart() {
        return paymentTimeStart;
    }

    public void setPaymentTimeStart(Date paymentTimeStart) {
        this.paymentTimeStart = paymentTimeStart;
    }

    public Date getPaymentTimeEnd() {
        return paymentTimeEnd;
    }

    public void setPaymentTimeEnd(Date paymentTimeEnd) {
        this.paymentTimeEnd = paymentTimeEnd;
    }

    public Date getPaymentPlanTimeStart() {
        return paymentPlanTimeStart;
    }

    public void setPaymentPlanTimeStart(Date paymentPlanTimeStart) {
        this.paymentPlanTimeStart = paymentPlanTimeStart;
    }

    public Date getPaymentPlanTimeEnd() {
        return paymentPlanTimeEnd;
    }

    public void setPaymentPlanTimeEnd(Date paymentPlanTimeEnd) {
        this.paymentPlanTimeEnd = paymentPlanTimeEnd;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getSettleOrderCode() {
        return settleOrderCode;
    }

    public void setSettleOrderCode(String settleOrderCode) {
        this.settleOrderCode = settleOrderCode;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }
}
