/*
 * Carries a bill's id, code, type, check status and creation time as a serializable getter/setter
 * bean with no logic. billType and chkStatus are stored apart from their Text fields, and nothing
 * keeps each code and label in step.
 */
package com.calvatro.finance.model.dto.chk.supplier.sale;

import java.io.Serializable;
import java.util.Date;

public class ChkSupplierBillDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer billType;

    private Long id;

    private String billCode;

    private String billTypeText;

    private Integer chkStatus;

    private String chkStatusText;

    private Date createTime;

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillTypeText() {
        return billTypeText;
    }

    public void setBillTypeText(String billTypeText) {
        this.billTypeText = billTypeText;
    }

    public Integer getChkStatus() {
        return chkStatus;
    }

    public void setChkStatus(Integer chkStatus) {
        this.chkStatus = chkStatus;
    }

    public String getChkStatusText() {
        return chkStatusText;
    }

    public void setChkStatusText(String chkStatusText) {
        this.chkStatusText = chkStatusText;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * The setter keeps the caller's Date instance and the getter returns it unchanged. Calling
     * setTime on either side therefore alters this DTO's createTime.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
