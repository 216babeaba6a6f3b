/*
 * Describes sales channels: each constant holds a channel code, a display name and a model label.
 * getChannelName and getModel resolve a code to a field, returning "" for an empty or unknown
 * code.
 */
package com.calvatro.finance.model.enums;

import org.apache.commons.lang.StringUtils;

/**
 * 销售渠道（枚举）
 */
public enum SaleChannelEnum {
	B2C("110001","示例云自建B2C","BBC"),
	B2B("110002","示例云自建B2B","B2B"),
	O2O("110003","示例云自建O2O","O+O"),
	S2B("110004","分销渠道","S2B"),
	POS("120001","示例云自建POS","POS"),
	TIANMAO_BBC("210001","天猫","BBC"),
	ELEME_O2O("210002","饿了么","O+O"),
	MEITUAN_O2O("210003","美团外卖","O+O"),
	JINGDONGDAOJIA_O2O("210004","京东到家","O+O"),
	EBAI_O2O("210005","饿百","O+O"),
	/**
	 * These two constants have an empty model, so getModel returns "" for them, just as it does
	 * for an unknown code.
	 */
	FENGNIAO("210006","蜂鸟配送",""),
	MEITUAN("210007","美团配送","");
	
	
	private String saleChannelCode;
	private String saleChannelName;
	private String model;
	public String getSaleChannelCode() {
		return saleChannelCode;
	}
	public void setSaleChannelCode(String saleChannelCode) {
		this.saleChannelCode = saleChannelCode;
	}
	public String getSaleChannelName() {
		return saleChannelName;
	}
	public void setSaleChannelName(String saleChannelName) {
		this.saleChannelName = saleChannelName;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	
	SaleChannelEnum(){
		
	}

	SaleChannelEnum(String saleChannelCode, String saleChannelName, String model) {
		this.saleChannelCode = saleChannelCode;
		this.saleChannelName = saleChannelName;
		this.model = model;
	}
	
	/**
	 * Declares Exception, so callers must catch or rethrow it. The loop never breaks, so a later
	 * match would overwrite an earlier one; the codes are distinct. For example, "210003" gives
	 * the Meituan takeaway name and "999999" gives "".
	 */
	public static String getChannelName(String saleChannelCode) throws Exception {
		String resultSaleChannelName = null;
		   if(StringUtils.isEmpty(saleChannelCode))  return "";
		   SaleChannelEnum[] saleChannelEnums = SaleChannelEnum.values();
		   for (SaleChannelEnum saleChannelEnum : saleChannelEnums) {
				if (saleChannelEnum.saleChannelCode.equals(saleChannelCode)) resultSaleChannelName = saleChannelEnum.saleChannelName;
		    }
		   if(resultSaleChannelName == null) return "";
		return resultSaleChannelName;
		
	}
	
	/**
	 * Same scan as getChannelName. For example, "110003" gives "O+O", and "210006" or an unknown
	 * code gives "".
	 */
	public static String getModel(String saleChannelCode) throws Exception {
		String resultModel = null;
		if(StringUtils.isEmpty(saleChannelCode))  return "";
		   SaleChannelEnum[] saleChannelEnums = SaleChannelEnum.values();
		   for (SaleChannelEnum saleChannelEnum : saleChannelEnums) {
				if (saleChannelEnum.saleChannelCode.equals(saleChannelCode)) resultModel = saleChannelEnum.model;
		    }
		   if(resultModel == null) return "";
		return resultModel;
		
	}
	
	
}
