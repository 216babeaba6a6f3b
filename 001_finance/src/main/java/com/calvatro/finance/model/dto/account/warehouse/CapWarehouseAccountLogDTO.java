/*
 * Combines, in one serializable bean, the filters for querying warehouse account log entries with
 * the columns of one log entry. The filters are a company id, transaction-time and create-time
 * ranges, a page number and size, and a report time. Filter fields and entry fields are
 * independent, and setting one group leaves the other null. Every accessor only stores or returns
 * its own field. Range bounds are not validated here, so the querying code has to handle missing
 * or reversed bounds.
 */
package com.calvatro.finance.model.dto.account.warehouse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CapWarehouseAccountLogDTO implements Serializable {
    /**
     * Fixed at 1L; the reading side must use the same value to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Long companyId;

    /**
     * Each range is a pair of nullable Dates with no ordering check, so a begin later than its end
     * is stored as given and either bound may be null.
     */
    private Date transTimeBegin;

    private Date transTimeEnd;

    /**
     * The create-time range is separate from the transaction-time range; neither constrains the
     * other here.
     */
    private Date createTimeBegin;

    private Date createTimeEnd;

    /**
     * Nullable paging inputs with no defaults or bounds check.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    /**
     * Separate from both ranges and held by reference, like every Date field in this class.
     */
    private Date reportTime;

    // The log row itself (list page and export columns).
    private Long id;

    private Long warehouseId;

    private String warehouseCode;

    private String warehouseName;

    private String companyName;

    private Long accountId;

    private String currencyCode;

    /**
     * Integer here, unlike the String businessType in CapWarehouseAccountDTO, so mapping between
     * the two needs a conversion.
     */
    private Integer businessType;

    /**
     * BigDecimal equals is scale-sensitive: 5.0 and 5.00 differ under equals but compare as 0 with
     * compareTo.
     */
    private BigDecimal operationAmount;

    private String orderCode;

    private String sourceOrderCode;

    private Integer sourceOrderType;

    private String remark;

    /**
     * Entry values are not checked against the filter ranges above; a transTime outside
     * transTimeBegin..transTimeEnd is accepted.
     */
    private Date transTime;

    private Date createTime;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Date getTransTimeBegin() {
        return transTimeBegin;
    }

    public void setTransTimeBegin(Date transTimeBegin) {
        this.transTimeBegin = transTimeBegin;
    }

    public Date getTransTimeEnd() {
        return transTimeEnd;
    }

    public void setTransTimeEnd(Date transTimeEnd) {
        this.transTimeEnd = transTimeEnd;
    }

    public Date getCreateTimeBegin() {
        return createTimeBegin;
    }

    public void setCreateTimeBegin(Date createTimeBegin) {
        this.createTimeBegin = createTimeBegin;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Date getReportTime() {
        return reportTime;
    }

    public void setReportTime(Date reportTime) {
        this.reportTime = reportTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public BigDecimal getOperationAmount() {
        return operationAmount;
    }

    public void setOperationAmount(BigDecimal operationAmount) {
        this.operationAmount = operationAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getSourceOrderCode() {
        return sourceOrderCode;
    }

    public void setSourceOrderCode(String sourceOrderCode) {
        this.sourceOrderCode = sourceOrderCode;
    }

    public Integer getSourceOrderType() {
        return sourceOrderType;
    }

    public void setSourceOrderType(Integer sourceOrderType) {
        this.sourceOrderType = sourceOrderType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getTransTime() {
        return transTime;
    }

    /**
     * Assigns the caller's Date without copying, so mutating it afterwards changes this entry's
     * transTime.
     */
    public void setTransTime(Date transTime) {
        this.transTime = transTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
