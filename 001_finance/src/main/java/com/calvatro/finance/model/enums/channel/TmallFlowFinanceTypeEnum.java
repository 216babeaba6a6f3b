/*
 * Maps the finance types found in Tmall flow reconciliation to Chinese display names. Each
 * constant carries a name, a numeric value used as the lookup key, and a sort key. getName
 * resolves a value to its name, and getAllTypes builds an ordered name-to-value map of every type.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 天猫流水对账-财务类型枚举
 */
public enum TmallFlowFinanceTypeEnum {

	INTEREST_SETTLEMENT("结息",1,1),
	OTHER("其它",2,2),
	CHARGE("收费",3,3),
	CASH_WITHDRAWAL("提现",4,4),
	REFUND("退费",5,5),
	TO_REFUND_A_TICKET("退票",6,6),
	TRANSACTION_REFUND("交易退款",7,7),
	REFUND_TRANSACTION_REFUND("退款（交易退款）",8,8),
	TRANSFER_ACCOUNTS("转账",9,9),
	ONLINE_PAYMENT("在线支付",10,10),
	BOND("保证金",11,11),
	SUB_LEDGER("分账",12,12),
	TRANSACTION_SUB_LEDGER("交易分账",13,13),
	TRANSACTION_PAYMENT("交易付款",14,14),
	UNKNOWN("未知",15,15),
	RECHARGE("充值",16,16);
	;

	private String name;
	private Integer value;
	private Integer sort;
	TmallFlowFinanceTypeEnum (String name, Integer value, Integer sort){
		this.name = name;
		this.value = value;
		this.sort = sort;
	}

	/**
	 * Scans the constants in declaration order and returns the name of the first whose value
	 * equals code, so 7 gives 交易退款; an unmatched or null code yields null.
	 */
	public static String getName(Integer code) {
		Optional<TmallFlowFinanceTypeEnum> tmallFlowFinanceTypeEnumOptional = Arrays.stream(TmallFlowFinanceTypeEnum.values()).filter(i -> i.getValue().equals(code)).findFirst();
		return tmallFlowFinanceTypeEnumOptional.map(TmallFlowFinanceTypeEnum::getName).orElse(null);
	}

	public static Map<String, Integer> getAllTypes(Integer online) {
		List<TmallFlowFinanceTypeEnum> list = Arrays.asList(TmallFlowFinanceTypeEnum.values());
		// values() returns a fresh array, so sorting this list view reorders only that copy. Since
		// sort equals value for every constant, the order runs from 1 to 16.
		list.sort(Comparator.comparingInt(tmallFlowFinanceTypeEnum -> tmallFlowFinanceTypeEnum.sort));
		// The LinkedHashMap keeps the sorted order and is keyed by display name; Map::putAll would
		// merge partial maps only in a parallel stream.
		return list.stream().collect(LinkedHashMap::new,(map, item) -> {
			map.put(item.getName(), item.getValue());
		}, Map::putAll);
	}


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}
}
