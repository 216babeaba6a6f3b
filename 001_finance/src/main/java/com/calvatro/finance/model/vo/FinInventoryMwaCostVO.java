/*
 * Carries one row of inventory cost data as a plain JavaBean, labelled in Swagger as a moving
 * weighted average inventory cost table. It holds keys for the inventory record, its log entry,
 * the warehouse, merchant, store, supplier, contract and product, followed by quantity and cost
 * figures for the opening, inbound, outbound and closing stages. Every field is private and is
 * reached only through a public setter and getter that assign or return it directly, with no
 * checks, defaults or derived values, so the code that fills the object decides all of its
 * contents. Amounts appear twice, in local (Bc) and foreign (Fc) currency, and nothing here
 * converts one into the other.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean tools derive property names from the getX/setX accessor names below, not from the field
 * names. Renaming a field without its accessors, or the accessors without the field, therefore
 * changes what those tools read and write. Any field added later needs its own pair of accessors
 * to be visible in the same way.
 */
@ApiModel("移动加权平均库存成本表VO")
public class FinInventoryMwaCostVO  extends BaseVO {
	
	/**
	 * Identifier fields use Long rather than long, so an unset id stays null. Unboxing one into a
	 * primitive, for example comparing getWarehouseInventoryId() == 5L, throws
	 * NullPointerException when it was never set.
	 */
	@ApiModelProperty("仓库库存id")
	private Long warehouseInventoryId; 

	/**
	 * The period is kept as text, not as a date, so no calendar checks apply and any string is
	 * accepted. If every value keeps the zero-padded yyyy-MM form shown, plain string ordering
	 * matches time order: "2019-05".compareTo("2019-11") is negative. Without the padding,
	 * "2019-5" would sort after "2019-11".
	 */
	@ApiModelProperty("会计期间 yyyy-MM 例如： 2019-05")
	private String accountingPeriod; 

	/**
	 * Stored as a raw Integer code. The dictionary that gives the code its meaning is not
	 * referenced here, so this class accepts any value, including null.
	 */
	@ApiModelProperty("库存成本核算方法 字典表 COST_ACCOUNTING_METHOD")
	private Integer costAccountingMethod; 

	@ApiModelProperty("仓库库存流水id")
	private Long warehouseInventoryLogId; 

	/**
	 * java.util.Date is mutable and the accessors pass the same object in and out. Changing a Date
	 * after handing it to setTradeTime, or changing the one returned by getTradeTime, also changes
	 * this object's trade time.
	 */
	@ApiModelProperty("交易时间")
	private Date tradeTime; 

	/**
	 * The bill type is a String code, while the other dictionary-backed fields here are Integer.
	 * Compare it with equals, because == on strings tests identity and can fail for equal text
	 * built at runtime.
	 */
	@ApiModelProperty("单据类型 字典表 INVENTORY_BILL_TYPE")
	private String billType; 

	@ApiModelProperty("单据编号")
	private String billCode; 

	@ApiModelProperty("业务编码")
	private String businessCode; 

	/**
	 * Each party appears as an id, code and name triple: warehouse, merchant, store and supplier.
	 * The triples are set field by field, and the class does not check that an id, its code and
	 * its name belong together.
	 */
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
	 * Contract type and contract property are Integer codes that may be null. The contract id and
	 * code that follow are independent fields that are not kept in step with each other.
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
	 * The product fields, from id through first-level category, are descriptive copies stored as
	 * given. No lookup or cross-check against the id happens in this class.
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
	 * Two currency codes accompany each row, a foreign one and a local one. Amounts ending in
	 * FcAmt pair with currencyCode, and those ending in BcAmt pair with bcCurrencyCode, going by
	 * the field descriptions.
	 */
	@ApiModelProperty("外币币别")
	private String currencyCode; 

	@ApiModelProperty("本币币别")
	private String bcCurrencyCode; 

	/**
	 * The rate is stored as a plain value. Setting it does not recompute any Bc or Fc amount, so
	 * the two currencies' figures stay consistent only if whoever fills the object sets them
	 * together.
	 */
	@ApiModelProperty("汇率")
	private BigDecimal exchangeRate;
	
	/**
	 * The opening, inbound, outbound and closing stages each have eleven fields in the same order:
	 * a quantity, five Bc figures and the same five figures in Fc. The five figures are the
	 * with-tax amount, without-tax amount, tax amount, with-tax unit cost and without-tax unit
	 * cost. Nothing here enforces relations among them, such as with-tax equalling without-tax
	 * plus tax, or a unit cost equalling an amount divided by the quantity.
	 */
	@ApiModelProperty("期初数量")
    private BigDecimal openNum;

	@ApiModelProperty("期初含税成本金额")
	private BigDecimal openWithTaxBcAmt;

	@ApiModelProperty("期初未税成本金额")
	private BigDecimal openWithoutTaxBcAmt;

	@ApiModelProperty("期初成本税额")
	private BigDecimal openTaxBcAmt;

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
	 * The inbound group follows the same eleven-field layout as the opening group. Its values are
	 * stored only as set and are not added into the closing figures by this class.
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
	 * The outbound group mirrors the inbound layout field for field. The sign convention for
	 * quantities, such as whether outbound is stored as positive, is not fixed by anything in this
	 * class.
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
	 * The closing figures are stored, not computed. For example, opening 10 plus inbound 5 minus
	 * outbound 3 gives endNum 12 only if the caller sets 12, since no setter here derives it.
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
	 * The scale of the rate, such as a fraction or a percentage, is not fixed here. When comparing
	 * this or any other BigDecimal field, use compareTo, because equals also compares scale: new
	 * BigDecimal("0.13").equals(new BigDecimal("0.130")) is false, while compareTo returns 0.
	 */
	@ApiModelProperty("进项税率")
	private BigDecimal costTaxRate; 

	/**
	 * The codes listed in the description are not validated, and an unset value is null. Code that
	 * unboxes it, for example in a switch or an int comparison, throws NullPointerException in
	 * that case.
	 */
	@ApiModelProperty("创建来源类型 -1期初 1系统生成 2红冲")
	private Integer createSrcType; 

	/**
	 * Stored as an Integer flag with no check that it holds one of the listed codes. A null here
	 * is indistinguishable from a flag the filling code chose not to set.
	 */
	@ApiModelProperty("批次合计标识 1仓库 2商家")
	private Integer inventorySumFlag; 

	/**
	 * Although the description speaks of a default of 0, this class does not initialise the field,
	 * so a new instance holds null. Nothing here increments it; the value changes only through
	 * setVersionNo.
	 */
	@ApiModelProperty("版本号:默认0,每次更新+1")
	private Integer versionNo;

	/**
	 * The two totals are separate from the stage amounts above and are not computed from them. A
	 * change to inWithTaxBcAmt, for instance, leaves totalInAmt as it was.
	 */
	private BigDecimal totalInAmt;

	private BigDecimal totalOutAmt;

	/**
	 * These three fields have no Swagger description, and no other member in this class gives them
	 * meaning. The middle two spell "WithOut" with a capital O, unlike the other field names here,
	 * so their bean properties keep that spelling: fcWithOutTaxFcAmt, not fcWithoutTaxFcAmt.
	 */
	private BigDecimal fcNum;

	private BigDecimal fcWithOutTaxFcAmt;

	private BigDecimal fcCostWithOutTax;

	/**
	 * These two strings are kept apart from billType and tradeTime. Setting either one does not
	 * update its counterpart in either direction, so text and source value can differ if only one
	 * of them is set.
	 */
	private String billTypeStr;

	private String tradeTimeStr;
	/**
	 * Like every setter here, this assigns the argument directly, with no null check and no side
	 * effects on other fields. Null is accepted and later returned as null.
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
	public void setWarehouseInventoryLogId(Long warehouseInventoryLogId){
	    this.warehouseInventoryLogId = warehouseInventoryLogId;
	}

	public Long getWarehouseInventoryLogId(){
		return warehouseInventoryLogId;
	}
	/**
	 * The reference is stored, not copied, so the caller and this object share the same Date
	 * instance from here on.
	 */
	public void setTradeTime(Date tradeTime){
	    this.tradeTime = tradeTime;
	}

	/**
	 * Returns the stored Date instance itself. A caller that needs to change it without affecting
	 * this object should work on a copy, such as new Date(getTradeTime().getTime()), after
	 * checking for null.
	 */
	public Date getTradeTime(){
		return tradeTime;
	}
	public void setBillType(String billType){
	    this.billType = billType;
	}

	public String getBillType(){
		return billType;
	}
	public void setBillCode(String billCode){
	    this.billCode = billCode;
	}

	public String getBillCode(){
		return billCode;
	}
	public void setBusinessCode(String businessCode){
	    this.businessCode = businessCode;
	}

	public String getBusinessCode(){
		return businessCode;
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
	 * Only the rate changes. The Bc and Fc amount fields keep their earlier values, so the caller
	 * must update both sides of any amount it expects to stay in step with the new rate.
	 */
	public void setExchangeRate(BigDecimal exchangeRate){
	    this.exchangeRate = exchangeRate;
	}

	public BigDecimal getExchangeRate(){
		return exchangeRate;
	}
	/**
	 * Setting a quantity does not touch the matching unit cost or amount fields. BigDecimal is
	 * immutable, so sharing the passed reference cannot let the caller change the stored value
	 * later.
	 */
	public void setOpenNum(BigDecimal openNum){
	    this.openNum = openNum;
	}

	public BigDecimal getOpenNum(){
		return openNum;
	}
	public void setOpenWithTaxBcAmt(BigDecimal openWithTaxBcAmt){
	    this.openWithTaxBcAmt = openWithTaxBcAmt;
	}

	public BigDecimal getOpenWithTaxBcAmt(){
		return openWithTaxBcAmt;
	}
	public void setOpenWithoutTaxBcAmt(BigDecimal openWithoutTaxBcAmt){
	    this.openWithoutTaxBcAmt = openWithoutTaxBcAmt;
	}

	public BigDecimal getOpenWithoutTaxBcAmt(){
		return openWithoutTaxBcAmt;
	}
	public void setOpenTaxBcAmt(BigDecimal openTaxBcAmt){
	    this.openTaxBcAmt = openTaxBcAmt;
	}

	public BigDecimal getOpenTaxBcAmt(){
		return openTaxBcAmt;
	}
	public void setOpenCostWithTaxUnitBcAmt(BigDecimal openCostWithTaxUnitBcAmt){
	    this.openCostWithTaxUnitBcAmt = openCostWithTaxUnitBcAmt;
	}

	public BigDecimal getOpenCostWithTaxUnitBcAmt(){
		return openCostWithTaxUnitBcAmt;
	}
	public void setOpenCostWithoutTaxUnitBcAmt(BigDecimal openCostWithoutTaxUnitBcAmt){
	    this.openCostWithoutTaxUnitBcAmt = openCostWithoutTaxUnitBcAmt;
	}

	public BigDecimal getOpenCostWithoutTaxUnitBcAmt(){
		return openCostWithoutTaxUnitBcAmt;
	}
	public void setOpenWithTaxFcAmt(BigDecimal openWithTaxFcAmt){
	    this.openWithTaxFcAmt = openWithTaxFcAmt;
	}

	public BigDecimal getOpenWithTaxFcAmt(){
		return openWithTaxFcAmt;
	}
	public void setOpenWithoutTaxFcAmt(BigDecimal openWithoutTaxFcAmt){
	    this.openWithoutTaxFcAmt = openWithoutTaxFcAmt;
	}

	public BigDecimal getOpenWithoutTaxFcAmt(){
		return openWithoutTaxFcAmt;
	}
	public void setOpenTaxFcAmt(BigDecimal openTaxFcAmt){
	    this.openTaxFcAmt = openTaxFcAmt;
	}

	public BigDecimal getOpenTaxFcAmt(){
		return openTaxFcAmt;
	}
	public void setOpenCostWithTaxUnitFcAmt(BigDecimal openCostWithTaxUnitFcAmt){
	    this.openCostWithTaxUnitFcAmt = openCostWithTaxUnitFcAmt;
	}

	public BigDecimal getOpenCostWithTaxUnitFcAmt(){
		return openCostWithTaxUnitFcAmt;
	}
	public void setOpenCostWithoutTaxUnitFcAmt(BigDecimal openCostWithoutTaxUnitFcAmt){
	    this.openCostWithoutTaxUnitFcAmt = openCostWithoutTaxUnitFcAmt;
	}

	public BigDecimal getOpenCostWithoutTaxUnitFcAmt(){
		return openCostWithoutTaxUnitFcAmt;
	}
	public void setInNum(BigDecimal inNum){
	    this.inNum = inNum;
	}

	public BigDecimal getInNum(){
		return inNum;
	}
	public void setInWithTaxBcAmt(BigDecimal inWithTaxBcAmt){
	    this.inWithTaxBcAmt = inWithTaxBcAmt;
	}

	public BigDecimal getInWithTaxBcAmt(){
		return inWithTaxBcAmt;
	}
	public void setInWithoutTaxBcAmt(BigDecimal inWithoutTaxBcAmt){
	    this.inWithoutTaxBcAmt = inWithoutTaxBcAmt;
	}

	public BigDecimal getInWithoutTaxBcAmt(){
		return inWithoutTaxBcAmt;
	}
	public void setInTaxBcAmt(BigDecimal inTaxBcAmt){
	    this.inTaxBcAmt = inTaxBcAmt;
	}

	public BigDecimal getInTaxBcAmt(){
		return inTaxBcAmt;
	}
	public void setInCostWithTaxUnitBcAmt(BigDecimal inCostWithTaxUnitBcAmt){
	    this.inCostWithTaxUnitBcAmt = inCostWithTaxUnitBcAmt;
	}

	public BigDecimal getInCostWithTaxUnitBcAmt(){
		return inCostWithTaxUnitBcAmt;
	}
	public void setInCostWithoutTaxUnitBcAmt(BigDecimal inCostWithoutTaxUnitBcAmt){
	    this.inCostWithoutTaxUnitBcAmt = inCostWithoutTaxUnitBcAmt;
	}

	public BigDecimal getInCostWithoutTaxUnitBcAmt(){
		return inCostWithoutTaxUnitBcAmt;
	}
	public void setInWithTaxFcAmt(BigDecimal inWithTaxFcAmt){
	    this.inWithTaxFcAmt = inWithTaxFcAmt;
	}

	public BigDecimal getInWithTaxFcAmt(){
		return inWithTaxFcAmt;
	}
	public void setInWithoutTaxFcAmt(BigDecimal inWithoutTaxFcAmt){
	    this.inWithoutTaxFcAmt = inWithoutTaxFcAmt;
	}

	public BigDecimal getInWithoutTaxFcAmt(){
		return inWithoutTaxFcAmt;
	}
	public void setInTaxFcAmt(BigDecimal inTaxFcAmt){
	    this.inTaxFcAmt = inTaxFcAmt;
	}

	public BigDecimal getInTaxFcAmt(){
		return inTaxFcAmt;
	}
	public void setInCostWithTaxUnitFcAmt(BigDecimal inCostWithTaxUnitFcAmt){
	    this.inCostWithTaxUnitFcAmt = inCostWithTaxUnitFcAmt;
	}

	public BigDecimal getInCostWithTaxUnitFcAmt(){
		return inCostWithTaxUnitFcAmt;
	}
	public void setInCostWithoutTaxUnitFcAmt(BigDecimal inCostWithoutTaxUnitFcAmt){
	    this.inCostWithoutTaxUnitFcAmt = inCostWithoutTaxUnitFcAmt;
	}

	public BigDecimal getInCostWithoutTaxUnitFcAmt(){
		return inCostWithoutTaxUnitFcAmt;
	}
	public void setOutNum(BigDecimal outNum){
	    this.outNum = outNum;
	}

	public BigDecimal getOutNum(){
		return outNum;
	}
	public void setOutWithTaxBcAmt(BigDecimal outWithTaxBcAmt){
	    this.outWithTaxBcAmt = outWithTaxBcAmt;
	}

	public BigDecimal getOutWithTaxBcAmt(){
		return outWithTaxBcAmt;
	}
	public void setOutWithoutTaxBcAmt(BigDecimal outWithoutTaxBcAmt){
	    this.outWithoutTaxBcAmt = outWithoutTaxBcAmt;
	}

	public BigDecimal getOutWithoutTaxBcAmt(){
		return outWithoutTaxBcAmt;
	}
	public void setOutTaxBcAmt(BigDecimal outTaxBcAmt){
	    this.outTaxBcAmt = outTaxBcAmt;
	}

	public BigDecimal getOutTaxBcAmt(){
		return outTaxBcAmt;
	}
	public void setOutCostWithTaxUnitBcAmt(BigDecimal outCostWithTaxUnitBcAmt){
	    this.outCostWithTaxUnitBcAmt = outCostWithTaxUnitBcAmt;
	}

	public BigDecimal getOutCostWithTaxUnitBcAmt(){
		return outCostWithTaxUnitBcAmt;
	}
	public void setOutCostWithoutTaxUnitBcAmt(BigDecimal outCostWithoutTaxUnitBcAmt){
	    this.outCostWithoutTaxUnitBcAmt = outCostWithoutTaxUnitBcAmt;
	}

	public BigDecimal getOutCostWithoutTaxUnitBcAmt(){
		return outCostWithoutTaxUnitBcAmt;
	}
	public void setOutWithTaxFcAmt(BigDecimal outWithTaxFcAmt){
	    this.outWithTaxFcAmt = outWithTaxFcAmt;
	}

	public BigDecimal getOutWithTaxFcAmt(){
		return outWithTaxFcAmt;
	}
	public void setOutWithoutTaxFcAmt(BigDecimal outWithoutTaxFcAmt){
	    this.outWithoutTaxFcAmt = outWithoutTaxFcAmt;
	}

	public BigDecimal getOutWithoutTaxFcAmt(){
		return outWithoutTaxFcAmt;
	}
	public void setOutTaxFcAmt(BigDecimal outTaxFcAmt){
	    this.outTaxFcAmt = outTaxFcAmt;
	}

	public BigDecimal getOutTaxFcAmt(){
		return outTaxFcAmt;
	}
	public void setOutCostWithTaxUnitFcAmt(BigDecimal outCostWithTaxUnitFcAmt){
	    this.outCostWithTaxUnitFcAmt = outCostWithTaxUnitFcAmt;
	}

	public BigDecimal getOutCostWithTaxUnitFcAmt(){
		return outCostWithTaxUnitFcAmt;
	}
	public void setOutCostWithoutTaxUnitFcAmt(BigDecimal outCostWithoutTaxUnitFcAmt){
	    this.outCostWithoutTaxUnitFcAmt = outCostWithoutTaxUnitFcAmt;
	}

	public BigDecimal getOutCostWithoutTaxUnitFcAmt(){
		return outCostWithoutTaxUnitFcAmt;
	}
	public void setEndNum(BigDecimal endNum){
	    this.endNum = endNum;
	}

	public BigDecimal getEndNum(){
		return endNum;
	}
	public void setEndWithTaxBcAmt(BigDecimal endWithTaxBcAmt){
	    this.endWithTaxBcAmt = endWithTaxBcAmt;
	}

	public BigDecimal getEndWithTaxBcAmt(){
		return endWithTaxBcAmt;
	}
	public void setEndWithoutTaxBcAmt(BigDecimal endWithoutTaxBcAmt){
	    this.endWithoutTaxBcAmt = endWithoutTaxBcAmt;
	}

	public BigDecimal getEndWithoutTaxBcAmt(){
		return endWithoutTaxBcAmt;
	}
	public void setEndTaxBcAmt(BigDecimal endTaxBcAmt){
	    this.endTaxBcAmt = endTaxBcAmt;
	}

	public BigDecimal getEndTaxBcAmt(){
		return endTaxBcAmt;
	}
	public void setEndCostWithTaxUnitBcAmt(BigDecimal endCostWithTaxUnitBcAmt){
	    this.endCostWithTaxUnitBcAmt = endCostWithTaxUnitBcAmt;
	}

	public BigDecimal getEndCostWithTaxUnitBcAmt(){
		return endCostWithTaxUnitBcAmt;
	}
	public void setEndCostWithoutTaxUnitBcAmt(BigDecimal endCostWithoutTaxUnitBcAmt){
	    this.endCostWithoutTaxUnitBcAmt = endCostWithoutTaxUnitBcAmt;
	}

	public BigDecimal getEndCostWithoutTaxUnitBcAmt(){
		return endCostWithoutTaxUnitBcAmt;
	}
	public void setEndWithTaxFcAmt(BigDecimal endWithTaxFcAmt){
	    this.endWithTaxFcAmt = endWithTaxFcAmt;
	}

	public BigDecimal getEndWithTaxFcAmt(){
		return endWithTaxFcAmt;
	}
	public void setEndWithoutTaxFcAmt(BigDecimal endWithoutTaxFcAmt){
	    this.endWithoutTaxFcAmt = endWithoutTaxFcAmt;
	}

	public BigDecimal getEndWithoutTaxFcAmt(){
		return endWithoutTaxFcAmt;
	}
	public void setEndTaxFcAmt(BigDecimal endTaxFcAmt){
	    this.endTaxFcAmt = endTaxFcAmt;
	}

	public BigDecimal getEndTaxFcAmt(){
		return endTaxFcAmt;
	}
	public void setEndCostWithTaxUnitFcAmt(BigDecimal endCostWithTaxUnitFcAmt){
	    this.endCostWithTaxUnitFcAmt = endCostWithTaxUnitFcAmt;
	}

	public BigDecimal getEndCostWithTaxUnitFcAmt(){
		return endCostWithTaxUnitFcAmt;
	}
	public void setEndCostWithoutTaxUnitFcAmt(BigDecimal endCostWithoutTaxUnitFcAmt){
	    this.endCostWithoutTaxUnitFcAmt = endCostWithoutTaxUnitFcAmt;
	}

	public BigDecimal getEndCostWithoutTaxUnitFcAmt(){
		return endCostWithoutTaxUnitFcAmt;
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
	 * Overwrites the version with whatever is passed, including null or a smaller number. Any
	 * increment has to happen before this call.
	 */
	public void setVersionNo(Integer versionNo){
	    this.versionNo = versionNo;
	}

	public Integer getVersionNo(){
		return versionNo;
	}

	/**
	 * From here the accessor order switches to getter first, then setter. This does not affect
	 * behaviour, since bean tools match accessors by name, not by position.
	 */
	public BigDecimal getTotalOutAmt() {
		return totalOutAmt;
	}

	public void setTotalOutAmt(BigDecimal totalOutAmt) {
		this.totalOutAmt = totalOutAmt;
	}

	public BigDecimal getTotalInAmt() {
		return totalInAmt;
	}

	public void setTotalInAmt(BigDecimal totalInAmt) {
		this.totalInAmt = totalInAmt;
	}

	public BigDecimal getFcNum() {
		return fcNum;
	}

	public void setFcNum(BigDecimal fcNum) {
		this.fcNum = fcNum;
	}

	/**
	 * The getter and setter names keep the field's capital O, so the bean property is
	 * fcWithOutTaxFcAmt. Code or mappings that expect the "Without" spelling used by the other
	 * fields will not find it.
	 */
	public BigDecimal getFcWithOutTaxFcAmt() {
		return fcWithOutTaxFcAmt;
	}

	public void setFcWithOutTaxFcAmt(BigDecimal fcWithOutTaxFcAmt) {
		this.fcWithOutTaxFcAmt = fcWithOutTaxFcAmt;
	}

	/**
	 * Uses the same "WithOut" casing as the field before it, so its bean property name is
	 * fcCostWithOutTax.
	 */
	public BigDecimal getFcCostWithOutTax() {
		return fcCostWithOutTax;
	}

	public void setFcCostWithOutTax(BigDecimal fcCostWithOutTax) {
		this.fcCostWithOutTax = fcCostWithOutTax;
	}

	/**
	 * Returns whatever text was last set. It is not derived from getBillType(), so it stays null
	 * until setBillTypeStr is called.
	 */
	public String getBillTypeStr() {
		return billTypeStr;
	}

	public void setBillTypeStr(String billTypeStr) {
		this.billTypeStr = billTypeStr;
	}

	/**
	 * Independent of getTradeTime(). The class does no formatting, so the text reflects only what
	 * was last passed to setTradeTimeStr.
	 */
	public String getTradeTimeStr() {
		return tradeTimeStr;
	}

	public void setTradeTimeStr(String tradeTimeStr) {
		this.tradeTimeStr = tradeTimeStr;
	}
}
