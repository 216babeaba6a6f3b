package com.calvatro.finance.model.dto.stm.store;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class StmStoreReceiptDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long settlementDayReportId;

    private Long id;

    private BigDecimal payPosAmount;

    private BigDecimal payActualAmount;

    private BigDecimal payAuditAmount;

    private String remark;

    private List<Long> dayReportIdLst;

    private Long payTypeId;

    private Long merchantId;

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

    public BigDecimal getPayPosAmount() {
        return payPosAmount;
    }

    public void setPayPosAmount(BigDecimal payPosAmount) {
        this.payPosAmount = payPosAmount;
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
