/*
 * EasyExcel row model for exporting month-end stock: month, item id, item name, shipping code and
 * quantity. Each column is 6 wide, and the record id is left off the sheet.
 */
package com.calvatro.finance.model.vo.novo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

/**   
 * @ClassName:  NovoMonthSurplusStockExcelVO 
 * @Description: 月末库存操作导出的vo
 */  
@ColumnWidth(6)
public class NovoMonthSurplusStockExcelVO {

	@ExcelIgnore
	private Long id;
	
	/** 月份 */
	@ExcelProperty(value ="月份")
	private String billDate;

	/** 店铺商品id */
	@ExcelProperty(value ="店铺商品id")
	private String storeMpIdStr;
	
	/** 商品名称 */
	@ExcelProperty(value ="商品名称")
	private String storeMpName;

	/** 发货码 */
	@ExcelProperty(value ="发货码")
	private String thirdMerchantProductCode;

	/** 库存数量 */
	@ExcelProperty(value ="库存数量")
	private Long num;

	/**
	 * The accessors are listed in a different order from the fields, but EasyExcel takes column
	 * order from the field declarations, so reorder fields, not methods, to move columns.
	 */
	public String getThirdMerchantProductCode() {
		return thirdMerchantProductCode;
	}

	public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
		this.thirdMerchantProductCode = thirdMerchantProductCode;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBillDate() {
		return billDate;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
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

	/**
	 * Quantity is written as a whole-number cell; Long allows no fractional stock, unlike the
	 * BigDecimal in BatchQueryStockVO.
	 */
	public Long getNum() {
		return num;
	}

	public void setNum(Long num) {
		this.num = num;
	}
}
