/*
 * Carries one current moving-weighted-average inventory cost record between layers and over the
 * API: who owns the stock, which contract and product it belongs to, and its quantity and cost in
 * two currencies. The class only stores values. It runs no costing, currency conversion or checks,
 * so every amount, rate and code is exactly what the last caller set. Each field is a boxed type,
 * so a value that was never set reads as null rather than zero. The Swagger annotations only feed
 * API documentation and play no part at run time.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 移动加权平均库存当前记录 VO
 * </p>
 *
 */
@ApiModel("移动加权平均库存当前记录表VO")
public class FinInventoryMwaCurrentVO extends BaseVO {

    /**
     * Stores a reference to the warehouse inventory row. Nothing here checks that it matches the
     * warehouse, merchant or product fields below.
     */
    @ApiModelProperty("仓库库存id")
    private Long warehouseInventoryId;

    /**
     * The yyyy-MM pattern is only documented here. Because the field is a plain String, a
     * malformed period is stored as given, and sorting periods as text only works when they keep
     * that zero-padded form.
     */
    @ApiModelProperty("当前会计期间 yyyy-MM 例如： 2019-05")
    private String accountingPeriod;

    /**
     * Holds a dictionary code as an Integer. No value is checked here, and null means it was never
     * set.
     */
    @ApiModelProperty("库存成本核算方法 字典表 COST_ACCOUNTING_METHOD")
    private Integer costAccountingMethod;

    /**
     * The getter hands back the same Date object it stores, so a caller that mutates it also
     * changes this record.
     */
    @ApiModelProperty("最后交易时间")
    private Date lastTradeTime;

    /**
     * The id, code and name of the warehouse are separate fields with no link between them.
     * Whoever fills this object must keep all three consistent.
     */
    @ApiModelProperty("仓库id")
    private Long warehouseId;

    @ApiModelProperty("仓库编码")
    private String warehouseCode;

    @ApiModelProperty("仓库名称")
    private String warehouseName;

    /**
     * The merchant triple follows the same rule: id, code and name are set independently.
     */
    @ApiModelProperty("商家id")
    private Long merchantId;

    @ApiModelProperty("商家编码")
    private String merchantCode;

    @ApiModelProperty("商家名称")
    private String merchantName;

    /**
     * The store triple is likewise not kept in step by this class.
     */
    @ApiModelProperty("店铺id")
    private Long storeId;

    @ApiModelProperty("店铺编码")
    private String storeCode;

    @ApiModelProperty("店铺名称")
    private String storeName;

    /**
     * The supplier identity is stored as three independent values, as the other parties are.
     */
    @ApiModelProperty("供应商id")
    private Long supplierId;

    @ApiModelProperty("供应商编码")
    private String supplierCode;

    @ApiModelProperty("供应商名称")
    private String supplierName;

    /**
     * Contract type and contract property are dictionary codes stored as raw Integers. This class
     * does not validate them against each other or against the contract id.
     */
    @ApiModelProperty("合同类型 字典表 opms.CONTRACT_TYPE")
    private Integer contractType;

    @ApiModelProperty("合同id")
    private Long contractId;

    @ApiModelProperty("合同编码")
    private String contractCode;

    @ApiModelProperty("合同属性 见字典表CONTRACT_PROPERTY")
    private Integer contractProperty;

    /**
     * Holds the product identity and descriptive fields. They are plain snapshot values, and
     * changing one does not update the others.
     */
    @ApiModelProperty("商品id")
    private Long mpId;

    @ApiModelProperty("商品编码")
    private String mpCode;

    @ApiModelProperty("商品名称")
    private String mpName;

    @ApiModelProperty("商品条码")
    private String mpBarcode;

    @ApiModelProperty("商品计量单位")
    private String mpMeasureUnit;

    @ApiModelProperty("商品规格说明")
    private String mpSpec;

    @ApiModelProperty("商品品牌编码")
    private String mpBrandCode;

    @ApiModelProperty("商品品牌名称")
    private String mpBrandName;

    @ApiModelProperty("一级类目编码")
    private String firstCategoryCode;

    @ApiModelProperty("一级类目名称")
    private String firstCategoryName;

    /**
     * The two currency codes and the rate are stored side by side, but no method here converts
     * between currencies. The rate does not need to match the amounts.
     */
    @ApiModelProperty("外币币别")
    private String currencyCode;

    @ApiModelProperty("本币币别")
    private String bcCurrencyCode;

    @ApiModelProperty("汇率")
    private BigDecimal exchangeRate;

    /**
     * Because quantity is a BigDecimal, fractional stock is allowed. Use compareTo rather than
     * equals when testing it: 1.0 and 1.00 are equals-unequal but compareTo-equal, since
     * BigDecimal.equals also compares scale.
     */
    @ApiModelProperty("当前数量")
    private BigDecimal currentNum;

    /**
     * The local-currency amount fields are stored independently, so this class never derives any
     * total, tax or unit price from another. Code that changes one must recompute the related
     * values itself, or they will disagree.
     */
    @ApiModelProperty("当前含税成本金额")
    private BigDecimal currentWithTaxBcAmt;

    @ApiModelProperty("当前未税成本金额")
    private BigDecimal currentWithoutTaxBcAmt;

    @ApiModelProperty("当前成本税额")
    private BigDecimal currentTaxBcAmt;

    @ApiModelProperty("当前含税成本单价")
    private BigDecimal currentCostWithTaxUnitBcAmt;

    @ApiModelProperty("当前未税成本单价")
    private BigDecimal currentCostWithoutTaxUnitBcAmt;

    /**
     * The foreign-currency set mirrors the local-currency set. It is not derived from it through
     * exchangeRate, and a caller must fill both sets.
     */
    @ApiModelProperty("当前含税成本金额(外币)")
    private BigDecimal currentWithTaxFcAmt;

    @ApiModelProperty("当前未税成本金额(外币)")
    private BigDecimal currentWithoutTaxFcAmt;

    @ApiModelProperty("当前成本税额(外币)")
    private BigDecimal currentTaxFcAmt;

    @ApiModelProperty("当前含税成本单价(外币)")
    private BigDecimal currentCostWithTaxUnitFcAmt;

    @ApiModelProperty("当前未税成本单价(外币)")
    private BigDecimal currentCostWithoutTaxUnitFcAmt;

    /**
     * The input tax rate is held as a BigDecimal exactly as supplied. Its scale, and whether it is
     * a fraction or a percentage, is not enforced here.
     */
    @ApiModelProperty("进项税率")
    private BigDecimal costTaxRate;

    /**
     * Only -1, 1 and 2 are documented, but any Integer is accepted, including null.
     */
    @ApiModelProperty("创建来源类型 -1期初 1系统生成 2红冲")
    private Integer createSrcType;

    /**
     * The flag is documented with values 1 and 2. Like the other codes, any Integer can be stored.
     */
    @ApiModelProperty("合计标识 1仓库 2商家")
    private Integer inventorySumFlag;

    /**
     * The "+1 on each update" rule is not applied by this class. setVersionNo stores whatever it
     * is given, and a new object starts at null, not 0.
     */
    @ApiModelProperty("版本号:默认0,每次更新+1")
    private Integer versionNo;

    /**
     * Every accessor pair below reads or writes its field directly. No copy is made, nothing is
     * checked for null and nothing is derived.
     */
    public void setWarehouseInventoryId(Long warehouseInventoryId){
    this.warehouseInventoryId = warehouseInventoryId;
    }

    public Long getWarehouseInventoryId(){
    return warehouseInventoryId;
    }

    public void setAccountingPeriod(String accountingPeriod){
    this.accountingPeriod = accountingPeriod;
    }

    public String getAccountingPeriod(){
    return accountingPeriod;
    }

    public void setCostAccountingMethod(Integer costAccountingMethod){
    this.costAccountingMethod = costAccountingMethod;
    }

    public Integer getCostAccountingMethod(){
    return costAccountingMethod;
    }

    /**
     * Stores the caller's Date instance itself, so later changes to that Date show up here.
     */
    public void setLastTradeTime(Date lastTradeTime){
    this.lastTradeTime = lastTradeTime;
    }

    public Date getLastTradeTime(){
    return lastTradeTime;
    }

    public void setWarehouseId(Long warehouseId){
    this.warehouseId = warehouseId;
    }

    public Long getWarehouseId(){
    return warehouseId;
    }

    public void setWarehouseCode(String warehouseCode){
    this.warehouseCode = warehouseCode;
    }

    public String getWarehouseCode(){
    return warehouseCode;
    }

    public void setWarehouseName(String warehouseName){
    this.warehouseName = warehouseName;
    }

    public String getWarehouseName(){
    return warehouseName;
    }

    public void setMerchantId(Long merchantId){
    this.merchantId = merchantId;
    }

    public Long getMerchantId(){
    return merchantId;
    }

    public void setMerchantCode(String merchantCode){
    this.merchantCode = merchantCode;
    }

    public String getMerchantCode(){
    return merchantCode;
    }

    public void setMerchantName(String merchantName){
    this.merchantName = merchantName;
    }

    public String getMerchantName(){
    return merchantName;
    }

    public void setStoreId(Long storeId){
    this.storeId = storeId;
    }

    public Long getStoreId(){
    return storeId;
    }

    public void setStoreCode(String storeCode){
    this.storeCode = storeCode;
    }

    public String getStoreCode(){
    return storeCode;
    }

    public void setStoreName(String storeName){
    this.storeName = storeName;
    }

    public String getStoreName(){
    return storeName;
    }

    public void setSupplierId(Long supplierId){
    this.supplierId = supplierId;
    }

    public Long getSupplierId(){
    return supplierId;
    }

    public void setSupplierCode(String supplierCode){
    this.supplierCode = supplierCode;
    }

    public String getSupplierCode(){
    return supplierCode;
    }

    public void setSupplierName(String supplierName){
    this.supplierName = supplierName;
    }

    public String getSupplierName(){
    return supplierName;
    }

    public void setContractType(Integer contractType){
    this.contractType = contractType;
    }

    public Integer getContractType(){
    return contractType;
    }

    public void setContractId(Long contractId){
    this.contractId = contractId;
    }

    public Long getContractId(){
    return contractId;
    }

    public void setContractCode(String contractCode){
    this.contractCode = contractCode;
    }

    public String getContractCode(){
    return contractCode;
    }

    public void setContractProperty(Integer contractProperty){
    this.contractProperty = contractProperty;
    }

    public Integer getContractProperty(){
    return contractProperty;
    }

    public void setMpId(Long mpId){
    this.mpId = mpId;
    }

    public Long getMpId(){
    return mpId;
    }

    public void setMpCode(String mpCode){
    this.mpCode = mpCode;
    }

    public String getMpCode(){
    return mpCode;
    }

    public void setMpName(String mpName){
    this.mpName = mpName;
    }

    public String getMpName(){
    return mpName;
    }

    public void setMpBarcode(String mpBarcode){
    this.mpBarcode = mpBarcode;
    }

    public String getMpBarcode(){
    return mpBarcode;
    }

    public void setMpMeasureUnit(String mpMeasureUnit){
    this.mpMeasureUnit = mpMeasureUnit;
    }

    public String getMpMeasureUnit(){
    return mpMeasureUnit;
    }

    public void setMpSpec(String mpSpec){
    this.mpSpec = mpSpec;
    }

    public String getMpSpec(){
    return mpSpec;
    }

    public void setMpBrandCode(String mpBrandCode){
    this.mpBrandCode = mpBrandCode;
    }

    public String getMpBrandCode(){
    return mpBrandCode;
    }

    public void setMpBrandName(String mpBrandName){
    this.mpBrandName = mpBrandName;
    }

    public String getMpBrandName(){
    return mpBrandName;
    }

    public void setFirstCategoryCode(String firstCategoryCode){
    this.firstCategoryCode = firstCategoryCode;
    }

    public String getFirstCategoryCode(){
    return firstCategoryCode;
    }

    public void setFirstCategoryName(String firstCategoryName){
    this.firstCategoryName = firstCategoryName;
    }

    public String getFirstCategoryName(){
    return firstCategoryName;
    }

    public void setCurrencyCode(String currencyCode){
    this.currencyCode = currencyCode;
    }

    public String getCurrencyCode(){
    return currencyCode;
    }

    public void setBcCurrencyCode(String bcCurrencyCode){
    this.bcCurrencyCode = bcCurrencyCode;
    }

    public String getBcCurrencyCode(){
    return bcCurrencyCode;
    }

    /**
     * Changing the rate leaves every stored amount unchanged, and no amount is recalculated.
     */
    public void setExchangeRate(BigDecimal exchangeRate){
    this.exchangeRate = exchangeRate;
    }

    public BigDecimal getExchangeRate(){
    return exchangeRate;
    }

    public void setCurrentNum(BigDecimal currentNum){
    this.currentNum = currentNum;
    }

    public BigDecimal getCurrentNum(){
    return currentNum;
    }

    /**
     * Setting one amount does not adjust the tax or unit-price fields that go with it.
     */
    public void setCurrentWithTaxBcAmt(BigDecimal currentWithTaxBcAmt){
    this.currentWithTaxBcAmt = currentWithTaxBcAmt;
    }

    public BigDecimal getCurrentWithTaxBcAmt(){
    return currentWithTaxBcAmt;
    }

    public void setCurrentWithoutTaxBcAmt(BigDecimal currentWithoutTaxBcAmt){
    this.currentWithoutTaxBcAmt = currentWithoutTaxBcAmt;
    }

    public BigDecimal getCurrentWithoutTaxBcAmt(){
    return currentWithoutTaxBcAmt;
    }

    public void setCurrentTaxBcAmt(BigDecimal currentTaxBcAmt){
    this.currentTaxBcAmt = currentTaxBcAmt;
    }

    public BigDecimal getCurrentTaxBcAmt(){
    return currentTaxBcAmt;
    }

    public void setCurrentCostWithTaxUnitBcAmt(BigDecimal currentCostWithTaxUnitBcAmt){
    this.currentCostWithTaxUnitBcAmt = currentCostWithTaxUnitBcAmt;
    }

    public BigDecimal getCurrentCostWithTaxUnitBcAmt(){
    return currentCostWithTaxUnitBcAmt;
    }

    public void setCurrentCostWithoutTaxUnitBcAmt(BigDecimal currentCostWithoutTaxUnitBcAmt){
    this.currentCostWithoutTaxUnitBcAmt = currentCostWithoutTaxUnitBcAmt;
    }

    public BigDecimal getCurrentCostWithoutTaxUnitBcAmt(){
    return currentCostWithoutTaxUnitBcAmt;
    }

    public void setCurrentWithTaxFcAmt(BigDecimal currentWithTaxFcAmt){
    this.currentWithTaxFcAmt = currentWithTaxFcAmt;
    }

    public BigDecimal getCurrentWithTaxFcAmt(){
    return currentWithTaxFcAmt;
    }

    public void setCurrentWithoutTaxFcAmt(BigDecimal currentWithoutTaxFcAmt){
    this.currentWithoutTaxFcAmt = currentWithoutTaxFcAmt;
    }

    public BigDecimal getCurrentWithoutTaxFcAmt(){
    return currentWithoutTaxFcAmt;
    }

    public void setCurrentTaxFcAmt(BigDecimal currentTaxFcAmt){
    this.currentTaxFcAmt = currentTaxFcAmt;
    }

    public BigDecimal getCurrentTaxFcAmt(){
    return currentTaxFcAmt;
    }

    public void setCurrentCostWithTaxUnitFcAmt(BigDecimal currentCostWithTaxUnitFcAmt){
    this.currentCostWithTaxUnitFcAmt = currentCostWithTaxUnitFcAmt;
    }

    public BigDecimal getCurrentCostWithTaxUnitFcAmt(){
    return currentCostWithTaxUnitFcAmt;
    }

    public void setCurrentCostWithoutTaxUnitFcAmt(BigDecimal currentCostWithoutTaxUnitFcAmt){
    this.currentCostWithoutTaxUnitFcAmt = currentCostWithoutTaxUnitFcAmt;
    }

    public BigDecimal getCurrentCostWithoutTaxUnitFcAmt(){
    return currentCostWithoutTaxUnitFcAmt;
    }

    public void setCostTaxRate(BigDecimal costTaxRate){
    this.costTaxRate = costTaxRate;
    }

    public BigDecimal getCostTaxRate(){
    return costTaxRate;
    }

    public void setCreateSrcType(Integer createSrcType){
    this.createSrcType = createSrcType;
    }

    public Integer getCreateSrcType(){
    return createSrcType;
    }

    public void setInventorySumFlag(Integer inventorySumFlag){
    this.inventorySumFlag = inventorySumFlag;
    }

    public Integer getInventorySumFlag(){
    return inventorySumFlag;
    }

    /**
     * Overwrites the version as given. Incrementing it is left to the caller.
     */
    public void setVersionNo(Integer versionNo){
    this.versionNo = versionNo;
    }

    public Integer getVersionNo(){
    return versionNo;
    }
}
