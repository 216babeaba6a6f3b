/*
 * Defines the Kuaishou flow business types, each with a name, a numeric value, a sort key and a
 * billType flag. Values 1 to 11 and UNKNOWN carry billType 1, while values from 101 upward and
 * WALLET_UNKNOWN carry billType 0. getAllEnum and getAllEnumByPre index the constants by name in
 * sort order, and getName(Integer) goes the other way, from a value to a name. The mapping enums
 * in this package point at these constants.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public enum KuaishouFlowBusinessTypeEnum {
    ORDER_PAID("订单实付", 1, 1,1),
    PLATFORM_SUBSIDY("平台补贴", 2, 2,1),
    ANCHOR_SUBSIDY("主播补贴", 3, 3,1),
    ORDER_REFUND("订单退款", 4, 4,1),
    TECHNICAL_SERVICE_FEE("技术服务费", 5, 5,1),
    TALENT_COMMISSION("达人佣金", 6, 6,1),
    LEADER_COMMISSION("团长佣金", 7, 7,1),
    QUICKER_COMMISSION("快赚客佣金", 8, 8,1),
    SERVICE_PROVIDER_COMMISSION("服务商佣金", 9, 9,1),
    INSTALLMENT_FEE("分期手续费", 10, 10,1),
    OTHER_CHARGES("其他收费", 11, 11,1),
    /**
     * UNKNOWN and WALLET_UNKNOWN both have value 99 and the name 未知; only their sort keys, 99 and
     * 999, keep them apart in ordering.
     */
    UNKNOWN("未知", 99, 99,1),

    SUBSIDY_RETURN("补差退回", 101, 101,0),
    SUBSIDY_RETURN_FAIL("补差退回失败", 102, 102,0),
    SETTLEMENT_OF_DIFFERENCE("差额结算", 103, 103,0),
    COMMISSION_RETURN("分账退回", 104, 104,0),
    PAYMENT_SETTLEMENT("货款结算", 105, 105,0),
    REFUND("结算后退款", 106, 106,0),
    KUAISHOU_GOODS_COMPENSATION("快手商品赔付", 107, 107,0),
    REFUNDABLE_FREIGHT("商责退运费", 108, 108,0),
    SHOP_REFUND("快手小店退款", 109, 109,0),
    REFUND_FAIL("退款失败", 110, 110,0),
    SMALL_PAYMENT("小额打款", 111, 111,0),
    WITHDRAW("余额提现", 112, 112,0),
    WITHDRAW_FAIL("余额提现失败", 113, 113,0),
    FUNDS_ARE_FROZEN_UNFROZEN("资金冻结/解冻", 114, 114,0),
    FUNDS_ARE_UNFROZEN_AND_DEDUCTED("资金解冻并扣款", 115, 115,0),
    CAPITAL_DEDUCTION_AND_REFUND("资金扣减回退", 116, 116,0),
    FUND_TRANSFER("资金转账", 117, 117,0),
    FUND_TRANSFER_FAIL("资金转账失败", 118, 118,0),
    OVER_SALE_PLATFORM_SUBSIDY_RECOVERY("超售后期-平台补贴追回", 119, 119,0),
    PENALTY_NOTE_DEDUCTION_CONTRACT("违约金罚单扣款", 120, 120,0),
    RETURN_SHIPPING_SERVICE_FEE("退货补运费服务费", 121, 121,0),
    LATE_COMPENSATION("晚发立赔-售后商责/延迟发货等违约金扣款", 122, 122,0),
    RECOVERY_OF_WANLAN_LIPAI_PLATFORM("晚揽立赔平台追回", 123, 123,0),
    WALLET_UNKNOWN("未知", 99, 999,0),
    ;

    private String name;
    private Integer value;
    private Integer sort;

    private Integer billType;



    // 所有枚举值转成map
    public static Map<String, KuaishouFlowBusinessTypeEnum> getAllEnum() {
        // Sorts a fresh copy of values() by sort and inserts each constant under its name, so
        // iteration follows sort order. Both unknown constants are named 未知, so WALLET_UNKNOWN
        // (sort 999) replaces UNKNOWN's entry, while the key keeps the position UNKNOWN first gave
        // it, right after 其他收费.
        List<KuaishouFlowBusinessTypeEnum> list = Arrays.asList(KuaishouFlowBusinessTypeEnum.values());
        list.sort(Comparator.comparingInt(kuaishouFlowBusinessTypeEnum -> kuaishouFlowBusinessTypeEnum.sort));
        return list.stream().collect(
                LinkedHashMap::new,
                (map, item) ->{ map.put(item.getName(), item);},
                Map::putAll
        );
    }


    /**
     * Works like getAllEnum, but each key is pre followed by the name; pre "KS-" would give the
     * key KS-订单实付 for ORDER_PAID. A null pre becomes the text null through string concatenation,
     * and the 未知 collision behaves the same way.
     */
    public static Map<String, KuaishouFlowBusinessTypeEnum> getAllEnumByPre(String pre) {
        List<KuaishouFlowBusinessTypeEnum> list = Arrays.asList(KuaishouFlowBusinessTypeEnum.values());
        list.sort(Comparator.comparingInt(kuaishouFlowBusinessTypeEnum -> kuaishouFlowBusinessTypeEnum.sort));
        return list.stream().collect(
                LinkedHashMap::new,
                (map, item) -> {map.put(pre+item.getName(), item);},
                Map::putAll
        );
    }

    KuaishouFlowBusinessTypeEnum(String name, Integer value, Integer sort,Integer billType){
        this.name = name;
        this.value = value;
        this.sort = sort;
        this.billType = billType;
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

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    /**
     * Returns the name of the first constant in declaration order whose value equals code, or an
     * empty string when none matches. getName(105) yields 货款结算, and getName(99) finds UNKNOWN
     * before WALLET_UNKNOWN. A null code matches nothing, because equals(null) is false.
     */
    public static String getName(Integer code){
        Optional<KuaishouFlowBusinessTypeEnum> kuaishouFlowBusinessTypeEnumOptional = Arrays.stream(values()).filter(i->i.getValue().equals(code)).findFirst();
        return kuaishouFlowBusinessTypeEnumOptional.map(KuaishouFlowBusinessTypeEnum::getName).orElse("");
    }
}
