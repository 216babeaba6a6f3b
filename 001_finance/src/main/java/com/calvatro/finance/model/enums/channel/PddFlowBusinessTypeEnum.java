/*
 * Catalogues Pinduoduo flow business types, each named by a "code|category-subtype" text with an
 * integer value and sort that are equal for every constant. getInstanceByCondition turns a raw key
 * from a flow record into a constant by trying an exact name match, then a match against the name
 * with "01" in front, and falls back to UNKNOWN. Both lookup maps are rebuilt from values() in
 * sort order on every call, so nothing is cached between calls.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang3.ObjectUtils;

public enum PddFlowBusinessTypeEnum {
    PROMOTION_MORE("0060001|营销费用-多多进宝",1,1),
    TECHNICAL_UNIT_FEE("0030002|技术服务费-基础技术服务费"
            ,2,2),
    TECHNICAL_SUBSIDY_ACTIVITIES("0030003|技术服务费-百亿补贴活动服务费",3,3),
    TECHNICAL_CLASS_FEE("0030004|技术服务费-类目技术服务费",4,4),
    TECHNICAL_PAY_AFTER_USE("0030005|技术服务费-先用后付技术服务费",5,5),
    TRADE_ORDER_INCOME("0010002|交易收入-订单收入",6,6),
    RETURN_COMPENSATE_CONSUMERS("0040002|售后费用-售后补偿消费者"
            ,7,7),
    RETURN_FREIGHT_COMPENSATE("0040003|售后费用-运费补偿",8,8),
    RETURN_INVOICE_SERVICE("0040008|售后费用-发票服务承诺未兑现",9,9),
    RETURN_SMALL_PAYMENT("0040001|售后费用-小额打款",10,10),
    SERVICE_RETURN_PACKAGE_FEE("0050002|服务支出-退货包运费",11,11),
    CASH_WITHDRAWAL_APPLY("0080001|提现-提现申请",12,12),
    TRADE_RETURN_ORDER("0020002|交易退款-订单退款",13,13),
    TRADE_INCOME_COUPON_SETTLEMENT("0010005|交易收入-优惠券结算",14,14),
    TRADE_RETURN_COUPON_SETTLEMENT("0020005|交易退款-优惠券结算",15,15),
    TRANSFER_PROMOTION_ACCOUNT("0070003|转账-营销账户",16,16),
    TRANSFER_ADVERTISING_ACCOUNT("0070004|转账-广告账户",17,17),
    TECHNICALSERVICEFEE("0030001|技术服务费",18,18),
    RETURN_DELAYED_DELIVERY("0040004|售后费用-延迟发货",19,19),
    RETURN_FALSE_DELIVERY("0040005|售后费用-虚假发货",20,20),
    RETURN_OUT_OF_STOCK("0040006|售后费用-缺货",21,21),
    RETURN_FRAUDULENT_SHIPMENTK("0040007|售后费用-欺诈发货",22,22),
    RETURN_APPEAL_SUPPLEMENT("0130005|其他收入-申诉补回",23,23),
    /**
     * UNKNOWN carries no code part and is the fallback result of getInstanceByCondition when
     * neither map holds the key.
     */
    UNKNOWN("未知",24,24),
    TRADE_REVENUES_DEPOSIT("0010003|交易收入-定金",25,25),
    TRADE_REVENUES_BALANCE_PAYMENT("0010004|交易收入-尾款",26,26),
    TRADE_REFUND_DEPOSIT("0020003|交易退款-定金",27,27),
    TRADE_REFUND_BALANCE_PAYMENT("0020004|交易退款-尾款",28,28),
    MARKETING_COSTS_SHOP_FULL_RETURN("0060002|营销费用-跨店满返",29,29),
    TRANSFER_SHOP_MARGIN("0070001|转账-店铺保证金",30,30),
    TRANSFER_ACTIVE_MARGIN("0070002|转账-活动保证金",31,31),
    PLATFORM_SUBSIDIES_SUBSIDIES_REMIT("0090001|平台补贴-补贴汇入",32,32),
    TRADE_PAYMENT_SERVICE_CONSUMPTION("0110001|交易付款-服务消费",33,33),
    OTHER_INCOME_Multiple_INDEPENDENT_SUBTRACTION("0130010|其他收入-多单立减",34,34),
    OTHER_SPENDING_COLLECTING_SPENDING("0140002|其他支出-分账支出",35,35),
    /**
     * Lookups use the whole name string, so this entry and TECHNICAL_SUBSIDY_ACTIVITIES stay
     * distinct despite sharing code 0030003, because the text after the bar differs.
     */
    BILLION_SUBSIDY_TECHNICAL_SERVICE_FEE("0030003|技术服务费-百亿补贴技术服务费",36,36),
    LIVE_STREAMING_TECHNICAL_SERVICE_FEE("0030011|技术服务费-直播技术服务费",37,37),
    CONSUMER_EXPERIENCE_ENHANCEMENT_PROGRAM("0050002|服务支出-消费者体验提升计划",38,38),
    OTHER_EXPENSES_MULTI_ORDER_VERTICAL_REDUCTION("0140013|其他支出-多单立减",39,39),
    OTHER_INCOME_SUB_ACCOUNT("0130002|其他收入-分账收入",40,40),
    REMOTE_AREA_TRANSFER_SOFTWARE_SERVICE_FEE("0030015|技术服务费-偏远地区中转软件服务费",41,41),
    TECHNICAL_SERVICE_FEE("0030001|技术服务费-技术服务费",42,42);

    /**
     * 流水业务类型名称
     */
    private String name;
    /**
     * 流水业务类型
     */
    private Integer value;
    /**
     * 排序
     */
    private Integer sort;


    PddFlowBusinessTypeEnum(String name, Integer value, Integer sort) {
        this.name = name;
        this.value = value;
        this.sort = sort;
    }



    /**
     * For example "0010002|交易收入-订单收入" hits the first map, while "010010002|交易收入-订单收入" only hits
     * the second, prefixed map; a null or unmatched key makes both gets return null, and
     * firstNonNull then returns UNKNOWN, so the result is never null.
     */
    public static PddFlowBusinessTypeEnum getInstanceByCondition(String key){
        Map<String, PddFlowBusinessTypeEnum> busTypeMap = PddFlowBusinessTypeEnum.getAllEnum();
        String businessPrefix = "01";
        Map<String, PddFlowBusinessTypeEnum> pddBusTypeMap = PddFlowBusinessTypeEnum.getAllEnumByPre(businessPrefix);
        return ObjectUtils.firstNonNull(busTypeMap.get(key), pddBusTypeMap.get(key), UNKNOWN);
    }

    /**
     * 获取所有枚举
     */
    public static Map<String, PddFlowBusinessTypeEnum> getAllEnum() {
        List<PddFlowBusinessTypeEnum> list = Arrays.asList(PddFlowBusinessTypeEnum.values());
        // The comparator reads the private sort field directly, so the map order follows sort
        // rather than declaration position.
        list.sort(Comparator.comparingInt(pddFlowBusinessTypeEnum -> pddFlowBusinessTypeEnum.sort));
        return list.stream().collect(LinkedHashMap::new, (map, item) -> {
            map.put(item.getName(), item);
        }, Map::putAll);
    }

    /**
     * 添加前缀获取所有枚举
     */
    public static Map<String, PddFlowBusinessTypeEnum> getAllEnumByPre(String pre) {
        List<PddFlowBusinessTypeEnum> list = Arrays.asList(PddFlowBusinessTypeEnum.values());
        list.sort(Comparator.comparingInt(pddFlowBusinessTypeEnum -> pddFlowBusinessTypeEnum.sort));
        return list.stream().collect(LinkedHashMap::new, (map, item) -> {
            // Each key is the prefix joined directly to the name with no separator, so with "01"
            // the name "0070001|转账-店铺保证金" is stored under "010070001|转账-店铺保证金".
            map.put(pre + item.getName(), item);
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

    /**
     * Static overload that does a linear scan matching the integer value, not the name; no match
     * or a null code returns an empty string rather than null.
     */
    public static String getName(Integer code) {
        Optional<PddFlowBusinessTypeEnum> pddFlowFinanceTypeEnumOptional = Arrays.stream(PddFlowBusinessTypeEnum.values()).filter((i) -> {
            return i.getValue().equals(code);
        }).findFirst();
        return pddFlowFinanceTypeEnumOptional.map(PddFlowBusinessTypeEnum::getName).orElse("");
    }
}
