package com.calvatro.finance.model.dto.inventory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InventoryBatchLogDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Date tradeStartTime;

    private Date tradeEndTime;

    private String billTypeText;

    private Integer billType;

    private String businessCodeText;

    private String businessCode;

    private BigDecimal changeNumIn;

    private BigDecimal changeNumOut;

    private BigDecimal changeWithoutTaxAmtOutSto;

    private BigDecimal changeWithoutTaxAmtInSto;

    private List<Long> rootMerchantIds;

    private Long companyId;

    private BigDecimal changeNum;

    private BigDecimal changeWithoutTaxAmtOut;

    private BigDecimal costWithoutTaxUnitAmtOutSto;

    private BigDecimal beginCostoutTaxUnitAmt;

    private BigDecimal beginWithoutTaxAmt;

    public Date getTradeStartTime() {
        return tradeStartTime;
    }

    public void setTradeStartTime(Date tradeStartTime) {
        this.tradeStartTime = tradeStartTime;
    }

    public Date getTradeEndTime() {
        return tradeEndTime;
    }

    public void setTradeEndTime(Date tradeEndTime) {
        this.tradeEndTime = tradeEndTime;
    }

    public String getBillTypeText() {
        return billTypeText;
    }

    public void setBillTypeText(String billTypeText) {
        this.billTypeText = billTypeText;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public String getBusinessCodeText() {
        return businessCodeText;
    }

    public void setBusinessCodeText(String businessCodeText) {
        this.businessCodeText = businessCodeText;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public BigDecimal getChangeNumIn() {
        return changeNumIn;
    }

    public void setChangeNumIn(BigDecimal changeNumIn) {
        this.changeNumIn = changeNumIn;
    }

    public BigDecimal getChangeNumOut() {
        return changeNumOut;
    }

    public void setChangeNumOut(BigDecimal changeNumOut) {
        this.changeNumOut = changeNumOut;
    }

    public BigDecimal getChangeWithoutTaxAmtOutSto() {
        return changeWithoutTaxAmtOutSto;
    }

    public void setChangeWithoutTaxAmtOutSto(BigDecimal changeWithoutTaxAmtOutSto) {
        this.changeWithoutTaxAmtOutSto = changeWithoutTaxAmtOutSto;
    }

    public BigDecimal getChangeWithoutTaxAmtInSto() {
        return changeWithoutTaxAmtInSto;
    }

    public void setChangeWithoutTaxAmtInSto(BigDecimal changeWithoutTaxAmtInSto) {
        this.changeWithoutTaxAmtInSto = changeWithoutTaxAmtInSto;
    }

    public List<Long> getRootMerchantIds() {
        return rootMerchantIds;
    }

    public void setRootMerchantIds(List<Long> rootMerchantIds) {
        this.rootMerchantIds = rootMerchantIds;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public BigDecimal getChangeNum() {
        return changeNum;
    }

    public void setChangeNum(BigDecimal changeNum) {
        this.changeNum = changeNum;
    }

    public BigDecimal getChangeWithoutTaxAmtOut() {
        return changeWithoutTaxAmtOut;
    }

    public void setChangeWithoutTaxAmtOut(BigDecimal changeWithoutTaxAmtOut) {
        this.changeWithoutTaxAmtOut = changeWithoutTaxAmtOut;
    }

    public BigDecimal getCostWithoutTaxUnitAmtOutSto() {
        return costWithoutTaxUnitAmtOutSto;
    }

    public void setCostWithoutTaxUnitAmtOutSto(BigDecimal costWithoutTaxUnitAmtOutSto) {
        this.costWithoutTaxUnitAmtOutSto = costWithoutTaxUnitAmtOutSto;
    }

    public BigDecimal getBeginCostoutTaxUnitAmt() {
        return beginCostoutTaxUnitAmt;
    }

    public void setBeginCostoutTaxUnitAmt(BigDecimal beginCostoutTaxUnitAmt) {
        this.beginCostoutTaxUnitAmt = beginCostoutTaxUnitAmt;
    }

    public BigDecimal getBeginWithoutTaxAmt() {
        return beginWithoutTaxAmt;
    }

    public void setBeginWithoutTaxAmt(BigDecimal beginWithoutTaxAmt) {
        this.beginWithoutTaxAmt = beginWithoutTaxAmt;
    }
}
