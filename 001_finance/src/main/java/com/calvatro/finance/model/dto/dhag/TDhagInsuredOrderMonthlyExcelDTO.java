/*
 * Row model for a spreadsheet of monthly bill lines under a claim, handled by EasyExcel. Every
 * field carries @ExcelProperty, so every field becomes a column, titled by the annotation text and
 * placed in declaration order because no index is given. The two date columns are formatted as
 * day-only text, and the money columns are BigDecimal so amounts stay exact. Codes such as the
 * bill type and the deduction reason are passed through as stored, with no mapping in this class.
 */
package com.calvatro.finance.model.dto.dhag;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.format.DateTimeFormat;

import java.math.BigDecimal;
import java.util.Date;

@ExcelIgnoreUnannotated
public class TDhagInsuredOrderMonthlyExcelDTO {

    /**
     * Same header and type as the claim number column in the card-info sheet, so rows from the two
     * sheets can be matched on this value together with the order code.
     */
    @ExcelProperty("案件ID")
    private Integer claimMonthNo;

    @ExcelProperty("订单号")
    private String orderCode;

    /**
     * Integer code written as is; no converter turns it into a label.
     */
    @ExcelProperty("账单种类")
    private Integer billType;

    @ExcelProperty("收据号码")
    private String billNumber;

    @ExcelProperty("开始日期")
    @DateTimeFormat("yyyy-MM-dd")
    private Date billStartTime;

    /**
     * Uses the same day-only pattern as the start column, so a round trip through the sheet keeps
     * only the date of each bound.
     */
    @ExcelProperty("结束日期")
    @DateTimeFormat("yyyy-MM-dd")
    private Date billEndTime;

    @ExcelProperty("费用类型")
    private String billFeeType;

    /**
     * The original and deducted amounts are stored side by side; this class computes no net figure
     * from them.
     */
    @ExcelProperty("原始费用")
    private BigDecimal billOriginFeeAmount;

    @ExcelProperty("扣除费用")
    private BigDecimal billDeductionAmount;

    /**
     * The deduction reason is held twice, as a code here and as free text in billDeductionDesc,
     * and the two are not checked against each other.
     */
    @ExcelProperty("扣除原因代码")
    private String billDeductionCode;

    @ExcelProperty("扣除说明")
    private String billDeductionDesc;

    /**
     * Exact BigDecimal amount that may be null when a bill has no such value; nothing here
     * defaults it to zero.
     */
    @ExcelProperty("住院起付线")
    private BigDecimal hospitalizationDeductibleAmount;

    /**
     * Like the other amount columns, it is only carried through to the sheet and not used in any
     * calculation in this class.
     */
    @ExcelProperty("社保及第三方支付")
    private BigDecimal socialSecurityThirdPartyPaymentAmount;

    public Integer getClaimMonthNo() {
        return claimMonthNo;
    }

    public void setClaimMonthNo(Integer claimMonthNo) {
        this.claimMonthNo = claimMonthNo;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public Date getBillStartTime() {
        return billStartTime;
    }

    public void setBillStartTime(Date billStartTime) {
        this.billStartTime = billStartTime;
    }

    public Date getBillEndTime() {
        return billEndTime;
    }

    public void setBillEndTime(Date billEndTime) {
        this.billEndTime = billEndTime;
    }

    public String getBillFeeType() {
        return billFeeType;
    }

    public void setBillFeeType(String billFeeType) {
        this.billFeeType = billFeeType;
    }

    public BigDecimal getBillOriginFeeAmount() {
        return billOriginFeeAmount;
    }

    public void setBillOriginFeeAmount(BigDecimal billOriginFeeAmount) {
        this.billOriginFeeAmount = billOriginFeeAmount;
    }

    public BigDecimal getBillDeductionAmount() {
        return billDeductionAmount;
    }

    public void setBillDeductionAmount(BigDecimal billDeductionAmount) {
        this.billDeductionAmount = billDeductionAmount;
    }

    public String getBillDeductionCode() {
        return billDeductionCode;
    }

    public void setBillDeductionCode(String billDeductionCode) {
        this.billDeductionCode = billDeductionCode;
    }

    public String getBillDeductionDesc() {
        return billDeductionDesc;
    }

    public void setBillDeductionDesc(String billDeductionDesc) {
        this.billDeductionDesc = billDeductionDesc;
    }

    public BigDecimal getHospitalizationDeductibleAmount() {
        return hospitalizationDeductibleAmount;
    }

    public void setHospitalizationDeductibleAmount(BigDecimal hospitalizationDeductibleAmount) {
        this.hospitalizationDeductibleAmount = hospitalizationDeductibleAmount;
    }

    public BigDecimal getSocialSecurityThirdPartyPaymentAmount() {
        return socialSecurityThirdPartyPaymentAmount;
    }

    public void setSocialSecurityThirdPartyPaymentAmount(BigDecimal socialSecurityThirdPartyPaymentAmount) {
        this.socialSecurityThirdPartyPaymentAmount = socialSecurityThirdPartyPaymentAmount;
    }
}
