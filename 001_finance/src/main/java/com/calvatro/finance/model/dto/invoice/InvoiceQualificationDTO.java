/*
 * Carries an invoice qualification record and its audit details in one serializable holder,
 * together with bounds on audit time and create time and a merchant id list. Apart from plain
 * accessors, one method joins addressInfo and registerAddress into a single address string. That
 * method overwrites registerAddress, so any read after it returns the joined value and the earlier
 * value is no longer held.
 */
package com.calvatro.finance.model.dto.invoice;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class InvoiceQualificationDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer drawerType;

    private List<Long> merchantIds;

    /**
     * Start and end bounds are separate fields; nothing here checks that start precedes end or
     * that both are set. Date is mutable and the setters keep the caller's instance, so changing
     * that Date later changes this object's bound.
     */
    private Date auditTimeStart;

    private Date auditTimeEnd;

    private Date createTimeStart;

    private Date createTimeEnd;

    /**
     * auditStatus and auditStatusText, like invoiceType and invoiceTypeText, are stored
     * independently; no text is derived from its code here.
     */
    private Integer auditStatus;

    private String auditRemark;

    private Long id;

    private Date auditTime;

    private Long auditUserid;

    private String auditUsername;

    private Long invoiceDrawerId;

    private Integer isDeleted;

    private Long companyId;

    private Long flowNo;

    private Integer auditLevel;

    /**
     * Declared as Integer, not String, so it holds only a number or null.
     */
    private Integer auditLevelName;

    private String auditStatusText;

    private String invoiceTypeText;

    private Integer invoiceType;

    private String invoiceTitle;

    private String registerAddress;

    /**
     * Besides its own accessors, read only by the joining method below, which puts it in front of
     * registerAddress.
     */
    private String addressInfo;

    public Integer getDrawerType() {
        return drawerType;
    }

    public void setDrawerType(Integer drawerType) {
        this.drawerType = drawerType;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Date getAuditTimeStart() {
        return auditTimeStart;
    }

    public void setAuditTimeStart(Date auditTimeStart) {
        this.auditTimeStart = auditTimeStart;
    }

    public Date getAuditTimeEnd() {
        return auditTimeEnd;
    }

    public void setAuditTimeEnd(Date auditTimeEnd) {
        this.auditTimeEnd = auditTimeEnd;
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

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public Long getAuditUserid() {
        return auditUserid;
    }

    public void setAuditUserid(Long auditUserid) {
        this.auditUserid = auditUserid;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public Long getInvoiceDrawerId() {
        return invoiceDrawerId;
    }

    public void setInvoiceDrawerId(Long invoiceDrawerId) {
        this.invoiceDrawerId = invoiceDrawerId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getFlowNo() {
        return flowNo;
    }

    public void setFlowNo(Long flowNo) {
        this.flowNo = flowNo;
    }

    public Integer getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(Integer auditLevel) {
        this.auditLevel = auditLevel;
    }

    public Integer getAuditLevelName() {
        return auditLevelName;
    }

    public void setAuditLevelName(Integer auditLevelName) {
        this.auditLevelName = auditLevelName;
    }

    public String getAuditStatusText() {
        return auditStatusText;
    }

    public void setAuditStatusText(String auditStatusText) {
        this.auditStatusText = auditStatusText;
    }

    public String getInvoiceTypeText() {
        return invoiceTypeText;
    }

    public void setInvoiceTypeText(String invoiceTypeText) {
        this.invoiceTypeText = invoiceTypeText;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    /**
     * 将地址组成详细信息: puts the region text (addressInfo) in front of registerAddress.
     */
    public void setRegisterAddressWithAddressInfo() {
        // A null or empty addressInfo leaves registerAddress as it was, so an absent region never
        // wipes the address.
        if (addressInfo != null && !addressInfo.isEmpty()) {
            // A null registerAddress counts as empty, so the result is just addressInfo. For
            // example, addressInfo "A" with registerAddress "B" gives "AB", and "A" with null
            // gives "A". Each call prepends again, so a second call on "AB" yields "AAB"; call it
            // once, after both fields hold their final values.
            this.registerAddress = addressInfo + (registerAddress == null ? "" : registerAddress);
        }
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }
}
