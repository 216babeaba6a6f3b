/*
 * Carries one record of inventory cost figures as plain mutable fields, each with a matching
 * setter and getter and no other logic. Data goes in only through the setters and comes out
 * unchanged through the getters, so calls can happen in any order and an unset field reads as
 * null. The amount fields form four blocks (open, in, out and end) with the same eleven-field
 * layout: a quantity, then five Bc amounts, then five Fc amounts. No method here computes,
 * converts, rounds or checks a value, so any relation between fields holds only if the caller who
 * fills the object keeps it.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
* 库存成本宽表(按月加权平均)
*
*/
public class FinInventoryMwaCostPO extends BasePO{

    /**
     * Declared as a Long wrapper rather than a primitive, like every field here, so it stays null
     * until set and a null read means "never assigned". Nothing here ties this id to
     * warehouseInventoryLogId below.
     */
    private Long warehouseInventoryId;
    /**
     * Kept as free text: no format or range is checked. If it is ever sorted or compared, the
     * ordering is plain String ordering.
     */
    private String accountingPeriod;
    /**
     * An integer code that this class never interprets. A null here stays distinct from every
     * numeric code.
     */
    private Integer costAccountingMethod;
    private Long warehouseInventoryLogId;
    /**
     * A Date object is mutable, and the setter and getter pass the same object through. A caller
     * that changes the Date after setting it changes what this record reports.
     */
    private Date tradeTime;
    /**
     * The bill and business codes are stored exactly as given; nothing links them to each other or
     * to tradeTime.
     */
    private String billType;
    private String billCode;
    private String businessCode;
    /**
     * Warehouse id, code and name are three separate fields with no check that they refer to the
     * same warehouse. The same holds for the merchant, store and supplier trios that follow.
     */
    private Long warehouseId;
    private String warehouseCode;
    private String warehouseName;
    private Long merchantId;
    private String merchantCode;
    private String merchantName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    private Long supplierId;
    private String supplierCode;
    private String supplierName;
    /**
     * Contract type and property are integer codes this class never decodes. Contract id and code
     * are independent fields, so one can be set while the other stays null.
     */
    private Integer contractType;
    private Long contractId;
    private String contractCode;
    private Integer contractProperty;
    /**
     * The mp fields from here through mpBrandName are stored values only. mpMeasureUnit and mpSpec
     * are free strings, and nothing converts openNum or the other quantities by unit.
     */
    private Long mpId;
    private String mpCode;
    private String mpName;
    private String mpBarcode;
    private String mpMeasureUnit;
    private String mpSpec;
    private String mpBrandCode;
    private String mpBrandName;
    /**
     * Category code and name are held separately and are never cross-checked.
     */
    private String firstCategoryCode;
    private String firstCategoryName;
    /**
     * currencyCode and bcCurrencyCode are separate strings. Nothing here compares them or uses
     * either one to pick a field.
     */
    private String currencyCode;
    private String bcCurrencyCode;
    /**
     * Held only as a value. No Fc amount is derived from a Bc amount, or the other way round, by
     * multiplying or dividing with this rate inside the class.
     */
    private BigDecimal exchangeRate;
    /**
     * Start of the open block. The in, out and end blocks below use the same eleven-field layout,
     * so a field added to one block usually needs its counterpart, with setter and getter, in the
     * other three.
     */
    private BigDecimal openNum;
    /**
     * WithTax, WithoutTax and Tax are three independent fields. For example, 113, 100 and 13 would
     * be stored as given, and an unrelated triple would be stored just the same, because no sum is
     * checked.
     */
    private BigDecimal openWithTaxBcAmt;
    private BigDecimal openWithoutTaxBcAmt;
    private BigDecimal openTaxBcAmt;
    /**
     * The unit-cost fields are stored, not derived from an amount divided by openNum. Because
     * nothing here divides, an openNum of zero raises no ArithmeticException in this class.
     */
    private BigDecimal openCostWithTaxUnitBcAmt;
    private BigDecimal openCostWithoutTaxUnitBcAmt;
    /**
     * Fc twins of the five Bc open fields above, kept with the same order and naming so each Bc
     * field has exactly one Fc counterpart.
     */
    private BigDecimal openWithTaxFcAmt;
    private BigDecimal openWithoutTaxFcAmt;
    private BigDecimal openTaxFcAmt;
    private BigDecimal openCostWithTaxUnitFcAmt;
    private BigDecimal openCostWithoutTaxUnitFcAmt;
    /**
     * Start of the in block, which mirrors the open block field for field. No field here is added
     * to the open block.
     */
    private BigDecimal inNum;
    private BigDecimal inWithTaxBcAmt;
    private BigDecimal inWithoutTaxBcAmt;
    private BigDecimal inTaxBcAmt;
    private BigDecimal inCostWithTaxUnitBcAmt;
    private BigDecimal inCostWithoutTaxUnitBcAmt;
    private BigDecimal inWithTaxFcAmt;
    private BigDecimal inWithoutTaxFcAmt;
    private BigDecimal inTaxFcAmt;
    private BigDecimal inCostWithTaxUnitFcAmt;
    private BigDecimal inCostWithoutTaxUnitFcAmt;
    /**
     * Start of the out block, same eleven-field layout. No sign convention is enforced, so a
     * negative or positive outNum is accepted alike.
     */
    private BigDecimal outNum;
    private BigDecimal outWithTaxBcAmt;
    private BigDecimal outWithoutTaxBcAmt;
    private BigDecimal outTaxBcAmt;
    private BigDecimal outCostWithTaxUnitBcAmt;
    private BigDecimal outCostWithoutTaxUnitBcAmt;
    private BigDecimal outWithTaxFcAmt;
    private BigDecimal outWithoutTaxFcAmt;
    private BigDecimal outTaxFcAmt;
    private BigDecimal outCostWithTaxUnitFcAmt;
    private BigDecimal outCostWithoutTaxUnitFcAmt;
    /**
     * Start of the end block. Nothing here computes end values from open, in and out. With openNum
     * 10, inNum 5 and outNum 3, endNum is whatever the caller set, not 12 unless the caller
     * computed it.
     */
    private BigDecimal endNum;
    private BigDecimal endWithTaxBcAmt;
    private BigDecimal endWithoutTaxBcAmt;
    private BigDecimal endTaxBcAmt;
    private BigDecimal endCostWithTaxUnitBcAmt;
    private BigDecimal endCostWithoutTaxUnitBcAmt;
    private BigDecimal endWithTaxFcAmt;
    private BigDecimal endWithoutTaxFcAmt;
    private BigDecimal endTaxFcAmt;
    private BigDecimal endCostWithTaxUnitFcAmt;
    private BigDecimal endCostWithoutTaxUnitFcAmt;
    /**
     * A single rate shared by the whole record. It is never applied to any amount field here.
     */
    private BigDecimal costTaxRate;
    /**
     * An integer code this class never interprets.
     */
    private Integer createSrcType;
    /**
     * An Integer rather than a Boolean, so any integer value, or null, can be stored; no allowed
     * set is defined here.
     */
    private Integer inventorySumFlag;
    /**
     * Only stored and returned. No method increments or compares it.
     */
    private Integer versionNo;

    /**
     * Every setter follows this shape: plain assignment with no null check, validation or copy.
     * Passing null clears the field.
     */
    public void setWarehouseInventoryId(Long warehouseInventoryId){
        this.warehouseInventoryId = warehouseInventoryId;
    }

    /**
     * Every getter returns the field as is, so a value read before its setter ran is null. Callers
     * that unbox it, for example into a long, get a NullPointerException.
     */
    public Long getWarehouseInventoryId(){
        return this.warehouseInventoryId;
    }

    public void setAccountingPeriod(String accountingPeriod){
        this.accountingPeriod = accountingPeriod;
    }

    public String getAccountingPeriod(){
        return this.accountingPeriod;
    }

    public void setCostAccountingMethod(Integer costAccountingMethod){
        this.costAccountingMethod = costAccountingMethod;
    }

    public Integer getCostAccountingMethod(){
        return this.costAccountingMethod;
    }

    public void setWarehouseInventoryLogId(Long warehouseInventoryLogId){
        this.warehouseInventoryLogId = warehouseInventoryLogId;
    }

    public Long getWarehouseInventoryLogId(){
        return this.warehouseInventoryLogId;
    }

    /**
     * Stores the caller's own Date object, not a copy.
     */
    public void setTradeTime(Date tradeTime){
        this.tradeTime = tradeTime;
    }

    /**
     * Returns the stored Date object, so changing it through this reference also changes the
     * record.
     */
    public Date getTradeTime(){
        return this.tradeTime;
    }

    public void setBillType(String billType){
        this.billType = billType;
    }

    public String getBillType(){
        return this.billType;
    }

    public void setBillCode(String billCode){
        this.billCode = billCode;
    }

    public String getBillCode(){
        return this.billCode;
    }

    public void setBusinessCode(String businessCode){
        this.businessCode = businessCode;
    }

    public String getBusinessCode(){
        return this.businessCode;
    }

    public void setWarehouseId(Long warehouseId){
        this.warehouseId = warehouseId;
    }

    public Long getWarehouseId(){
        return this.warehouseId;
    }

    public void setWarehouseCode(String warehouseCode){
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseCode(){
        return this.warehouseCode;
    }

    public void setWarehouseName(String warehouseName){
        this.warehouseName = warehouseName;
    }

    public String getWarehouseName(){
        return this.warehouseName;
    }

    public void setMerchantId(Long merchantId){
        this.merchantId = merchantId;
    }

    public Long getMerchantId(){
        return this.merchantId;
    }

    public void setMerchantCode(String merchantCode){
        this.merchantCode = merchantCode;
    }

    public String getMerchantCode(){
        return this.merchantCode;
    }

    public void setMerchantName(String merchantName){
        this.merchantName = merchantName;
    }

    public String getMerchantName(){
        return this.merchantName;
    }

    public void setStoreId(Long storeId){
        this.storeId = storeId;
    }

    public Long getStoreId(){
        return this.storeId;
    }

    public void setStoreCode(String storeCode){
        this.storeCode = storeCode;
    }

    public String getStoreCode(){
        return this.storeCode;
    }

    public void setStoreName(String storeName){
        this.storeName = storeName;
    }

    public String getStoreName(){
        return this.storeName;
    }

    public void setSupplierId(Long supplierId){
        this.supplierId = supplierId;
    }

    public Long getSupplierId(){
        return this.supplierId;
    }

    public void setSupplierCode(String supplierCode){
        this.supplierCode = supplierCode;
    }

    public String getSupplierCode(){
        return this.supplierCode;
    }

    public void setSupplierName(String supplierName){
        this.supplierName = supplierName;
    }

    public String getSupplierName(){
        return this.supplierName;
    }

    public void setContractType(Integer contractType){
        this.contractType = contractType;
    }

    public Integer getContractType(){
        return this.contractType;
    }

    public void setContractId(Long contractId){
        this.contractId = contractId;
    }

    public Long getContractId(){
        return this.contractId;
    }

    public void setContractCode(String contractCode){
        this.contractCode = contractCode;
    }

    public String getContractCode(){
        return this.contractCode;
    }

    public void setContractProperty(Integer contractProperty){
        this.contractProperty = contractProperty;
    }

    public Integer getContractProperty(){
        return this.contractProperty;
    }

    public void setMpId(Long mpId){
        this.mpId = mpId;
    }

    public Long getMpId(){
        return this.mpId;
    }

    public void setMpCode(String mpCode){
        this.mpCode = mpCode;
    }

    public String getMpCode(){
        return this.mpCode;
    }

    public void setMpName(String mpName){
        this.mpName = mpName;
    }

    public String getMpName(){
        return this.mpName;
    }

    public void setMpBarcode(String mpBarcode){
        this.mpBarcode = mpBarcode;
    }

    public String getMpBarcode(){
        return this.mpBarcode;
    }

    public void setMpMeasureUnit(String mpMeasureUnit){
        this.mpMeasureUnit = mpMeasureUnit;
    }

    public String getMpMeasureUnit(){
        return this.mpMeasureUnit;
    }

    public void setMpSpec(String mpSpec){
        this.mpSpec = mpSpec;
    }

    public String getMpSpec(){
        return this.mpSpec;
    }

    public void setMpBrandCode(String mpBrandCode){
        this.mpBrandCode = mpBrandCode;
    }

    public String getMpBrandCode(){
        return this.mpBrandCode;
    }

    public void setMpBrandName(String mpBrandName){
        this.mpBrandName = mpBrandName;
    }

    public String getMpBrandName(){
        return this.mpBrandName;
    }

    public void setFirstCategoryCode(String firstCategoryCode){
        this.firstCategoryCode = firstCategoryCode;
    }

    public String getFirstCategoryCode(){
        return this.firstCategoryCode;
    }

    public void setFirstCategoryName(String firstCategoryName){
        this.firstCategoryName = firstCategoryName;
    }

    public String getFirstCategoryName(){
        return this.firstCategoryName;
    }

    public void setCurrencyCode(String currencyCode){
        this.currencyCode = currencyCode;
    }

    public String getCurrencyCode(){
        return this.currencyCode;
    }

    public void setBcCurrencyCode(String bcCurrencyCode){
        this.bcCurrencyCode = bcCurrencyCode;
    }

    public String getBcCurrencyCode(){
        return this.bcCurrencyCode;
    }

    /**
     * BigDecimal is immutable, so sharing the instance passed in needs no copy. The scale of the
     * value passed in is kept as is.
     */
    public void setExchangeRate(BigDecimal exchangeRate){
        this.exchangeRate = exchangeRate;
    }

    public BigDecimal getExchangeRate(){
        return this.exchangeRate;
    }

    /**
     * BigDecimal.equals also compares scale: 1.0 and 1.00 are unequal under equals, while
     * compareTo returns 0. Checks on quantities read from these fields need compareTo to treat
     * such values as the same number.
     */
    public void setOpenNum(BigDecimal openNum){
        this.openNum = openNum;
    }

    public BigDecimal getOpenNum(){
        return this.openNum;
    }

    /**
     * The stored scale is whatever the caller supplied. An amount set as 100 and another set as
     * 100.00 keep different scales when read back through the getters.
     */
    public void setOpenWithTaxBcAmt(BigDecimal openWithTaxBcAmt){
        this.openWithTaxBcAmt = openWithTaxBcAmt;
    }

    public BigDecimal getOpenWithTaxBcAmt(){
        return this.openWithTaxBcAmt;
    }

    public void setOpenWithoutTaxBcAmt(BigDecimal openWithoutTaxBcAmt){
        this.openWithoutTaxBcAmt = openWithoutTaxBcAmt;
    }

    public BigDecimal getOpenWithoutTaxBcAmt(){
        return this.openWithoutTaxBcAmt;
    }

    public void setOpenTaxBcAmt(BigDecimal openTaxBcAmt){
        this.openTaxBcAmt = openTaxBcAmt;
    }

    public BigDecimal getOpenTaxBcAmt(){
        return this.openTaxBcAmt;
    }

    public void setOpenCostWithTaxUnitBcAmt(BigDecimal openCostWithTaxUnitBcAmt){
        this.openCostWithTaxUnitBcAmt = openCostWithTaxUnitBcAmt;
    }

    public BigDecimal getOpenCostWithTaxUnitBcAmt(){
        return this.openCostWithTaxUnitBcAmt;
    }

    public void setOpenCostWithoutTaxUnitBcAmt(BigDecimal openCostWithoutTaxUnitBcAmt){
        this.openCostWithoutTaxUnitBcAmt = openCostWithoutTaxUnitBcAmt;
    }

    public BigDecimal getOpenCostWithoutTaxUnitBcAmt(){
        return this.openCostWithoutTaxUnitBcAmt;
    }

    public void setOpenWithTaxFcAmt(BigDecimal openWithTaxFcAmt){
        this.openWithTaxFcAmt = openWithTaxFcAmt;
    }

    public BigDecimal getOpenWithTaxFcAmt(){
        return this.openWithTaxFcAmt;
    }

    public void setOpenWithoutTaxFcAmt(BigDecimal openWithoutTaxFcAmt){
        this.openWithoutTaxFcAmt = openWithoutTaxFcAmt;
    }

    public BigDecimal getOpenWithoutTaxFcAmt(){
        return this.openWithoutTaxFcAmt;
    }

    public void setOpenTaxFcAmt(BigDecimal openTaxFcAmt){
        this.openTaxFcAmt = openTaxFcAmt;
    }

    public BigDecimal getOpenTaxFcAmt(){
        return this.openTaxFcAmt;
    }

    public void setOpenCostWithTaxUnitFcAmt(BigDecimal openCostWithTaxUnitFcAmt){
        this.openCostWithTaxUnitFcAmt = openCostWithTaxUnitFcAmt;
    }

    public BigDecimal getOpenCostWithTaxUnitFcAmt(){
        return this.openCostWithTaxUnitFcAmt;
    }

    public void setOpenCostWithoutTaxUnitFcAmt(BigDecimal openCostWithoutTaxUnitFcAmt){
        this.openCostWithoutTaxUnitFcAmt = openCostWithoutTaxUnitFcAmt;
    }

    public BigDecimal getOpenCostWithoutTaxUnitFcAmt(){
        return this.openCostWithoutTaxUnitFcAmt;
    }

    /**
     * Same plain assignment as the open setters. Nothing here accumulates, so a second call
     * replaces the earlier inNum rather than adding to it.
     */
    public void setInNum(BigDecimal inNum){
        this.inNum = inNum;
    }

    public BigDecimal getInNum(){
        return this.inNum;
    }

    public void setInWithTaxBcAmt(BigDecimal inWithTaxBcAmt){
        this.inWithTaxBcAmt = inWithTaxBcAmt;
    }

    public BigDecimal getInWithTaxBcAmt(){
        return this.inWithTaxBcAmt;
    }

    public void setInWithoutTaxBcAmt(BigDecimal inWithoutTaxBcAmt){
        this.inWithoutTaxBcAmt = inWithoutTaxBcAmt;
    }

    public BigDecimal getInWithoutTaxBcAmt(){
        return this.inWithoutTaxBcAmt;
    }

    public void setInTaxBcAmt(BigDecimal inTaxBcAmt){
        this.inTaxBcAmt = inTaxBcAmt;
    }

    public BigDecimal getInTaxBcAmt(){
        return this.inTaxBcAmt;
    }

    public void setInCostWithTaxUnitBcAmt(BigDecimal inCostWithTaxUnitBcAmt){
        this.inCostWithTaxUnitBcAmt = inCostWithTaxUnitBcAmt;
    }

    public BigDecimal getInCostWithTaxUnitBcAmt(){
        return this.inCostWithTaxUnitBcAmt;
    }

    public void setInCostWithoutTaxUnitBcAmt(BigDecimal inCostWithoutTaxUnitBcAmt){
        this.inCostWithoutTaxUnitBcAmt = inCostWithoutTaxUnitBcAmt;
    }

    public BigDecimal getInCostWithoutTaxUnitBcAmt(){
        return this.inCostWithoutTaxUnitBcAmt;
    }

    public void setInWithTaxFcAmt(BigDecimal inWithTaxFcAmt){
        this.inWithTaxFcAmt = inWithTaxFcAmt;
    }

    public BigDecimal getInWithTaxFcAmt(){
        return this.inWithTaxFcAmt;
    }

    public void setInWithoutTaxFcAmt(BigDecimal inWithoutTaxFcAmt){
        this.inWithoutTaxFcAmt = inWithoutTaxFcAmt;
    }

    public BigDecimal getInWithoutTaxFcAmt(){
        return this.inWithoutTaxFcAmt;
    }

    public void setInTaxFcAmt(BigDecimal inTaxFcAmt){
        this.inTaxFcAmt = inTaxFcAmt;
    }

    public BigDecimal getInTaxFcAmt(){
        return this.inTaxFcAmt;
    }

    public void setInCostWithTaxUnitFcAmt(BigDecimal inCostWithTaxUnitFcAmt){
        this.inCostWithTaxUnitFcAmt = inCostWithTaxUnitFcAmt;
    }

    public BigDecimal getInCostWithTaxUnitFcAmt(){
        return this.inCostWithTaxUnitFcAmt;
    }

    public void setInCostWithoutTaxUnitFcAmt(BigDecimal inCostWithoutTaxUnitFcAmt){
        this.inCostWithoutTaxUnitFcAmt = inCostWithoutTaxUnitFcAmt;
    }

    public BigDecimal getInCostWithoutTaxUnitFcAmt(){
        return this.inCostWithoutTaxUnitFcAmt;
    }

    /**
     * Replaces outNum outright; repeated calls do not sum.
     */
    public void setOutNum(BigDecimal outNum){
        this.outNum = outNum;
    }

    public BigDecimal getOutNum(){
        return this.outNum;
    }

    public void setOutWithTaxBcAmt(BigDecimal outWithTaxBcAmt){
        this.outWithTaxBcAmt = outWithTaxBcAmt;
    }

    public BigDecimal getOutWithTaxBcAmt(){
        return this.outWithTaxBcAmt;
    }

    public void setOutWithoutTaxBcAmt(BigDecimal outWithoutTaxBcAmt){
        this.outWithoutTaxBcAmt = outWithoutTaxBcAmt;
    }

    public BigDecimal getOutWithoutTaxBcAmt(){
        return this.outWithoutTaxBcAmt;
    }

    public void setOutTaxBcAmt(BigDecimal outTaxBcAmt){
        this.outTaxBcAmt = outTaxBcAmt;
    }

    public BigDecimal getOutTaxBcAmt(){
        return this.outTaxBcAmt;
    }

    public void setOutCostWithTaxUnitBcAmt(BigDecimal outCostWithTaxUnitBcAmt){
        this.outCostWithTaxUnitBcAmt = outCostWithTaxUnitBcAmt;
    }

    public BigDecimal getOutCostWithTaxUnitBcAmt(){
        return this.outCostWithTaxUnitBcAmt;
    }

    public void setOutCostWithoutTaxUnitBcAmt(BigDecimal outCostWithoutTaxUnitBcAmt){
        this.outCostWithoutTaxUnitBcAmt = outCostWithoutTaxUnitBcAmt;
    }

    public BigDecimal getOutCostWithoutTaxUnitBcAmt(){
        return this.outCostWithoutTaxUnitBcAmt;
    }

    public void setOutWithTaxFcAmt(BigDecimal outWithTaxFcAmt){
        this.outWithTaxFcAmt = outWithTaxFcAmt;
    }

    public BigDecimal getOutWithTaxFcAmt(){
        return this.outWithTaxFcAmt;
    }

    public void setOutWithoutTaxFcAmt(BigDecimal outWithoutTaxFcAmt){
        this.outWithoutTaxFcAmt = outWithoutTaxFcAmt;
    }

    public BigDecimal getOutWithoutTaxFcAmt(){
        return this.outWithoutTaxFcAmt;
    }

    public void setOutTaxFcAmt(BigDecimal outTaxFcAmt){
        this.outTaxFcAmt = outTaxFcAmt;
    }

    public BigDecimal getOutTaxFcAmt(){
        return this.outTaxFcAmt;
    }

    public void setOutCostWithTaxUnitFcAmt(BigDecimal outCostWithTaxUnitFcAmt){
        this.outCostWithTaxUnitFcAmt = outCostWithTaxUnitFcAmt;
    }

    public BigDecimal getOutCostWithTaxUnitFcAmt(){
        return this.outCostWithTaxUnitFcAmt;
    }

    public void setOutCostWithoutTaxUnitFcAmt(BigDecimal outCostWithoutTaxUnitFcAmt){
        this.outCostWithoutTaxUnitFcAmt = outCostWithoutTaxUnitFcAmt;
    }

    public BigDecimal getOutCostWithoutTaxUnitFcAmt(){
        return this.outCostWithoutTaxUnitFcAmt;
    }

    /**
     * Stores endNum without comparing it to the open, in and out quantities.
     */
    public void setEndNum(BigDecimal endNum){
        this.endNum = endNum;
    }

    /**
     * Returns the value set through setEndNum, or null if it was never set, even when every open,
     * in and out quantity has been filled.
     */
    public BigDecimal getEndNum(){
        return this.endNum;
    }

    public void setEndWithTaxBcAmt(BigDecimal endWithTaxBcAmt){
        this.endWithTaxBcAmt = endWithTaxBcAmt;
    }

    public BigDecimal getEndWithTaxBcAmt(){
        return this.endWithTaxBcAmt;
    }

    public void setEndWithoutTaxBcAmt(BigDecimal endWithoutTaxBcAmt){
        this.endWithoutTaxBcAmt = endWithoutTaxBcAmt;
    }

    public BigDecimal getEndWithoutTaxBcAmt(){
        return this.endWithoutTaxBcAmt;
    }

    public void setEndTaxBcAmt(BigDecimal endTaxBcAmt){
        this.endTaxBcAmt = endTaxBcAmt;
    }

    public BigDecimal getEndTaxBcAmt(){
        return this.endTaxBcAmt;
    }

    public void setEndCostWithTaxUnitBcAmt(BigDecimal endCostWithTaxUnitBcAmt){
        this.endCostWithTaxUnitBcAmt = endCostWithTaxUnitBcAmt;
    }

    public BigDecimal getEndCostWithTaxUnitBcAmt(){
        return this.endCostWithTaxUnitBcAmt;
    }

    public void setEndCostWithoutTaxUnitBcAmt(BigDecimal endCostWithoutTaxUnitBcAmt){
        this.endCostWithoutTaxUnitBcAmt = endCostWithoutTaxUnitBcAmt;
    }

    public BigDecimal getEndCostWithoutTaxUnitBcAmt(){
        return this.endCostWithoutTaxUnitBcAmt;
    }

    public void setEndWithTaxFcAmt(BigDecimal endWithTaxFcAmt){
        this.endWithTaxFcAmt = endWithTaxFcAmt;
    }

    public BigDecimal getEndWithTaxFcAmt(){
        return this.endWithTaxFcAmt;
    }

    public void setEndWithoutTaxFcAmt(BigDecimal endWithoutTaxFcAmt){
        this.endWithoutTaxFcAmt = endWithoutTaxFcAmt;
    }

    public BigDecimal getEndWithoutTaxFcAmt(){
        return this.endWithoutTaxFcAmt;
    }

    public void setEndTaxFcAmt(BigDecimal endTaxFcAmt){
        this.endTaxFcAmt = endTaxFcAmt;
    }

    public BigDecimal getEndTaxFcAmt(){
        return this.endTaxFcAmt;
    }

    public void setEndCostWithTaxUnitFcAmt(BigDecimal endCostWithTaxUnitFcAmt){
        this.endCostWithTaxUnitFcAmt = endCostWithTaxUnitFcAmt;
    }

    public BigDecimal getEndCostWithTaxUnitFcAmt(){
        return this.endCostWithTaxUnitFcAmt;
    }

    public void setEndCostWithoutTaxUnitFcAmt(BigDecimal endCostWithoutTaxUnitFcAmt){
        this.endCostWithoutTaxUnitFcAmt = endCostWithoutTaxUnitFcAmt;
    }

    public BigDecimal getEndCostWithoutTaxUnitFcAmt(){
        return this.endCostWithoutTaxUnitFcAmt;
    }

    /**
     * Replaces the rate and recomputes nothing, so the amount fields keep whatever values they
     * already held.
     */
    public void setCostTaxRate(BigDecimal costTaxRate){
        this.costTaxRate = costTaxRate;
    }

    public BigDecimal getCostTaxRate(){
        return this.costTaxRate;
    }

    /**
     * Accepts any Integer, including null, without a range check.
     */
    public void setCreateSrcType(Integer createSrcType){
        this.createSrcType = createSrcType;
    }

    public Integer getCreateSrcType(){
        return this.createSrcType;
    }

    /**
     * Any integer is accepted. Treating the value as a yes or no flag depends entirely on callers.
     */
    public void setInventorySumFlag(Integer inventorySumFlag){
        this.inventorySumFlag = inventorySumFlag;
    }

    public Integer getInventorySumFlag(){
        return this.inventorySumFlag;
    }

    /**
     * Assignment only. Setting a lower number than before is not prevented.
     */
    public void setVersionNo(Integer versionNo){
        this.versionNo = versionNo;
    }

    /**
     * Returns the stored number unchanged. It is null on a freshly built object until setVersionNo
     * is called.
     */
    public Integer getVersionNo(){
        return this.versionNo;
    }


}
