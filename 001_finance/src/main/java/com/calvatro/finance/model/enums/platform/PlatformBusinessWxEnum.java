/*
 * Categorises WeChat platform business entries by integer key, display name and a sort weight
 * equal to the key; keys 7 and 9 are not used. getName maps a key to its name and getAllTypes
 * lists every name with its key in sort order.
 */
package com.calvatro.finance.model.enums.platform;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public enum PlatformBusinessWxEnum {
	BUSINESS_SINCERE(1, "交易款", 1),
	BUSINESS_SINCERE_TEST(2, "交易款-测试", 2),
	BUSINESS_SINCERE_UNKNOWN(3, "交易款-未知", 3),
	BUSINESS_COMMISSION(4, "交易手续费", 4),
	WITHDRAWAL(5, "提现", 5),
	TRANSFER_ACCOUNTS(6, "转账", 6),
	RECHARGE(8, "充值", 8),
	UNKNOWN(99,"未知",99)
	;


	private Integer key;
	private String value;
	private Integer sort;

	private PlatformBusinessWxEnum() {
	}

	private PlatformBusinessWxEnum(Integer key, String value, Integer sort) {
		this.key = key;
		this.value = value;
		this.sort = sort;
	}

	public static String getName(Integer code) {
		// Integer.equals(null) is false, so a null key or an unused one such as 7 returns null.
		Optional<PlatformBusinessWxEnum> platformBusinessOptional = Arrays.stream(PlatformBusinessWxEnum.values()).filter(i -> i.getKey().equals(code)).findFirst();
		return platformBusinessOptional.isPresent() ? platformBusinessOptional.get().getValue() : null;
	}

	public static Map<String,Integer> getAllTypes()
	{
		List<PlatformBusinessWxEnum> list = Arrays.asList(PlatformBusinessWxEnum.values());
		Collections.sort(list,Comparator.comparingInt(chanType -> chanType.sort));
		// The LinkedHashMap keeps the sorted order for callers, from 交易款=1 first to 未知=99 last.
		return list.stream().collect(LinkedHashMap::new,(map, item)-> map.put(item.getValue(),item.getKey()),Map::putAll);

	}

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
