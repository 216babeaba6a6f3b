/*
 * Maps page-configuration ids, which are mostly fund-flow field names such as "post_amount" plus
 * the derived "pay_amount-post_amount", to Douyin fund-flow business types, each with a display
 * sort. getAllEnum sorts the constants by sort and turns them into an ordered map from config id
 * to the integer value of the linked DouyinFlowBusinessTypeEnum. The unmatched entry UNKNOWN (sort
 * 17) points to the business type UNKNOWN, whose value is 99.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 抖音映射枚举(页面配置 - 与资金流水映射)
 *
 */
public enum DouyinBusinessMappingEnum {

    // 实际付款销售金额	pay_amount-post_amount	销售金额实付
    ACTUAL_PAYMENT_SALES_AMOUNT("pay_amount-post_amount",1,DouyinFlowBusinessTypeEnum.ACTUAL_PAYMENT_SALES_AMOUNT),
    // 支付运费	post_amount	运费实付
    POST_AMOUNT("post_amount",2,DouyinFlowBusinessTypeEnum.FREIGHT_PAID),
    // 平台补贴金额	promotion_amount	实际平台补贴
    PROMOTION_AMOUNT("promotion_amount",3,DouyinFlowBusinessTypeEnum.ACTUAL_PLATFORM_SUBSIDIES),
    // 达人优惠券补贴	author_coupon_subsidy	实际达人补贴
    AUTHOR_COUPON_SUBSIDY("author_coupon_subsidy",4,DouyinFlowBusinessTypeEnum.ACTUAL_TALENT_SUBSIDY),
    // 抖音支付补贴	actual_zt_pay_promotion	实际抖音支付补贴
    ACTUAL_ZT_PAY_PROMOTION("actual_zt_pay_promotion",5,DouyinFlowBusinessTypeEnum.ACTUAL_TIKTOK_PAYMENT_SUBSIDY),
    // 抖音月付营销补贴	actual_zr_pay_promotion	实际抖音月付营销补贴
    ACTUAL_ZR_PAY_PROMOTION("actual_zr_pay_promotion",6,DouyinFlowBusinessTypeEnum.ACTUAL_MONTHLY_MARKETING_SUBSIDIES_PAID_TIKTOK),

    // 退款金额	refund_amount	订单退款
    REFUND_AMOUNT("refund_amount",7,DouyinFlowBusinessTypeEnum.ORDER_REFUND),
    // 平台服务费	platform_service_fee	平台服务费
    PLATFORM_SERVICE_FEE("platform_service_fee",8,DouyinFlowBusinessTypeEnum.PLATFORM_SERVICE_FEE),
    // 佣金	commission	佣金
    COMMISSION("commission",9,DouyinFlowBusinessTypeEnum.COMMISSION),
    // 渠道费	channel_fee	渠道分成
    CHANNEL_FEE("channel_fee",10,DouyinFlowBusinessTypeEnum.CHANNEL_SHARES),
    // 团长服务费	colonel_service_fee	招商服务费
    COLONEL_SERVICE_FEE("colonel_service_fee",11,DouyinFlowBusinessTypeEnum.INVESTMENT_PROMOTION_SERVICE_FEE),
    // 渠道推广费	channel_promotion_fee	站外推广费
    CHANNEL_PROMOTION_FEE("channel_promotion_fee",12,DouyinFlowBusinessTypeEnum.CHANNEL_PROMOTION_FEE),
    // 其他分成金额	other_sharing_amount	其他分成
    OTHER_SHARING_AMOUNT("other_sharing_amount",13,DouyinFlowBusinessTypeEnum.OTHER_SHARES),
    // 以旧换新抵扣	recycler_amount	以旧换新抵扣
    RECYCLER_AMOUNT("recycler_amount",14,DouyinFlowBusinessTypeEnum.RECYCLER_AMOUNT),
    // 银行补贴	bank_pay_promotion_amount	银行补贴
    BANK_PAY_PROMOTION_AMOUNT("bank_pay_promotion_amount",15,DouyinFlowBusinessTypeEnum.BANK_PAY_PROMOTION_AMOUNT),
    // 服务商佣金	partner_commission_amount	服务商佣金
    PARTNER_COMMISSION_AMOUNT("partner_commission_amount",16,DouyinFlowBusinessTypeEnum.PARTNER_COMMISSION_AMOUNT),
    // 未匹配到的配置项
    UNKNOWN("unknown",17,DouyinFlowBusinessTypeEnum.UNKNOWN),

    /**
     * The trailing comma before this semicolon is legal Java, so a new mapping can be added above
     * it without touching the previous line.
     */
    ;

    // 配置id
    private String name;
    // 对应的资金流水业务类型
    private DouyinFlowBusinessTypeEnum businessTypeEnum;
    // 排序
    private Integer sort;

    /**
     * 按排序获取所有配置id与业务类型值的映射
     */
    public static Map<String, Integer> getAllEnum(){
        // values() returns a new array on each call, and Arrays.asList wraps it in a fixed-size
        // list, so sorting in place works without reordering the enum itself.
        List<DouyinBusinessMappingEnum> list = Arrays.asList(DouyinBusinessMappingEnum.values());
        // comparingInt unboxes each sort, so every constant needs a non-null sort here.
        list.sort(Comparator.comparingInt(DouyinBusinessMappingEnum::getSort));
        // The three-argument collect into a LinkedHashMap keeps the sorted order. For example, the
        // first entry is "pay_amount-post_amount" mapped to 32 and the second is "post_amount"
        // mapped to 35. A duplicate name would keep its first position but take the later value.
        return list.stream().collect(
                LinkedHashMap::new,
                (map, item) -> map.put(item.getName(), item.getBusinessTypeEnum().getValue()),
                Map::putAll
        );
    }

    // get/set
    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so any setter call here changes what every later
     * getAllEnum call returns.
     */
    public void setName(String name) {
        this.name = name;
    }

    public DouyinFlowBusinessTypeEnum getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(DouyinFlowBusinessTypeEnum businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    // 构造
    DouyinBusinessMappingEnum(String name, Integer sort, DouyinFlowBusinessTypeEnum douyinFlowBusinessTypeEnum) {
        // The parameters are name, then sort, then business type, which differs from the order the
        // fields are declared in, so new constants must follow this argument order.
        this.name = name;
        this.sort = sort;
        this.businessTypeEnum = douyinFlowBusinessTypeEnum;
    }
}
