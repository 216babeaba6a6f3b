/*
 * Groups paging fields (current page, items per page), status, company, export, order-code and
 * user fields, and return values (return creation time, refund time, actual return amount) in one
 * serializable bean. Each field has only a pass-through getter and setter, so nothing is derived,
 * defaulted or cross-checked, and a copy carries every field exactly as it was set.
 */
package com.calvatro.finance.model.dto.report.so;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderReturnReportDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * currentPage and itemsPerPage are plain nullable Integers with no default or lower bound
     * here, so a null, zero or negative value reaches any reader unchanged.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    private String orderStatusText;

    private Integer orderStatus;

    private Long companyId;

    /**
     * export is an Integer rather than a boolean, so a reader must handle null as well as each
     * numeric value.
     */
    private Integer export;

    private String orderCode;

    /**
     * orderCode and afterOrderCode are independent strings, and nothing links or validates one
     * against the other.
     */
    private String afterOrderCode;

    private Long userId;

    private Date returnCreateTime;

    private Date refundTime;

    /**
     * actualReturnAmount is stored as given, with no rounding or scale applied.
     */
    private BigDecimal actualReturnAmount;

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

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getExport() {
        return export;
    }

    public void setExport(Integer export) {
        this.export = export;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getAfterOrderCode() {
        return afterOrderCode;
    }

    public void setAfterOrderCode(String afterOrderCode) {
        this.afterOrderCode = afterOrderCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Date getReturnCreateTime() {
        return returnCreateTime;
    }

    public void setReturnCreateTime(Date returnCreateTime) {
        this.returnCreateTime = returnCreateTime;
    }

    public Date getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Date refundTime) {
        this.refundTime = refundTime;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }
}
