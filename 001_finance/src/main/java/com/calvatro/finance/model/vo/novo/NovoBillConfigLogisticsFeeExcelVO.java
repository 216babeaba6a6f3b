/*
 * EasyExcel row model for exporting logistics-fee settings, one row per configuration, with every
 * column 10 wide because of the class-level @ColumnWidth. Columns follow field declaration order:
 * store, item id, item name, shipping code, delivery period, logistics company, destination
 * provinces, calculation type and unit price; id is excluded. Every column except price is text,
 * so dates, codes and the item id must be formatted before the object is filled.
 */
package com.calvatro.finance.model.vo.novo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

import java.math.BigDecimal;

/**   
 * @Description: 物流费操作导出的vo
 */  
@ColumnWidth(10)
public class NovoBillConfigLogisticsFeeExcelVO {

	@ExcelIgnore
	private Long id;

	/** 店铺名称 */
	@ExcelProperty(value ="店铺")
	private String storeName;

	/** 店铺商品 */
	@ExcelProperty(value ="店铺商品id")
	private String storeMpIdStr;
	
	/** 商品名称 */
	@ExcelProperty(value ="商品名称")
	private String storeMpName;

	/** 发货码 */
	@ExcelProperty(value ="发货码")
	private String thirdMerchantProductCode;

	/** 发货时间 */
	@ExcelProperty(value ="发货时间段")
	private String deliveryTime;

	/** 物流公司 */
	@ExcelProperty(value ="物流公司")
	private String logisticsCompany;

	/** 销往省份 */
	@ExcelProperty(value ="销往省份")
	private String soldProvinces;

	/** 计算方式 */
	@ExcelProperty(value ="计算方式")
	private String calculationTypeStr;

	/** 单价 */
	@ExcelProperty(value ="单价(元/单)")
	private BigDecimal price;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreMpIdStr() {
		return storeMpIdStr;
	}

	public void setStoreMpIdStr(String storeMpIdStr) {
		this.storeMpIdStr = storeMpIdStr;
	}

	public String getStoreMpName() {
		return storeMpName;
	}

	public void setStoreMpName(String storeMpName) {
		this.storeMpName = storeMpName;
	}

	public String getThirdMerchantProductCode() {
		return thirdMerchantProductCode;
	}

	public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
		this.thirdMerchantProductCode = thirdMerchantProductCode;
	}

	/**
	 * One text cell covers the whole delivery period, so the list view's separate start and end
	 * dates have to be joined into this string.
	 */
	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getLogisticsCompany() {
		return logisticsCompany;
	}

	public void setLogisticsCompany(String logisticsCompany) {
		this.logisticsCompany = logisticsCompany;
	}

	public String getSoldProvinces() {
		return soldProvinces;
	}

	public void setSoldProvinces(String soldProvinces) {
		this.soldProvinces = soldProvinces;
	}

	public String getCalculationTypeStr() {
		return calculationTypeStr;
	}

	public void setCalculationTypeStr(String calculationTypeStr) {
		this.calculationTypeStr = calculationTypeStr;
	}

	/**
	 * Written as a numeric cell under a per-order unit price header, so the value is the charge
	 * per order, not a total.
	 */
	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}
}
