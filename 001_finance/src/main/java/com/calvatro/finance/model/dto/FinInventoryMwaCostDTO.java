/*
 * Holds one row of moving-weighted-average inventory cost data, per the Swagger model label. The
 * row has identity fields for warehouse, merchant, store, supplier, contract and product. These
 * are followed by opening, inbound, outbound and closing quantities, amounts, taxes and unit costs
 * in two currency columns. Every field is a private wrapper or reference type, read and written
 * only through a getter and setter pair that stores or returns the value as is. The class does no
 * arithmetic and no cross-field checks, and the javax.validation annotations take effect only when
 * a validator is run on an instance. With no declared constructor, a new instance starts with
 * every field null.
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
 * No equals, hashCode or toString is declared, so two instances with identical field values are
 * still unequal and hash differently. Collections and comparisons therefore work by object
 * identity.
 */
@ApiModel("移动加权平均库存成本表DTO")
public class FinInventoryMwaCostDTO implements IEntity {
    @ApiModelProperty
    private Long id;

    @NotNull
    @ApiModelProperty(value = "仓库库存id", notes = "最大长度：19")
    private Long warehouseInventoryId;

    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "会计期间 yyyy-MM 例如： 2019-05", notes = "最大长度：20")
    private String accountingPeriod;

    @NotNull
    @ApiModelProperty(value = "库存成本核算方法 字典表 COST_ACCOUNTING_METHOD", notes = "最大长度：3")
    private Integer costAccountingMethod;

    @ApiModelProperty(value = "仓库库存流水id", notes = "最大长度：19")
    private Long warehouseInventoryLogId;

    /**
     * The length note in this annotation is documentation only; no validation constraint applies
     * to this Date field.
     */
    @ApiModelProperty(value = "交易时间", notes = "最大长度：26")
    private Date tradeTime;

    @Size(min = 0, max = 11)
    @ApiModelProperty(value = "单据类型 字典表 INVENTORY_BILL_TYPE", notes = "最大长度：11")
    private String billType;

    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "单据编号", notes = "最大长度：255")
    private String billCode;

    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "业务编码", notes = "最大长度：255")
    private String businessCode;

    /**
     * The warehouse id, code and name are independent fields that are neither required nor checked
     * against each other. The same holds for the merchant, store, supplier and product triples, so
     * the caller keeps them consistent.
     */
    @ApiModelProperty(value = "仓库id", notes = "最大长度：19")
    private Long warehouseId;

    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "仓库编码", notes = "最大长度：255")
    private String warehouseCode;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "仓库名称", notes = "最大长度：255")
    private String warehouseName;

    @ApiModelProperty(value = "商家id", notes = "最大长度：19")
    private Long merchantId;

    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "商家编码", notes = "最大长度：255")
    private String merchantCode;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "商家名称", notes = "最大长度：255")
    private String merchantName;

    @ApiModelProperty(value = "店铺id", notes = "最大长度：19")
    private Long storeId;

    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "店铺编码", notes = "最大长度：255")
    private String storeCode;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "店铺名称", notes = "最大长度：255")
    private String storeName;

    @ApiModelProperty(value = "供应商id", notes = "最大长度：19")
    private Long supplierId;

    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "供应商编码", notes = "最大长度：255")
    private String supplierCode;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "供应商名称", notes = "最大长度：255")
    private String supplierName;

    /**
     * The contract type is stored as any Integer or null, and the dictionary named in the label is
     * not consulted by this class.
     */
    @ApiModelProperty(value = "合同类型 字典表 opms.CONTRACT_TYPE", notes = "最大长度：10")
    private Integer contractType;

    /**
     * None of the four contract fields is required, so an instance without a contract validates
     * with contractType, contractId, contractCode and contractProperty all null.
     */
    @ApiModelProperty(value = "合同id", notes = "最大长度：19")
    private Long contractId;

    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "合同编码", notes = "最大长度：255")
    private String contractCode;

    @ApiModelProperty(value = "合同属性 见字典表CONTRACT_PROPERTY", notes = "最大长度：3")
    private Integer contractProperty;

    @NotNull
    @ApiModelProperty(value = "商品id", notes = "最大长度：19")
    private Long mpId;

    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品编码", notes = "最大长度：255")
    private String mpCode;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "商品名称", notes = "最大长度：255")
    private String mpName;

    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品条码", notes = "最大长度：255")
    private String mpBarcode;

    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品计量单位", notes = "最大长度：255")
    private String mpMeasureUnit;

    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品规格说明", notes = "最大长度：255")
    private String mpSpec;

    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品品牌编码", notes = "最大长度：255")
    private String mpBrandCode;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "商品品牌名称", notes = "最大长度：255")
    private String mpBrandName;

    /**
     * Only a first-level category is carried. Its code and name are independent strings limited to
     * 255 and 50 characters respectively.
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "一级类目编码", notes = "最大长度：255")
    private String firstCategoryCode;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "一级类目名称", notes = "最大长度：255")
    private String firstCategoryName;

    /**
     * Both currency codes are free strings of up to 255 characters. Nothing here checks that they
     * differ or that they agree with exchangeRate.
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "外币币别", notes = "最大长度：255")
    private String currencyCode;

    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "本币币别", notes = "最大长度：255")
    private String bcCurrencyCode;

    /**
     * The rate is only stored; this class never multiplies it into any amount. Each FcAmt field is
     * therefore held separately from its BcAmt counterpart and must be filled in by whoever builds
     * the instance.
     */
    @ApiModelProperty(value = "汇率", notes = "最大长度：18")
    private BigDecimal exchangeRate;

    /**
     * Quantities are BigDecimal, so fractional values such as 2.5 are representable. Scale is kept
     * as given: 2.5 and 2.50 are not equal under equals, although compareTo returns 0 for them.
     */
    @ApiModelProperty(value = "期初数量", notes = "最大长度：18")
    private BigDecimal openNum;

    /**
     * The opening block has, per currency, a with-tax amount, a without-tax amount, a tax amount,
     * a with-tax unit cost and a without-tax unit cost, after one quantity. The in, out and end
     * blocks repeat this layout of eleven fields.
     */
    @ApiModelProperty(value = "期初含税成本金额", notes = "最大长度：18")
    private BigDecimal openWithTaxBcAmt;

    /**
     * Nothing links the amounts in a block. An instance may hold 113.00 with tax, 100.00 without
     * tax and 0 tax at once, and the setters accept it unchanged.
     */
    @ApiModelProperty(value = "期初未税成本金额", notes = "最大长度：18")
    private BigDecimal openWithoutTaxBcAmt;

    @ApiModelProperty(value = "期初成本税额", notes = "最大长度：18")
    private BigDecimal openTaxBcAmt;

    /**
     * Unit costs are separate fields, not computed as amount divided by quantity. After openNum or
     * an opening amount changes, the matching unit cost keeps its old value until it is set again.
     */
    @ApiModelProperty(value = "期初含税成本单价", notes = "最大长度：18")
    private BigDecimal openCostWithTaxUnitBcAmt;

    @ApiModelProperty(value = "期初未税成本单价", notes = "最大长度：18")
    private BigDecimal openCostWithoutTaxUnitBcAmt;

    /**
     * The fields labelled as foreign-currency values mirror the five base fields above and, like
     * every amount, may be null.
     */
    @ApiModelProperty(value = "期初含税成本金额(外币)", notes = "最大长度：18")
    private BigDecimal openWithTaxFcAmt;

    @ApiModelProperty(value = "期初未税成本金额(外币)", notes = "最大长度：18")
    private BigDecimal openWithoutTaxFcAmt;

    @ApiModelProperty(value = "期初成本税额(外币)", notes = "最大长度：18")
    private BigDecimal openTaxFcAmt;

    @ApiModelProperty(value = "期初含税成本单价(外币)", notes = "最大长度：18")
    private BigDecimal openCostWithTaxUnitFcAmt;

    @ApiModelProperty(value = "期初未税成本单价(外币)", notes = "最大长度：18")
    private BigDecimal openCostWithoutTaxUnitFcAmt;

    /**
     * Inbound values may be null like every other amount. Code summing them must treat null
     * separately, because BigDecimal.add throws NullPointerException on a null argument or
     * receiver.
     */
    @ApiModelProperty(value = "入库数量", notes = "最大长度：18")
    private BigDecimal inNum;

    @ApiModelProperty(value = "入库含税成本金额", notes = "最大长度：18")
    private BigDecimal inWithTaxBcAmt;

    @ApiModelProperty(value = "入库未税成本金额", notes = "最大长度：18")
    private BigDecimal inWithoutTaxBcAmt;

    @ApiModelProperty(value = "入库成本税额", notes = "最大长度：18")
    private BigDecimal inTaxBcAmt;

    @ApiModelProperty(value = "入库含税成本单价", notes = "最大长度：18")
    private BigDecimal inCostWithTaxUnitBcAmt;

    @ApiModelProperty(value = "入库未税成本单价", notes = "最大长度：18")
    private BigDecimal inCostWithoutTaxUnitBcAmt;

    @ApiModelProperty(value = "入库含税成本金额(外币)", notes = "最大长度：18")
    private BigDecimal inWithTaxFcAmt;

    @ApiModelProperty(value = "入库未税成本金额(外币)", notes = "最大长度：18")
    private BigDecimal inWithoutTaxFcAmt;

    @ApiModelProperty(value = "入库成本税额(外币)", notes = "最大长度：18")
    private BigDecimal inTaxFcAmt;

    @ApiModelProperty(value = "入库含税成本单价(外币)", notes = "最大长度：18")
    private BigDecimal inCostWithTaxUnitFcAmt;

    @ApiModelProperty(value = "入库未税成本单价(外币)", notes = "最大长度：18")
    private BigDecimal inCostWithoutTaxUnitFcAmt;

    /**
     * No sign convention is fixed here: outNum and the outbound amounts are stored as set,
     * positive or negative alike.
     */
    @ApiModelProperty(value = "出库数量", notes = "最大长度：18")
    private BigDecimal outNum;

    @ApiModelProperty(value = "出库含税成本金额", notes = "最大长度：18")
    private BigDecimal outWithTaxBcAmt;

    @ApiModelProperty(value = "出库未税成本金额", notes = "最大长度：18")
    private BigDecimal outWithoutTaxBcAmt;

    @ApiModelProperty(value = "出库成本税额", notes = "最大长度：18")
    private BigDecimal outTaxBcAmt;

    @ApiModelProperty(value = "出库含税成本单价", notes = "最大长度：18")
    private BigDecimal outCostWithTaxUnitBcAmt;

    @ApiModelProperty(value = "出库未税成本单价", notes = "最大长度：18")
    private BigDecimal outCostWithoutTaxUnitBcAmt;

    @ApiModelProperty(value = "出库含税成本金额(外币)", notes = "最大长度：18")
    private BigDecimal outWithTaxFcAmt;

    @ApiModelProperty(value = "出库未税成本金额(外币)", notes = "最大长度：18")
    private BigDecimal outWithoutTaxFcAmt;

    @ApiModelProperty(value = "出库成本税额(外币)", notes = "最大长度：18")
    private BigDecimal outTaxFcAmt;

    @ApiModelProperty(value = "出库含税成本单价(外币)", notes = "最大长度：18")
    private BigDecimal outCostWithTaxUnitFcAmt;

    @ApiModelProperty(value = "出库未税成本单价(外币)", notes = "最大长度：18")
    private BigDecimal outCostWithoutTaxUnitFcAmt;

    /**
     * Closing values are not derived in this class. An instance may carry openNum 10, inNum 5,
     * outNum 3 and endNum 0, because nothing recomputes endNum from the other three.
     */
    @ApiModelProperty(value = "期末数量", notes = "最大长度：18")
    private BigDecimal endNum;

    @ApiModelProperty(value = "期末含税成本金额", notes = "最大长度：18")
    private BigDecimal endWithTaxBcAmt;

    @ApiModelProperty(value = "期末未税成本金额", notes = "最大长度：18")
    private BigDecimal endWithoutTaxBcAmt;

    @ApiModelProperty(value = "期末成本税额", notes = "最大长度：18")
    private BigDecimal endTaxBcAmt;

    @ApiModelProperty(value = "期末含税成本单价", notes = "最大长度：18")
    private BigDecimal endCostWithTaxUnitBcAmt;

    @ApiModelProperty(value = "期末未税成本单价", notes = "最大长度：18")
    private BigDecimal endCostWithoutTaxUnitBcAmt;

    @ApiModelProperty(value = "期末含税成本金额(外币)", notes = "最大长度：18")
    private BigDecimal endWithTaxFcAmt;

    @ApiModelProperty(value = "期末未税成本金额(外币)", notes = "最大长度：18")
    private BigDecimal endWithoutTaxFcAmt;

    @ApiModelProperty(value = "期末成本税额(外币)", notes = "最大长度：18")
    private BigDecimal endTaxFcAmt;

    @ApiModelProperty(value = "期末含税成本单价(外币)", notes = "最大长度：18")
    private BigDecimal endCostWithTaxUnitFcAmt;

    @ApiModelProperty(value = "期末未税成本单价(外币)", notes = "最大长度：18")
    private BigDecimal endCostWithoutTaxUnitFcAmt;

    /**
     * The rate is stored exactly as given, so whether it is held as 0.13 or as 13 is not fixed by
     * this class. No tax amount is recomputed from it.
     */
    @ApiModelProperty(value = "进项税率", notes = "最大长度：18")
    private BigDecimal costTaxRate;

    @ApiModelProperty(value = "创建来源类型 -1期初 1系统生成 2红冲", notes = "最大长度：10")
    private Integer createSrcType;

    /**
     * As with createSrcType, only the label lists the codes; the field stores any Integer or null.
     */
    @ApiModelProperty(value = "批次合计标识 1仓库 2商家", notes = "最大长度：10")
    private Integer inventorySumFlag;

    /**
     * No initializer applies the described default, so a freshly built instance holds null here.
     * No accessor increments the number either, so a caller relying on 0 has to assign it.
     */
    @ApiModelProperty(value = "版本号:默认0,每次更新+1", notes = "最大长度：10")
    private Integer versionNo;

    /**
     * Setters are plain assignments with no null check, trimming or validation. A value that
     * breaks an annotation is still stored, and only a later validator call reports it.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Getters return the field as stored, null included, without defaulting to zero or an empty
     * string.
     */
    public Long getId() {
        return this.id;
    }

    public void setWarehouseInventoryId(Long warehouseInventoryId) {
        this.warehouseInventoryId = warehouseInventoryId;
    }

    public Long getWarehouseInventoryId() {
        return this.warehouseInventoryId;
    }

    /**
     * The string is stored verbatim, so " 2019-05" with a leading space fits the 20-character
     * limit but differs from "2019-05" in any equality check.
     */
    public void setAccountingPeriod(String accountingPeriod) {
        this.accountingPeriod = accountingPeriod;
    }

    public String getAccountingPeriod() {
        return this.accountingPeriod;
    }

    public void setCostAccountingMethod(Integer costAccountingMethod) {
        this.costAccountingMethod = costAccountingMethod;
    }

    public Integer getCostAccountingMethod() {
        return this.costAccountingMethod;
    }

    public void setWarehouseInventoryLogId(Long warehouseInventoryLogId) {
        this.warehouseInventoryLogId = warehouseInventoryLogId;
    }

    public Long getWarehouseInventoryLogId() {
        return this.warehouseInventoryLogId;
    }

    /**
     * The setter keeps the caller's Date object itself, so later changes the caller makes to that
     * Date also change this instance's trade time.
     */
    public void setTradeTime(Date tradeTime) {
        this.tradeTime = tradeTime;
    }

    /**
     * The getter returns the stored Date object rather than a copy, so calling setTime on the
     * result changes the value this instance holds.
     */
    public Date getTradeTime() {
        return this.tradeTime;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillType() {
        return this.billType;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillCode() {
        return this.billCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getBusinessCode() {
        return this.businessCode;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Long getWarehouseId() {
        return this.warehouseId;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseCode() {
        return this.warehouseCode;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseName() {
        return this.warehouseName;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantCode() {
        return this.merchantCode;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getStoreId() {
        return this.storeId;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreCode() {
        return this.storeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getSupplierId() {
        return this.supplierId;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public Integer getContractType() {
        return this.contractType;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getContractId() {
        return this.contractId;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractCode() {
        return this.contractCode;
    }

    public void setContractProperty(Integer contractProperty) {
        this.contractProperty = contractProperty;
    }

    public Integer getContractProperty() {
        return this.contractProperty;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMpId() {
        return this.mpId;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getMpCode() {
        return this.mpCode;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpName() {
        return this.mpName;
    }

    public void setMpBarcode(String mpBarcode) {
        this.mpBarcode = mpBarcode;
    }

    public String getMpBarcode() {
        return this.mpBarcode;
    }

    public void setMpMeasureUnit(String mpMeasureUnit) {
        this.mpMeasureUnit = mpMeasureUnit;
    }

    public String getMpMeasureUnit() {
        return this.mpMeasureUnit;
    }

    public void setMpSpec(String mpSpec) {
        this.mpSpec = mpSpec;
    }

    public String getMpSpec() {
        return this.mpSpec;
    }

    public void setMpBrandCode(String mpBrandCode) {
        this.mpBrandCode = mpBrandCode;
    }

    public String getMpBrandCode() {
        return this.mpBrandCode;
    }

    public void setMpBrandName(String mpBrandName) {
        this.mpBrandName = mpBrandName;
    }

    public String getMpBrandName() {
        return this.mpBrandName;
    }

    public void setFirstCategoryCode(String firstCategoryCode) {
        this.firstCategoryCode = firstCategoryCode;
    }

    public String getFirstCategoryCode() {
        return this.firstCategoryCode;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public String getFirstCategoryName() {
        return this.firstCategoryName;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public void setBcCurrencyCode(String bcCurrencyCode) {
        this.bcCurrencyCode = bcCurrencyCode;
    }

    public String getBcCurrencyCode() {
        return this.bcCurrencyCode;
    }

    /**
     * BigDecimal is immutable, so sharing the caller's instance means the stored rate can change
     * only through this setter, unlike tradeTime.
     */
    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public BigDecimal getExchangeRate() {
        return this.exchangeRate;
    }

    /**
     * Scale is kept as passed in: 10 and 10.000 are both stored unchanged, which matters if the
     * value is later compared with equals.
     */
    public void setOpenNum(BigDecimal openNum) {
        this.openNum = openNum;
    }

    public BigDecimal getOpenNum() {
        return this.openNum;
    }

    public void setOpenWithTaxBcAmt(BigDecimal openWithTaxBcAmt) {
        this.openWithTaxBcAmt = openWithTaxBcAmt;
    }

    public BigDecimal getOpenWithTaxBcAmt() {
        return this.openWithTaxBcAmt;
    }

    public void setOpenWithoutTaxBcAmt(BigDecimal openWithoutTaxBcAmt) {
        this.openWithoutTaxBcAmt = openWithoutTaxBcAmt;
    }

    public BigDecimal getOpenWithoutTaxBcAmt() {
        return this.openWithoutTaxBcAmt;
    }

    public void setOpenTaxBcAmt(BigDecimal openTaxBcAmt) {
        this.openTaxBcAmt = openTaxBcAmt;
    }

    public BigDecimal getOpenTaxBcAmt() {
        return this.openTaxBcAmt;
    }

    public void setOpenCostWithTaxUnitBcAmt(BigDecimal openCostWithTaxUnitBcAmt) {
        this.openCostWithTaxUnitBcAmt = openCostWithTaxUnitBcAmt;
    }

    public BigDecimal getOpenCostWithTaxUnitBcAmt() {
        return this.openCostWithTaxUnitBcAmt;
    }

    public void setOpenCostWithoutTaxUnitBcAmt(BigDecimal openCostWithoutTaxUnitBcAmt) {
        this.openCostWithoutTaxUnitBcAmt = openCostWithoutTaxUnitBcAmt;
    }

    public BigDecimal getOpenCostWithoutTaxUnitBcAmt() {
        return this.openCostWithoutTaxUnitBcAmt;
    }

    public void setOpenWithTaxFcAmt(BigDecimal openWithTaxFcAmt) {
        this.openWithTaxFcAmt = openWithTaxFcAmt;
    }

    public BigDecimal getOpenWithTaxFcAmt() {
        return this.openWithTaxFcAmt;
    }

    public void setOpenWithoutTaxFcAmt(BigDecimal openWithoutTaxFcAmt) {
        this.openWithoutTaxFcAmt = openWithoutTaxFcAmt;
    }

    public BigDecimal getOpenWithoutTaxFcAmt() {
        return this.openWithoutTaxFcAmt;
    }

    public void setOpenTaxFcAmt(BigDecimal openTaxFcAmt) {
        this.openTaxFcAmt = openTaxFcAmt;
    }

    public BigDecimal getOpenTaxFcAmt() {
        return this.openTaxFcAmt;
    }

    public void setOpenCostWithTaxUnitFcAmt(BigDecimal openCostWithTaxUnitFcAmt) {
        this.openCostWithTaxUnitFcAmt = openCostWithTaxUnitFcAmt;
    }

    public BigDecimal getOpenCostWithTaxUnitFcAmt() {
        return this.openCostWithTaxUnitFcAmt;
    }

    public void setOpenCostWithoutTaxUnitFcAmt(BigDecimal openCostWithoutTaxUnitFcAmt) {
        this.openCostWithoutTaxUnitFcAmt = openCostWithoutTaxUnitFcAmt;
    }

    public BigDecimal getOpenCostWithoutTaxUnitFcAmt() {
        return this.openCostWithoutTaxUnitFcAmt;
    }

    /**
     * Setting inNum touches no amount, unit cost or closing field. Every related value needs its
     * own setter call.
     */
    public void setInNum(BigDecimal inNum) {
        this.inNum = inNum;
    }

    public BigDecimal getInNum() {
        return this.inNum;
    }

    public void setInWithTaxBcAmt(BigDecimal inWithTaxBcAmt) {
        this.inWithTaxBcAmt = inWithTaxBcAmt;
    }

    public BigDecimal getInWithTaxBcAmt() {
        return this.inWithTaxBcAmt;
    }

    public void setInWithoutTaxBcAmt(BigDecimal inWithoutTaxBcAmt) {
        this.inWithoutTaxBcAmt = inWithoutTaxBcAmt;
    }

    public BigDecimal getInWithoutTaxBcAmt() {
        return this.inWithoutTaxBcAmt;
    }

    public void setInTaxBcAmt(BigDecimal inTaxBcAmt) {
        this.inTaxBcAmt = inTaxBcAmt;
    }

    public BigDecimal getInTaxBcAmt() {
        return this.inTaxBcAmt;
    }

    public void setInCostWithTaxUnitBcAmt(BigDecimal inCostWithTaxUnitBcAmt) {
        this.inCostWithTaxUnitBcAmt = inCostWithTaxUnitBcAmt;
    }

    public BigDecimal getInCostWithTaxUnitBcAmt() {
        return this.inCostWithTaxUnitBcAmt;
    }

    public void setInCostWithoutTaxUnitBcAmt(BigDecimal inCostWithoutTaxUnitBcAmt) {
        this.inCostWithoutTaxUnitBcAmt = inCostWithoutTaxUnitBcAmt;
    }

    public BigDecimal getInCostWithoutTaxUnitBcAmt() {
        return this.inCostWithoutTaxUnitBcAmt;
    }

    public void setInWithTaxFcAmt(BigDecimal inWithTaxFcAmt) {
        this.inWithTaxFcAmt = inWithTaxFcAmt;
    }

    public BigDecimal getInWithTaxFcAmt() {
        return this.inWithTaxFcAmt;
    }

    public void setInWithoutTaxFcAmt(BigDecimal inWithoutTaxFcAmt) {
        this.inWithoutTaxFcAmt = inWithoutTaxFcAmt;
    }

    public BigDecimal getInWithoutTaxFcAmt() {
        return this.inWithoutTaxFcAmt;
    }

    public void setInTaxFcAmt(BigDecimal inTaxFcAmt) {
        this.inTaxFcAmt = inTaxFcAmt;
    }

    public BigDecimal getInTaxFcAmt() {
        return this.inTaxFcAmt;
    }

    public void setInCostWithTaxUnitFcAmt(BigDecimal inCostWithTaxUnitFcAmt) {
        this.inCostWithTaxUnitFcAmt = inCostWithTaxUnitFcAmt;
    }

    public BigDecimal getInCostWithTaxUnitFcAmt() {
        return this.inCostWithTaxUnitFcAmt;
    }

    public void setInCostWithoutTaxUnitFcAmt(BigDecimal inCostWithoutTaxUnitFcAmt) {
        this.inCostWithoutTaxUnitFcAmt = inCostWithoutTaxUnitFcAmt;
    }

    public BigDecimal getInCostWithoutTaxUnitFcAmt() {
        return this.inCostWithoutTaxUnitFcAmt;
    }

    /**
     * Setting outNum leaves endNum and the outbound amounts unchanged. Each is written
     * independently.
     */
    public void setOutNum(BigDecimal outNum) {
        this.outNum = outNum;
    }

    public BigDecimal getOutNum() {
        return this.outNum;
    }

    public void setOutWithTaxBcAmt(BigDecimal outWithTaxBcAmt) {
        this.outWithTaxBcAmt = outWithTaxBcAmt;
    }

    public BigDecimal getOutWithTaxBcAmt() {
        return this.outWithTaxBcAmt;
    }

    public void setOutWithoutTaxBcAmt(BigDecimal outWithoutTaxBcAmt) {
        this.outWithoutTaxBcAmt = outWithoutTaxBcAmt;
    }

    public BigDecimal getOutWithoutTaxBcAmt() {
        return this.outWithoutTaxBcAmt;
    }

    public void setOutTaxBcAmt(BigDecimal outTaxBcAmt) {
        this.outTaxBcAmt = outTaxBcAmt;
    }

    public BigDecimal getOutTaxBcAmt() {
        return this.outTaxBcAmt;
    }

    public void setOutCostWithTaxUnitBcAmt(BigDecimal outCostWithTaxUnitBcAmt) {
        this.outCostWithTaxUnitBcAmt = outCostWithTaxUnitBcAmt;
    }

    public BigDecimal getOutCostWithTaxUnitBcAmt() {
        return this.outCostWithTaxUnitBcAmt;
    }

    public void setOutCostWithoutTaxUnitBcAmt(BigDecimal outCostWithoutTaxUnitBcAmt) {
        this.outCostWithoutTaxUnitBcAmt = outCostWithoutTaxUnitBcAmt;
    }

    public BigDecimal getOutCostWithoutTaxUnitBcAmt() {
        return this.outCostWithoutTaxUnitBcAmt;
    }

    public void setOutWithTaxFcAmt(BigDecimal outWithTaxFcAmt) {
        this.outWithTaxFcAmt = outWithTaxFcAmt;
    }

    public BigDecimal getOutWithTaxFcAmt() {
        return this.outWithTaxFcAmt;
    }

    public void setOutWithoutTaxFcAmt(BigDecimal outWithoutTaxFcAmt) {
        this.outWithoutTaxFcAmt = outWithoutTaxFcAmt;
    }

    public BigDecimal getOutWithoutTaxFcAmt() {
        return this.outWithoutTaxFcAmt;
    }

    public void setOutTaxFcAmt(BigDecimal outTaxFcAmt) {
        this.outTaxFcAmt = outTaxFcAmt;
    }

    public BigDecimal getOutTaxFcAmt() {
        return this.outTaxFcAmt;
    }

    public void setOutCostWithTaxUnitFcAmt(BigDecimal outCostWithTaxUnitFcAmt) {
        this.outCostWithTaxUnitFcAmt = outCostWithTaxUnitFcAmt;
    }

    public BigDecimal getOutCostWithTaxUnitFcAmt() {
        return this.outCostWithTaxUnitFcAmt;
    }

    public void setOutCostWithoutTaxUnitFcAmt(BigDecimal outCostWithoutTaxUnitFcAmt) {
        this.outCostWithoutTaxUnitFcAmt = outCostWithoutTaxUnitFcAmt;
    }

    public BigDecimal getOutCostWithoutTaxUnitFcAmt() {
        return this.outCostWithoutTaxUnitFcAmt;
    }

    /**
     * Setting endNum does not alter openNum, inNum or outNum, and setting those does not update
     * endNum. The four quantities are written independently.
     */
    public void setEndNum(BigDecimal endNum) {
        this.endNum = endNum;
    }

    public BigDecimal getEndNum() {
        return this.endNum;
    }

    public void setEndWithTaxBcAmt(BigDecimal endWithTaxBcAmt) {
        this.endWithTaxBcAmt = endWithTaxBcAmt;
    }

    public BigDecimal getEndWithTaxBcAmt() {
        return this.endWithTaxBcAmt;
    }

    public void setEndWithoutTaxBcAmt(BigDecimal endWithoutTaxBcAmt) {
        this.endWithoutTaxBcAmt = endWithoutTaxBcAmt;
    }

    public BigDecimal getEndWithoutTaxBcAmt() {
        return this.endWithoutTaxBcAmt;
    }

    public void setEndTaxBcAmt(BigDecimal endTaxBcAmt) {
        this.endTaxBcAmt = endTaxBcAmt;
    }

    public BigDecimal getEndTaxBcAmt() {
        return this.endTaxBcAmt;
    }

    public void setEndCostWithTaxUnitBcAmt(BigDecimal endCostWithTaxUnitBcAmt) {
        this.endCostWithTaxUnitBcAmt = endCostWithTaxUnitBcAmt;
    }

    public BigDecimal getEndCostWithTaxUnitBcAmt() {
        return this.endCostWithTaxUnitBcAmt;
    }

    public void setEndCostWithoutTaxUnitBcAmt(BigDecimal endCostWithoutTaxUnitBcAmt) {
        this.endCostWithoutTaxUnitBcAmt = endCostWithoutTaxUnitBcAmt;
    }

    public BigDecimal getEndCostWithoutTaxUnitBcAmt() {
        return this.endCostWithoutTaxUnitBcAmt;
    }

    public void setEndWithTaxFcAmt(BigDecimal endWithTaxFcAmt) {
        this.endWithTaxFcAmt = endWithTaxFcAmt;
    }

    public BigDecimal getEndWithTaxFcAmt() {
        return this.endWithTaxFcAmt;
    }

    public void setEndWithoutTaxFcAmt(BigDecimal endWithoutTaxFcAmt) {
        this.endWithoutTaxFcAmt = endWithoutTaxFcAmt;
    }

    public BigDecimal getEndWithoutTaxFcAmt() {
        return this.endWithoutTaxFcAmt;
    }

    public void setEndTaxFcAmt(BigDecimal endTaxFcAmt) {
        this.endTaxFcAmt = endTaxFcAmt;
    }

    public BigDecimal getEndTaxFcAmt() {
        return this.endTaxFcAmt;
    }

    public void setEndCostWithTaxUnitFcAmt(BigDecimal endCostWithTaxUnitFcAmt) {
        this.endCostWithTaxUnitFcAmt = endCostWithTaxUnitFcAmt;
    }

    public BigDecimal getEndCostWithTaxUnitFcAmt() {
        return this.endCostWithTaxUnitFcAmt;
    }

    public void setEndCostWithoutTaxUnitFcAmt(BigDecimal endCostWithoutTaxUnitFcAmt) {
        this.endCostWithoutTaxUnitFcAmt = endCostWithoutTaxUnitFcAmt;
    }

    /**
     * Like every other getter, this returns null when the value is unset rather than
     * BigDecimal.ZERO, so code that adds it must check for null first.
     */
    public BigDecimal getEndCostWithoutTaxUnitFcAmt() {
        return this.endCostWithoutTaxUnitFcAmt;
    }

    public void setCostTaxRate(BigDecimal costTaxRate) {
        this.costTaxRate = costTaxRate;
    }

    public BigDecimal getCostTaxRate() {
        return this.costTaxRate;
    }

    public void setCreateSrcType(Integer createSrcType) {
        this.createSrcType = createSrcType;
    }

    public Integer getCreateSrcType() {
        return this.createSrcType;
    }

    public void setInventorySumFlag(Integer inventorySumFlag) {
        this.inventorySumFlag = inventorySumFlag;
    }

    /**
     * The flag may be null on an instance where it was never set, so unboxing the result to int
     * throws NullPointerException.
     */
    public Integer getInventorySumFlag() {
        return this.inventorySumFlag;
    }

    /**
     * The setter assigns whatever number is given, whether lower, equal to or higher than the
     * current one; no increment or comparison happens here.
     */
    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * The result is null on an instance whose version was never set, so unboxing it to int throws
     * NullPointerException.
     */
    public Integer getVersionNo() {
        return this.versionNo;
    }
}
