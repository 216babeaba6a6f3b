/*
 * Carries one receipt-detail record as a serializable value object: single ids (record, day
 * report, pay type, merchant, company), three Long amounts, a remark, and two id lists for
 * addressing several records at once. Each accessor only stores or returns its own field, so
 * single-id and list-id fields can be filled together or separately. No member computes amounts or
 * checks that the ids and lists agree.
 */
package com.calvatro.finance.model.dto.stm.store;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class StmStoreReceiptDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long settlementDayReportId;

    private Long id;

    /**
     * The three amounts are Long whole numbers, so they hold no fractional part. The class never
     * compares or totals them, so any difference between the POS, actual and audit figures has to
     * be computed by the caller.
     */
    private Long payPosAmount;

    private Long payActualAmount;

    private Long payAuditAmount;

    private String remark;

    /**
     * Both dayReportIdLst and the single settlementDayReportId exist side by side. Neither
     * overrides the other here, so the caller decides which one is read.
     */
    private List<Long> dayReportIdLst;

    private Long payTypeId;

    private Long merchantId;

    /**
     * The getter returns the stored list itself. Mutating it changes this object, and duplicates
     * or nulls in it are kept as given.
     */
    private List<Long> idList;

    private Long companyId;

    public Long getSettlementDayReportId() {
        return settlementDayReportId;
    }

    public void setSettlementDayReportId(Long settlementDayReportId) {
        this.settlementDayReportId = settlementDayReportId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPayPosAmount() {
        return payPosAmount;
    }

    public void setPayPosAmount(Long payPosAmount) {
        this.payPosAmount = payPosAmount;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Long> getDayReportIdLst() {
        return dayReportIdLst;
    }

    public void setDayReportIdLst(List<Long> dayReportIdLst) {
        this.dayReportIdLst = dayReportIdLst;
    }

    public Long getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(Long payTypeId) {
        this.payTypeId = payTypeId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
