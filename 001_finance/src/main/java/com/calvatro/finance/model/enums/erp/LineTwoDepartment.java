/*
 * Lists second-level departments and business lines, each with a code, a display name and a sort
 * key, and offers a code-to-name map of all of them.
 */
package com.calvatro.finance.model.enums.erp;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum LineTwoDepartment {
	TIKTOK_PHARMACY(1,"抖音大药房",1),
	BRAND_AGENCY_OPERATION(2,"品牌代运营",2),
	LITTLE_RED_FACE(3,"小红脸",3),
	JD_GOOD_STORE(4,"京东示例企业旗舰店",4),
	JD_KYUSHU_TONG(5,"京东示例集团",5),
	TMALL_GOOD_STORE(6,"天猫示例企业旗舰店",6),
	TMALL_KYUSHU_TONG(7,"天猫示例集团",7),
	HUIJUN(8,"惠军",8),
	ANT_INSURANCE(9,"蚂蚁保险",9),
	IDEMPOTENT_HEALTH(10,"幂健康",10),
	EAGLE_EYE_MEDICAL(11,"鹰瞳医疗",11),
	GIFTS(12,"馈赠",12),
	AGENCY_OPERATIONS(13,"代运营",13),
	OFFICIAL_WEBSITE(14,"官网",14),
	PDD(15,"拼多多",15),
	OTHER_BUSINESS(16,"其他商务",16),
	WO_WU(17,"我武",17),
	B2B(18,"B2B运营",18),
	B2C(19,"B2C运营",19),
	/**
	 * Its sort key is 15, the same as PDD's, not its code 20. Ordering by sort therefore puts the
	 * two side by side, and 20 is not used as a sort key.
	 */
	ABBOTT_PROJECT_TEAM(20,"雅培项目组",15),
	MATERNAL_CHILD_PERSONAL_CARE(21,"母婴个护",21),
	NOURISHING_HEALTH_CARE(22,"滋补保健",22);

	private Integer code;
	private String name;
	private Integer sort;
	LineTwoDepartment(Integer code, String name, Integer sort) {
		this.code = code;
		this.name = name;
		this.sort = sort;
	}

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

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}


	/**
	 * Keyed by code, so the two entries with sort 15 stay distinct here; the map has no guaranteed
	 * order.
	 */
	public static Map<Integer, String> queryAllEnums() {
		return Arrays.stream(LineTwoDepartment.values()).collect(Collectors.toMap(LineTwoDepartment::getCode, LineTwoDepartment::getName));
	}
}
