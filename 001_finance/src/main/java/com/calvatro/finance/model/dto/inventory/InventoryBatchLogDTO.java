/*
 * Holds one flat set of inventory batch values in a mutable serializable bean. These cover trade
 * time bounds and a trade time, bill and business codes each beside a separate text field,
 * merchant, company and warehouse identifiers, product descriptors, and BigDecimal quantities,
 * unit amounts and totals. Every field is read and written independently through its own getter
 * and setter. No method computes, validates or links one field to another, so consistency among
 * begin, change and end values is up to whoever fills the object.
 */
package com.calvatro.finance.model.dto.inventory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InventoryBatchLogDTO implements Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization accept streams written before fields were
     * added; any field missing from the stream is left null on read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * tradeStartTime and tradeEndTime are two separate Date fields next to the single tradeTime
     * below. No code here orders them or checks tradeTime against them, and each getter returns
     * the stored mutable Date itself.
     */
    private Date tradeStartTime;

    private Date tradeEndTime;

    /**
     * billTypeText and billType are set separately, so changing billType leaves billTypeText as it
     * was and the caller must update both together. The same holds for businessCodeText and
     * businessCode.
     */
    private String billTypeText;

    private String billType;

    private String businessCodeText;

    private String businessCode;

    /**
     * The in and out quantities sit beside the single changeNum further down, and none is derived
     * from the others. Setting changeNumIn to 8 and changeNumOut to 3 leaves changeNum null rather
     * than 5 unless it is set too.
     */
    private BigDecimal changeNumIn;

    private BigDecimal changeNumOut;

    private BigDecimal changeWithoutTaxAmtOutSto;

    private BigDecimal changeWithoutTaxAmtInSto;

    /**
     * The list is kept by reference, so entries added to the caller's list after
     * setRootMerchantIds are visible here. The field stays null, not empty, when never set.
     */
    private List<Long> rootMerchantIds;

    private Long companyId;

    /**
     * BigDecimal values keep the scale they were given, and equals treats 2.0 and 2.00 as
     * different, so use compareTo when matching these quantities and amounts.
     */
    private BigDecimal changeNum;

    private BigDecimal changeWithoutTaxAmtOut;

    private BigDecimal costWithoutTaxUnitAmtOutSto;

    /**
     * beginCostoutTaxUnitAmt, beginTaxUnitAmt, beginWithoutTaxAmt and beginWithoutTaxBcAmt are
     * four unrelated fields here; none is filled from another.
     */
    private BigDecimal beginCostoutTaxUnitAmt;

    private BigDecimal beginWithoutTaxAmt;

    /**
     * merchantId is a single Long while rootMerchantIds above is a list, and this class does not
     * check that one is contained in the other.
     */
    private Long merchantId;

    private String merchantName;

    /**
     * The mp fields are plain strings stored as given, with no trimming, format checks or null
     * defaults.
     */
    private String mpCode;

    private String mpBarcode;

    private String mpName;

    private String mpSpec;

    private String mpMeasureUnit;

    private String batchInventoryNo;

    private String warehouseName;

    private Date tradeTime;

    private String billCode;

    /**
     * beginNum and endNum are stored separately. With beginNum 10 and changeNum 5, endNum still
     * returns whatever was last set, or null, and is not computed as 15.
     */
    private BigDecimal beginNum;

    private BigDecimal beginTaxUnitAmt;

    private BigDecimal beginWithoutTaxBcAmt;

    /**
     * costWithoutTaxUnitAmtIn and costWithoutTaxUnitAmtOutSto are separate unit amounts. Nothing
     * in this class multiplies either by a quantity or fills a total from it.
     */
    private BigDecimal costWithoutTaxUnitAmtIn;

    private BigDecimal endNum;

    private BigDecimal endTaxUnitAmt;

    private BigDecimal endWithoutTaxBcAmt;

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

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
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

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getMpBarcode() {
        return mpBarcode;
    }

    public void setMpBarcode(String mpBarcode) {
        this.mpBarcode = mpBarcode;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpSpec() {
        return mpSpec;
    }

    public void setMpSpec(String mpSpec) {
        this.mpSpec = mpSpec;
    }

    public String getMpMeasureUnit() {
        return mpMeasureUnit;
    }

    public void setMpMeasureUnit(String mpMeasureUnit) {
        this.mpMeasureUnit = mpMeasureUnit;
    }

    public String getBatchInventoryNo() {
        return batchInventoryNo;
    }

    public void setBatchInventoryNo(String batchInventoryNo) {
        this.batchInventoryNo = batchInventoryNo;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public Date getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(Date tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public BigDecimal getBeginNum() {
        return beginNum;
    }

    public void setBeginNum(BigDecimal beginNum) {
        this.beginNum = beginNum;
    }

    public BigDecimal getBeginTaxUnitAmt() {
        return beginTaxUnitAmt;
    }

    public void setBeginTaxUnitAmt(BigDecimal beginTaxUnitAmt) {
        this.beginTaxUnitAmt = beginTaxUnitAmt;
    }

    public BigDecimal getBeginWithoutTaxBcAmt() {
        return beginWithoutTaxBcAmt;
    }

    public void setBeginWithoutTaxBcAmt(BigDecimal beginWithoutTaxBcAmt) {
        this.beginWithoutTaxBcAmt = beginWithoutTaxBcAmt;
    }

    public BigDecimal getCostWithoutTaxUnitAmtIn() {
        return costWithoutTaxUnitAmtIn;
    }

    public void setCostWithoutTaxUnitAmtIn(BigDecimal costWithoutTaxUnitAmtIn) {
        this.costWithoutTaxUnitAmtIn = costWithoutTaxUnitAmtIn;
    }

    public BigDecimal getEndNum() {
        return endNum;
    }

    public void setEndNum(BigDecimal endNum) {
        this.endNum = endNum;
    }

    public BigDecimal getEndTaxUnitAmt() {
        return endTaxUnitAmt;
    }

    public void setEndTaxUnitAmt(BigDecimal endTaxUnitAmt) {
        this.endTaxUnitAmt = endTaxUnitAmt;
    }

    public BigDecimal getEndWithoutTaxBcAmt() {
        return endWithoutTaxBcAmt;
    }

    public void setEndWithoutTaxBcAmt(BigDecimal endWithoutTaxBcAmt) {
        this.endWithoutTaxBcAmt = endWithoutTaxBcAmt;
    }
}
