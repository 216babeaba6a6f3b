/*
 * Holds one row of monthly weighted-average inventory costing: the period, the warehouse,
 * merchant, store, supplier, contract and product it belongs to, and the opening, inbound,
 * outbound and closing quantities and costs in both Bc and Fc amounts. The class only stores
 * state. Every method is a plain getter or setter, with no computing, defaulting or cross-field
 * checks, so whoever fills an instance must keep the figures consistent. Constraint annotations
 * take effect only when a Bean Validation validator runs on the object. The Swagger annotations
 * only describe fields in generated API docs. Setters can be called in any order, and any field
 * never set stays null.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Swagger metadata only; it does not change serialization or validation. No constructor is
 * declared, so Java supplies a public no-arg one that reflective mappers and bean copiers can use.
 * The class does not override equals or hashCode, so two instances with identical field values are
 * still unequal. Keep this in mind before putting rows in a Set or using them as map keys.
 */
@ApiModel("全月一次加权平均库存成本表DTO")
public class FinInventoryMonthlyWaCostDTO implements IEntity {

	/**
	 * No constraint is declared on the id, so a validator accepts null here.
	 */
	@ApiModelProperty
	private Long id;

	@Size(min = 0, max = 20)
    @ApiModelProperty(value = "月份 会计期间 yyyy-MM 例如： 2019-05" , notes = "最大长度：20")
	private String month;

	@NotNull
    @ApiModelProperty(value = "仓库库存id" , notes = "最大长度：19")
	private Long warehouseInventoryId;

    /**
     * Unlike warehouseInventoryId, this reference has no constraint and may stay null on a valid
     * object.
     */
    @ApiModelProperty(value = "仓库库存流水id" , notes = "最大长度：19")
	private Long warehouseInventoryLogId;

    @ApiModelProperty(value = "仓库id" , notes = "最大长度：19")
	private Long warehouseId;

	@Size(min = 0, max = 255)
    @ApiModelProperty(value = "仓库编码" , notes = "最大长度：255")
	private String warehouseCode;

	@Size(min = 0, max = 50)
    @ApiModelProperty(value = "仓库名称" , notes = "最大长度：255")
	private String warehouseName;

    /**
     * Merchant, store and supplier each come as an independent id, code and name. The class never
     * checks that the three agree or that any of them is present.
     */
    @ApiModelProperty(value = "商家id" , notes = "最大长度：19")
	private Long merchantId;

	@Size(min = 0, max = 255)
    @ApiModelProperty(value = "商家编码" , notes = "最大长度：255")
	private String merchantCode;

	@Size(min = 0, max = 50)
    @ApiModelProperty(value = "商家名称" , notes = "最大长度：255")
	private String merchantName;

    @ApiModelProperty(value = "店铺id" , notes = "最大长度：19")
	private Long storeId;

	@Size(min = 0, max = 255)
    @ApiModelProperty(value = "店铺编码" , notes = "最大长度：255")
	private String storeCode;

	@Size(min = 0, max = 50)
    @ApiModelProperty(value = "店铺名称" , notes = "最大长度：255")
	private String storeName;

    @ApiModelProperty(value = "供应商id" , notes = "最大长度：19")
	private Long supplierId;

	@Size(min = 0, max = 255)
    @ApiModelProperty(value = "供应商编码" , notes = "最大长度：255")
	private String supplierCode;

	@Size(min = 0, max = 50)
    @ApiModelProperty(value = "供应商名称" , notes = "最大长度：255")
	private String supplierName;

    /**
     * This is a raw Integer. Nothing here limits it to the dictionary values named in the Swagger
     * text, so any int or null is accepted.
     */
    @ApiModelProperty(value = "合同类型 字典表 opms.CONTRACT_TYPE" , notes = "最大长度：10")
	private Integer contractType;

    @ApiModelProperty(value = "合同id" , notes = "最大长度：19")
	private Long contractId;

	@Size(min = 0, max = 255)
    @ApiModelProperty(value = "合同编码" , notes = "最大长度：255")
	private String contractCode;

	@NotNull
    @ApiModelProperty(value = "商品id" , notes = "最大长度：19")
	private Long mpId;

	/**
	 * The product attributes below are strings held as given. Nothing ties them to mpId, so
	 * changing mpId leaves the old code, name and barcode in place until they are set again.
	 */
	@Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品编码" , notes = "最大长度：255")
	private String mpCode;

	@Size(min = 0, max = 50)
    @ApiModelProperty(value = "商品名称" , notes = "最大长度：255")
	private String mpName;

	@Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品条码" , notes = "最大长度：255")
	private String mpBarcode;

	@Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品计量单位" , notes = "最大长度：255")
	private String mpMeasureUnit;

	@Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品规格说明" , notes = "最大长度：255")
	private String mpSpec;

	@Size(min = 0, max = 255)
    @ApiModelProperty(value = "商品品牌编码" , notes = "最大长度：255")
	private String mpBrandCode;

	@Size(min = 0, max = 50)
    @ApiModelProperty(value = "商品品牌名称" , notes = "最大长度：255")
	private String mpBrandName;

	@Size(min = 0, max = 255)
    @ApiModelProperty(value = "一级类目编码" , notes = "最大长度：255")
	private String firstCategoryCode;

	@Size(min = 0, max = 50)
    @ApiModelProperty(value = "一级类目名称" , notes = "最大长度：255")
	private String firstCategoryName;

	/**
	 * The two currency codes are stored separately from exchangeRate. This class never converts Fc
	 * amounts to Bc amounts with the rate, so the caller must fill both sets of figures.
	 */
	@Size(min = 0, max = 255)
    @ApiModelProperty(value = "外币币别" , notes = "最大长度：255")
	private String currencyCode;

	@Size(min = 0, max = 255)
    @ApiModelProperty(value = "本币币别" , notes = "最大长度：255")
	private String bcCurrencyCode;

    /**
     * No precision or scale constraint is declared. The stored BigDecimal keeps whatever scale the
     * caller gave it, and nothing here rounds it.
     */
    @ApiModelProperty(value = "汇率" , notes = "最大长度：18")
	private BigDecimal exchangeRate;

    /**
     * Four blocks of eleven BigDecimal fields follow, prefixed open, in, out and end. Each block
     * holds a quantity, then with-tax, without-tax and tax amounts, then with-tax and without-tax
     * unit costs, first as Bc and then as Fc. Nothing computes the end block from open, in and
     * out, so changing one field leaves related fields stale until the caller recomputes them.
     */
    @ApiModelProperty(value = "期初数量" , notes = "最大长度：18")
	private BigDecimal openNum;

    @ApiModelProperty(value = "期初含税成本金额" , notes = "最大长度：18")
	private BigDecimal openWithTaxBcAmt;

    @ApiModelProperty(value = "期初未税成本金额" , notes = "最大长度：18")
	private BigDecimal openWithoutTaxBcAmt;

    @ApiModelProperty(value = "期初成本税额" , notes = "最大长度：18")
	private BigDecimal openTaxBcAmt;

    /**
     * Unit costs are stored, not derived from amount divided by quantity. No division happens
     * here, so a row with a zero quantity can hold any unit cost, including null.
     */
    @ApiModelProperty(value = "期初含税成本单价" , notes = "最大长度：18")
	private BigDecimal openCostWithTaxUnitBcAmt;

    @ApiModelProperty(value = "期初未税成本单价" , notes = "最大长度：18")
	private BigDecimal openCostWithoutTaxUnitBcAmt;

    @ApiModelProperty(value = "期初含税成本金额(外币)" , notes = "最大长度：18")
	private BigDecimal openWithTaxFcAmt;

    @ApiModelProperty(value = "期初未税成本金额(外币)" , notes = "最大长度：18")
	private BigDecimal openWithoutTaxFcAmt;

    @ApiModelProperty(value = "期初成本税额(外币)" , notes = "最大长度：18")
	private BigDecimal openTaxFcAmt;

    @ApiModelProperty(value = "期初含税成本单价(外币)" , notes = "最大长度：18")
	private BigDecimal openCostWithTaxUnitFcAmt;

    @ApiModelProperty(value = "期初未税成本单价(外币)" , notes = "最大长度：18")
	private BigDecimal openCostWithoutTaxUnitFcAmt;

    /**
     * The inbound block uses the same eleven-field layout as the opening block. No sign or range
     * is enforced, so negative values are stored as given.
     */
    @ApiModelProperty(value = "入库数量" , notes = "最大长度：18")
	private BigDecimal inNum;

    @ApiModelProperty(value = "入库含税成本金额" , notes = "最大长度：18")
	private BigDecimal inWithTaxBcAmt;

    @ApiModelProperty(value = "入库未税成本金额" , notes = "最大长度：18")
	private BigDecimal inWithoutTaxBcAmt;

    @ApiModelProperty(value = "入库成本税额" , notes = "最大长度：18")
	private BigDecimal inTaxBcAmt;

    @ApiModelProperty(value = "入库含税成本单价" , notes = "最大长度：18")
	private BigDecimal inCostWithTaxUnitBcAmt;

    @ApiModelProperty(value = "入库未税成本单价" , notes = "最大长度：18")
	private BigDecimal inCostWithoutTaxUnitBcAmt;

    @ApiModelProperty(value = "入库含税成本金额(外币)" , notes = "最大长度：18")
	private BigDecimal inWithTaxFcAmt;

    @ApiModelProperty(value = "入库未税成本金额(外币)" , notes = "最大长度：18")
	private BigDecimal inWithoutTaxFcAmt;

    @ApiModelProperty(value = "入库成本税额(外币)" , notes = "最大长度：18")
	private BigDecimal inTaxFcAmt;

    @ApiModelProperty(value = "入库含税成本单价(外币)" , notes = "最大长度：18")
	private BigDecimal inCostWithTaxUnitFcAmt;

    @ApiModelProperty(value = "入库未税成本单价(外币)" , notes = "最大长度：18")
	private BigDecimal inCostWithoutTaxUnitFcAmt;

    /**
     * The outbound quantity and amounts are stored as given. The class never checks outNum against
     * openNum plus inNum, so an outbound quantity larger than the available stock is accepted.
     */
    @ApiModelProperty(value = "出库数量" , notes = "最大长度：18")
	private BigDecimal outNum;

    @ApiModelProperty(value = "出库含税成本金额" , notes = "最大长度：18")
	private BigDecimal outWithTaxBcAmt;

    @ApiModelProperty(value = "出库未税成本金额" , notes = "最大长度：18")
	private BigDecimal outWithoutTaxBcAmt;

    @ApiModelProperty(value = "出库成本税额" , notes = "最大长度：18")
	private BigDecimal outTaxBcAmt;

    @ApiModelProperty(value = "出库含税成本单价" , notes = "最大长度：18")
	private BigDecimal outCostWithTaxUnitBcAmt;

    @ApiModelProperty(value = "出库未税成本单价" , notes = "最大长度：18")
	private BigDecimal outCostWithoutTaxUnitBcAmt;

    @ApiModelProperty(value = "出库含税成本金额(外币)" , notes = "最大长度：18")
	private BigDecimal outWithTaxFcAmt;

    @ApiModelProperty(value = "出库未税成本金额(外币)" , notes = "最大长度：18")
	private BigDecimal outWithoutTaxFcAmt;

    @ApiModelProperty(value = "出库成本税额(外币)" , notes = "最大长度：18")
	private BigDecimal outTaxFcAmt;

    @ApiModelProperty(value = "出库含税成本单价(外币)" , notes = "最大长度：18")
	private BigDecimal outCostWithTaxUnitFcAmt;

    @ApiModelProperty(value = "出库未税成本单价(外币)" , notes = "最大长度：18")
	private BigDecimal outCostWithoutTaxUnitFcAmt;

    /**
     * No field in the closing block is filled automatically. Each stays null until its own setter
     * is called, even when the open, in and out fields are all set.
     */
    @ApiModelProperty(value = "期末数量" , notes = "最大长度：18")
	private BigDecimal endNum;

    @ApiModelProperty(value = "期末含税成本金额" , notes = "最大长度：18")
	private BigDecimal endWithTaxBcAmt;

    @ApiModelProperty(value = "期末未税成本金额" , notes = "最大长度：18")
	private BigDecimal endWithoutTaxBcAmt;

    @ApiModelProperty(value = "期末成本税额" , notes = "最大长度：18")
	private BigDecimal endTaxBcAmt;

    @ApiModelProperty(value = "期末含税成本单价" , notes = "最大长度：18")
	private BigDecimal endCostWithTaxUnitBcAmt;

    @ApiModelProperty(value = "期末未税成本单价" , notes = "最大长度：18")
	private BigDecimal endCostWithoutTaxUnitBcAmt;

    @ApiModelProperty(value = "期末含税成本金额(外币)" , notes = "最大长度：18")
	private BigDecimal endWithTaxFcAmt;

    @ApiModelProperty(value = "期末未税成本金额(外币)" , notes = "最大长度：18")
	private BigDecimal endWithoutTaxFcAmt;

    @ApiModelProperty(value = "期末成本税额(外币)" , notes = "最大长度：18")
	private BigDecimal endTaxFcAmt;

    @ApiModelProperty(value = "期末含税成本单价(外币)" , notes = "最大长度：18")
	private BigDecimal endCostWithTaxUnitFcAmt;

    @ApiModelProperty(value = "期末未税成本单价(外币)" , notes = "最大长度：18")
	private BigDecimal endCostWithoutTaxUnitFcAmt;

    /**
     * The rate is stored with no range check. The class never applies it to derive tax amounts
     * from without-tax amounts.
     */
    @ApiModelProperty(value = "进项税率" , notes = "最大长度：18")
	private BigDecimal costTaxRate;

    /**
     * This class accepts any Integer or null here. Nothing limits it to the values listed in its
     * Swagger text.
     */
    @ApiModelProperty(value = "批次合计标识 1仓库 2商家" , notes = "最大长度：10")
	private Integer inventorySumFlag;

    /**
     * This field starts null on a new instance because it has no initializer. Nothing in this
     * class applies a starting value or adds one on change.
     */
    @ApiModelProperty(value = "版本号:默认0,每次更新+1" , notes = "最大长度：10")
	private Integer versionNo;


	/**
	 * Setters assign the argument directly, with no null check, trimming or validation. The
	 * constraints above are checked only if a validator runs afterwards.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Getters return the stored reference. Long, String, Integer and BigDecimal are immutable, so
	 * a caller cannot change this object through a returned value.
	 */
	public Long getId() {
		return id;
	}



	/**
	 * No parsing or format check happens here. A value longer than 20 characters is stored and is
	 * rejected only by a later validation pass.
	 */
	public void setMonth(String month) {
		this.month = month;
	}

	public String getMonth() {
		return month;
	}



	public void setWarehouseInventoryId(Long warehouseInventoryId) {
		this.warehouseInventoryId = warehouseInventoryId;
	}

	public Long getWarehouseInventoryId() {
		return warehouseInventoryId;
	}



	public void setWarehouseInventoryLogId(Long warehouseInventoryLogId) {
		this.warehouseInventoryLogId = warehouseInventoryLogId;
	}

	public Long getWarehouseInventoryLogId() {
		return warehouseInventoryLogId;
	}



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



	/**
	 * A name longer than 50 characters is stored here without complaint. Only validation enforces
	 * the cap.
	 */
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



	/**
	 * Replacing the product id does not clear or refresh the product code, name, barcode or
	 * category fields.
	 */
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
	 * This stores the BigDecimal unchanged. A new rate does not update any Fc or Bc amount already
	 * set.
	 */
	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}



	/**
	 * Setting a quantity does not update the matching amount or unit-cost fields in the same
	 * block, nor the closing block.
	 */
	public void setOpenNum(BigDecimal openNum) {
		this.openNum = openNum;
	}

	public BigDecimal getOpenNum() {
		return openNum;
	}



	public void setOpenWithTaxBcAmt(BigDecimal openWithTaxBcAmt) {
		this.openWithTaxBcAmt = openWithTaxBcAmt;
	}

	public BigDecimal getOpenWithTaxBcAmt() {
		return openWithTaxBcAmt;
	}



	public void setOpenWithoutTaxBcAmt(BigDecimal openWithoutTaxBcAmt) {
		this.openWithoutTaxBcAmt = openWithoutTaxBcAmt;
	}

	public BigDecimal getOpenWithoutTaxBcAmt() {
		return openWithoutTaxBcAmt;
	}



	public void setOpenTaxBcAmt(BigDecimal openTaxBcAmt) {
		this.openTaxBcAmt = openTaxBcAmt;
	}

	public BigDecimal getOpenTaxBcAmt() {
		return openTaxBcAmt;
	}



	public void setOpenCostWithTaxUnitBcAmt(BigDecimal openCostWithTaxUnitBcAmt) {
		this.openCostWithTaxUnitBcAmt = openCostWithTaxUnitBcAmt;
	}

	public BigDecimal getOpenCostWithTaxUnitBcAmt() {
		return openCostWithTaxUnitBcAmt;
	}



	public void setOpenCostWithoutTaxUnitBcAmt(BigDecimal openCostWithoutTaxUnitBcAmt) {
		this.openCostWithoutTaxUnitBcAmt = openCostWithoutTaxUnitBcAmt;
	}

	public BigDecimal getOpenCostWithoutTaxUnitBcAmt() {
		return openCostWithoutTaxUnitBcAmt;
	}



	public void setOpenWithTaxFcAmt(BigDecimal openWithTaxFcAmt) {
		this.openWithTaxFcAmt = openWithTaxFcAmt;
	}

	public BigDecimal getOpenWithTaxFcAmt() {
		return openWithTaxFcAmt;
	}



	public void setOpenWithoutTaxFcAmt(BigDecimal openWithoutTaxFcAmt) {
		this.openWithoutTaxFcAmt = openWithoutTaxFcAmt;
	}

	public BigDecimal getOpenWithoutTaxFcAmt() {
		return openWithoutTaxFcAmt;
	}



	public void setOpenTaxFcAmt(BigDecimal openTaxFcAmt) {
		this.openTaxFcAmt = openTaxFcAmt;
	}

	public BigDecimal getOpenTaxFcAmt() {
		return openTaxFcAmt;
	}



	public void setOpenCostWithTaxUnitFcAmt(BigDecimal openCostWithTaxUnitFcAmt) {
		this.openCostWithTaxUnitFcAmt = openCostWithTaxUnitFcAmt;
	}

	public BigDecimal getOpenCostWithTaxUnitFcAmt() {
		return openCostWithTaxUnitFcAmt;
	}



	public void setOpenCostWithoutTaxUnitFcAmt(BigDecimal openCostWithoutTaxUnitFcAmt) {
		this.openCostWithoutTaxUnitFcAmt = openCostWithoutTaxUnitFcAmt;
	}

	public BigDecimal getOpenCostWithoutTaxUnitFcAmt() {
		return openCostWithoutTaxUnitFcAmt;
	}



	/**
	 * Like the other quantity setters, this only replaces the one field. Totals elsewhere in the
	 * row are left as they were.
	 */
	public void setInNum(BigDecimal inNum) {
		this.inNum = inNum;
	}

	public BigDecimal getInNum() {
		return inNum;
	}



	public void setInWithTaxBcAmt(BigDecimal inWithTaxBcAmt) {
		this.inWithTaxBcAmt = inWithTaxBcAmt;
	}

	public BigDecimal getInWithTaxBcAmt() {
		return inWithTaxBcAmt;
	}



	public void setInWithoutTaxBcAmt(BigDecimal inWithoutTaxBcAmt) {
		this.inWithoutTaxBcAmt = inWithoutTaxBcAmt;
	}

	public BigDecimal getInWithoutTaxBcAmt() {
		return inWithoutTaxBcAmt;
	}



	public void setInTaxBcAmt(BigDecimal inTaxBcAmt) {
		this.inTaxBcAmt = inTaxBcAmt;
	}

	public BigDecimal getInTaxBcAmt() {
		return inTaxBcAmt;
	}



	public void setInCostWithTaxUnitBcAmt(BigDecimal inCostWithTaxUnitBcAmt) {
		this.inCostWithTaxUnitBcAmt = inCostWithTaxUnitBcAmt;
	}

	public BigDecimal getInCostWithTaxUnitBcAmt() {
		return inCostWithTaxUnitBcAmt;
	}



	public void setInCostWithoutTaxUnitBcAmt(BigDecimal inCostWithoutTaxUnitBcAmt) {
		this.inCostWithoutTaxUnitBcAmt = inCostWithoutTaxUnitBcAmt;
	}

	public BigDecimal getInCostWithoutTaxUnitBcAmt() {
		return inCostWithoutTaxUnitBcAmt;
	}



	public void setInWithTaxFcAmt(BigDecimal inWithTaxFcAmt) {
		this.inWithTaxFcAmt = inWithTaxFcAmt;
	}

	public BigDecimal getInWithTaxFcAmt() {
		return inWithTaxFcAmt;
	}



	public void setInWithoutTaxFcAmt(BigDecimal inWithoutTaxFcAmt) {
		this.inWithoutTaxFcAmt = inWithoutTaxFcAmt;
	}

	public BigDecimal getInWithoutTaxFcAmt() {
		return inWithoutTaxFcAmt;
	}



	public void setInTaxFcAmt(BigDecimal inTaxFcAmt) {
		this.inTaxFcAmt = inTaxFcAmt;
	}

	public BigDecimal getInTaxFcAmt() {
		return inTaxFcAmt;
	}



	public void setInCostWithTaxUnitFcAmt(BigDecimal inCostWithTaxUnitFcAmt) {
		this.inCostWithTaxUnitFcAmt = inCostWithTaxUnitFcAmt;
	}

	public BigDecimal getInCostWithTaxUnitFcAmt() {
		return inCostWithTaxUnitFcAmt;
	}



	public void setInCostWithoutTaxUnitFcAmt(BigDecimal inCostWithoutTaxUnitFcAmt) {
		this.inCostWithoutTaxUnitFcAmt = inCostWithoutTaxUnitFcAmt;
	}

	public BigDecimal getInCostWithoutTaxUnitFcAmt() {
		return inCostWithoutTaxUnitFcAmt;
	}



	/**
	 * Storing an outbound quantity has no effect on endNum. The caller must set the closing
	 * figures separately.
	 */
	public void setOutNum(BigDecimal outNum) {
		this.outNum = outNum;
	}

	public BigDecimal getOutNum() {
		return outNum;
	}



	public void setOutWithTaxBcAmt(BigDecimal outWithTaxBcAmt) {
		this.outWithTaxBcAmt = outWithTaxBcAmt;
	}

	public BigDecimal getOutWithTaxBcAmt() {
		return outWithTaxBcAmt;
	}



	public void setOutWithoutTaxBcAmt(BigDecimal outWithoutTaxBcAmt) {
		this.outWithoutTaxBcAmt = outWithoutTaxBcAmt;
	}

	public BigDecimal getOutWithoutTaxBcAmt() {
		return outWithoutTaxBcAmt;
	}



	public void setOutTaxBcAmt(BigDecimal outTaxBcAmt) {
		this.outTaxBcAmt = outTaxBcAmt;
	}

	public BigDecimal getOutTaxBcAmt() {
		return outTaxBcAmt;
	}



	public void setOutCostWithTaxUnitBcAmt(BigDecimal outCostWithTaxUnitBcAmt) {
		this.outCostWithTaxUnitBcAmt = outCostWithTaxUnitBcAmt;
	}

	public BigDecimal getOutCostWithTaxUnitBcAmt() {
		return outCostWithTaxUnitBcAmt;
	}



	public void setOutCostWithoutTaxUnitBcAmt(BigDecimal outCostWithoutTaxUnitBcAmt) {
		this.outCostWithoutTaxUnitBcAmt = outCostWithoutTaxUnitBcAmt;
	}

	public BigDecimal getOutCostWithoutTaxUnitBcAmt() {
		return outCostWithoutTaxUnitBcAmt;
	}



	public void setOutWithTaxFcAmt(BigDecimal outWithTaxFcAmt) {
		this.outWithTaxFcAmt = outWithTaxFcAmt;
	}

	public BigDecimal getOutWithTaxFcAmt() {
		return outWithTaxFcAmt;
	}



	public void setOutWithoutTaxFcAmt(BigDecimal outWithoutTaxFcAmt) {
		this.outWithoutTaxFcAmt = outWithoutTaxFcAmt;
	}

	public BigDecimal getOutWithoutTaxFcAmt() {
		return outWithoutTaxFcAmt;
	}



	public void setOutTaxFcAmt(BigDecimal outTaxFcAmt) {
		this.outTaxFcAmt = outTaxFcAmt;
	}

	public BigDecimal getOutTaxFcAmt() {
		return outTaxFcAmt;
	}



	public void setOutCostWithTaxUnitFcAmt(BigDecimal outCostWithTaxUnitFcAmt) {
		this.outCostWithTaxUnitFcAmt = outCostWithTaxUnitFcAmt;
	}

	public BigDecimal getOutCostWithTaxUnitFcAmt() {
		return outCostWithTaxUnitFcAmt;
	}



	public void setOutCostWithoutTaxUnitFcAmt(BigDecimal outCostWithoutTaxUnitFcAmt) {
		this.outCostWithoutTaxUnitFcAmt = outCostWithoutTaxUnitFcAmt;
	}

	public BigDecimal getOutCostWithoutTaxUnitFcAmt() {
		return outCostWithoutTaxUnitFcAmt;
	}



	/**
	 * This value is taken as given and is never checked against the opening, inbound and outbound
	 * quantities.
	 */
	public void setEndNum(BigDecimal endNum) {
		this.endNum = endNum;
	}

	public BigDecimal getEndNum() {
		return endNum;
	}



	public void setEndWithTaxBcAmt(BigDecimal endWithTaxBcAmt) {
		this.endWithTaxBcAmt = endWithTaxBcAmt;
	}

	public BigDecimal getEndWithTaxBcAmt() {
		return endWithTaxBcAmt;
	}



	public void setEndWithoutTaxBcAmt(BigDecimal endWithoutTaxBcAmt) {
		this.endWithoutTaxBcAmt = endWithoutTaxBcAmt;
	}

	public BigDecimal getEndWithoutTaxBcAmt() {
		return endWithoutTaxBcAmt;
	}



	public void setEndTaxBcAmt(BigDecimal endTaxBcAmt) {
		this.endTaxBcAmt = endTaxBcAmt;
	}

	public BigDecimal getEndTaxBcAmt() {
		return endTaxBcAmt;
	}



	/**
	 * This unit cost is stored as passed. It is not recomputed from endWithTaxBcAmt and endNum
	 * when either of those changes.
	 */
	public void setEndCostWithTaxUnitBcAmt(BigDecimal endCostWithTaxUnitBcAmt) {
		this.endCostWithTaxUnitBcAmt = endCostWithTaxUnitBcAmt;
	}

	public BigDecimal getEndCostWithTaxUnitBcAmt() {
		return endCostWithTaxUnitBcAmt;
	}



	public void setEndCostWithoutTaxUnitBcAmt(BigDecimal endCostWithoutTaxUnitBcAmt) {
		this.endCostWithoutTaxUnitBcAmt = endCostWithoutTaxUnitBcAmt;
	}

	public BigDecimal getEndCostWithoutTaxUnitBcAmt() {
		return endCostWithoutTaxUnitBcAmt;
	}



	public void setEndWithTaxFcAmt(BigDecimal endWithTaxFcAmt) {
		this.endWithTaxFcAmt = endWithTaxFcAmt;
	}

	public BigDecimal getEndWithTaxFcAmt() {
		return endWithTaxFcAmt;
	}



	public void setEndWithoutTaxFcAmt(BigDecimal endWithoutTaxFcAmt) {
		this.endWithoutTaxFcAmt = endWithoutTaxFcAmt;
	}

	public BigDecimal getEndWithoutTaxFcAmt() {
		return endWithoutTaxFcAmt;
	}



	public void setEndTaxFcAmt(BigDecimal endTaxFcAmt) {
		this.endTaxFcAmt = endTaxFcAmt;
	}

	public BigDecimal getEndTaxFcAmt() {
		return endTaxFcAmt;
	}



	public void setEndCostWithTaxUnitFcAmt(BigDecimal endCostWithTaxUnitFcAmt) {
		this.endCostWithTaxUnitFcAmt = endCostWithTaxUnitFcAmt;
	}

	public BigDecimal getEndCostWithTaxUnitFcAmt() {
		return endCostWithTaxUnitFcAmt;
	}



	public void setEndCostWithoutTaxUnitFcAmt(BigDecimal endCostWithoutTaxUnitFcAmt) {
		this.endCostWithoutTaxUnitFcAmt = endCostWithoutTaxUnitFcAmt;
	}

	public BigDecimal getEndCostWithoutTaxUnitFcAmt() {
		return endCostWithoutTaxUnitFcAmt;
	}



	/**
	 * Changing the rate here does not recompute any tax amount or with-tax amount in the row.
	 */
	public void setCostTaxRate(BigDecimal costTaxRate) {
		this.costTaxRate = costTaxRate;
	}

	public BigDecimal getCostTaxRate() {
		return costTaxRate;
	}



	/**
	 * Any Integer, including null or values outside those in the Swagger text, is stored
	 * unchanged.
	 */
	public void setInventorySumFlag(Integer inventorySumFlag) {
		this.inventorySumFlag = inventorySumFlag;
	}

	public Integer getInventorySumFlag() {
		return inventorySumFlag;
	}



	/**
	 * This accepts any Integer. The class never compares, checks or increments the version itself.
	 */
	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}

	/**
	 * This returns null on a fresh instance until setVersionNo is called, because the Integer
	 * field has no initializer.
	 */
	public Integer getVersionNo() {
		return versionNo;
	}



}
