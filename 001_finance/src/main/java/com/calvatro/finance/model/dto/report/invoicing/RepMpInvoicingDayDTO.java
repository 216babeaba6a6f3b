package com.calvatro.finance.model.dto.report.invoicing;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RepMpInvoicingDayDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Boolean notShowEndAmount;

    private BigDecimal grossRate;

    private String grossRateStr;

    private BigDecimal saleTaxRate;

    private String saleTaxRateStr;

    private BigDecimal purchaseTaxRate;

    private String purchaseTaxRateStr;

    private String reportDateStr;

    private Date reportDate;

    private Boolean isExport;

    private Boolean isPartExport;

    private Integer statisticType;

    private Boolean baseCurrency;

    public Boolean getNotShowEndAmount() {
        return notShowEndAmount;
    }

    public void setNotShowEndAmount(Boolean notShowEndAmount) {
        this.notShowEndAmount = notShowEndAmount;
    }

    public BigDecimal getGrossRate() {
        return grossRate;
    }

    public void setGrossRate(BigDecimal grossRate) {
        this.grossRate = grossRate;
    }

    public String getGrossRateStr() {
        return grossRateStr;
    }

    public void setGrossRateStr(String grossRateStr) {
        this.grossRateStr = grossRateStr;
    }

    public BigDecimal getSaleTaxRate() {
        return saleTaxRate;
    }

    public void setSaleTaxRate(BigDecimal saleTaxRate) {
        this.saleTaxRate = saleTaxRate;
    }

    public String getSaleTaxRateStr() {
        return saleTaxRateStr;
    }

    public void setSaleTaxRateStr(String saleTaxRateStr) {
        this.saleTaxRateStr = saleTaxRateStr;
    }

    public BigDecimal getPurchaseTaxRate() {
        return purchaseTaxRate;
    }

    public void setPurchaseTaxRate(BigDecimal purchaseTaxRate) {
        this.purchaseTaxRate = purchaseTaxRate;
    }

    public String getPurchaseTaxRateStr() {
        return purchaseTaxRateStr;
    }

    public void setPurchaseTaxRateStr(String purchaseTaxRateStr) {
        this.purchaseTaxRateStr = purchaseTaxRateStr;
    }

    public String getReportDateStr() {
        return reportDateStr;
    }

    public void setReportDateStr(String reportDateStr) {
        this.reportDateStr = reportDateStr;
    }

    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public Boolean getIsExport() {
        return isExport;
    }

    public void setIsExport(Boolean isExport) {
        this.isExport = isExport;
    }

    public Boolean getIsPartExport() {
        return isPartExport;
    }

    public void setIsPartExport(Boolean isPartExport) {
        this.isPartExport = isPartExport;
    }

    public Integer getStatisticType() {
        return statisticType;
    }

    public void setStatisticType(Integer statisticType) {
        this.statisticType = statisticType;
    }

    public Boolean getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(Boolean baseCurrency) {
        this.baseCurrency = baseCurrency;
    }
}
