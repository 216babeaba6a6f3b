/*
 * Each status carries an Integer key, a display label, a separate b2b label and a sort position.
 * getByKey finds a status by its key, and toMap builds an ordered key-to-label map for display.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 业务对账页状态枚举
 */
public enum ChannelCheckStatusEnum {
    TO_CHECK(0, "待核对","待核对", 0),
    CHECK_CONSISTENT(1, "对账一致","对账一致", 1),
    AMOUNT_NOT_MATCH(2, "金额不符","金额不符", 2),
    /**
     * Both unilateral statuses share the same b2b label, so the b2b view cannot tell keys 3 and 4
     * apart, while value still can.
     */
    RECEIVABLE_UNILATERAL(3, "erp单边","单边", 3),
    ACTUAL_UNILATERAL(4, "回款单边","单边", 4),
    ;

    private Integer key;
    private String value;
    private String b2bValue;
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

	ChannelCheckStatusEnum() {
    }

    ChannelCheckStatusEnum(Integer key, String value, String b2bValue, Integer sort) {
        this.key = key;
        this.value = value;
        this.sort = sort;
        this.b2bValue = b2bValue;
    }

    /**
     * Scans the five constants linearly. A null or unknown key matches nothing and returns null
     * rather than throwing.
     */
    public static ChannelCheckStatusEnum getByKey(Integer key) {
        Optional<ChannelCheckStatusEnum> channelEnumOptional = Arrays.stream(ChannelCheckStatusEnum.values()).filter(i -> i.getKey().equals(key)).findFirst();
        return channelEnumOptional.orElse(null);
    }


    /**
     * Sorts a fresh copy of values() by sort, then collects into a LinkedHashMap so that order is
     * kept. Since sort equals key here, the result runs from key 0 through key 4.
     */
    public static Map<Integer, String> toMap() {
        List<ChannelCheckStatusEnum> list = Arrays.asList(ChannelCheckStatusEnum.values());
        list.sort(Comparator.comparingInt(channelCheckStatusEnum -> channelCheckStatusEnum.sort));
        return list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getKey(), item.getValue()), Map::putAll);
    }

    public static void main(String[] args) {
        System.out.println(toMap());
    }

	public String getB2bValue() {
		return b2bValue;
	}

	public void setB2bValue(String b2bValue) {
		this.b2bValue = b2bValue;
	}
}
