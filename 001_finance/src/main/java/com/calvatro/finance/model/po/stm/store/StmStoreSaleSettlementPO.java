package com.calvatro.finance.model.po.stm.store;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table stm_store_sale_settlement; the audit columns come from BasePO.
 */
public class StmStoreSaleSettlementPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer auditStatus;

    private Date transDate;

    private Long merchantId;

    private Long proxyTaxProductAmount;

    private Long sellTaxProductAmount;

    private Long proxyProductAmount;

    private Long sellProductAmount;

    private Date reviewPassTime;

    private BigDecimal productTotalAmount;

    private BigDecimal actualReceiveAmount;

    private BigDecimal taxTotalAmount;

    private BigDecimal lyProductAmount;

    private BigDecimal zlProductAmount;

    private BigDecimal adjustmentAmount;

    private BigDecimal excessiveAmount;

    private BigDecimal giveUpCentAmount;

    private BigDecimal posReceiveAmount;

    private BigDecimal lyTaxProductAmount;

    private BigDecimal zlTaxProductAmount;

    private BigDecimal auditReceiveAmount;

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

    public BigDecimal getProductTotalAmount() {
        return productTotalAmount;
    }

    public void setProductTotalAmount(BigDecimal productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    public BigDecimal getActualReceiveAmount() {
        return actualReceiveAmount;
    }

    public void setActualReceiveAmount(BigDecimal actualReceiveAmount) {
        this.actualReceiveAmount = actualReceiveAmount;
    }

    public BigDecimal getTaxTotalAmount() {
        return taxTotalAmount;
    }

    public void setTaxTotalAmount(BigDecimal taxTotalAmount) {
        this.taxTotalAmount = taxTotalAmount;
    }

    public BigDecimal getLyProductAmount() {
        return lyProductAmount;
    }

    public void setLyProductAmount(BigDecimal lyProductAmount) {
        this.lyProductAmount = lyProductAmount;
    }

    public BigDecimal getZlProductAmount() {
        return zlProductAmount;
    }

    public void setZlProductAmount(BigDecimal zlProductAmount) {
        this.zlProductAmount = zlProductAmount;
    }

    public BigDecimal getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(BigDecimal adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public BigDecimal getExcessiveAmount() {
        return excessiveAmount;
    }

    public void setExcessiveAmount(BigDecimal excessiveAmount) {
        this.excessiveAmount = excessiveAmount;
    }

    public BigDecimal getGiveUpCentAmount() {
        return giveUpCentAmount;
    }

    public void setGiveUpCentAmount(BigDecimal giveUpCentAmount) {
        this.giveUpCentAmount = giveUpCentAmount;
    }

    public BigDecimal getPosReceiveAmount() {
        return posReceiveAmount;
    }

    public void setPosReceiveAmount(BigDecimal posReceiveAmount) {
        this.posReceiveAmount = posReceiveAmount;
    }

    public BigDecimal getLyTaxProductAmount() {
        return lyTaxProductAmount;
    }

    public void setLyTaxProductAmount(BigDecimal lyTaxProductAmount) {
        this.lyTaxProductAmount = lyTaxProductAmount;
    }

    public BigDecimal getZlTaxProductAmount() {
        return zlTaxProductAmount;
    }

    public void setZlTaxProductAmount(BigDecimal zlTaxProductAmount) {
        this.zlTaxProductAmount = zlTaxProductAmount;
    }

    public BigDecimal getAuditReceiveAmount() {
        return auditReceiveAmount;
    }

    public void setAuditReceiveAmount(BigDecimal auditReceiveAmount) {
        this.auditReceiveAmount = auditReceiveAmount;
    }
}
