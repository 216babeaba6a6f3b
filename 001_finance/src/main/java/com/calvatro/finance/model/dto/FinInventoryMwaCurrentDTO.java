/*
 * Carries one current moving-weighted-average inventory cost record between layers. It holds keys
 * for the warehouse, merchant, store, supplier, contract and product, the accounting period, and
 * the current quantity, cost amounts, unit costs and tax in both base and foreign currency. It
 * holds data only: every setter stores its argument unchanged and every getter returns the field,
 * so no amount is computed, rounded or checked for consistency here. The constraint annotations
 * take effect only when a Bean Validation validator is run on the object, and the Swagger
 * annotations only describe the fields in generated API documentation.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * The model name given here labels this type in Swagger documentation; it has no effect on
 * serialization or validation.
 */
@ApiModel("移动加权平均库存当前记录表DTO")
public class FinInventoryMwaCurrentDTO implements IEntity {
    @ApiModelProperty
    private Long id;

    /**
     * 仓库库存id
     */
    @NotNull
    @ApiModelProperty(value = "仓库库存id", notes = "最大长度：19")
    private Long warehouseInventoryId;

    /**
     * 当前会计期间 yyyy-MM 例如： 2019-05
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "当前会计期间 yyyy-MM 例如： 2019-05", notes = "最大长度：20")
    private String accountingPeriod;

    /**
     * 库存成本核算方法
字典表
COST_ACCOUNTING_METHOD
     */
    @NotNull
    @ApiModelProperty(value = "库存成本核算方法 字典表 COST_ACCOUNTING_METHOD", notes = "最大长度：3")
    private Integer costAccountingMethod;

    /**
     * 最后交易时间
     */
    @ApiModelProperty(value = "最后交易时间", notes = "最大长度：26")
    private Date lastTradeTime;

    /**
     * 仓库id
     */
    @ApiModelProperty(value = "仓库id", notes = "最大长度：19")
    private Long warehouseId;

    /**
     * 仓库编码
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "仓库编码", notes = "最大长度：255")
    private String warehouseCode;

    /**
     * 仓库名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "仓库名称", notes = "最大长度：255")
    private String warehouseName;

    /**
     * 商家id
     */
    @ApiModelProperty(value = "商家id", notes = "最大长度：19")
    private Long merchantId;

    /**
     * 商家编码
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "商家编码", notes = "最大长度：255")
    private String merchantCode;

    /**
     * 商家名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "商家名称", notes = "最大长度：255")
    private String merchantName;

    /**
     * 店铺id
     */
    @ApiModelProperty(value = "店铺id", notes = "最大长度：19")
    private Long storeId;

    /**
     * 店铺编码
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "店铺编码", notes = "最大长度：255")
    private String storeCode;

    /**
     * 店铺名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "店铺名称", notes = "最大长度：255")
    private String storeName;

    /**
     * 供应商id
     */
    @ApiModelProperty(value = "供应商id", notes = "最大长度：19")
    private Long supplierId;

    /**
     * 供应商编码
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "供应商编码", notes = "最大长度：255")
    private String supplierCode;

    /**
     * 供应商名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "供应商名称", notes = "最大长度：255")
    private String supplierName;

    /**
     * 合同类型 字典表 opms.CONTRACT_TYPE
     */
    @ApiModelProperty(value = "合同类型 字典表 opms.CONTRACT_TYPE", notes = "最大长度：10")
    private Integer contractType;

    /**
     * 合同id
     */
    @ApiModelProperty(value = "合同id", notes = "最大长度：19")
    private Long contractId;

    /**
     * 合同编码
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "合同编码", notes = "最大长度：255")
    private String contractCode;

    /**
     * 合同属性 见字典表CONTRACT_PROPERTY
     */
    @ApiModelProperty(value = "合同属性 见字典表CONTRACT_PROPERTY", notes = "最大长度：3")
    private Integer contractProperty;

    /**
     * 商品id
     */
    @NotNull
    @ApiModelProperty(value = "商品id", notes = "最大长度：19")
    private Long mpId;

    /**
     * 商品编码
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品编码", notes = "最大长度：255")
    private String mpCode;

    /**
     * 商品名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "商品名称", notes = "最大长度：255")
    private String mpName;

    /**
     * 商品条码
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品条码", notes = "最大长度：255")
    private String mpBarcode;

    /**
     * 商品计量单位
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品计量单位", notes = "最大长度：255")
    private String mpMeasureUnit;

    /**
     * 商品规格说明
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品规格说明", notes = "最大长度：255")
    private String mpSpec;

    /**
     * 商品品牌编码
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品品牌编码", notes = "最大长度：255")
    private String mpBrandCode;

    /**
     * 商品品牌名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "商品品牌名称", notes = "最大长度：255")
    private String mpBrandName;

    /**
     * 一级类目编码
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "一级类目编码", notes = "最大长度：255")
    private String firstCategoryCode;

    /**
     * 一级类目名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "一级类目名称", notes = "最大长度：255")
    private String firstCategoryName;

    /**
     * 外币币别
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "外币币别", notes = "最大长度：255")
    private String currencyCode;

    /**
     * 本币币别
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "本币币别", notes = "最大长度：255")
    private String bcCurrencyCode;

    /**
     * 汇率
     */
    @ApiModelProperty(value = "汇率", notes = "最大长度：18")
    private BigDecimal exchangeRate;

    /**
     * 当前数量
     */
    @ApiModelProperty(value = "当前数量", notes = "最大长度：18")
    private BigDecimal currentNum;

    /**
     * 当前含税成本金额
     */
    @ApiModelProperty(value = "当前含税成本金额", notes = "最大长度：18")
    private BigDecimal currentWithTaxBcAmt;

    /**
     * 当前未税成本金额
     */
    @ApiModelProperty(value = "当前未税成本金额", notes = "最大长度：18")
    private BigDecimal currentWithoutTaxBcAmt;

    /**
     * 当前成本税额
     */
    @ApiModelProperty(value = "当前成本税额", notes = "最大长度：18")
    private BigDecimal currentTaxBcAmt;

    /**
     * 当前含税成本单价
     */
    @ApiModelProperty(value = "当前含税成本单价", notes = "最大长度：18")
    private BigDecimal currentCostWithTaxUnitBcAmt;

    /**
     * 当前未税成本单价
     */
    @ApiModelProperty(value = "当前未税成本单价", notes = "最大长度：18")
    private BigDecimal currentCostWithoutTaxUnitBcAmt;

    /**
     * 当前含税成本金额(外币)
     */
    @ApiModelProperty(value = "当前含税成本金额(外币)", notes = "最大长度：18")
    private BigDecimal currentWithTaxFcAmt;

    /**
     * 当前未税成本金额(外币)
     */
    @ApiModelProperty(value = "当前未税成本金额(外币)", notes = "最大长度：18")
    private BigDecimal currentWithoutTaxFcAmt;

    /**
     * 当前成本税额(外币)
     */
    @ApiModelProperty(value = "当前成本税额(外币)", notes = "最大长度：18")
    private BigDecimal currentTaxFcAmt;

    /**
     * 当前含税成本单价(外币)
     */
    @ApiModelProperty(value = "当前含税成本单价(外币)", notes = "最大长度：18")
    private BigDecimal currentCostWithTaxUnitFcAmt;

    /**
     * 当前未税成本单价(外币)
     */
    @ApiModelProperty(value = "当前未税成本单价(外币)", notes = "最大长度：18")
    private BigDecimal currentCostWithoutTaxUnitFcAmt;

    /**
     * 进项税率
     */
    @ApiModelProperty(value = "进项税率", notes = "最大长度：18")
    private BigDecimal costTaxRate;

    /**
     * 创建来源类型 -1期初 1系统生成 2红冲
     */
    @ApiModelProperty(value = "创建来源类型 -1期初 1系统生成 2红冲", notes = "最大长度：10")
    private Integer createSrcType;

    /**
     * 合计标识 1仓库 2商家
     */
    @ApiModelProperty(value = "合计标识 1仓库 2商家", notes = "最大长度：10")
    private Integer inventorySumFlag;

    /**
     * 版本号:默认0,每次更新+1
     */
    @ApiModelProperty(value = "版本号:默认0,每次更新+1", notes = "最大长度：10")
    private Integer versionNo;

    /**
     * Plain assignment with no check; the id is the only field here whose Swagger property has no
     * description value.
     */
    public void setId(Long id) {
        this.id = id;
    }
    public Long getId() {
        return id;
    }
    public void setWarehouseInventoryId(Long warehouseInventoryId) {
        this.warehouseInventoryId = warehouseInventoryId;
    }
    public Long getWarehouseInventoryId() {
        return warehouseInventoryId;
    }
    public void setAccountingPeriod(String accountingPeriod) {
        this.accountingPeriod = accountingPeriod;
    }
    public String getAccountingPeriod() {
        return accountingPeriod;
    }
    /**
     * Takes a code from the COST_ACCOUNTING_METHOD dictionary as a bare Integer; any value,
     * including one outside the dictionary, is stored.
     */
    public void setCostAccountingMethod(Integer costAccountingMethod) {
        this.costAccountingMethod = costAccountingMethod;
    }
    public Integer getCostAccountingMethod() {
        return costAccountingMethod;
    }
    /**
     * Stores the caller's Date object itself rather than a copy, so later changes to that object
     * show through this DTO, and the getter below hands out the same instance.
     */
    public void setLastTradeTime(Date lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }
    public Date getLastTradeTime() {
        return lastTradeTime;
    }
    /**
     * The warehouse, merchant, store and supplier groups each hold an id, a code and a name, all
     * set independently; nothing here keeps a code or name in step with its id.
     */
    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }
    public Long getWarehouseId() {
        return warehouseId;
    }
    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }
    public String getWarehouseCode() {
        return warehouseCode;
    }
    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
    public String getWarehouseName() {
        return warehouseName;
    }
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
    public Long getMerchantId() {
        return merchantId;
    }
    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
    public String getMerchantCode() {
        return merchantCode;
    }
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
    public String getMerchantName() {
        return merchantName;
    }
    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
    public Long getStoreId() {
        return storeId;
    }
    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
    public String getStoreCode() {
        return storeCode;
    }
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    public String getStoreName() {
        return storeName;
    }
    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }
    public Long getSupplierId() {
        return supplierId;
    }
    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
    public String getSupplierCode() {
        return supplierCode;
    }
    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
    public String getSupplierName() {
        return supplierName;
    }
    /**
     * contractType and contractProperty are dictionary codes stored as Integer without range
     * checks; a null is kept as null rather than defaulted.
     */
    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }
    public Integer getContractType() {
        return contractType;
    }
    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }
    public Long getContractId() {
        return contractId;
    }
    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }
    public String getContractCode() {
        return contractCode;
    }
    public void setContractProperty(Integer contractProperty) {
        this.contractProperty = contractProperty;
    }
    public Integer getContractProperty() {
        return contractProperty;
    }
    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
    public Long getMpId() {
        return mpId;
    }
    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }
    public String getMpCode() {
        return mpCode;
    }
    public void setMpName(String mpName) {
        this.mpName = mpName;
    }
    public String getMpName() {
        return mpName;
    }
    public void setMpBarcode(String mpBarcode) {
        this.mpBarcode = mpBarcode;
    }
    public String getMpBarcode() {
        return mpBarcode;
    }
    public void setMpMeasureUnit(String mpMeasureUnit) {
        this.mpMeasureUnit = mpMeasureUnit;
    }
    public String getMpMeasureUnit() {
        return mpMeasureUnit;
    }
    public void setMpSpec(String mpSpec) {
        this.mpSpec = mpSpec;
    }
    public String getMpSpec() {
        return mpSpec;
    }
    public void setMpBrandCode(String mpBrandCode) {
        this.mpBrandCode = mpBrandCode;
    }
    public String getMpBrandCode() {
        return mpBrandCode;
    }
    public void setMpBrandName(String mpBrandName) {
        this.mpBrandName = mpBrandName;
    }
    public String getMpBrandName() {
        return mpBrandName;
    }
    public void setFirstCategoryCode(String firstCategoryCode) {
        this.firstCategoryCode = firstCategoryCode;
    }
    public String getFirstCategoryCode() {
        return firstCategoryCode;
    }
    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }
    public String getFirstCategoryName() {
        return firstCategoryName;
    }
    /**
     * The two currency codes are stored side by side; they may be equal, and nothing here compares
     * them with each other or checks them against exchangeRate.
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
    public String getCurrencyCode() {
        return currencyCode;
    }
    public void setBcCurrencyCode(String bcCurrencyCode) {
        this.bcCurrencyCode = bcCurrencyCode;
    }
    public String getBcCurrencyCode() {
        return bcCurrencyCode;
    }
    /**
     * The exchange rate is only stored. The Fc amounts below are not derived from the Bc amounts
     * through it, so both sides hold whatever the caller sets.
     */
    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }
    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }
    /**
     * Quantity is a BigDecimal, so fractional quantities are kept exactly. Zero or negative values
     * are accepted, and no unit cost is recomputed when the quantity changes.
     */
    public void setCurrentNum(BigDecimal currentNum) {
        this.currentNum = currentNum;
    }
    public BigDecimal getCurrentNum() {
        return currentNum;
    }
    /**
     * Each amount setter writes only its own field: setting the tax-inclusive amount does not
     * update the tax-exclusive amount, the tax amount or either unit price.
     */
    public void setCurrentWithTaxBcAmt(BigDecimal currentWithTaxBcAmt) {
        this.currentWithTaxBcAmt = currentWithTaxBcAmt;
    }
    public BigDecimal getCurrentWithTaxBcAmt() {
        return currentWithTaxBcAmt;
    }
    public void setCurrentWithoutTaxBcAmt(BigDecimal currentWithoutTaxBcAmt) {
        this.currentWithoutTaxBcAmt = currentWithoutTaxBcAmt;
    }
    public BigDecimal getCurrentWithoutTaxBcAmt() {
        return currentWithoutTaxBcAmt;
    }
    public void setCurrentTaxBcAmt(BigDecimal currentTaxBcAmt) {
        this.currentTaxBcAmt = currentTaxBcAmt;
    }
    public BigDecimal getCurrentTaxBcAmt() {
        return currentTaxBcAmt;
    }
    /**
     * Unit costs are stored independently of the totals. No division of an amount by currentNum
     * happens here, so a zero quantity causes no arithmetic error in this class.
     */
    public void setCurrentCostWithTaxUnitBcAmt(BigDecimal currentCostWithTaxUnitBcAmt) {
        this.currentCostWithTaxUnitBcAmt = currentCostWithTaxUnitBcAmt;
    }
    public BigDecimal getCurrentCostWithTaxUnitBcAmt() {
        return currentCostWithTaxUnitBcAmt;
    }
    public void setCurrentCostWithoutTaxUnitBcAmt(BigDecimal currentCostWithoutTaxUnitBcAmt) {
        this.currentCostWithoutTaxUnitBcAmt = currentCostWithoutTaxUnitBcAmt;
    }
    public BigDecimal getCurrentCostWithoutTaxUnitBcAmt() {
        return currentCostWithoutTaxUnitBcAmt;
    }
    /**
     * The foreign-currency fields mirror the base-currency ones one for one. Like them, they are
     * plain storage with no conversion or rounding.
     */
    public void setCurrentWithTaxFcAmt(BigDecimal currentWithTaxFcAmt) {
        this.currentWithTaxFcAmt = currentWithTaxFcAmt;
    }
    public BigDecimal getCurrentWithTaxFcAmt() {
        return currentWithTaxFcAmt;
    }
    public void setCurrentWithoutTaxFcAmt(BigDecimal currentWithoutTaxFcAmt) {
        this.currentWithoutTaxFcAmt = currentWithoutTaxFcAmt;
    }
    public BigDecimal getCurrentWithoutTaxFcAmt() {
        return currentWithoutTaxFcAmt;
    }
    public void setCurrentTaxFcAmt(BigDecimal currentTaxFcAmt) {
        this.currentTaxFcAmt = currentTaxFcAmt;
    }
    public BigDecimal getCurrentTaxFcAmt() {
        return currentTaxFcAmt;
    }
    public void setCurrentCostWithTaxUnitFcAmt(BigDecimal currentCostWithTaxUnitFcAmt) {
        this.currentCostWithTaxUnitFcAmt = currentCostWithTaxUnitFcAmt;
    }
    public BigDecimal getCurrentCostWithTaxUnitFcAmt() {
        return currentCostWithTaxUnitFcAmt;
    }
    public void setCurrentCostWithoutTaxUnitFcAmt(BigDecimal currentCostWithoutTaxUnitFcAmt) {
        this.currentCostWithoutTaxUnitFcAmt = currentCostWithoutTaxUnitFcAmt;
    }
    public BigDecimal getCurrentCostWithoutTaxUnitFcAmt() {
        return currentCostWithoutTaxUnitFcAmt;
    }
    /**
     * costTaxRate is kept as given. The class applies it to no amount, so a rate and the stored
     * tax amounts can disagree without any error here.
     */
    public void setCostTaxRate(BigDecimal costTaxRate) {
        this.costTaxRate = costTaxRate;
    }
    public BigDecimal getCostTaxRate() {
        return costTaxRate;
    }
    /**
     * createSrcType accepts any Integer. The values listed in its field comment are not enforced,
     * so an unlisted code is stored as is.
     */
    public void setCreateSrcType(Integer createSrcType) {
        this.createSrcType = createSrcType;
    }
    public Integer getCreateSrcType() {
        return createSrcType;
    }
    /**
     * inventorySumFlag is likewise an unchecked Integer code, and null is kept as null.
     */
    public void setInventorySumFlag(Integer inventorySumFlag) {
        this.inventorySumFlag = inventorySumFlag;
    }
    public Integer getInventorySumFlag() {
        return inventorySumFlag;
    }
    /**
     * The setter replaces the version number outright and adds nothing to it; this class performs
     * no increment, so the stored value is whatever the caller passes.
     */
    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }
    /**
     * Returns null until a version number has been set, because the field has no initializer in
     * this class.
     */
    public Integer getVersionNo() {
        return versionNo;
    }
}
