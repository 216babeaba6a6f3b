/*
 * Holds one current inventory cost record as plain mutable state. The record is keyed by warehouse
 * inventory, warehouse, merchant, store, supplier, contract and product, and it carries quantity,
 * totals, tax and unit costs in both base-currency (Bc) and foreign-currency (Fc) form, plus tax
 * rate, flags and a version number. Each accessor reads or writes exactly one private field, with
 * no validation, conversion or derived computation. The record is therefore only as consistent as
 * the code that fills it. A new instance starts with every field declared here null, and the
 * setters may be called in any order.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The class declares no constructor, equals, hashCode or toString, so those come from BasePO or
 * Object; two records with identical field values are equal only if that inherited equals says so.
 */
public class FinInventoryMwaCurrentPO extends BasePO {
    /**
     * 仓库库存ID
     */
    private Long warehouseInventoryId;

    /**
     * 会计期间
     */
    private String accountingPeriod;

    /**
     * 成本核算方式:1=先进先出,2=全月平均,3=标准成本
     */
    private Integer costAccountingMethod;

    /**
     * 最后一次交易时间
     */
    private Date lastTradeTime;

    /**
     * 仓库ID
     */
    private Long warehouseId;

    /**
     * 仓库代码
     */
    private String warehouseCode;

    /**
     * 仓库名称
     */
    private String warehouseName;

    /**
     * 运营主体ID
     */
    private Long merchantId;

    /**
     * 运营主体代码
     */
    private String merchantCode;

    /**
     * 运营主体名称
     */
    private String merchantName;

    /**
     * 门店ID
     */
    private Long storeId;

    /**
     * 门店代码
     */
    private String storeCode;

    /**
     * 门店名称
     */
    private String storeName;

    /**
     * 联营商ID
     */
    private Long supplierId;

    /**
     * 联营商代码
     */
    private String supplierCode;

    /**
     * 联营商名称
     */
    private String supplierName;

    /**
     * 合同类型:1=销售合同,2=采购合同
     */
    private Integer contractType;

    /**
     * 合同ID
     */
    private Long contractId;

    /**
     * 合同号
     */
    private String contractCode;

    /**
     * 合同属性:0=正式合同，1=临时合同
     */
    private Integer contractProperty;

    /**
     * HMDM商品ID
     */
    private Long mpId;

    /**
     * HMDM商品编码
     */
    private String mpCode;

    /**
     * HMDM商品名称
     */
    private String mpName;

    /**
     * 国际条码
     */
    private String mpBarcode;

    /**
     * 主单位名称
     */
    private String mpMeasureUnit;

    /**
     * 规格
     */
    private String mpSpec;

    /**
     * 品牌代码
     */
    private String mpBrandCode;

    /**
     * 品牌名称
     */
    private String mpBrandName;

    /**
     * 商品类目编码1
     */
    private String firstCategoryCode;

    /**
     * 商品类目名称1
     */
    private String firstCategoryName;

    /**
     * 币种
     */
    private String currencyCode;

    /**
     * 本位币币种
     */
    private String bcCurrencyCode;

    /**
     * 汇率
     */
    private BigDecimal exchangeRate;

    /**
     * 当前数量
     */
    private BigDecimal currentNum;

    /**
     * 当前库存总金额（含税）：本位币
     */
    private BigDecimal currentWithTaxBcAmt;

    /**
     * 当前库存总金额（不含税）：本位币
     */
    private BigDecimal currentWithoutTaxBcAmt;

    /**
     * 当前本期税额：本位币
     */
    private BigDecimal currentTaxBcAmt;

    /**
     * 当前含税单价：本位币
     */
    private BigDecimal currentCostWithTaxUnitBcAmt;

    /**
     * 当前不含税单价：本位币
     */
    private BigDecimal currentCostWithoutTaxUnitBcAmt;

    /**
     * 当前库存总金额（含税）：外币
     */
    private BigDecimal currentWithTaxFcAmt;

    /**
     * 当前库存总金额（不含税）：外币
     */
    private BigDecimal currentWithoutTaxFcAmt;

    /**
     * 当前本期税额：外币
     */
    private BigDecimal currentTaxFcAmt;

    /**
     * 当前含税单价：外币
     */
    private BigDecimal currentCostWithTaxUnitFcAmt;

    /**
     * 当前不含税单价：外币
     */
    private BigDecimal currentCostWithoutTaxUnitFcAmt;

    /**
     * 成本税率:%
     */
    private BigDecimal costTaxRate;

    /**
     * 创建来源类型
     */
    private Integer createSrcType;

    /**
     * 库龄汇总标识:0=否,1=是
     */
    private Integer inventorySumFlag;

    /**
     * 版本号
     */
    private Integer versionNo;
    
    /**
     * 设置仓库库存ID
     * 
     * @param warehouseInventoryId
     */
    public void setWarehouseInventoryId(Long warehouseInventoryId){
        // Stores the ID as given, including null; nothing here checks that it belongs to the
        // warehouseId, mpId or other keys on the same record.
        this.warehouseInventoryId=warehouseInventoryId;
    }
    
    /**
     * 获取仓库库存ID
     * 
     * @return warehouseInventoryId
     */
    public Long getWarehouseInventoryId(){
        // Returns a boxed Long that is null until the setter runs, so unboxing it into a primitive
        // long before then throws NullPointerException.
        return this.warehouseInventoryId;
    }
    
    /**
     * 设置会计期间
     * 
     * @param accountingPeriod
     */
    public void setAccountingPeriod(String accountingPeriod){
        // The period is kept as a free String with no format or range check, so grouping or
        // comparing records by period relies on every caller writing it the same way.
        this.accountingPeriod=accountingPeriod;
    }
    
    /**
     * 获取会计期间
     * 
     * @return accountingPeriod
     */
    public String getAccountingPeriod(){
        // Two records share a period only if these strings are equal character for character; no
        // normalisation is applied on the way out.
        return this.accountingPeriod;
    }

    /**
     * 设置成本核算方式:1=先进先出,2=全月平均,3=标准成本
     *
     * @param costAccountingMethod
     */
    public void setCostAccountingMethod(Integer costAccountingMethod){
        // Accepts any Integer, including null and values other than the 1, 2 and 3 listed in the
        // field comment; those meanings are not enforced or mapped anywhere in this class.
        this.costAccountingMethod=costAccountingMethod;
    }

    /**
     * 获取成本核算方式:1=先进先出,2=全月平均,3=标准成本
     *
     * @return costAccountingMethod
     */
    public Integer getCostAccountingMethod(){
        // Code that switches on this value must handle null and unlisted codes itself, since
        // switching on a null Integer throws NullPointerException.
        return this.costAccountingMethod;
    }
    
    /**
     * 设置最后一次交易时间
     * 
     * @param lastTradeTime
     */
    public void setLastTradeTime(Date lastTradeTime){
        // Keeps the caller's Date object itself rather than a copy, so later changes the caller
        // makes to that Date show up in this record.
        this.lastTradeTime=lastTradeTime;
    }
    
    /**
     * 获取最后一次交易时间
     * 
     * @return lastTradeTime
     */
    public Date getLastTradeTime(){
        // Hands back the same mutable Date instance held in the field; calling setTime on the
        // result changes this record's last trade time.
        return this.lastTradeTime;
    }
    
    /**
     * 设置仓库ID
     * 
     * @param warehouseId
     */
    public void setWarehouseId(Long warehouseId){
        // The warehouse ID, code and name are three independent fields; setting one never updates
        // the other two, so they can describe different warehouses if callers set them
        // inconsistently.
        this.warehouseId=warehouseId;
    }
    
    /**
     * 获取仓库ID
     * 
     * @return warehouseId
     */
    public Long getWarehouseId(){
        return this.warehouseId;
    }
    
    /**
     * 设置仓库代码
     * 
     * @param warehouseCode
     */
    public void setWarehouseCode(String warehouseCode){
        this.warehouseCode=warehouseCode;
    }
    
    /**
     * 获取仓库代码
     * 
     * @return warehouseCode
     */
    public String getWarehouseCode(){
        return this.warehouseCode;
    }
    
    /**
     * 设置仓库名称
     * 
     * @param warehouseName
     */
    public void setWarehouseName(String warehouseName){
        this.warehouseName=warehouseName;
    }
    
    /**
     * 获取仓库名称
     * 
     * @return warehouseName
     */
    public String getWarehouseName(){
        return this.warehouseName;
    }
    
    /**
     * 设置运营主体ID
     * 
     * @param merchantId
     */
    public void setMerchantId(Long merchantId){
        // Merchant ID, code and name are stored separately with no link between them, like the
        // warehouse fields.
        this.merchantId=merchantId;
    }
    
    /**
     * 获取运营主体ID
     * 
     * @return merchantId
     */
    public Long getMerchantId(){
        return this.merchantId;
    }
    
    /**
     * 设置运营主体代码
     * 
     * @param merchantCode
     */
    public void setMerchantCode(String merchantCode){
        this.merchantCode=merchantCode;
    }
    
    /**
     * 获取运营主体代码
     * 
     * @return merchantCode
     */
    public String getMerchantCode(){
        return this.merchantCode;
    }
    
    /**
     * 设置运营主体名称
     * 
     * @param merchantName
     */
    public void setMerchantName(String merchantName){
        this.merchantName=merchantName;
    }
    
    /**
     * 获取运营主体名称
     * 
     * @return merchantName
     */
    public String getMerchantName(){
        return this.merchantName;
    }
    
    /**
     * 设置门店ID
     * 
     * @param storeId
     */
    public void setStoreId(Long storeId){
        // Store ID, code and name are independent; a null storeId is accepted and leaves storeCode
        // and storeName unchanged.
        this.storeId=storeId;
    }
    
    /**
     * 获取门店ID
     * 
     * @return storeId
     */
    public Long getStoreId(){
        return this.storeId;
    }
    
    /**
     * 设置门店代码
     * 
     * @param storeCode
     */
    public void setStoreCode(String storeCode){
        this.storeCode=storeCode;
    }
    
    /**
     * 获取门店代码
     * 
     * @return storeCode
     */
    public String getStoreCode(){
        return this.storeCode;
    }
    
    /**
     * 设置门店名称
     * 
     * @param storeName
     */
    public void setStoreName(String storeName){
        this.storeName=storeName;
    }
    
    /**
     * 获取门店名称
     * 
     * @return storeName
     */
    public String getStoreName(){
        return this.storeName;
    }
    
    /**
     * 设置联营商ID
     * 
     * @param supplierId
     */
    public void setSupplierId(Long supplierId){
        // Supplier ID, code and name are stored as given, with no check that they refer to one
        // supplier.
        this.supplierId=supplierId;
    }
    
    /**
     * 获取联营商ID
     * 
     * @return supplierId
     */
    public Long getSupplierId(){
        return this.supplierId;
    }
    
    /**
     * 设置联营商代码
     * 
     * @param supplierCode
     */
    public void setSupplierCode(String supplierCode){
        this.supplierCode=supplierCode;
    }
    
    /**
     * 获取联营商代码
     * 
     * @return supplierCode
     */
    public String getSupplierCode(){
        return this.supplierCode;
    }
    
    /**
     * 设置联营商名称
     * 
     * @param supplierName
     */
    public void setSupplierName(String supplierName){
        this.supplierName=supplierName;
    }
    
    /**
     * 获取联营商名称
     * 
     * @return supplierName
     */
    public String getSupplierName(){
        return this.supplierName;
    }
    
    /**
     * 设置合同类型:1=销售合同,2=采购合同
     * 
     * @param contractType
     */
    public void setContractType(Integer contractType){
        // Any Integer is accepted; the 1 and 2 meanings exist only in the field comment, so a
        // value such as 3 or null is stored unchanged.
        this.contractType=contractType;
    }
    
    /**
     * 获取合同类型:1=销售合同,2=采购合同
     * 
     * @return contractType
     */
    public Integer getContractType(){
        return this.contractType;
    }
    
    /**
     * 设置合同ID
     * 
     * @param contractId
     */
    public void setContractId(Long contractId){
        // The contract ID is not checked against contractCode or contractType.
        this.contractId=contractId;
    }
    
    /**
     * 获取合同ID
     * 
     * @return contractId
     */
    public Long getContractId(){
        return this.contractId;
    }
    
    /**
     * 设置合同号
     * 
     * @param contractCode
     */
    public void setContractCode(String contractCode){
        this.contractCode=contractCode;
    }
    
    /**
     * 获取合同号
     * 
     * @return contractCode
     */
    public String getContractCode(){
        return this.contractCode;
    }
    
    /**
     * 设置合同属性:0=正式合同，1=临时合同
     * 
     * @param contractProperty
     */
    public void setContractProperty(Integer contractProperty){
        // The 0 and 1 meanings are documented but not enforced; null counts as neither value.
        this.contractProperty=contractProperty;
    }
    
    /**
     * 获取合同属性:0=正式合同，1=临时合同
     * 
     * @return contractProperty
     */
    public Integer getContractProperty(){
        return this.contractProperty;
    }
    
    /**
     * 设置HMDM商品ID
     * 
     * @param mpId
     */
    public void setMpId(Long mpId){
        // The product ID, code, name, barcode, unit, spec, brand and category fields are all set
        // one by one; none is looked up or filled from another.
        this.mpId=mpId;
    }
    
    /**
     * 获取HMDM商品ID
     * 
     * @return mpId
     */
    public Long getMpId(){
        return this.mpId;
    }
    
    /**
     * 设置HMDM商品编码
     * 
     * @param mpCode
     */
    public void setMpCode(String mpCode){
        this.mpCode=mpCode;
    }
    
    /**
     * 获取HMDM商品编码
     * 
     * @return mpCode
     */
    public String getMpCode(){
        return this.mpCode;
    }
    
    /**
     * 设置HMDM商品名称
     * 
     * @param mpName
     */
    public void setMpName(String mpName){
        this.mpName=mpName;
    }
    
    /**
     * 获取HMDM商品名称
     * 
     * @return mpName
     */
    public String getMpName(){
        return this.mpName;
    }
    
    /**
     * 设置国际条码
     * 
     * @param mpBarcode
     */
    public void setMpBarcode(String mpBarcode){
        // The barcode is a free String; no length or check-digit validation happens here.
        this.mpBarcode=mpBarcode;
    }
    
    /**
     * 获取国际条码
     * 
     * @return mpBarcode
     */
    public String getMpBarcode(){
        return this.mpBarcode;
    }
    
    /**
     * 设置主单位名称
     * 
     * @param mpMeasureUnit
     */
    public void setMpMeasureUnit(String mpMeasureUnit){
        this.mpMeasureUnit=mpMeasureUnit;
    }
    
    /**
     * 获取主单位名称
     * 
     * @return mpMeasureUnit
     */
    public String getMpMeasureUnit(){
        return this.mpMeasureUnit;
    }
    
    /**
     * 设置规格
     * 
     * @param mpSpec
     */
    public void setMpSpec(String mpSpec){
        this.mpSpec=mpSpec;
    }
    
    /**
     * 获取规格
     * 
     * @return mpSpec
     */
    public String getMpSpec(){
        return this.mpSpec;
    }
    
    /**
     * 设置品牌代码
     * 
     * @param mpBrandCode
     */
    public void setMpBrandCode(String mpBrandCode){
        this.mpBrandCode=mpBrandCode;
    }
    
    /**
     * 获取品牌代码
     * 
     * @return mpBrandCode
     */
    public String getMpBrandCode(){
        return this.mpBrandCode;
    }
    
    /**
     * 设置品牌名称
     * 
     * @param mpBrandName
     */
    public void setMpBrandName(String mpBrandName){
        this.mpBrandName=mpBrandName;
    }
    
    /**
     * 获取品牌名称
     * 
     * @return mpBrandName
     */
    public String getMpBrandName(){
        return this.mpBrandName;
    }

    /**
     * 设置商品类目编码1
     *
     * @param firstCategoryCode
     */
    public void setFirstCategoryCode(String firstCategoryCode){
        // Only a first-level category code and name are held; both are stored verbatim.
        this.firstCategoryCode=firstCategoryCode;
    }

    /**
     * 获取商品类目编码1
     *
     * @return firstCategoryCode
     */
    public String getFirstCategoryCode(){
        return this.firstCategoryCode;
    }

    /**
     * 设置商品类目名称1
     *
     * @param firstCategoryName
     */
    public void setFirstCategoryName(String firstCategoryName){
        this.firstCategoryName=firstCategoryName;
    }

    /**
     * 获取商品类目名称1
     *
     * @return firstCategoryName
     */
    public String getFirstCategoryName(){
        return this.firstCategoryName;
    }
    
    /**
     * 设置币种
     * 
     * @param currencyCode
     */
    public void setCurrencyCode(String currencyCode){
        // Currency codes are free Strings. Nothing compares currencyCode with bcCurrencyCode, so
        // when they match, the Fc and Bc amount pairs still hold whatever each setter received.
        this.currencyCode=currencyCode;
    }
    
    /**
     * 获取币种
     * 
     * @return currencyCode
     */
    public String getCurrencyCode(){
        return this.currencyCode;
    }
    
    /**
     * 设置本位币币种
     * 
     * @param bcCurrencyCode
     */
    public void setBcCurrencyCode(String bcCurrencyCode){
        this.bcCurrencyCode=bcCurrencyCode;
    }
    
    /**
     * 获取本位币币种
     * 
     * @return bcCurrencyCode
     */
    public String getBcCurrencyCode(){
        return this.bcCurrencyCode;
    }
    
    /**
     * 设置汇率
     * 
     * @param exchangeRate
     */
    public void setExchangeRate(BigDecimal exchangeRate){
        // The rate is stored alone and no amount is recomputed from it. For example, changing the
        // rate from 7 to 7.1 leaves every Bc and Fc amount exactly as it was.
        this.exchangeRate=exchangeRate;
    }
    
    /**
     * 获取汇率
     * 
     * @return exchangeRate
     */
    public BigDecimal getExchangeRate(){
        return this.exchangeRate;
    }
    
    /**
     * 设置当前数量
     * 
     * @param currentNum
     */
    public void setCurrentNum(BigDecimal currentNum){
        // A BigDecimal lets quantities like 2.5 be held exactly; no sign check is made, so
        // negative quantities are kept as given.
        this.currentNum=currentNum;
    }
    
    /**
     * 获取当前数量
     * 
     * @return currentNum
     */
    public BigDecimal getCurrentNum(){
        // BigDecimal.equals is scale-sensitive: a stored 2.0 is not equal to 2.00 by equals,
        // though compareTo returns 0, so numeric checks on this value should use compareTo.
        return this.currentNum;
    }
    
    /**
     * 设置当前库存总金额（含税）：本位币
     * 
     * @param currentWithTaxBcAmt
     */
    public void setCurrentWithTaxBcAmt(BigDecimal currentWithTaxBcAmt){
        // The with-tax, without-tax and tax totals are set separately, and nothing here keeps
        // 113.00 = 100.00 + 13.00 true; a caller changing one total must also set the matching
        // ones.
        this.currentWithTaxBcAmt=currentWithTaxBcAmt;
    }
    
    /**
     * 获取当前库存总金额（含税）：本位币
     * 
     * @return currentWithTaxBcAmt
     */
    public BigDecimal getCurrentWithTaxBcAmt(){
        return this.currentWithTaxBcAmt;
    }
    
    /**
     * 设置当前库存总金额（不含税）：本位币
     * 
     * @param currentWithoutTaxBcAmt
     */
    public void setCurrentWithoutTaxBcAmt(BigDecimal currentWithoutTaxBcAmt){
        // Stored independently of currentWithTaxBcAmt and currentTaxBcAmt; no derivation runs in
        // either direction.
        this.currentWithoutTaxBcAmt=currentWithoutTaxBcAmt;
    }
    
    /**
     * 获取当前库存总金额（不含税）：本位币
     * 
     * @return currentWithoutTaxBcAmt
     */
    public BigDecimal getCurrentWithoutTaxBcAmt(){
        return this.currentWithoutTaxBcAmt;
    }
    
    /**
     * 设置当前本期税额：本位币
     * 
     * @param currentTaxBcAmt
     */
    public void setCurrentTaxBcAmt(BigDecimal currentTaxBcAmt){
        // The tax amount is not computed from costTaxRate; it holds only what the caller passes.
        this.currentTaxBcAmt=currentTaxBcAmt;
    }
    
    /**
     * 获取当前本期税额：本位币
     * 
     * @return currentTaxBcAmt
     */
    public BigDecimal getCurrentTaxBcAmt(){
        return this.currentTaxBcAmt;
    }
    
    /**
     * 设置当前含税单价：本位币
     * 
     * @param currentCostWithTaxUnitBcAmt
     */
    public void setCurrentCostWithTaxUnitBcAmt(BigDecimal currentCostWithTaxUnitBcAmt){
        // The unit cost is not derived from total divided by currentNum. With a 100.00 total and 4
        // units, 25.00 appears only if a caller sets it, and a zero quantity is never divided by
        // here.
        this.currentCostWithTaxUnitBcAmt=currentCostWithTaxUnitBcAmt;
    }
    
    /**
     * 获取当前含税单价：本位币
     * 
     * @return currentCostWithTaxUnitBcAmt
     */
    public BigDecimal getCurrentCostWithTaxUnitBcAmt(){
        return this.currentCostWithTaxUnitBcAmt;
    }
    
    /**
     * 设置当前不含税单价：本位币
     * 
     * @param currentCostWithoutTaxUnitBcAmt
     */
    public void setCurrentCostWithoutTaxUnitBcAmt(BigDecimal currentCostWithoutTaxUnitBcAmt){
        // Independent of currentCostWithTaxUnitBcAmt; the gap between the with-tax and without-tax
        // unit costs is whatever the caller wrote.
        this.currentCostWithoutTaxUnitBcAmt=currentCostWithoutTaxUnitBcAmt;
    }
    
    /**
     * 获取当前不含税单价：本位币
     * 
     * @return currentCostWithoutTaxUnitBcAmt
     */
    public BigDecimal getCurrentCostWithoutTaxUnitBcAmt(){
        return this.currentCostWithoutTaxUnitBcAmt;
    }
    
    /**
     * 设置当前库存总金额（含税）：外币
     * 
     * @param currentWithTaxFcAmt
     */
    public void setCurrentWithTaxFcAmt(BigDecimal currentWithTaxFcAmt){
        // The Fc totals mirror the Bc totals field for field but are held separately; no
        // conversion through exchangeRate links the two sets.
        this.currentWithTaxFcAmt=currentWithTaxFcAmt;
    }
    
    /**
     * 获取当前库存总金额（含税）：外币
     * 
     * @return currentWithTaxFcAmt
     */
    public BigDecimal getCurrentWithTaxFcAmt(){
        return this.currentWithTaxFcAmt;
    }
    
    /**
     * 设置当前库存总金额（不含税）：外币
     * 
     * @param currentWithoutTaxFcAmt
     */
    public void setCurrentWithoutTaxFcAmt(BigDecimal currentWithoutTaxFcAmt){
        this.currentWithoutTaxFcAmt=currentWithoutTaxFcAmt;
    }
    
    /**
     * 获取当前库存总金额（不含税）：外币
     * 
     * @return currentWithoutTaxFcAmt
     */
    public BigDecimal getCurrentWithoutTaxFcAmt(){
        return this.currentWithoutTaxFcAmt;
    }
    
    /**
     * 设置当前本期税额：外币
     * 
     * @param currentTaxFcAmt
     */
    public void setCurrentTaxFcAmt(BigDecimal currentTaxFcAmt){
        // The Fc tax amount is stored as given and is not checked against currentTaxBcAmt times or
        // divided by the rate.
        this.currentTaxFcAmt=currentTaxFcAmt;
    }
    
    /**
     * 获取当前本期税额：外币
     * 
     * @return currentTaxFcAmt
     */
    public BigDecimal getCurrentTaxFcAmt(){
        return this.currentTaxFcAmt;
    }
    
    /**
     * 设置当前含税单价：外币
     * 
     * @param currentCostWithTaxUnitFcAmt
     */
    public void setCurrentCostWithTaxUnitFcAmt(BigDecimal currentCostWithTaxUnitFcAmt){
        // Fc unit costs, like the Bc ones, are never derived from Fc totals and currentNum.
        this.currentCostWithTaxUnitFcAmt=currentCostWithTaxUnitFcAmt;
    }
    
    /**
     * 获取当前含税单价：外币
     * 
     * @return currentCostWithTaxUnitFcAmt
     */
    public BigDecimal getCurrentCostWithTaxUnitFcAmt(){
        return this.currentCostWithTaxUnitFcAmt;
    }
    
    /**
     * 设置当前不含税单价：外币
     * 
     * @param currentCostWithoutTaxUnitFcAmt
     */
    public void setCurrentCostWithoutTaxUnitFcAmt(BigDecimal currentCostWithoutTaxUnitFcAmt){
        this.currentCostWithoutTaxUnitFcAmt=currentCostWithoutTaxUnitFcAmt;
    }
    
    /**
     * 获取当前不含税单价：外币
     * 
     * @return currentCostWithoutTaxUnitFcAmt
     */
    public BigDecimal getCurrentCostWithoutTaxUnitFcAmt(){
        return this.currentCostWithoutTaxUnitFcAmt;
    }
    
    /**
     * 设置成本税率:%
     * 
     * @param costTaxRate
     */
    public void setCostTaxRate(BigDecimal costTaxRate){
        // The field comment marks this as a percentage, but no scale or unit check is done, so the
        // value is kept exactly as the caller passes it.
        this.costTaxRate=costTaxRate;
    }
    
    /**
     * 获取成本税率:%
     * 
     * @return costTaxRate
     */
    public BigDecimal getCostTaxRate(){
        return this.costTaxRate;
    }

    /**
     * 设置创建来源类型
     * 
     * @param createSrcType
     */
    public void setCreateSrcType(Integer createSrcType){
        // No codes are listed for this field, and any Integer, including null, is stored
        // unchanged.
        this.createSrcType=createSrcType;
    }
    
    /**
     * 获取创建来源类型
     * 
     * @return createSrcType
     */
    public Integer getCreateSrcType(){
        return this.createSrcType;
    }

    /**
     * 设置库龄汇总标识:0=否,1=是
     * 
     * @param inventorySumFlag
     */
    public void setInventorySumFlag(Integer inventorySumFlag){
        // Only 0 and 1 are documented, but any Integer is accepted; code testing for 1 should
        // treat null as unset rather than unbox it.
        this.inventorySumFlag=inventorySumFlag;
    }
    
    /**
     * 获取库龄汇总标识:0=否,1=是
     * 
     * @return inventorySumFlag
     */
    public Integer getInventorySumFlag(){
        return this.inventorySumFlag;
    }
    
    /**
     * 设置版本号
     * 
     * @param versionNo
     */
    public void setVersionNo(Integer versionNo){
        // The version number is stored verbatim; nothing in this class increments it when other
        // fields change.
        this.versionNo=versionNo;
    }
    
    /**
     * 获取版本号
     * 
     * @return versionNo
     */
    public Integer getVersionNo(){
        // Null until set, so comparing it with an int such as getVersionNo() == 1 throws
        // NullPointerException on a fresh instance.
        return this.versionNo;
    }
}
