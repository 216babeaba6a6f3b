/*
 * Lists refund channels, each with an Integer sort value and a display label.
 */
package com.calvatro.finance.model.enums;

public enum ReturnTypeEnum {
	OFFLINE(1, "线下"),
	ZFB(2, "支付宝"),
	WX(3, "微信"),
	UNION_PAY(4, "银联"),
	CASH(5, "现金")
;

	
	private Integer sort;
	private String value;
	public Integer getSort() {
		return sort;
	}
	/**
	 * Writes the sort field read by getSort, despite the different name.
	 */
	public void setKey(Integer key) {
		this.sort = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	ReturnTypeEnum(Integer sort, String value) {
		this.sort = sort;
		this.value = value;
	}

}
