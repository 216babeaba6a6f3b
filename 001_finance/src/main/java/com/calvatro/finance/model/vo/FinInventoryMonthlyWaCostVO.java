/*
 * Holds one row of monthly whole-period weighted-average inventory cost data. It pairs fields that
 * identify the warehouse, merchant, store, supplier, contract and product with four groups of
 * figures: opening, inbound, outbound and closing. Each group carries a quantity, then with-tax,
 * without-tax and tax amounts and with-tax and without-tax unit costs, once in the base currency
 * (Bc) and once in the foreign currency (Fc). Each setter assigns its argument and each getter
 * returns the stored value. Nothing here computes, converts, rounds or cross-checks any figure,
 * and the methods need no call order.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * The Swagger annotations only feed the generated API documentation with the model and field
 * descriptions. They add no validation and do not change what the getters and setters do.
 */
@ApiModel("全月一次加权平均库存成本表VO")
public class FinInventoryMonthlyWaCostVO  extends BaseVO {

	/**
	 * Kept as plain text and never parsed here, so any string, including null or empty, is stored
	 * unchanged, and the yyyy-MM form must come from the caller. While that zero-padded form
	 * holds, ordinary string comparison orders values by month, for example "2019-05" sorts before
	 * "2019-11".
	 */
	@ApiModelProperty("月份 会计期间 yyyy-MM 例如： 2019-05")
    private String month;

    /**
     * The identifier fields are boxed Long and start as null. Code that unboxes one into a
     * primitive long before it has been set gets a NullPointerException.
     */
    @ApiModelProperty("仓库库存id")
    private Long warehouseInventoryId;

    @ApiModelProperty("仓库库存流水id")
    private Long warehouseInventoryLogId;

    @ApiModelProperty("仓库id")
    private Long warehouseId;

    @ApiModelProperty("仓库编码")
    private String warehouseCode;

    @ApiModelProperty("仓库名称")
    private String warehouseName;

    @ApiModelProperty("商家id")
    private Long merchantId;

    @ApiModelProperty("商家编码")
    private String merchantCode;

    @ApiModelProperty("商家名称")
    private String merchantName;

    @ApiModelProperty("店铺id")
    private Long storeId;

    @ApiModelProperty("店铺编码")
    private String storeCode;

    @ApiModelProperty("店铺名称")
    private String storeName;

    @ApiModelProperty("供应商id")
    private Long supplierId;

    @ApiModelProperty("供应商编码")
    private String supplierCode;

    @ApiModelProperty("供应商名称")
    private String supplierName;

    /**
     * The Integer holds a code whose meaning lives in the dictionary named in its description.
     * Nothing here checks the value against that dictionary, so any integer or null is accepted.
     */
    @ApiModelProperty("合同类型 字典表 opms.CONTRACT_TYPE")
    private Integer contractType;

    @ApiModelProperty("合同id")
    private Long contractId;

    @ApiModelProperty("合同编码")
    private String contractCode;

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
     * The foreign and base currency codes are independent strings. The class does not check that
     * they differ, or that either matches the exchange rate or the Fc and Bc amounts stored beside
     * them.
     */
    @ApiModelProperty("外币币别")
    private String currencyCode;

    @ApiModelProperty("本币币别")
    private String bcCurrencyCode;

    /**
     * Stored only, with whatever scale the caller's BigDecimal carries. No Fc amount is ever
     * multiplied by this rate here to produce a Bc amount, so both sides of each pair must be
     * filled in by the caller.
     */
    @ApiModelProperty("汇率")
    private BigDecimal exchangeRate;

    /**
     * Opening figures begin an eleven-field pattern that repeats for inbound, outbound and
     * closing: one quantity, then five base-currency fields (with-tax amount, without-tax amount,
     * tax amount, with-tax unit cost, without-tax unit cost), then the same five in foreign
     * currency.
     */
    @ApiModelProperty("期初数量")
    private BigDecimal openNum;

    @ApiModelProperty("期初含税成本金额")
    private BigDecimal openWithTaxBcAmt;

    @ApiModelProperty("期初未税成本金额")
    private BigDecimal openWithoutTaxBcAmt;

    @ApiModelProperty("期初成本税额")
    private BigDecimal openTaxBcAmt;

    /**
     * Unit costs are separate stored fields, not derived from amount divided by quantity. A zero
     * or null quantity therefore cannot raise an ArithmeticException inside this class, and the
     * unit cost stays whatever was last set.
     */
    @ApiModelProperty("期初含税成本单价")
    private BigDecimal openCostWithTaxUnitBcAmt;

    @ApiModelProperty("期初未税成本单价")
    private BigDecimal openCostWithoutTaxUnitBcAmt;

    @ApiModelProperty("期初含税成本金额(外币)")
    private BigDecimal openWithTaxFcAmt;

    @ApiModelProperty("期初未税成本金额(外币)")
    private BigDecimal openWithoutTaxFcAmt;

    @ApiModelProperty("期初成本税额(外币)")
    private BigDecimal openTaxFcAmt;

    @ApiModelProperty("期初含税成本单价(外币)")
    private BigDecimal openCostWithTaxUnitFcAmt;

    @ApiModelProperty("期初未税成本单价(外币)")
    private BigDecimal openCostWithoutTaxUnitFcAmt;

    /**
     * The inbound group follows the opening pattern field for field. A change to the inbound
     * amounts does not touch the opening or closing groups.
     */
    @ApiModelProperty("入库数量")
    private BigDecimal inNum;

    @ApiModelProperty("入库含税成本金额")
    private BigDecimal inWithTaxBcAmt;

    @ApiModelProperty("入库未税成本金额")
    private BigDecimal inWithoutTaxBcAmt;

    @ApiModelProperty("入库成本税额")
    private BigDecimal inTaxBcAmt;

    @ApiModelProperty("入库含税成本单价")
    private BigDecimal inCostWithTaxUnitBcAmt;

    @ApiModelProperty("入库未税成本单价")
    private BigDecimal inCostWithoutTaxUnitBcAmt;

    @ApiModelProperty("入库含税成本金额(外币)")
    private BigDecimal inWithTaxFcAmt;

    @ApiModelProperty("入库未税成本金额(外币)")
    private BigDecimal inWithoutTaxFcAmt;

    @ApiModelProperty("入库成本税额(外币)")
    private BigDecimal inTaxFcAmt;

    @ApiModelProperty("入库含税成本单价(外币)")
    private BigDecimal inCostWithTaxUnitFcAmt;

    @ApiModelProperty("入库未税成本单价(外币)")
    private BigDecimal inCostWithoutTaxUnitFcAmt;

    /**
     * The outbound group has the same eleven fields. Setting these amounts does not reduce any
     * opening or closing value held by this object.
     */
    @ApiModelProperty("出库数量")
    private BigDecimal outNum;

    @ApiModelProperty("出库含税成本金额")
    private BigDecimal outWithTaxBcAmt;

    @ApiModelProperty("出库未税成本金额")
    private BigDecimal outWithoutTaxBcAmt;

    @ApiModelProperty("出库成本税额")
    private BigDecimal outTaxBcAmt;

    @ApiModelProperty("出库含税成本单价")
    private BigDecimal outCostWithTaxUnitBcAmt;

    @ApiModelProperty("出库未税成本单价")
    private BigDecimal outCostWithoutTaxUnitBcAmt;

    @ApiModelProperty("出库含税成本金额(外币)")
    private BigDecimal outWithTaxFcAmt;

    @ApiModelProperty("出库未税成本金额(外币)")
    private BigDecimal outWithoutTaxFcAmt;

    @ApiModelProperty("出库成本税额(外币)")
    private BigDecimal outTaxFcAmt;

    @ApiModelProperty("出库含税成本单价(外币)")
    private BigDecimal outCostWithTaxUnitFcAmt;

    @ApiModelProperty("出库未税成本单价(外币)")
    private BigDecimal outCostWithoutTaxUnitFcAmt;

    /**
     * The closing quantity and amounts are stored as given. No code here ties them to opening plus
     * inbound minus outbound, so a caller that needs that balance must compute it before calling
     * the setters.
     */
    @ApiModelProperty("期末数量")
    private BigDecimal endNum;

    @ApiModelProperty("期末含税成本金额")
    private BigDecimal endWithTaxBcAmt;

    @ApiModelProperty("期末未税成本金额")
    private BigDecimal endWithoutTaxBcAmt;

    @ApiModelProperty("期末成本税额")
    private BigDecimal endTaxBcAmt;

    @ApiModelProperty("期末含税成本单价")
    private BigDecimal endCostWithTaxUnitBcAmt;

    @ApiModelProperty("期末未税成本单价")
    private BigDecimal endCostWithoutTaxUnitBcAmt;

    @ApiModelProperty("期末含税成本金额(外币)")
    private BigDecimal endWithTaxFcAmt;

    @ApiModelProperty("期末未税成本金额(外币)")
    private BigDecimal endWithoutTaxFcAmt;

    @ApiModelProperty("期末成本税额(外币)")
    private BigDecimal endTaxFcAmt;

    @ApiModelProperty("期末含税成本单价(外币)")
    private BigDecimal endCostWithTaxUnitFcAmt;

    @ApiModelProperty("期末未税成本单价(外币)")
    private BigDecimal endCostWithoutTaxUnitFcAmt;

    /**
     * Stored as a bare BigDecimal. The class fixes no scale or range for the rate and never
     * applies it to derive any tax amount field.
     */
    @ApiModelProperty("进项税率")
    private BigDecimal costTaxRate;

    /**
     * Only the two values in the description carry a stated meaning. The setter still accepts any
     * other integer, or null, without complaint.
     */
    @ApiModelProperty("批次合计标识 1仓库 2商家")
    private Integer inventorySumFlag;

    /**
     * Nothing here increments this number. A new instance holds null, because the field has no
     * initializer, and the setter writes exactly the value passed.
     */
    @ApiModelProperty("版本号:默认0,每次更新+1")
    private Integer versionNo;

	/**
	 * Each setter follows the same shape: a direct assignment with no null check and no format or
	 * range check. The last call wins, so setting a field twice keeps only the second value.
	 */
	public void setMonth(String month){
		this.month = month;
	}
	/**
	 * Returns the stored String itself. Strings are immutable, so a caller cannot alter the stored
	 * month through the returned reference.
	 */
	public String getMonth(){
		return this.month;
	}
	public void setWarehouseInventoryId(Long warehouseInventoryId){
		this.warehouseInventoryId = warehouseInventoryId;
	}
	public Long getWarehouseInventoryId(){
		return this.warehouseInventoryId;
	}
	public void setWarehouseInventoryLogId(Long warehouseInventoryLogId){
		this.warehouseInventoryLogId = warehouseInventoryLogId;
	}
	public Long getWarehouseInventoryLogId(){
		return this.warehouseInventoryLogId;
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
	/**
	 * Accepts any boxed Integer, including null. The dictionary lookup that gives the code meaning
	 * happens outside this class.
	 */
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
	 * Changing the rate after the amounts are set leaves every Fc and Bc amount as it was. The
	 * stored figures may then describe a different rate from the one now held.
	 */
	public void setExchangeRate(BigDecimal exchangeRate){
		this.exchangeRate = exchangeRate;
	}
	/**
	 * BigDecimal is immutable, so returning the stored reference lets no caller change the held
	 * rate. The same holds for every BigDecimal getter in this class.
	 */
	public BigDecimal getExchangeRate(){
		return this.exchangeRate;
	}
	/**
	 * Sets only the opening quantity. The opening unit costs and amounts are not recalculated, so
	 * the caller keeps the group consistent.
	 */
	public void setOpenNum(BigDecimal openNum){
		this.openNum = openNum;
	}
	public BigDecimal getOpenNum(){
		return this.openNum;
	}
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
	 * Replacing the inbound quantity leaves the inbound unit costs and amounts untouched. All six
	 * related base-currency fields and the five foreign-currency fields must be updated together
	 * by the caller.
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
	 * Stores the outbound quantity exactly as passed. A negative or zero value is accepted, since
	 * no sign check exists here.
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
	 * Writes only the closing quantity. The closing amounts and unit costs keep their previous
	 * values until their own setters are called.
	 */
	public void setEndNum(BigDecimal endNum){
		this.endNum = endNum;
	}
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
	 * Updating the rate does not recompute any tax amount. The stored tax fields keep their
	 * earlier values until they are set again.
	 */
	public void setCostTaxRate(BigDecimal costTaxRate){
		this.costTaxRate = costTaxRate;
	}
	public BigDecimal getCostTaxRate(){
		return this.costTaxRate;
	}
	/**
	 * Stores the flag without mapping or checking it. A reader that branches on 1 or 2 must handle
	 * null and other values itself.
	 */
	public void setInventorySumFlag(Integer inventorySumFlag){
		this.inventorySumFlag = inventorySumFlag;
	}
	public Integer getInventorySumFlag(){
		return this.inventorySumFlag;
	}
	/**
	 * Assigns the given number directly. Any rule such as adding one per update has to be applied
	 * by the caller before this call.
	 */
	public void setVersionNo(Integer versionNo){
		this.versionNo = versionNo;
	}
	/**
	 * Returns the boxed value, which is null on an instance whose version has never been set.
	 */
	public Integer getVersionNo(){
		return this.versionNo;
	}
	
}
