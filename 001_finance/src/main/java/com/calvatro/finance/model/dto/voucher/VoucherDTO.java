/*
 * Holds one voucher's fields together with date-range, merchant, paging and export fields in a
 * mutable serializable bean. Private fields are exposed through matching getter and setter pairs
 * that store and return references as given, with no validation, defaulting or copying, so null
 * means a field was never set. Money fields use BigDecimal, which keeps amounts exact instead of
 * using binary floating point. The thirteen voucherGroup text fields (voucherGroup and
 * voucherGroup1 to voucherGroup12) are independent of one another, and nothing here fills or links
 * them.
 */
package com.calvatro.finance.model.dto.voucher;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class VoucherDTO implements Serializable {
    /**
     * Explicit at 1, so Java serialization accepts streams from builds that only added or dropped
     * fields; changing an existing field's type still breaks reading older streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Page number and page size are Integers with no default or bound here, so null, zero or
     * negative values pass through to whatever computes offsets.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    private String voucherTypeText;

    private Integer voucherType;

    private Long checkOutId;

    /**
     * Start and end dates are separate references with no check that start comes before end; an
     * inverted or half-open range is accepted as given.
     */
    private Date startDate;

    private Date endDate;

    /**
     * rootMerchantId is an Integer while companyId and the ids are Long, so copying a value
     * between them needs an explicit conversion.
     */
    private Integer rootMerchantId;

    private Date voucherDate;

    private Integer checkOutStatus;

    private Long id;

    private String voucherCode;

    private String rootMerchantCode;

    /**
     * The list is stored and returned by reference, so adding to the returned list changes this
     * bean's content, and null stays distinct from an empty list for any caller that checks.
     */
    private List<Long> innerMerchantList;

    private Boolean isExport;

    /**
     * Credit and debit amounts are BigDecimal, so compare them with compareTo: equals treats 1.0
     * and 1.00 as different because their scales differ.
     */
    private BigDecimal creditAmount;

    private BigDecimal debitAmount;

    private String subjectCode;

    private String resultMsg;

    private Long companyId;

    /**
     * Export type is an Integer code and export date is plain text, unlike the Date fields above;
     * nothing here parses or checks its format.
     */
    private Integer exportType;

    private String exportDate;

    private String voucherSummary;

    private String voucherGroup1;

    private String voucherGroup2;

    private String voucherGroup3;

    private String voucherGroup4;

    /**
     * Declared between voucherGroup4 and voucherGroup5; field order has no effect on the bean
     * property names.
     */
    private String voucherGroup12;

    private String voucherGroup5;

    private String voucherGroup6;

    private String voucherGroup7;

    private String voucherGroup8;

    private String voucherGroup9;

    private String voucherGroup10;

    private String voucherGroup11;

    /**
     * The unnumbered voucherGroup is a separate field, not a combination of the numbered ones; no
     * getter here derives it from them.
     */
    private String voucherGroup;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public String getVoucherTypeText() {
        return voucherTypeText;
    }

    public void setVoucherTypeText(String voucherTypeText) {
        this.voucherTypeText = voucherTypeText;
    }

    public Integer getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(Integer voucherType) {
        this.voucherType = voucherType;
    }

    public Long getCheckOutId() {
        return checkOutId;
    }

    public void setCheckOutId(Long checkOutId) {
        this.checkOutId = checkOutId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Integer getRootMerchantId() {
        return rootMerchantId;
    }

    public void setRootMerchantId(Integer rootMerchantId) {
        this.rootMerchantId = rootMerchantId;
    }

    /**
     * Returns the stored Date itself; Date is mutable, so changes made through the returned
     * reference show up in this bean.
     */
    public Date getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(Date voucherDate) {
        this.voucherDate = voucherDate;
    }

    public Integer getCheckOutStatus() {
        return checkOutStatus;
    }

    public void setCheckOutStatus(Integer checkOutStatus) {
        this.checkOutStatus = checkOutStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getRootMerchantCode() {
        return rootMerchantCode;
    }

    public void setRootMerchantCode(String rootMerchantCode) {
        this.rootMerchantCode = rootMerchantCode;
    }

    public List<Long> getInnerMerchantList() {
        return innerMerchantList;
    }

    public void setInnerMerchantList(List<Long> innerMerchantList) {
        this.innerMerchantList = innerMerchantList;
    }

    /**
     * Named getIsExport for a Boolean, so tools that follow getter names report a property called
     * isExport; it returns null when unset, and unboxing that to boolean throws
     * NullPointerException.
     */
    public Boolean getIsExport() {
        return isExport;
    }

    public void setIsExport(Boolean isExport) {
        this.isExport = isExport;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public BigDecimal getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(BigDecimal debitAmount) {
        this.debitAmount = debitAmount;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getExportType() {
        return exportType;
    }

    public void setExportType(Integer exportType) {
        this.exportType = exportType;
    }

    public String getExportDate() {
        return exportDate;
    }

    public void setExportDate(String exportDate) {
        this.exportDate = exportDate;
    }

    public String getVoucherSummary() {
        return voucherSummary;
    }

    public void setVoucherSummary(String voucherSummary) {
        this.voucherSummary = voucherSummary;
    }

    public String getVoucherGroup1() {
        return voucherGroup1;
    }

    public void setVoucherGroup1(String voucherGroup1) {
        this.voucherGroup1 = voucherGroup1;
    }

    public String getVoucherGroup2() {
        return voucherGroup2;
    }

    public void setVoucherGroup2(String voucherGroup2) {
        this.voucherGroup2 = voucherGroup2;
    }

    public String getVoucherGroup3() {
        return voucherGroup3;
    }

    public void setVoucherGroup3(String voucherGroup3) {
        this.voucherGroup3 = voucherGroup3;
    }

    public String getVoucherGroup4() {
        return voucherGroup4;
    }

    public void setVoucherGroup4(String voucherGroup4) {
        this.voucherGroup4 = voucherGroup4;
    }

    public String getVoucherGroup12() {
        return voucherGroup12;
    }

    public void setVoucherGroup12(String voucherGroup12) {
        this.voucherGroup12 = voucherGroup12;
    }

    public String getVoucherGroup5() {
        return voucherGroup5;
    }

    public void setVoucherGroup5(String voucherGroup5) {
        this.voucherGroup5 = voucherGroup5;
    }

    public String getVoucherGroup6() {
        return voucherGroup6;
    }

    public void setVoucherGroup6(String voucherGroup6) {
        this.voucherGroup6 = voucherGroup6;
    }

    public String getVoucherGroup7() {
        return voucherGroup7;
    }

    public void setVoucherGroup7(String voucherGroup7) {
        this.voucherGroup7 = voucherGroup7;
    }

    public String getVoucherGroup8() {
        return voucherGroup8;
    }

    public void setVoucherGroup8(String voucherGroup8) {
        this.voucherGroup8 = voucherGroup8;
    }

    public String getVoucherGroup9() {
        return voucherGroup9;
    }

    public void setVoucherGroup9(String voucherGroup9) {
        this.voucherGroup9 = voucherGroup9;
    }

    public String getVoucherGroup10() {
        return voucherGroup10;
    }

    public void setVoucherGroup10(String voucherGroup10) {
        this.voucherGroup10 = voucherGroup10;
    }

    public String getVoucherGroup11() {
        return voucherGroup11;
    }

    public void setVoucherGroup11(String voucherGroup11) {
        this.voucherGroup11 = voucherGroup11;
    }

    public String getVoucherGroup() {
        return voucherGroup;
    }

    public void setVoucherGroup(String voucherGroup) {
        this.voucherGroup = voucherGroup;
    }
}
