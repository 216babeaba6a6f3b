/*
 * Serializable carrier for one billing-configuration row. It holds every field that appears in the
 * fee-specific export rows: store and item identity, delivery period, logistics company,
 * destination provinces, calculation type and price, plus the bulk-purchase and stock-sync flags.
 * The delivery period, calculation type and flags are held as display strings.
 * @ExcelIgnoreUnannotated tells EasyExcel to map only fields that carry @ExcelProperty, so a field
 * added here without that annotation is skipped when a sheet is read or written.
 */
package com.calvatro.finance.model.vo.novo;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;

import java.io.Serializable;
import java.math.BigDecimal;

/**   
 * @Description: 操作导出的vo
 */  
@ExcelIgnoreUnannotated
public class NovoBillConfigExcelVO implements Serializable {

	private Long id;

	/** 店铺名称 */
	private String storeName;

	/** 店铺商品 */
	private String storeMpIdStr;
	
	/** 商品名称 */
	private String storeMpName;

	/** 发货码 */
	private String thirdMerchantProductCode;

	/** 统计时间 */
	private String deliveryTime;

	/** 物流公司 */
	private String logisticsCompany;

	/** 销往省份 */
	private String soldProvinces;

	/** 计算方式 */
	private String calculationTypeStr;

	/** 单价 */
	private BigDecimal price;

	/** 店铺商品 */
	private Long storeMpId;

	/** 是否批采 */
	private String isBulkPurchaseStr;

	/** 是否同步库存 */
	private String isSyncStockStr;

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
	 * Single text for the whole delivery period, unlike the list view, which keeps the start and
	 * end as separate Date values.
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

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * Numeric item id kept beside the text field storeMpIdStr. Each has its own setter and neither
	 * is derived from the other, so code filling this object must set both to keep them
	 * consistent.
	 */
	public Long getStoreMpId() {
		return storeMpId;
	}

	public void setStoreMpId(Long storeMpId) {
		this.storeMpId = storeMpId;
	}

	public String getIsBulkPurchaseStr() {
		return isBulkPurchaseStr;
	}

	public void setIsBulkPurchaseStr(String isBulkPurchaseStr) {
		this.isBulkPurchaseStr = isBulkPurchaseStr;
	}

	public String getIsSyncStockStr() {
		return isSyncStockStr;
	}

	public void setIsSyncStockStr(String isSyncStockStr) {
		this.isSyncStockStr = isSyncStockStr;
	}
}
