/*
 * Query criteria for a supplier settlement report, adding supplier, purchase organization, band,
 * status, date and limit filters to what PaginationVO carries. Nine of the twelve String setters
 * turn an exact empty string into null, so a blank field is stored the same as an absent one.
 * merchantId, startDate and endDate keep whatever string they are given. Integer filters, the
 * limit fields and merchantIdList are stored as passed, and isExport starts as false.
 */
package com.calvatro.finance.model.vo.stm.supplier;

import com.calvatro.finance.model.vo.PaginationVO;

import java.util.List;

public class StmSupplierSettlementReportVO extends PaginationVO{
    private String reconciliateCode;//对账单编号
    private String supplierCode;//供应商编号
    private String supplierName;//供应商名称
    private String merchantCode;//采购组织编号
    /**
     * Stored as a String with no empty-to-null conversion, unlike merchantCode; merchantIdList
     * holds ids as Long instead.
     */
    private String merchantId;
    private String merchantName;//采购组织名称
    private String bandCode;// 品牌code
    private String bandName;// 品牌名称
    private Integer saleType;//采购订单销售方式
    private Integer purchaseRejectStatus;//退货单审核状态
    private Integer settlementState;//供应商结算单状态
    /**
     * Both reject-time bounds are plain strings: no date format is parsed or checked here, and
     * their setters store an empty string as null.
     */
    private String purchaseRejectTimeStart;//退货开始时间
    private String purchaseRejectTimeEnd;//退货结束时间
    /**
     * Defaults to false rather than null, so getIsExport returns false when nothing was set;
     * setIsExport(null) can still make it null.
     */
    private Boolean isExport = false;//导出
    private Integer type;//采购类型
    /**
     * limitClauseStart and limitClauseCount are plain holders; nothing here checks that they are
     * non-negative or consistent with each other.
     */
    private Long limitClauseStart;
    private Long limitClauseCount;
    /**
     * Unlike the reject-time bounds, startDate and endDate keep an empty string as given instead
     * of turning it into null.
     */
    private String startDate;
    private String endDate;

    private Integer settlementType;

    /**
     * The setter stores the passed list reference itself, and null is accepted.
     */
    private List<Long> merchantIdList;


    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    public Long getLimitClauseStart() {
        return limitClauseStart;
    }

    public void setLimitClauseStart(Long limitClauseStart) {
        this.limitClauseStart = limitClauseStart;
    }

    public Long getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Long limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
    }

    public List<Long> getMerchantIdList() {
        return merchantIdList;
    }

    public void setMerchantIdList(List<Long> merchantIdList) {
        this.merchantIdList = merchantIdList;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Boolean getIsExport() {
        return isExport;
    }

    public void setIsExport(Boolean isExport) {
        this.isExport = isExport;
    }

    public String getBandCode() {
        return bandCode;
    }

    public void setBandCode(String bandCode) {
        // Only the exact empty string becomes null: a whitespace value such as " " is stored
        // unchanged, and null stays null.
        if("".equals(bandCode)){
            bandCode = null;
        }
        this.bandCode = bandCode;
    }

    public String getBandName() {
        return bandName;
    }

    public void setBandName(String bandName) {
        if("".equals(bandName)){
            bandName = null;
        }
        this.bandName = bandName;
    }

    public String getReconciliateCode() {
        return reconciliateCode;
    }

    public void setReconciliateCode(String reconciliateCode) {
        // Same rule as setBandCode: after setReconciliateCode(""), getReconciliateCode() returns
        // null.
        if("".equals(reconciliateCode)){
            reconciliateCode = null;
        }
        this.reconciliateCode = reconciliateCode;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        if("".equals(supplierCode)){
            supplierCode = null;
        }
        this.supplierCode = supplierCode;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        if("".equals(supplierName)){
            supplierName = null;
        }
        this.supplierName = supplierName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        if("".equals(merchantCode)){
            merchantCode = null;
        }
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        if("".equals(merchantName)){
            merchantName = null;
        }
        this.merchantName = merchantName;
    }

    public Integer getPurchaseRejectStatus() {
        return purchaseRejectStatus;
    }

    public void setPurchaseRejectStatus(Integer purchaseRejectStatus) {
        this.purchaseRejectStatus = purchaseRejectStatus;
    }

    public Integer getSettlementState() {
        return settlementState;
    }

    public void setSettlementState(Integer settlementState) {
        this.settlementState = settlementState;
    }

    public String getPurchaseRejectTimeStart() {
        return purchaseRejectTimeStart;
    }

    public void setPurchaseRejectTimeStart(String purchaseRejectTimeStart) {
        // An empty start time is stored as null, exactly as if the field had never been set; the
        // end-time setter below does the same.
        if("".equals(purchaseRejectTimeStart)){
            purchaseRejectTimeStart = null;
        }
        this.purchaseRejectTimeStart = purchaseRejectTimeStart;
    }

    public String getPurchaseRejectTimeEnd() {
        return purchaseRejectTimeEnd;
    }

    public void setPurchaseRejectTimeEnd(String purchaseRejectTimeEnd) {
        if("".equals(purchaseRejectTimeEnd)){
            purchaseRejectTimeEnd = null;
        }
        this.purchaseRejectTimeEnd = purchaseRejectTimeEnd;
    }
}
