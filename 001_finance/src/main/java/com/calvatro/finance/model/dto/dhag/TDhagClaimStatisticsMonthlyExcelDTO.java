/*
 * Defines the columns of a claim sheet for EasyExcel: because of @ExcelIgnoreUnannotated only
 * fields carrying @ExcelProperty become columns, each headed by the annotation's text. With no
 * index given, columns follow field declaration order, so moving a field moves its column. The
 * date is written through @DateTimeFormat, while the Integer code fields are written as plain
 * numbers since no converter is attached.
 */
package com.calvatro.finance.model.dto.dhag;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.format.DateTimeFormat;

import java.io.Serializable;
import java.util.Date;

/**
 * Sheet 0 of the reconciliation workbook: one row per claim, filled from the claim statistics
 * rows by property name.
 */
@ExcelIgnoreUnannotated
public class TDhagClaimStatisticsMonthlyExcelDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ExcelProperty("案件ID")
    private Integer claimMonthNo;

    /**
     * policyCode and groupPolicyCode are both free Strings; neither is checked against the other.
     */
    @ExcelProperty("保单号")
    private String policyCode;

    @ExcelProperty("团单号")
    private String groupPolicyCode;

    @ExcelProperty("被保人客户号")
    private String insuredCustomerNo;

    @ExcelProperty("被保人姓名")
    private String insuredName;

    /**
     * insuredGender, insuredCertType and, further down, claimType are Integer codes, so the cell
     * shows the number itself, not a label.
     */
    @ExcelProperty("被保人性别")
    private Integer insuredGender;

    @ExcelProperty("证件类型")
    private Integer insuredCertType;

    /**
     * insuredCertNo and insuredPhone are written exactly as set; no masking or reformatting
     * happens in this class.
     */
    @ExcelProperty("证件号码")
    private String insuredCertNo;

    @ExcelProperty("联系电话")
    private String insuredPhone;

    @ExcelProperty("理赔类型")
    private Integer claimType;

    @ExcelProperty("出险原因")
    private String claimReason;

    /**
     * The pattern keeps only year, month and day, so any time of day in the Date is dropped on
     * write and two claims on the same day show the same text whatever their times.
     */
    @ExcelProperty("出险日期")
    @DateTimeFormat("yyyy-MM-dd")
    private Date claimDate;

    public Integer getClaimMonthNo() {
        return claimMonthNo;
    }

    public void setClaimMonthNo(Integer claimMonthNo) {
        this.claimMonthNo = claimMonthNo;
    }

    public String getPolicyCode() {
        return policyCode;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public String getGroupPolicyCode() {
        return groupPolicyCode;
    }

    public void setGroupPolicyCode(String groupPolicyCode) {
        this.groupPolicyCode = groupPolicyCode;
    }

    public String getInsuredCustomerNo() {
        return insuredCustomerNo;
    }

    public void setInsuredCustomerNo(String insuredCustomerNo) {
        this.insuredCustomerNo = insuredCustomerNo;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public Integer getInsuredGender() {
        return insuredGender;
    }

    public void setInsuredGender(Integer insuredGender) {
        this.insuredGender = insuredGender;
    }

    public Integer getInsuredCertType() {
        return insuredCertType;
    }

    public void setInsuredCertType(Integer insuredCertType) {
        this.insuredCertType = insuredCertType;
    }

    public String getInsuredCertNo() {
        return insuredCertNo;
    }

    public void setInsuredCertNo(String insuredCertNo) {
        this.insuredCertNo = insuredCertNo;
    }

    public String getInsuredPhone() {
        return insuredPhone;
    }

    public void setInsuredPhone(String insuredPhone) {
        this.insuredPhone = insuredPhone;
    }

    public Integer getClaimType() {
        return claimType;
    }

    public void setClaimType(Integer claimType) {
        this.claimType = claimType;
    }

    public String getClaimReason() {
        return claimReason;
    }

    public void setClaimReason(String claimReason) {
        this.claimReason = claimReason;
    }

    public Date getClaimDate() {
        return claimDate;
    }

    public void setClaimDate(Date claimDate) {
        this.claimDate = claimDate;
    }
}
