/*
 * Carries the filter values for a bill query, on top of whatever ExcelSearchBaseDTO already
 * provides. Every filter uses a wrapper or reference type, so each one can stay null when the
 * caller does not set it. The two date bounds are the only fields with JSON formatting rules, and
 * they are the only public fields; everything else is reached through getters and setters. No
 * filter is checked or combined here; the code that reads this object decides how they are
 * applied.
 */
package com.calvatro.finance.model.dto.dhag;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.finance.model.dto.common.ExcelSearchBaseDTO;

import java.util.Date;
import java.util.List;

public class DhagBillCommonQueryDTO extends ExcelSearchBaseDTO{

    private String settlementCode;//结算单号
    /**
     * Jackson reads and writes this value as a day-only string in the GMT+8 zone, so a bare day
     * maps to midnight of that day in GMT+8, not in the server's default zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    public Date startDate;
    /**
     * Uses the same day-only, GMT+8 format as startDate, so both bounds of a range resolve to
     * midnight in one zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    public Date endDate;
    /**
     * Integer rather than int, so an absent value in the request stays null instead of turning
     * into 0.
     */
    private Integer checkStatus;
    private String hysOrderCode;
    private String outOrderCode;
    private Integer billType;
    /**
     * Holds several status codes at once, unlike the single-valued checkStatus; it can be null or
     * empty, and this class does not tell those two cases apart.
     */
    private List<Integer> markStatusList;
    /**
     * Kept as a plain string with no format annotation or check here, unlike the Date bounds
     * above.
     */
    private String billMonth;
    private String groupPolicyCode;
    private String policyCode;
    private String insuredCustomerNo;
    /**
     * Boolean wrapper, so there are three states: null when the flag is not sent, true, and false.
     */
    private Boolean excludingAftersales;//是否不包含售后记录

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

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getHysOrderCode() {
        return hysOrderCode;
    }

    public void setHysOrderCode(String hysOrderCode) {
        this.hysOrderCode = hysOrderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public List<Integer> getMarkStatusList() {
        return markStatusList;
    }

    public void setMarkStatusList(List<Integer> markStatusList) {
        this.markStatusList = markStatusList;
    }

    public String getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }

    public String getGroupPolicyCode() {
        return groupPolicyCode;
    }

    public void setGroupPolicyCode(String groupPolicyCode) {
        this.groupPolicyCode = groupPolicyCode;
    }

    public String getPolicyCode() {
        return policyCode;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public Boolean getExcludingAftersales() {
        return excludingAftersales;
    }

    public void setExcludingAftersales(Boolean excludingAftersales) {
        this.excludingAftersales = excludingAftersales;
    }

    public String getInsuredCustomerNo() {
        return insuredCustomerNo;
    }

    public void setInsuredCustomerNo(String insuredCustomerNo) {
        this.insuredCustomerNo = insuredCustomerNo;
    }
}
