/*
 * Lists first-level business departments, each with a code, a display name and a sort key, and
 * offers a code-to-name map of all of them.
 */
package com.calvatro.finance.model.enums.erp;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum LineLevelDepartment {
	MCN(1,"MCN业务部",1),
	O2O(2,"O2O业务部",2),
	BIG_STORE(3,"大店业务部",3),
	CHANNEL(4,"渠道业务部",4),
	DRUG(5,"药品业务部",5),
	MEDICAL_DEVICES(6,"医疗器械业务部",6),
	NUTRITION_HEALTH_CARE(7,"营养保健业务部",7),
	OVERSEAS(8,"海外",8),
	JK_GROUP(9,"健康集团",9),
    /**
     * OTHER jumps to 99 instead of following on at 10, so the codes are not contiguous; its sort
     * key of 99 keeps it last.
     */
    OTHER(99,"其他",99);


	private Integer code;
	private String name;
	private Integer sort;
	LineLevelDepartment(Integer code, String name, Integer sort) {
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
	 * Keyed by code and ignoring sort, so the map's order does not follow the sort keys.
	 */
	public static Map<Integer, String> queryAllEnums() {
		return Arrays.stream(LineLevelDepartment.values()).collect(Collectors.toMap(LineLevelDepartment::getCode, LineLevelDepartment::getName));
	}
}
