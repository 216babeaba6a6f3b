package com.calvatro.finance.model.dto.report.so;

import java.io.Serializable;
import java.util.List;

public class OrderSaleReportDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer itemsPerPage;

    private Integer currentPage;

    private Integer limitClauseStartItem;

    private Integer limitClauseCount;

    private String orderStatusText;

    private Integer orderStatus;

    private Long companyId;

    private Integer export;

    private List<Long> merchantIds;

    private Long merchantId;

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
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

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
