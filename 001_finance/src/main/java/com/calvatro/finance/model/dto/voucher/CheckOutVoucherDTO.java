/*
 * Holds check-out voucher fields together with page, page-size and export fields in a mutable
 * serializable bean. Its private fields are exposed through paired getters and setters. Every
 * field is a wrapper type or a reference, so null means not set, and no setter validates or copies
 * what it stores.
 */
package com.calvatro.finance.model.dto.voucher;

import java.io.Serializable;
import java.util.Date;

public class CheckOutVoucherDTO implements Serializable {
    /**
     * Fixed at 1, so Java serialization still reads streams from builds that only added or removed
     * fields; change it only to break compatibility on purpose.
     */
    private static final long serialVersionUID = 1L;

    private Integer currentPage;

    private Integer itemsPerPage;

    private Date checkOutDate;

    private String voucherCode;

    /**
     * Year and month are stored as text, with no format or range check here.
     */
    private String year;

    private String month;

    private String checkOutStatusText;

    private Integer checkOutStatus;

    private Long id;

    private String versionNo;

    private Integer rootMerchantId;

    private Boolean isExport;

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

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this bean's value too.
     */
    public Date getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(Date checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getCheckOutStatusText() {
        return checkOutStatusText;
    }

    public void setCheckOutStatusText(String checkOutStatusText) {
        this.checkOutStatusText = checkOutStatusText;
    }

    public Integer getCheckOutStatus() {
        return checkOutStatus;
    }

    public void setCheckOutStatus(Integer checkOutStatus) {
        this.checkOutStatus = checkOutStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getRootMerchantId() {
        return rootMerchantId;
    }

    public void setRootMerchantId(Integer rootMerchantId) {
        this.rootMerchantId = rootMerchantId;
    }

    /**
     * Named getIsExport on a Boolean field, so bean introspection and tools that follow getter
     * names see a property named isExport rather than export.
     */
    public Boolean getIsExport() {
        return isExport;
    }

    public void setIsExport(Boolean isExport) {
        this.isExport = isExport;
    }
}
