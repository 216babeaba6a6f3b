/*
 * Plain row model for a Kuaishou settlement spreadsheet read by EasyExcel: each annotated field is
 * bound to a zero-based column index, and the reader in KuaishouFileAnalysisPopImpl fills one
 * instance per data row through the setters. Money columns are kept as raw strings and only parsed
 * to BigDecimal later, so a value that is not a plain number fails at that later step rather than
 * during the read.
 */
package com.calvatro.finance.business.manage.pop;

import com.alibaba.excel.annotation.ExcelProperty;

import java.util.Date;

public class KuaishouExcelData {

    /**
     * Outer order code; generate trims it and uses it as the first half of the deduplication key,
     * so stray whitespace does not change the key.
     */
    @ExcelProperty(value = "快手订单号", index = 1)
    private String outerCode;
    /**
     * Paid amount and the two subsidy columns below are the three income columns, and together
     * they form the subtracted side of the balancing amount in buildTotalAmount.
     */
    @ExcelProperty(value = "订单实付金额", index = 6)
    private String orderPaid;
    @ExcelProperty(value = "平台补贴金额", index = 7)
    private String platformSubsidy;
    @ExcelProperty(value = "主播补贴金额", index = 8)
    private String anchorSubsidy;
    /**
     * This and the fee and commission columns below are treated as expense columns, and each is
     * also added into the balancing amount alongside the actual settlement amount.
     */
    @ExcelProperty(value = "订单退款", index = 10)
    private String orderRefund;
    @ExcelProperty(value = "平台技术服务费", index = 11)
    private String technicalServiceFee;
    @ExcelProperty(value = "达人佣金", index = 13)
    private String talentCommission;
    @ExcelProperty(value = "团长佣金", index = 15)
    private String leaderCommission;
    @ExcelProperty(value = "快赚客佣金", index = 17)
    private String quickerCommission;
    @ExcelProperty(value = "服务商佣金(元)", index = 26)
    private String serviceProviderCommission;
    @ExcelProperty(value = "服务商佣金(元)", index = 18)
    private String installmentFee;
    /**
     * Never turned into its own record; it only enters the balancing amount computed by
     * buildTotalAmount.
     */
    @ExcelProperty(value = "实际计算金额(元)", index = 20)
    private String actualSettlementAmount;
    /**
     * Typed as Date so EasyExcel converts the cell itself; it is copied unchanged into each
     * generated record's entry time.
     */
    @ExcelProperty(value = "实际结算时间", index = 21)
    private Date entryTime;
    @ExcelProperty(value = "备注", index = 28)
    private String remark;

    public String getOuterCode() {
        return outerCode;
    }

    public void setOuterCode(String outerCode) {
        this.outerCode = outerCode;
    }

    public String getOrderPaid() {
        return orderPaid;
    }

    public void setOrderPaid(String orderPaid) {
        this.orderPaid = orderPaid;
    }

    public String getPlatformSubsidy() {
        return platformSubsidy;
    }

    public void setPlatformSubsidy(String platformSubsidy) {
        this.platformSubsidy = platformSubsidy;
    }

    public String getAnchorSubsidy() {
        return anchorSubsidy;
    }

    public void setAnchorSubsidy(String anchorSubsidy) {
        this.anchorSubsidy = anchorSubsidy;
    }

    public String getOrderRefund() {
        return orderRefund;
    }

    public void setOrderRefund(String orderRefund) {
        this.orderRefund = orderRefund;
    }

    public String getTechnicalServiceFee() {
        return technicalServiceFee;
    }

    public void setTechnicalServiceFee(String technicalServiceFee) {
        this.technicalServiceFee = technicalServiceFee;
    }

    public String getTalentCommission() {
        return talentCommission;
    }

    public void setTalentCommission(String talentCommission) {
        this.talentCommission = talentCommission;
    }

    public String getLeaderCommission() {
        return leaderCommission;
    }

    public void setLeaderCommission(String leaderCommission) {
        this.leaderCommission = leaderCommission;
    }

    public String getQuickerCommission() {
        return quickerCommission;
    }

    public void setQuickerCommission(String quickerCommission) {
        this.quickerCommission = quickerCommission;
    }

    public String getServiceProviderCommission() {
        return serviceProviderCommission;
    }

    public void setServiceProviderCommission(String serviceProviderCommission) {
        this.serviceProviderCommission = serviceProviderCommission;
    }

    public String getInstallmentFee() {
        return installmentFee;
    }

    public void setInstallmentFee(String installmentFee) {
        this.installmentFee = installmentFee;
    }

    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getActualSettlementAmount() {
        return actualSettlementAmount;
    }

    public void setActualSettlementAmount(String actualSettlementAmount) {
        this.actualSettlementAmount = actualSettlementAmount;
    }
}
