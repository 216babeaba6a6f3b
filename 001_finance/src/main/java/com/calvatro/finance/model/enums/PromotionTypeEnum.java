/*
 * Maps promotion type codes to a reduce type ("1", "2" or "3"). Both static lookups fall back to
 * "1" when the input is empty or unmatched. getPayTypeByGateWay wraps the string lookup for
 * Integer input and parses the result.
 */
package com.calvatro.finance.model.enums;

import org.apache.commons.lang.StringUtils;

public enum PromotionTypeEnum {
    /**
     * Every constant up to VALUE24 maps to reduce type "1", which is also the default. Removing
     * any of them would not change the lookup result.
     */
    VALUE1("1", "1"),
    VALUE2("7", "1"),
    VALUE3("8", "1"),
    VALUE4("1001", "1"),
    VALUE5("1002", "1"),
    VALUE6("1003", "1"),
    VALUE7("1004", "1"),
    VALUE8("1005", "1"),
    VALUE9("1006", "1"),
    VALUE10("1007", "1"),
    VALUE11("1008", "1"),
    VALUE12("1009", "1"),
    VALUE13("1010", "1"),
    VALUE14("1011", "1"),
    VALUE15("1013", "1"),
    VALUE16("1014", "1"),
    VALUE17("1015", "1"),
    VALUE18("1016", "1"),
    VALUE19("1017", "1"),
    VALUE28("1018", "1"),
    VALUE20("1019", "1"),
    VALUE21("1020", "1"),
    VALUE22("1021", "1"),
    VALUE23("1022", "1"),
    VALUE24("3001", "1"),
    
    /**
     * Promotion types 2001 and 2002 are the only ones giving reduce type "2".
     */
    VALUE25("2001", "2"),
    VALUE26("2002", "2"),
    
    /**
     * Promotion type 1012 is the only one giving "3"; it sits out of numeric order.
     */
    VALUE27("1012", "3");
    
    /**
     * Returned for null, empty or unknown promotion types.
     */
    private final static String DEFAULT_REDUCETYPE = "1";
    
    private String promotionType;
	
	private String reduceType; 
	
	public String getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	public String getReduceType() {
		return reduceType;
	}

	public void setReduceType(String reduceType) {
		this.reduceType = reduceType;
	}

	private PromotionTypeEnum() {
		
	}
	
	private PromotionTypeEnum(String promotionType, String reduceType) {
		this.promotionType = promotionType;
		this.reduceType = reduceType;
	}
	
	/**
	 * Scans the constants in declaration order and returns the first match. For example, "2001"
	 * gives "2", "9999" gives "1", and null or "" gives "1".
	 */
	public static String getReduceTypeByPromotionType(String promotionType) {
		if(StringUtils.isEmpty(promotionType)) return DEFAULT_REDUCETYPE;
		PromotionTypeEnum[] promotionTypeConvertReduceTypes = PromotionTypeEnum.values();
		for (PromotionTypeEnum promotionTypeConvertReduceType : promotionTypeConvertReduceTypes) {
			if(promotionType.equals(promotionTypeConvertReduceType.getPromotionType())) return promotionTypeConvertReduceType.getReduceType();
		}
		return DEFAULT_REDUCETYPE;
	}
	
	/**
	 * 根据促销表的促销方式获取支付方式的相关类型
	 */
	public static Integer getPayTypeByGateWay(Integer promotionType) {
		// A null promotion type gives 1 before toString could be called on it.
		if(promotionType == null) return Integer.parseInt(DEFAULT_REDUCETYPE);
		String reduceType = getReduceTypeByPromotionType(promotionType.toString());
		if(StringUtils.isEmpty(reduceType)) return Integer.parseInt(DEFAULT_REDUCETYPE);
		// For example, 1012 becomes "1012", which maps to "3" and returns 3.
		return Integer.parseInt(reduceType);
	}
}
