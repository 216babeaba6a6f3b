/*
 * Carries invoice counts and amounts for one settlement, split between marketing and supplier
 * invoices, as plain getters and setters, and implements Serializable so instances can be
 * serialized.
 */
package com.calvatro.finance.model.vo.stm.supplier;

import java.io.Serializable;
import java.math.BigDecimal;

@Deprecated
public class StmSupplierCostInvoiceVO implements Serializable {

    /**
     * Declared explicitly so Java serialization compares this value instead of one computed from
     * the class's shape; change it only when serialized forms must stop being compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 结算单id
     */
    private Long    settlementId;

    /**
     * 营销票据数量
     */
    private int invoiceNum;

    /**
     * 供应商票据数量
     */
    private int invoiceSupplierNum;

    /**
     * 营销票据金额
     */
    private BigDecimal invoiceSummaryMoney = null;

    /**
     * 供应商票据金额
     */
    private BigDecimal invoiceSupplierMoney = null;

    /**
     * The two counts are primitive int and read 0 when never set, while the two amounts are
     * objects and read null until a setter assigns them.
     */
    public int getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(int invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public int getInvoiceSupplierNum() {
        return invoiceSupplierNum;
    }

    public void setInvoiceSupplierNum(int invoiceSupplierNum) {
        this.invoiceSupplierNum = invoiceSupplierNum;
    }

    public BigDecimal getInvoiceSupplierMoney() {
        return invoiceSupplierMoney;
    }

    public void setInvoiceSupplierMoney(BigDecimal invoiceSupplierMoney) {
        this.invoiceSupplierMoney = invoiceSupplierMoney;
    }

    public Long getSettlementId() {
        return settlementId;
    }

    public void setSettlementId(Long settlementId) {
        this.settlementId = settlementId;
    }

    public BigDecimal getInvoiceSummaryMoney() {
        return invoiceSummaryMoney;
    }

    public void setInvoiceSummaryMoney(BigDecimal invoiceSummaryMoney) {
        this.invoiceSummaryMoney = invoiceSummaryMoney;
    }
}
