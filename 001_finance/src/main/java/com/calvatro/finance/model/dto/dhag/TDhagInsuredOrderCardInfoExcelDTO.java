/*
 * Row model for a spreadsheet of per-order claim payout and bank details, handled by EasyExcel.
 * Because of @ExcelIgnoreUnannotated, only fields marked with @ExcelProperty become columns, and
 * the header text in each annotation is the column title written out and matched on read.
 * payAmount and billDate carry no annotation, so they can be filled and read in code but never
 * appear in the sheet. With no index set on any column, EasyExcel places the columns in the order
 * the fields are declared, so moving a field moves its column.
 */
package com.calvatro.finance.model.dto.dhag;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ExcelIgnoreUnannotated
public class TDhagInsuredOrderCardInfoExcelDTO {

    /**
     * Integer cell holding a per-month claim number; nothing in this class assigns or checks it,
     * so its value is whatever the caller sets.
     */
    @ExcelProperty("案件ID")
    private Integer claimMonthNo;

    @ExcelProperty("订单号")
    private String orderCode;

    /**
     * Not annotated, so it is skipped when the sheet is written and stays null when rows are read
     * back from a sheet.
     */
    private BigDecimal payAmount;

    /**
     * Also unannotated and therefore kept only in memory, like payAmount.
     */
    private Date billDate;

    @ExcelProperty("险种")
    private String insuranceCode;

    @ExcelProperty("给付责任类型")
    private String benefitLiabilityCode;

    /**
     * BigDecimal keeps the amount exact and is written as a numeric cell, with no rounding or
     * scale set here.
     */
    @ExcelProperty("理算金额")
    private BigDecimal settlementAmount;

    /**
     * A separate column from the settlement amount; this class does not combine the two values.
     */
    @ExcelProperty("调整金额")
    private BigDecimal adjustmentAmount;

    /**
     * Written as the raw Integer code, since no converter is attached to turn it into readable
     * text.
     */
    @ExcelProperty("支付方式")
    private Integer paymentType;

    /**
     * The bank columns from here down are plain strings taken as given, with no format or length
     * check in this class.
     */
    @ExcelProperty("银行编码")
    private String bankCode;

    @ExcelProperty("汇入省")
    private String bankProvinceCode;

    @ExcelProperty("汇入市")
    private String bankCityCode;

    @ExcelProperty("网点名称")
    private String bankName;

    /**
     * Kept as a String rather than a number, so leading zeros in an account number survive and
     * long values keep every digit.
     */
    @ExcelProperty("银行账号")
    private String bankAccountNumber;

    @ExcelProperty("银行账户名")
    private String bankAccountHolderName;

    /**
     * Free-text String column; the values it may take are not limited by anything in this class.
     */
    @ExcelProperty("公私标识")
    private String publicPrivateIndicator;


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

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getInsuranceCode() {
        return insuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public String getBenefitLiabilityCode() {
        return benefitLiabilityCode;
    }

    public void setBenefitLiabilityCode(String benefitLiabilityCode) {
        this.benefitLiabilityCode = benefitLiabilityCode;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public BigDecimal getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(BigDecimal adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankProvinceCode() {
        return bankProvinceCode;
    }

    public void setBankProvinceCode(String bankProvinceCode) {
        this.bankProvinceCode = bankProvinceCode;
    }

    public String getBankCityCode() {
        return bankCityCode;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getBankAccountHolderName() {
        return bankAccountHolderName;
    }

    public void setBankAccountHolderName(String bankAccountHolderName) {
        this.bankAccountHolderName = bankAccountHolderName;
    }

    public String getPublicPrivateIndicator() {
        return publicPrivateIndicator;
    }

    public void setPublicPrivateIndicator(String publicPrivateIndicator) {
        this.publicPrivateIndicator = publicPrivateIndicator;
    }
}
