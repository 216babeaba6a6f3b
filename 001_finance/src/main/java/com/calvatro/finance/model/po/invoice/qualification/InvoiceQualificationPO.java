/*
 * Holds thirteen mutable properties: audit time, user, status and level data plus invoice drawer,
 * type, title and address data. Each has a direct getter and setter with no validation, defaults
 * or cross-field rules. Audit level and audit level name are separate fields, so nothing here
 * keeps the name in step with the level code. Callers that change one must set the other.
 */
package com.calvatro.finance.model.po.invoice.qualification;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table invoice_qualification; the audit columns come from BasePO.
 */
public class InvoiceQualificationPO extends BasePO implements Serializable {

    /**
     * Fixed at 1, so instances serialized earlier still deserialize while this value stays the
     * same. Fields inherited from BasePO are written only if BasePO is itself Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * java.util.Date is mutable and the setter stores the caller's reference. Changing that Date
     * object later also changes this record's audit time.
     */
    private Date auditTime;

    /**
     * auditUserid and auditUsername are set separately, and nothing ties the name to the id.
     */
    private Long auditUserid;

    private String auditUsername;

    /**
     * All Integer codes in this class are boxed and null until set. Auto-unboxing a null into an
     * int throws NullPointerException.
     */
    private Integer auditStatus;

    private Integer auditLevel;

    private String auditLevelName;

    private Integer drawerType;

    /**
     * This is a boxed Long and may be null. Compare two ids with equals, since == on Long objects
     * compares references outside the small cached range.
     */
    private Long invoiceDrawerId;

    private Integer invoiceType;

    private String invoiceTitle;

    private String registerAddress;

    private String addressInfo;

    /**
     * flowNo is stored as given, and no sequence or uniqueness is enforced here.
     */
    private Long flowNo;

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

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(Integer auditLevel) {
        this.auditLevel = auditLevel;
    }

    public String getAuditLevelName() {
        return auditLevelName;
    }

    public void setAuditLevelName(String auditLevelName) {
        this.auditLevelName = auditLevelName;
    }

    public Integer getDrawerType() {
        return drawerType;
    }

    public void setDrawerType(Integer drawerType) {
        this.drawerType = drawerType;
    }

    public Long getInvoiceDrawerId() {
        return invoiceDrawerId;
    }

    public void setInvoiceDrawerId(Long invoiceDrawerId) {
        this.invoiceDrawerId = invoiceDrawerId;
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

    public Long getFlowNo() {
        return flowNo;
    }

    public void setFlowNo(Long flowNo) {
        this.flowNo = flowNo;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }
}
