package com.calvatro.finance.model.po.report.invoicing;

import com.calvatro.db.annotation.Transient;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.math.BigDecimal;

/**
 * Row of table rep_batch_invoicing_day; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class RepBatchInvoicingDayPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long companyId;

    private Long isDeleted;

    private Integer versionNo;

    private Long createUserid;

    private String createUsername;

    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    @Transient
    private List<Long> firstCategoryIds;

    @Transient
    private List<Long> merchantCategoryIds;

    private Integer limitClauseStartItem;

    private Integer limitClauseCount;

    @Transient
    private List<Long> merchantIds;

    private String reportDateStart;

    private String reportDateEnd;

    private Long merchantId;

    private Integer contractType;

    private Date reportDate;

    private BigDecimal beginCount;

    private BigDecimal beginAmountWithTax;

    private BigDecimal beginAmountWithoutTax;

    private BigDecimal changeCount;

    private BigDecimal changeAmountWithTax;

    private BigDecimal changeAmountWithoutTax;

    private BigDecimal endCount;

    private BigDecimal endAmountWithTax;

    private BigDecimal endAmountWithoutTax;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public List<Long> getFirstCategoryIds() {
        return firstCategoryIds;
    }

    public void setFirstCategoryIds(List<Long> firstCategoryIds) {
        this.firstCategoryIds = firstCategoryIds;
    }

    public List<Long> getMerchantCategoryIds() {
        return merchantCategoryIds;
    }

    public void setMerchantCategoryIds(List<Long> merchantCategoryIds) {
        this.merchantCategoryIds = merchantCategoryIds;
    }

    public Integer getLimitClauseStartItem() {
        return limitClauseStartItem;
    }

    public void setLimitClauseStartItem(Integer limitClauseStartItem) {
        this.limitClauseStartItem = limitClauseStartItem;
    }

    public Integer getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Integer limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getReportDateStart() {
        return reportDateStart;
    }

    public void setReportDateStart(String reportDateStart) {
        this.reportDateStart = reportDateStart;
    }

    public String getReportDateEnd() {
        return reportDateEnd;
    }

    public void setReportDateEnd(String reportDateEnd) {
        this.reportDateEnd = reportDateEnd;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public BigDecimal getBeginCount() {
        return beginCount;
    }

    public void setBeginCount(BigDecimal beginCount) {
        this.beginCount = beginCount;
    }

    public BigDecimal getBeginAmountWithTax() {
        return beginAmountWithTax;
    }

    public void setBeginAmountWithTax(BigDecimal beginAmountWithTax) {
        this.beginAmountWithTax = beginAmountWithTax;
    }

    public BigDecimal getBeginAmountWithoutTax() {
        return beginAmountWithoutTax;
    }

    public void setBeginAmountWithoutTax(BigDecimal beginAmountWithoutTax) {
        this.beginAmountWithoutTax = beginAmountWithoutTax;
    }

    public BigDecimal getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(BigDecimal changeCount) {
        this.changeCount = changeCount;
    }

    public BigDecimal getChangeAmountWithTax() {
        return changeAmountWithTax;
    }

    public void setChangeAmountWithTax(BigDecimal changeAmountWithTax) {
        this.changeAmountWithTax = changeAmountWithTax;
    }

    public BigDecimal getChangeAmountWithoutTax() {
        return changeAmountWithoutTax;
    }

    public void setChangeAmountWithoutTax(BigDecimal changeAmountWithoutTax) {
        this.changeAmountWithoutTax = changeAmountWithoutTax;
    }

    public BigDecimal getEndCount() {
        return endCount;
    }

    public void setEndCount(BigDecimal endCount) {
        this.endCount = endCount;
    }

    public BigDecimal getEndAmountWithTax() {
        return endAmountWithTax;
    }

    public void setEndAmountWithTax(BigDecimal endAmountWithTax) {
        this.endAmountWithTax = endAmountWithTax;
    }

    public BigDecimal getEndAmountWithoutTax() {
        return endAmountWithoutTax;
    }

    public void setEndAmountWithoutTax(BigDecimal endAmountWithoutTax) {
        this.endAmountWithoutTax = endAmountWithoutTax;
    }
}
