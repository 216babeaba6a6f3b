/*
 * Holds a finished voucher print: the same keys, headers, rows, voucher number and operation mode
 * as the print config, plus totals and a date range. The totals come in groups of with tax,
 * without tax and tax, for two amounts and for settlement, with gross profit on its own. Each is a
 * separate BigDecimal that starts as null and is filled only by its setter. Nothing here computes
 * or cross-checks them: a with-tax total of 113 beside a without-tax total of 100 and tax of 13
 * agrees only because whoever filled it set it so.
 */
package com.calvatro.finance.model.dto.voucher;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class VoucherPrintDTO  {

    /**
     * Field names whose amounts form the total row; stored as the given array, with no check
     * against dataList.
     */
    private String[] sumKeys;//合计行金额字段
    /**
     * headerNames and headKeys are separate arrays; nothing here keeps their lengths equal.
     */
    private String[] headerNames;
    private String[] headKeys;
    /**
     * The list is kept by reference, so rows added to it after setting also appear here.
     */
    private List<VoucherDetailDTO> dataList;

    /**
     * The voucher number is a free String; no format is checked.
     */
    private String voucherCode;//凭证号
    // 汇总的金额
    private BigDecimal totalAmount1WithTax;//总金额2
    private BigDecimal totalAmount1WithoutTax;//总金额2去税
    private BigDecimal totalAmount1Tax;//总金额2的税金
    private BigDecimal totalAmount2WithTax;//总成本价
    private BigDecimal totalAmount2WithoutTax;//总成本价去税
    private BigDecimal totalAmount2Tax;//总成本价的税金1

    private BigDecimal totalAmount1SettleWithTax;//金额2的result1
    private BigDecimal totalAmount1SettleWithoutTax;//金额2的result3
    private BigDecimal totalAmount1SettleTax;//金额2的result2

    /**
     * Gross profit is a single field with no tax split, unlike the groups above.
     */
    private BigDecimal totalGrossProfit;//毛利

    /**
     * Both dates are mutable java.util.Date objects held by reference, so changing a Date after
     * setting it changes this range; no check keeps startDate before endDate.
     */
    private Date startDate;
    private Date endDate;
    /**
     * A String like the one in the print config; no allowed values are enforced.
     */
    private String operationMode;

    public String[] getSumKeys() {
        return sumKeys;
    }

    public void setSumKeys(String[] sumKeys) {
        this.sumKeys = sumKeys;
    }

    public BigDecimal getTotalAmount1SettleWithTax() {
        return totalAmount1SettleWithTax;
    }

    public void setTotalAmount1SettleWithTax(BigDecimal totalAmount1SettleWithTax) {
        this.totalAmount1SettleWithTax = totalAmount1SettleWithTax;
    }

    public BigDecimal getTotalAmount1SettleWithoutTax() {
        return totalAmount1SettleWithoutTax;
    }

    public void setTotalAmount1SettleWithoutTax(BigDecimal totalAmount1SettleWithoutTax) {
        this.totalAmount1SettleWithoutTax = totalAmount1SettleWithoutTax;
    }

    public BigDecimal getTotalAmount1SettleTax() {
        return totalAmount1SettleTax;
    }

    public void setTotalAmount1SettleTax(BigDecimal totalAmount1SettleTax) {
        this.totalAmount1SettleTax = totalAmount1SettleTax;
    }

    public BigDecimal getTotalGrossProfit() {
        return totalGrossProfit;
    }

    public void setTotalGrossProfit(BigDecimal totalGrossProfit) {
        this.totalGrossProfit = totalGrossProfit;
    }

    public BigDecimal getTotalAmount1WithTax() {
        return totalAmount1WithTax;
    }

    public void setTotalAmount1WithTax(BigDecimal totalAmount1WithTax) {
        this.totalAmount1WithTax = totalAmount1WithTax;
    }

    public BigDecimal getTotalAmount1WithoutTax() {
        return totalAmount1WithoutTax;
    }

    public void setTotalAmount1WithoutTax(BigDecimal totalAmount1WithoutTax) {
        this.totalAmount1WithoutTax = totalAmount1WithoutTax;
    }

    public BigDecimal getTotalAmount1Tax() {
        return totalAmount1Tax;
    }

    public void setTotalAmount1Tax(BigDecimal totalAmount1Tax) {
        this.totalAmount1Tax = totalAmount1Tax;
    }

    public BigDecimal getTotalAmount2WithTax() {
        return totalAmount2WithTax;
    }

    public void setTotalAmount2WithTax(BigDecimal totalAmount2WithTax) {
        this.totalAmount2WithTax = totalAmount2WithTax;
    }

    public BigDecimal getTotalAmount2WithoutTax() {
        return totalAmount2WithoutTax;
    }

    public void setTotalAmount2WithoutTax(BigDecimal totalAmount2WithoutTax) {
        this.totalAmount2WithoutTax = totalAmount2WithoutTax;
    }

    public BigDecimal getTotalAmount2Tax() {
        return totalAmount2Tax;
    }

    public void setTotalAmount2Tax(BigDecimal totalAmount2Tax) {
        this.totalAmount2Tax = totalAmount2Tax;
    }

    public String getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(String operationMode) {
        this.operationMode = operationMode;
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

    public String[] getHeaderNames() {
        return headerNames;
    }

    public void setHeaderNames(String[] headerNames) {
        this.headerNames = headerNames;
    }

    public List<VoucherDetailDTO> getDataList() {
        return dataList;
    }

    public void setDataList(List<VoucherDetailDTO> dataList) {
        this.dataList = dataList;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String[] getHeadKeys() {
        return headKeys;
    }

    public void setHeadKeys(String[] headKeys) {
        this.headKeys = headKeys;
    }

}
