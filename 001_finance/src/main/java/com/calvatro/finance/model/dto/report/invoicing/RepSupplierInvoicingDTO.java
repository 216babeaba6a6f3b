/*
 * Holds one supplier's settlement figures for a report: purchase receive and return amounts,
 * discounts, payments, a balance, and cost, paid and should-pay amounts split into sell, pool and
 * rent groups. It also carries page size and page number. Like a plain data carrier it only stores
 * what it is given: each field is set and read through accessors with no derivation or validation,
 * and every reference field, numbers included, is null until assigned. It is Serializable with a
 * fixed serialVersionUID.
 */
package com.calvatro.finance.model.dto.report.invoicing;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RepSupplierInvoicingDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The paging values are boxed Integers with no range check, so zero, negative or null values
     * are stored as given. Any arithmetic that turns a page into an offset must handle null before
     * unboxing.
     */
    private Integer itemsPerPage;

    private Integer currentPage;

    /**
     * The end date appears both as a Date and as a string. They are set separately and nothing
     * keeps them in step, so updating one does not change the other.
     */
    private Date endDate;

    private String supplierCode;

    private String endDateStr;

    /**
     * The sell, pool and rent groups each carry a cost amount, a taxed cost amount, a paid amount
     * and a should-pay amount. The class does not derive should-pay from cost minus paid. For
     * example, cost 100 and paid 40 leave sellShouldPayAmount null unless 60 is set explicitly.
     */
    private BigDecimal sellPaidAmount;

    private BigDecimal sellShouldPayAmount;

    private BigDecimal saleCostSellAmount;

    private BigDecimal saleCostSellTaxedAmount;

    private String supplierName;

    /**
     * The root and plain merchant ids are independent fields, and nothing here relates the two
     * values.
     */
    private Long rootMerchantId;

    private Long merchantId;

    private String rootMerchantName;

    /**
     * The balance is stored as given and is not derived from the receive, return, discount or
     * payment amounts below. It may be negative, zero or null.
     */
    private BigDecimal balance;

    /**
     * settleType and settleTypeText are stored separately, and this class does not look up the
     * text from the code. A caller that changes settleType must refresh the text itself.
     */
    private String settleType;

    private String settleTypeText;

    private BigDecimal positAmount;

    private BigDecimal debitAmount;

    /**
     * The receive and return amounts are separate taxed totals kept exactly as supplied, and no
     * sign convention is enforced between them.
     */
    private BigDecimal purchaseReceiveTaxedAmount;

    private BigDecimal purchaseReturnTaxedAmount;

    private BigDecimal discountAmount;

    private BigDecimal straightReceiveAmount;

    /**
     * paidAmount, paymentAmount, paymentLastAmount and billPaidAmount are independent amounts, and
     * none is kept as a sum of the others here.
     */
    private BigDecimal paidAmount;

    private BigDecimal paymentAmount;

    private BigDecimal paymentLastAmount;

    private BigDecimal saleCostPoolAmount;

    private BigDecimal poolPaidAmount;

    private BigDecimal poolShouldPayAmount;

    private BigDecimal billPaidAmount;

    private BigDecimal saleCostPoolTaxedAmount;

    private BigDecimal saleCostRentAmount;

    private BigDecimal rentPaidAmount;

    private BigDecimal rentShouldPayAmount;

    private BigDecimal saleCostRentTaxedAmount;

    /**
     * reportDate is a separate Date from endDate. Date is mutable and the setter keeps the
     * caller's instance, so changing that Date object afterwards changes what this object returns.
     */
    private Date reportDate;

    private Long companyId;

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public BigDecimal getSellPaidAmount() {
        return sellPaidAmount;
    }

    public void setSellPaidAmount(BigDecimal sellPaidAmount) {
        this.sellPaidAmount = sellPaidAmount;
    }

    public BigDecimal getSellShouldPayAmount() {
        return sellShouldPayAmount;
    }

    public void setSellShouldPayAmount(BigDecimal sellShouldPayAmount) {
        this.sellShouldPayAmount = sellShouldPayAmount;
    }

    public BigDecimal getSaleCostSellAmount() {
        return saleCostSellAmount;
    }

    public void setSaleCostSellAmount(BigDecimal saleCostSellAmount) {
        this.saleCostSellAmount = saleCostSellAmount;
    }

    public BigDecimal getSaleCostSellTaxedAmount() {
        return saleCostSellTaxedAmount;
    }

    public void setSaleCostSellTaxedAmount(BigDecimal saleCostSellTaxedAmount) {
        this.saleCostSellTaxedAmount = saleCostSellTaxedAmount;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getRootMerchantId() {
        return rootMerchantId;
    }

    public void setRootMerchantId(Long rootMerchantId) {
        this.rootMerchantId = rootMerchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getRootMerchantName() {
        return rootMerchantName;
    }

    public void setRootMerchantName(String rootMerchantName) {
        this.rootMerchantName = rootMerchantName;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public String getSettleTypeText() {
        return settleTypeText;
    }

    public void setSettleTypeText(String settleTypeText) {
        this.settleTypeText = settleTypeText;
    }

    public BigDecimal getPositAmount() {
        return positAmount;
    }

    public void setPositAmount(BigDecimal positAmount) {
        this.positAmount = positAmount;
    }

    public BigDecimal getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(BigDecimal debitAmount) {
        this.debitAmount = debitAmount;
    }

    public BigDecimal getPurchaseReceiveTaxedAmount() {
        return purchaseReceiveTaxedAmount;
    }

    public void setPurchaseReceiveTaxedAmount(BigDecimal purchaseReceiveTaxedAmount) {
        this.purchaseReceiveTaxedAmount = purchaseReceiveTaxedAmount;
    }

    public BigDecimal getPurchaseReturnTaxedAmount() {
        return purchaseReturnTaxedAmount;
    }

    public void setPurchaseReturnTaxedAmount(BigDecimal purchaseReturnTaxedAmount) {
        this.purchaseReturnTaxedAmount = purchaseReturnTaxedAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getStraightReceiveAmount() {
        return straightReceiveAmount;
    }

    public void setStraightReceiveAmount(BigDecimal straightReceiveAmount) {
        this.straightReceiveAmount = straightReceiveAmount;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public BigDecimal getPaymentLastAmount() {
        return paymentLastAmount;
    }

    public void setPaymentLastAmount(BigDecimal paymentLastAmount) {
        this.paymentLastAmount = paymentLastAmount;
    }

    public BigDecimal getSaleCostPoolAmount() {
        return saleCostPoolAmount;
    }

    public void setSaleCostPoolAmount(BigDecimal saleCostPoolAmount) {
        this.saleCostPoolAmount = saleCostPoolAmount;
    }

    public BigDecimal getPoolPaidAmount() {
        return poolPaidAmount;
    }

    public void setPoolPaidAmount(BigDecimal poolPaidAmount) {
        this.poolPaidAmount = poolPaidAmount;
    }

    public BigDecimal getPoolShouldPayAmount() {
        return poolShouldPayAmount;
    }

    public void setPoolShouldPayAmount(BigDecimal poolShouldPayAmount) {
        this.poolShouldPayAmount = poolShouldPayAmount;
    }

    public BigDecimal getBillPaidAmount() {
        return billPaidAmount;
    }

    public void setBillPaidAmount(BigDecimal billPaidAmount) {
        this.billPaidAmount = billPaidAmount;
    }

    public BigDecimal getSaleCostPoolTaxedAmount() {
        return saleCostPoolTaxedAmount;
    }

    public void setSaleCostPoolTaxedAmount(BigDecimal saleCostPoolTaxedAmount) {
        this.saleCostPoolTaxedAmount = saleCostPoolTaxedAmount;
    }

    public BigDecimal getSaleCostRentAmount() {
        return saleCostRentAmount;
    }

    public void setSaleCostRentAmount(BigDecimal saleCostRentAmount) {
        this.saleCostRentAmount = saleCostRentAmount;
    }

    public BigDecimal getRentPaidAmount() {
        return rentPaidAmount;
    }

    public void setRentPaidAmount(BigDecimal rentPaidAmount) {
        this.rentPaidAmount = rentPaidAmount;
    }

    public BigDecimal getRentShouldPayAmount() {
        return rentShouldPayAmount;
    }

    public void setRentShouldPayAmount(BigDecimal rentShouldPayAmount) {
        this.rentShouldPayAmount = rentShouldPayAmount;
    }

    public BigDecimal getSaleCostRentTaxedAmount() {
        return saleCostRentTaxedAmount;
    }

    public void setSaleCostRentTaxedAmount(BigDecimal saleCostRentTaxedAmount) {
        this.saleCostRentTaxedAmount = saleCostRentTaxedAmount;
    }

    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
