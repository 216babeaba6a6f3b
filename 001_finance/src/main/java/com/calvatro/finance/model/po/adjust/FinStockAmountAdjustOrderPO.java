/*
 * Holds the header of a stock amount adjustment as a mutable bean extending BasePO. It carries the
 * approval status, the adjustment code, merchant and warehouse identity and a remark, each behind
 * a plain getter and setter. The lines of an adjustment are held in FinStockAmountAdjustProductPO,
 * which shares the stockAmountAdjustCode field. This class keeps no list of those lines and does
 * not check the code.
 */
package com.calvatro.finance.model.po.adjust;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table fin_stock_amount_adjust_order; the audit columns come from BasePO.
 */
public class FinStockAmountAdjustOrderPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * approvalStatus is a nullable Integer with no allowed values defined here, and this class
     * does not restrict how it changes.
     */
    private Integer approvalStatus;

    private String stockAmountAdjustCode;

    /**
     * merchantId, merchantCode and merchantName, like the three warehouse fields, are set
     * independently and are not kept consistent by the class.
     */
    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private Long warehouseId;

    private String warehouseCode;

    private String warehouseName;

    private String remark;

    public Integer getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Integer approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getStockAmountAdjustCode() {
        return stockAmountAdjustCode;
    }

    public void setStockAmountAdjustCode(String stockAmountAdjustCode) {
        this.stockAmountAdjustCode = stockAmountAdjustCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
