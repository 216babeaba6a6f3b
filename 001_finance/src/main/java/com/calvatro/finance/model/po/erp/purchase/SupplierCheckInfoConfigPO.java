package com.calvatro.finance.model.po.erp.purchase;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table supplier_check_info_config; the audit columns come from BasePO.
 */
public class SupplierCheckInfoConfigPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long bookkeepingCompanyId;

    private String supplierCode;

    public Long getBookkeepingCompanyId() {
        return bookkeepingCompanyId;
    }

    public void setBookkeepingCompanyId(Long bookkeepingCompanyId) {
        this.bookkeepingCompanyId = bookkeepingCompanyId;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
}
