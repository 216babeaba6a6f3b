/*
 * Pairs integer codes with labels for a bill platform type and for business types, with lookup of
 * a label by code given as text.
 */
package com.calvatro.finance.model.enums;

import org.apache.commons.lang.StringUtils;

public enum FinZyyEnum {
	PLATFORM_TYPE_0(1,"微信账单表的类型：1-微信平台"),
	DATA_TYPE_1(1,"业务类型 1-付款单"),
	DATA_TYPE_2(2,"业务类型 2-退款单"),
	DATA_TYPE_3(3,"业务类型 3-服务费")
	;

	public Integer getCode() {
		return code;
	}
	public void setCode(Integer code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	private Integer code;
	private String name;
	FinZyyEnum() {
	}
	FinZyyEnum(Integer code, String name) {
		this.code = code;
		this.name = name;
	}
	/**
	 * Compares code with each constant's code as text and returns the first label found, so "1"
	 * gives PLATFORM_TYPE_0's label, not DATA_TYPE_1's; an unknown code comes back unchanged, and
	 * a null code throws NullPointerException.
	 */
	public static String getName(String code) {
		FinZyyEnum[] finZyyEnums = FinZyyEnum.values();
		for (FinZyyEnum finZyyEnum : finZyyEnums) {
			if(code.equals(String.valueOf(finZyyEnum.getCode()))) {
				return finZyyEnum.getName();
			}
		}
		return code;
	}

	/**
	 * Replaces every literal ? in the label with replaceStr, blank meaning empty; because this is
	 * a regex replacement, a $ or \ in replaceStr is treated specially.
	 */
	public String getReplaceName(String replaceStr) {
		if (StringUtils.isBlank(replaceStr)) {
			replaceStr = "";
		}
		return getName().replaceAll("\\?", replaceStr);
	}
}
