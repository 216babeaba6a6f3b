/*
 * Payment platforms, each carrying a display name, an integer value, a fileBeanName, a popPlatform
 * code, a billType and a sort weight. Lookups go from value to constant with Alipay as the
 * fallback, from display name to value, and in both directions as maps ordered by sort.
 */
package com.calvatro.finance.model.enums.platform;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public enum PlatformPaymentType {
	//后期有什么扩展 继续加枚举类
	ALIPAY_ONLINE("支付宝",1,"platformAlipayFileAnalysisPopImpl","ALIPAY","signcustomer",1),
	WX_PAYMENT("微信",2,"platformWxFileAnalysisPopImpl","WXPAY","Basic",2)
	;
	private String name;
	private Integer value;
	private String fileBeanName;
	private String popPlatform;
	private String billType;
	private Integer sort;

	PlatformPaymentType(String name, Integer value, String fileBeanName, String popPlatform, String billType,Integer sort) {
		this.name = name;
		this.value = value;
		this.popPlatform = popPlatform;
		this.fileBeanName = fileBeanName;
		this.billType = billType;
		this.sort = sort;
	}

	public static PlatformPaymentType getEnumByKey(Integer key)
	{
		 List<PlatformPaymentType> list = Arrays.asList(PlatformPaymentType.values());
		 // Any unmatched key, including null because Integer.equals(null) is false, falls back to
		 // ALIPAY_ONLINE, so e.g. 3 resolves to Alipay rather than null.
		 return list.stream().filter(p-> p.getValue().equals(key)).findFirst().orElse(PlatformPaymentType.ALIPAY_ONLINE);
	}

	public static Map<String,Integer> getAllTypes()
	{
		List<PlatformPaymentType> list = Arrays.asList(PlatformPaymentType.values());
		// List.sort reorders the fixed-size Arrays.asList view in place, touching only the array
		// copy values() returned.
		list.sort(Comparator.comparingInt(platformPaymentType -> platformPaymentType.sort));
		// Name-to-value entries follow sort order, e.g. {支付宝=1, 微信=2}.
		return list.stream().collect(LinkedHashMap::new,(map, item)-> map.put(item.getName(),item.getValue()),Map::putAll);

	}

	public static Map<Integer,String> getAllTypesMap()
	{
		List<PlatformPaymentType> list = Arrays.asList(PlatformPaymentType.values());
		list.sort(Comparator.comparingInt(platformPaymentType -> platformPaymentType.sort));
		// Same ordering as getAllTypes but keyed by value, e.g. {1=支付宝, 2=微信}.
		return list.stream().collect(LinkedHashMap::new,(map, item)-> map.put(item.getValue(),item.getName()),Map::putAll);

	}

	public static Integer getKey(String value){
		// Matches the display name exactly, with the argument passed to equals, so a null or
		// unknown name yields null instead of throwing.
		Optional<PlatformPaymentType> channelCodeEnumOptional = Arrays.stream(PlatformPaymentType.values()).filter(i -> i.getName().equals(value)).findFirst();
		return channelCodeEnumOptional.map(PlatformPaymentType::getValue).orElse(null);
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

	public String getFileBeanName() {
		return fileBeanName;
	}

	public void setFileBeanName(String fileBeanName) {
		this.fileBeanName = fileBeanName;
	}

	public String getPopPlatform() {
		return popPlatform;
	}

	public void setPopPlatform(String popPlatform) {
		this.popPlatform = popPlatform;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}
}
