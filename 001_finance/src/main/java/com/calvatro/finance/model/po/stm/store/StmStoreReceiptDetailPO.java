/*
 * Records one payment-type line of a store's daily settlement: the report it belongs to, the
 * merchant, three amounts, the payment type and a pay date. Amounts are Long, so only whole
 * numbers fit, and each field is set and read directly with no checks.
 */
package com.calvatro.finance.model.po.stm.store;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table stm_store_receipt_detail; the audit columns come from BasePO.
 */
public class StmStoreReceiptDetailPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Links the line to its daily report by id; lines of one report share this value.
     */
    private Long settlementDayReportId;

    private String merchantCode;

    private Long merchantId;

    /**
     * Actual, audit and POS amounts are independent Longs; summing them with + unboxes each one
     * and throws NullPointerException if any is still null.
     */
    private Long payActualAmount;

    private Long payAuditAmount;

    private Long payPosAmount;

    /**
     * Payment type code, name and id are stored separately and are not checked against each other.
     */
    private String payTypeCode;

    private String payTypeName;

    private Long payTypeId;

    private String remark;

    /**
     * The caller's Date object is kept as is, so later changes to it show up here.
     */
    private Date payDate;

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

    public Long getPayActualAmount() {
        return payActualAmount;
    }

    public void setPayActualAmount(Long payActualAmount) {
        this.payActualAmount = payActualAmount;
    }

    public Long getPayAuditAmount() {
        return payAuditAmount;
    }

    public void setPayAuditAmount(Long payAuditAmount) {
        this.payAuditAmount = payAuditAmount;
    }

    public Long getPayPosAmount() {
        return payPosAmount;
    }

    public void setPayPosAmount(Long payPosAmount) {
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

    public Date getPayDate() {
        return payDate;
    }

    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }
}
