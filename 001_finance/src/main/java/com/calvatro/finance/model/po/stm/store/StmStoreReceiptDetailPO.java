package com.calvatro.finance.model.po.stm.store;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table stm_store_receipt_detail; the audit columns come from BasePO.
 */
public class StmStoreReceiptDetailPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long settlementDayReportId;

    private String merchantCode;

    private Long merchantId;

    private BigDecimal payActualAmount;

    private BigDecimal payAuditAmount;

    private BigDecimal payPosAmount;

    private String payTypeCode;

    private String payTypeName;

    private Long payTypeId;

    private String remark;

    public Long getSettlementDayReportId() {
        return settlementDayReportId;
    }

    public void setSettlementDayReportId(Long settlementDayReportId) {
        this.settlementDayReportId = settlementDayReportId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public BigDecimal getPayActualAmount() {
        return payActualAmount;
    }

    public void setPayActualAmount(BigDecimal payActualAmount) {
        this.payActualAmount = payActualAmount;
    }

    public BigDecimal getPayAuditAmount() {
        return payAuditAmount;
    }

    public void setPayAuditAmount(BigDecimal payAuditAmount) {
        this.payAuditAmount = payAuditAmount;
    }

    public BigDecimal getPayPosAmount() {
        return payPosAmount;
    }

    public void setPayPosAmount(BigDecimal payPosAmount) {
        this.payPosAmount = payPosAmount;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public Long getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(Long payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
