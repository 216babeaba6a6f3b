/*
 * Carries the filter values for searching B2B check records and for their Excel export, building
 * on the paging and export fields of ExcelSearchBaseDTO. Each field is a plain holder with no
 * checks. A null field is left for the consuming query to handle, and nothing here checks that a
 * start month comes before its end month. Month fields arrive as year-month text through Jackson
 * and become Date values at the first instant of that month in GMT+8.
 */
package com.calvatro.finance.model.dto.b2b;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.finance.model.dto.common.ExcelSearchBaseDTO;

import java.util.Date;
import java.util.List;

public class B2bCheckCommonQueryDTO extends ExcelSearchBaseDTO {

    /**
     * Id filters are nullable wrappers, so an unset filter stays null rather than becoming zero.
     */
    private Long checkProjectId;
    private Integer checkProjectType;
    private Long storeCheckProjectId;
    private String projectName;
    /**
     * Jackson parses a yyyy-MM string with no day or time, so the Date lands on the first day of
     * that month at midnight GMT+8, whatever the server's own zone.
     */
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date billMonthStart;
    /**
     * A single month, unlike the start and end pair around it, using the same yyyy-MM binding in
     * GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date checkBillMonth;
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date billMonthEnd;
    private String platformPurchaseCode;
    private String platformReturnedCode;
    private Integer goodsBusinessLine;

    /**
     * Agreement dates are also bound by month, so a range filter built from this pair sees month
     * starts, not exact days.
     */
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date checkAgreementDateStart;
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date checkAgreementDateEnd;

    private Integer checkStatus;

    private String channelCode;
    /**
     * Held as text here, while B2bCheckPoolProcessedDTO stores the store id as a Long, so values
     * passed between the two need converting.
     */
    private String storeId;
    /**
     * Has no access modifier, so classes in the same package can read or replace it directly as
     * well as through its accessors.
     */
    List<Long> checkStoreProjectList;

    public Long getCheckProjectId() {
        return checkProjectId;
    }

    public void setCheckProjectId(Long checkProjectId) {
        this.checkProjectId = checkProjectId;
    }

    public Integer getCheckProjectType() {
        return checkProjectType;
    }

    public void setCheckProjectType(Integer checkProjectType) {
        this.checkProjectType = checkProjectType;
    }

    public Long getStoreCheckProjectId() {
        return storeCheckProjectId;
    }

    public void setStoreCheckProjectId(Long storeCheckProjectId) {
        this.storeCheckProjectId = storeCheckProjectId;
    }

    public Date getBillMonthStart() {
        return billMonthStart;
    }

    public void setBillMonthStart(Date billMonthStart) {
        this.billMonthStart = billMonthStart;
    }

    public Date getBillMonthEnd() {
        return billMonthEnd;
    }

    public void setBillMonthEnd(Date billMonthEnd) {
        this.billMonthEnd = billMonthEnd;
    }

    public String getPlatformPurchaseCode() {
        return platformPurchaseCode;
    }

    public void setPlatformPurchaseCode(String platformPurchaseCode) {
        this.platformPurchaseCode = platformPurchaseCode;
    }

    public String getPlatformReturnedCode() {
        return platformReturnedCode;
    }

    public void setPlatformReturnedCode(String platformReturnedCode) {
        this.platformReturnedCode = platformReturnedCode;
    }

    public Integer getGoodsBusinessLine() {
        return goodsBusinessLine;
    }

    public void setGoodsBusinessLine(Integer goodsBusinessLine) {
        this.goodsBusinessLine = goodsBusinessLine;
    }

    public Date getCheckAgreementDateStart() {
        return checkAgreementDateStart;
    }

    public void setCheckAgreementDateStart(Date checkAgreementDateStart) {
        this.checkAgreementDateStart = checkAgreementDateStart;
    }

    public Date getCheckAgreementDateEnd() {
        return checkAgreementDateEnd;
    }

    public void setCheckAgreementDateEnd(Date checkAgreementDateEnd) {
        this.checkAgreementDateEnd = checkAgreementDateEnd;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * The parent declares this getter, so code holding the object as an ExcelSearchBaseDTO reads
     * this class's channelCode field through it.
     */
    @Override
    public String getChannelCode() {
        return channelCode;
    }

    @Override
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public List<Long> getCheckStoreProjectList() {
        return checkStoreProjectList;
    }

    public void setCheckStoreProjectList(List<Long> checkStoreProjectList) {
        this.checkStoreProjectList = checkStoreProjectList;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Date getCheckBillMonth() {
        return checkBillMonth;
    }

    public void setCheckBillMonth(Date checkBillMonth) {
        this.checkBillMonth = checkBillMonth;
    }
}
