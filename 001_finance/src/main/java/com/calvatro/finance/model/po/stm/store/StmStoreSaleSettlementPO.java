/*
 * Describes one store's sales settlement for a transaction date: its audit state, several product
 * and tax amounts, adjustment figures, and the amounts received by different routes. All amounts
 * are independent Longs with plain getters and setters, so no total here is kept equal to the sum
 * of its parts; callers must compute and set each figure themselves.
 */
package com.calvatro.finance.model.po.stm.store;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table stm_store_sale_settlement; the audit columns come from BasePO.
 */
public class StmStoreSaleSettlementPO extends BasePO implements Serializable {

    /**
     * Stays 1 so serialized settlements still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Integer state code; the review pass time at 856 is a separate field and is not set by
     * changing this one.
     */
    private Integer auditStatus;

    private Date transDate;

    private Long merchantId;

    /**
     * Proxy and sell amounts, with and without the Tax infix, are four separate values; setting
     * sellProductAmount to 500 leaves every other amount unchanged.
     */
    private Long proxyTaxProductAmount;

    private Long sellTaxProductAmount;

    private Long proxyProductAmount;

    private Long sellProductAmount;

    private Date reviewPassTime;

    /**
     * Not derived from the part amounts; callers must keep it consistent with them themselves.
     */
    private Long productTotalAmount;

    private Long actualReceiveAmount;

    private Long taxTotalAmount;

    /**
     * The ly and zl amounts pair with the lyTax and zlTax fields at 876 and 878, and each of the
     * four is set on its own.
     */
    private Long lyProductAmount;

    private Long zlProductAmount;

    /**
     * Adjustment, excessive and giveUpCent amounts are stored without sign checks, so negative
     * values are accepted.
     */
    private Long adjustmentAmount;

    private Long excessiveAmount;

    private Long giveUpCentAmount;

    /**
     * POS, audit and actual received amounts are kept apart; none of them is computed from the
     * others.
     */
    private Long posReceiveAmount;

    private Long lyTaxProductAmount;

    private Long zlTaxProductAmount;

    /**
     * Long arithmetic on these fields wraps on overflow: Long.MAX_VALUE + 1 becomes
     * Long.MIN_VALUE, while Math.addExact throws ArithmeticException instead.
     */
    private Long auditReceiveAmount;

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Date getTransDate() {
        return transDate;
    }

    public void setTransDate(Date transDate) {
        this.transDate = transDate;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getProxyTaxProductAmount() {
        return proxyTaxProductAmount;
    }

    public void setProxyTaxProductAmount(Long proxyTaxProductAmount) {
        this.proxyTaxProductAmount = proxyTaxProductAmount;
    }

    public Long getSellTaxProductAmount() {
        return sellTaxProductAmount;
    }

    public void setSellTaxProductAmount(Long sellTaxProductAmount) {
        this.sellTaxProductAmount = sellTaxProductAmount;
    }

    public Long getProxyProductAmount() {
        return proxyProductAmount;
    }

    public void setProxyProductAmount(Long proxyProductAmount) {
        this.proxyProductAmount = proxyProductAmount;
    }

    public Long getSellProductAmount() {
        return sellProductAmount;
    }

    public void setSellProductAmount(Long sellProductAmount) {
        this.sellProductAmount = sellProductAmount;
    }

    public Date getReviewPassTime() {
        return reviewPassTime;
    }

    public void setReviewPassTime(Date reviewPassTime) {
        this.reviewPassTime = reviewPassTime;
    }

    public Long getProductTotalAmount() {
        return productTotalAmount;
    }

    public void setProductTotalAmount(Long productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    public Long getActualReceiveAmount() {
        return actualReceiveAmount;
    }

    public void setActualReceiveAmount(Long actualReceiveAmount) {
        this.actualReceiveAmount = actualReceiveAmount;
    }

    public Long getTaxTotalAmount() {
        return taxTotalAmount;
    }

    public void setTaxTotalAmount(Long taxTotalAmount) {
        this.taxTotalAmount = taxTotalAmount;
    }

    public Long getLyProductAmount() {
        return lyProductAmount;
    }

    public void setLyProductAmount(Long lyProductAmount) {
        this.lyProductAmount = lyProductAmount;
    }

    public Long getZlProductAmount() {
        return zlProductAmount;
    }

    public void setZlProductAmount(Long zlProductAmount) {
        this.zlProductAmount = zlProductAmount;
    }

    public Long getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(Long adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public Long getExcessiveAmount() {
        return excessiveAmount;
    }

    public void setExcessiveAmount(Long excessiveAmount) {
        this.excessiveAmount = excessiveAmount;
    }

    public Long getGiveUpCentAmount() {
        return giveUpCentAmount;
    }

    public void setGiveUpCentAmount(Long giveUpCentAmount) {
        this.giveUpCentAmount = giveUpCentAmount;
    }

    public Long getPosReceiveAmount() {
        return posReceiveAmount;
    }

    public void setPosReceiveAmount(Long posReceiveAmount) {
        this.posReceiveAmount = posReceiveAmount;
    }

    public Long getLyTaxProductAmount() {
        return lyTaxProductAmount;
    }

    public void setLyTaxProductAmount(Long lyTaxProductAmount) {
        this.lyTaxProductAmount = lyTaxProductAmount;
    }

    public Long getZlTaxProductAmount() {
        return zlTaxProductAmount;
    }

    public void setZlTaxProductAmount(Long zlTaxProductAmount) {
        this.zlTaxProductAmount = zlTaxProductAmount;
    }

    public Long getAuditReceiveAmount() {
        return auditReceiveAmount;
    }

    public void setAuditReceiveAmount(Long auditReceiveAmount) {
        this.auditReceiveAmount = auditReceiveAmount;
    }
}
