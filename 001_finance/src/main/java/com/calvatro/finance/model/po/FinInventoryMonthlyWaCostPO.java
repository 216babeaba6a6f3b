/*
 * Holds, for one month and tagged with a warehouse id, a merchant id and an mpId, the opening,
 * incoming, outgoing and ending quantities of stock. For each of these it also holds tax,
 * without-tax and with-tax amounts and unit costs. Every value is a plain BigDecimal field set on
 * its own. Nothing here derives one figure from another or keeps the opening, movement and ending
 * figures consistent, so whatever fills the row must supply a coherent set.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table fin_inventory_monthly_wa_cost; the audit columns come from BasePO.
 */
public class FinInventoryMonthlyWaCostPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Free-text month with no format check; string comparison orders months correctly only if
     * every writer uses the same fixed-width layout.
     */
    private String month;

    /**
     * Quantities are BigDecimal rather than an integer type, so fractional quantities fit and
     * arithmetic keeps exact decimals. A null is distinct from zero, and calling add or subtract
     * on a null field throws NullPointerException, so callers must default it first.
     */
    private BigDecimal openNum;

    private BigDecimal endNum;

    /**
     * Each group splits its value three ways into tax, without-tax and with-tax amounts. The class
     * never checks that without-tax plus tax equals with-tax; for example, 100.00 and 13.00 may
     * sit beside a with-tax value other than 113.00.
     */
    private BigDecimal openTaxBcAmt;

    private BigDecimal endTaxBcAmt;

    private BigDecimal openWithoutTaxBcAmt;

    private BigDecimal endWithoutTaxBcAmt;

    private BigDecimal openWithTaxBcAmt;

    private BigDecimal endWithTaxBcAmt;

    /**
     * Unit costs are stored beside the totals rather than computed from them. A caller that
     * recomputes one by dividing an amount by a quantity must handle a zero quantity itself,
     * because BigDecimal.divide throws ArithmeticException on a zero divisor, and it must pass a
     * rounding mode when the quotient does not terminate.
     */
    private BigDecimal openCostWithoutTaxUnitBcAmt;

    private BigDecimal endCostWithoutTaxUnitBcAmt;

    private BigDecimal openCostWithTaxUnitBcAmt;

    /**
     * The in group has the same layout as the open group: a quantity, two unit costs and three
     * amounts.
     */
    private BigDecimal inNum;

    private BigDecimal inCostWithoutTaxUnitBcAmt;

    private BigDecimal inCostWithTaxUnitBcAmt;

    /**
     * Declared among the in fields although it belongs to the end group, and its getter and setter
     * sit in the same place, so find the end figures by name rather than by position when editing
     * them.
     */
    private BigDecimal endCostWithTaxUnitBcAmt;

    private BigDecimal inTaxBcAmt;

    private BigDecimal inWithoutTaxBcAmt;

    private BigDecimal inWithTaxBcAmt;

    /**
     * The out group has the same shape as the in group. No sign convention is applied here, so
     * whether outgoing figures are stored as positive or negative values is up to the writer.
     */
    private BigDecimal outNum;

    private BigDecimal outCostWithoutTaxUnitBcAmt;

    private BigDecimal outCostWithTaxUnitBcAmt;

    private BigDecimal outTaxBcAmt;

    private BigDecimal outWithoutTaxBcAmt;

    private BigDecimal outWithTaxBcAmt;

    /**
     * Plain ids with no link to the rows they name; like every boxed field here, each is null
     * until set.
     */
    private Long warehouseId;

    private Long merchantId;

    private Long mpId;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public BigDecimal getOpenNum() {
        return openNum;
    }

    public void setOpenNum(BigDecimal openNum) {
        this.openNum = openNum;
    }

    public BigDecimal getEndNum() {
        return endNum;
    }

    public void setEndNum(BigDecimal endNum) {
        this.endNum = endNum;
    }

    public BigDecimal getOpenTaxBcAmt() {
        return openTaxBcAmt;
    }

    public void setOpenTaxBcAmt(BigDecimal openTaxBcAmt) {
        this.openTaxBcAmt = openTaxBcAmt;
    }

    public BigDecimal getEndTaxBcAmt() {
        return endTaxBcAmt;
    }

    public void setEndTaxBcAmt(BigDecimal endTaxBcAmt) {
        this.endTaxBcAmt = endTaxBcAmt;
    }

    public BigDecimal getOpenWithoutTaxBcAmt() {
        return openWithoutTaxBcAmt;
    }

    public void setOpenWithoutTaxBcAmt(BigDecimal openWithoutTaxBcAmt) {
        this.openWithoutTaxBcAmt = openWithoutTaxBcAmt;
    }

    public BigDecimal getEndWithoutTaxBcAmt() {
        return endWithoutTaxBcAmt;
    }

    public void setEndWithoutTaxBcAmt(BigDecimal endWithoutTaxBcAmt) {
        this.endWithoutTaxBcAmt = endWithoutTaxBcAmt;
    }

    public BigDecimal getOpenWithTaxBcAmt() {
        return openWithTaxBcAmt;
    }

    public void setOpenWithTaxBcAmt(BigDecimal openWithTaxBcAmt) {
        this.openWithTaxBcAmt = openWithTaxBcAmt;
    }

    public BigDecimal getEndWithTaxBcAmt() {
        return endWithTaxBcAmt;
    }

    public void setEndWithTaxBcAmt(BigDecimal endWithTaxBcAmt) {
        this.endWithTaxBcAmt = endWithTaxBcAmt;
    }

    public BigDecimal getOpenCostWithoutTaxUnitBcAmt() {
        return openCostWithoutTaxUnitBcAmt;
    }

    public void setOpenCostWithoutTaxUnitBcAmt(BigDecimal openCostWithoutTaxUnitBcAmt) {
        this.openCostWithoutTaxUnitBcAmt = openCostWithoutTaxUnitBcAmt;
    }

    public BigDecimal getEndCostWithoutTaxUnitBcAmt() {
        return endCostWithoutTaxUnitBcAmt;
    }

    public void setEndCostWithoutTaxUnitBcAmt(BigDecimal endCostWithoutTaxUnitBcAmt) {
        this.endCostWithoutTaxUnitBcAmt = endCostWithoutTaxUnitBcAmt;
    }

    public BigDecimal getOpenCostWithTaxUnitBcAmt() {
        return openCostWithTaxUnitBcAmt;
    }

    public void setOpenCostWithTaxUnitBcAmt(BigDecimal openCostWithTaxUnitBcAmt) {
        this.openCostWithTaxUnitBcAmt = openCostWithTaxUnitBcAmt;
    }

    public BigDecimal getInNum() {
        return inNum;
    }

    public void setInNum(BigDecimal inNum) {
        this.inNum = inNum;
    }

    public BigDecimal getInCostWithoutTaxUnitBcAmt() {
        return inCostWithoutTaxUnitBcAmt;
    }

    public void setInCostWithoutTaxUnitBcAmt(BigDecimal inCostWithoutTaxUnitBcAmt) {
        this.inCostWithoutTaxUnitBcAmt = inCostWithoutTaxUnitBcAmt;
    }

    public BigDecimal getInCostWithTaxUnitBcAmt() {
        return inCostWithTaxUnitBcAmt;
    }

    public void setInCostWithTaxUnitBcAmt(BigDecimal inCostWithTaxUnitBcAmt) {
        this.inCostWithTaxUnitBcAmt = inCostWithTaxUnitBcAmt;
    }

    public BigDecimal getEndCostWithTaxUnitBcAmt() {
        return endCostWithTaxUnitBcAmt;
    }

    public void setEndCostWithTaxUnitBcAmt(BigDecimal endCostWithTaxUnitBcAmt) {
        this.endCostWithTaxUnitBcAmt = endCostWithTaxUnitBcAmt;
    }

    public BigDecimal getInTaxBcAmt() {
        return inTaxBcAmt;
    }

    public void setInTaxBcAmt(BigDecimal inTaxBcAmt) {
        this.inTaxBcAmt = inTaxBcAmt;
    }

    public BigDecimal getInWithoutTaxBcAmt() {
        return inWithoutTaxBcAmt;
    }

    public void setInWithoutTaxBcAmt(BigDecimal inWithoutTaxBcAmt) {
        this.inWithoutTaxBcAmt = inWithoutTaxBcAmt;
    }

    public BigDecimal getInWithTaxBcAmt() {
        return inWithTaxBcAmt;
    }

    public void setInWithTaxBcAmt(BigDecimal inWithTaxBcAmt) {
        this.inWithTaxBcAmt = inWithTaxBcAmt;
    }

    public BigDecimal getOutNum() {
        return outNum;
    }

    public void setOutNum(BigDecimal outNum) {
        this.outNum = outNum;
    }

    public BigDecimal getOutCostWithoutTaxUnitBcAmt() {
        return outCostWithoutTaxUnitBcAmt;
    }

    public void setOutCostWithoutTaxUnitBcAmt(BigDecimal outCostWithoutTaxUnitBcAmt) {
        this.outCostWithoutTaxUnitBcAmt = outCostWithoutTaxUnitBcAmt;
    }

    public BigDecimal getOutCostWithTaxUnitBcAmt() {
        return outCostWithTaxUnitBcAmt;
    }

    public void setOutCostWithTaxUnitBcAmt(BigDecimal outCostWithTaxUnitBcAmt) {
        this.outCostWithTaxUnitBcAmt = outCostWithTaxUnitBcAmt;
    }

    public BigDecimal getOutTaxBcAmt() {
        return outTaxBcAmt;
    }

    public void setOutTaxBcAmt(BigDecimal outTaxBcAmt) {
        this.outTaxBcAmt = outTaxBcAmt;
    }

    public BigDecimal getOutWithoutTaxBcAmt() {
        return outWithoutTaxBcAmt;
    }

    public void setOutWithoutTaxBcAmt(BigDecimal outWithoutTaxBcAmt) {
        this.outWithoutTaxBcAmt = outWithoutTaxBcAmt;
    }

    public BigDecimal getOutWithTaxBcAmt() {
        return outWithTaxBcAmt;
    }

    public void setOutWithTaxBcAmt(BigDecimal outWithTaxBcAmt) {
        this.outWithTaxBcAmt = outWithTaxBcAmt;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
}
