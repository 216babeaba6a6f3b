/*
 * EasyExcel row model for a sheet of per-item settings: store, item id and name, shipping code,
 * and two yes/no flags. Headers come from the @ExcelProperty values, and the class-level
 * @ColumnWidth(7) gives every column the same width. With no index or order set, EasyExcel lays
 * columns out in field declaration order, so moving a field moves its column.
 */
package com.calvatro.finance.model.vo.novo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

/**   
 * @Description: 操作导出的vo
 */  
@ColumnWidth(7)
public class NovoBillConfigBulkPurchaseExcelVO {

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

	/** 是否批采 */
	@ExcelProperty(value ="是否批采/0元商品")
	private String isBulkPurchaseStr;

	/** 是否同步库存 */
	@ExcelProperty(value ="是否同步月末库存")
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
	 * The flag is held as display text rather than a number, so whatever fills this object must
	 * already have turned the stored value into the text wanted in the cell.
	 */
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
