/*
 * Lists the kinds of import batch, each with a numeric key, a display label and a sort rank.
 * Lookups by key return either the constant or its label, and the list and map views come out in
 * ascending sort rank.
 */
package com.calvatro.finance.model.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * @description: 导入批次类型
 */
public enum ImportBatchFlowTypeEnum {

	// 线下导入流水（对账系统）
	OFFLINE_ACTUAL_FLOW(0, "线下导入对账数据", 0),
	// 京东企业钱包账单
	JD_CORPORATE_WALLET(1, "京东企业钱包线下导入", 1),
	// ERP导入流水
	ERP_ACTUAL_FLOW(2, "ERP导入流水", 2);

	private ImportBatchFlowTypeEnum(Integer key, String value, Integer sort) {
		this.key = key;
		this.value = value;
		this.sort = sort;
	}
	/**
	 * Returns null when no key equals code, including a null code, since the comparison calls
	 * equals on the constant's key.
	 */
	public static ImportBatchFlowTypeEnum getEnumByCode(Integer code) {
		Optional<ImportBatchFlowTypeEnum> channelCodeEnumOptional = Arrays.stream(ImportBatchFlowTypeEnum.values()).filter(i -> i.getKey().equals(code)).findFirst();
		return channelCodeEnumOptional.isPresent() ? channelCodeEnumOptional.get() : null;
	}

	public static String getName(Integer code) {
		Optional<ImportBatchFlowTypeEnum> channelCodeEnumOptional = Arrays.stream(ImportBatchFlowTypeEnum.values()).filter(i -> i.getKey().equals(code)).findFirst();
		return channelCodeEnumOptional.isPresent() ? channelCodeEnumOptional.get().getValue() : null;
	}

	/**
	 * values() returns a fresh array on each call, so sorting the list view of it leaves the
	 * enum's own order alone; the LinkedHashMap keeps the sorted order, giving keys 0, 1, 2 with
	 * the current ranks.
	 */
	public static Map<Integer, String> getAllTypes(){
		List<ImportBatchFlowTypeEnum> list = Arrays.asList(ImportBatchFlowTypeEnum.values());
		//升序排列
		Collections.sort(list, Comparator.comparingInt(typeEnum -> typeEnum.sort));
		//LinkedHashMap 保持原list的顺序
		return list.stream().collect(LinkedHashMap::new,(map,item)->map.put(item.getKey(),item.getValue()),Map::putAll);
	}
	
	public static List<ImportBatchFlowTypeEnum> getAllTypeList(){
		List<ImportBatchFlowTypeEnum> list = Arrays.asList(ImportBatchFlowTypeEnum.values());
		//升序排列
		Collections.sort(list, Comparator.comparingInt(typeEnum -> typeEnum.sort));
		// The list is fixed-size, so add or remove on it throws UnsupportedOperationException.
		return list;
	}

	private Integer key;
	private String value;
	private Integer sort;


	public Integer getKey() {
		return key;
	}
	public void setKey(Integer key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public Integer getSort() {
		return sort;
	}
	public void setSort(Integer sort) {
		this.sort = sort;
	}
}
