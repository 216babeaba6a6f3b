/*
 * Maps each Kuaishou wallet flow business code, held as the constant's name string, to the finance
 * type from KuaishouFlowFinanceTypeEnum it is booked under, with a sort order for listing.
 * getAllEnum builds a name-keyed map in that order, so a raw code from a wallet flow record can be
 * looked up with get and then resolved through getKuaishouFlowFinanceTypeEnum.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手钱包流水业务类型对应快手流水财务类型
 *
 */
public enum KuaishouWalletFinanceMappingEnum {

    SETTLE("SETTLE",1,KuaishouFlowFinanceTypeEnum.WALLET_PAYMENT_SETTLEMENT),

    /**
     * FUND_DEDUCT, FUND_DEDUCT_FAIL and FUND_DEDUCT_RETURN all map to DEDUCTION_OF_FUNDS, and
     * other fail variants share their base type too, so the mapping is many-to-one and a finance
     * type cannot be turned back into a single wallet code.
     */
    FUND_DEDUCT("FUND_DEDUCT",2, KuaishouFlowFinanceTypeEnum.DEDUCTION_OF_FUNDS),

    FUND_DEDUCT_FAIL("FUND_DEDUCT_FAIL",3, KuaishouFlowFinanceTypeEnum.DEDUCTION_OF_FUNDS),

    WITHDRAW("WITHDRAW",4, KuaishouFlowFinanceTypeEnum.BALANCE_WITHDRAWAL),

    WITHDRAW_FAIL("WITHDRAW_FAIL",5, KuaishouFlowFinanceTypeEnum.BALANCE_WITHDRAWAL),

    MARGIN_SETTLE("MARGIN_SETTLE",6, KuaishouFlowFinanceTypeEnum.SETTLEMENT_OF_DIFFERENCE),

    SUBSIDY_RETURN("SUBSIDY_RETURN",7, KuaishouFlowFinanceTypeEnum.RETURN_OF_DIFFERENCE),

    SUBSIDY_RETURN_FAIL("SUBSIDY_RETURN_FAIL",8, KuaishouFlowFinanceTypeEnum.RETURN_OF_DIFFERENCE),

    COMMISSION_RETURN("COMMISSION_RETURN",9, KuaishouFlowFinanceTypeEnum.RETURN_OF_SPLIT_ACCOUNT),

    REFUND("REFUND",10, KuaishouFlowFinanceTypeEnum.REFUND_AFTER_SETTLEMENT),

    REFUND_FAIL("REFUND_FAIL",11, KuaishouFlowFinanceTypeEnum.REFUND_AFTER_SETTLEMENT),

    FUND_FREEZE("FUND_FREEZE",12, KuaishouFlowFinanceTypeEnum.FROZEN_FUNDS),

    FUND_UNFREEZE("FUND_UNFREEZE",13, KuaishouFlowFinanceTypeEnum.UNFREEZING_OF_FUNDS),

    FUND_TRANSFER("FUND_TRANSFER",14, KuaishouFlowFinanceTypeEnum.TRANSFER_OF_FUNDS),

    FUND_TRANSFER_FAIL("FUND_TRANSFER_FAIL",15, KuaishouFlowFinanceTypeEnum.TRANSFER_OF_FUNDS),

    FUND_DEDUCT_RETURN("FUND_DEDUCT_RETURN",16, KuaishouFlowFinanceTypeEnum.DEDUCTION_OF_FUNDS),

    FUND_UNFREEZE_DEDUCT("FUND_UNFREEZE_DEDUCT",17, KuaishouFlowFinanceTypeEnum.FUNDS_ARE_UNFROZEN_AND_DEDUCTED),

    FUND_UNFREEZE_TEMPORARY("FUND_UNFREEZE_TEMPORARY",18, KuaishouFlowFinanceTypeEnum.FUNDS_ARE_TEMPORARILY_UNFROZEN);

    /**
     * 名称
     */
    private String name;
    /**
     * 排序
     */
    private Integer sort;
    /**
     * 流水业务类型对象
     */
    private KuaishouFlowFinanceTypeEnum kuaishouFlowFinanceTypeEnum;

    /**
     * 获取所有枚举
     */
    public static Map<String, KuaishouWalletFinanceMappingEnum> getAllEnum() {
        // values() hands back a fresh array each call, and Arrays.asList wraps it, so sorting this
        // list in place leaves the enum's own declaration order untouched.
        List<KuaishouWalletFinanceMappingEnum> list = Arrays.asList(KuaishouWalletFinanceMappingEnum.values());
        // Sort order decides the map's iteration order; with the current sorts 1 to 18 it matches
        // declaration order, SETTLE first and FUND_UNFREEZE_TEMPORARY last.
        list.sort(Comparator.comparingInt(KuaishouWalletFinanceMappingEnum::getSort));
        // A LinkedHashMap keeps the sorted insertion order; if two constants ever shared a name,
        // the later one would replace the earlier value but keep the earlier position.
        return list.stream().collect(LinkedHashMap::new, (map, item) -> {
            map.put(item.getName(), item);
        }, Map::putAll);
    }

    KuaishouWalletFinanceMappingEnum(String name, Integer sort, KuaishouFlowFinanceTypeEnum kuaishouFlowFinanceTypeEnum) {
        this.name = name;
        this.sort = sort;
        this.kuaishouFlowFinanceTypeEnum = kuaishouFlowFinanceTypeEnum;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so any setter here changes the value for every
     * caller and for every map getAllEnum builds afterwards.
     */
    public void setName(String name) {
        this.name = name;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public KuaishouFlowFinanceTypeEnum getKuaishouFlowFinanceTypeEnum() {
        return kuaishouFlowFinanceTypeEnum;
    }

    public void setKuaishouFlowFinanceTypeEnum(KuaishouFlowFinanceTypeEnum kuaishouFlowFinanceTypeEnum) {
        this.kuaishouFlowFinanceTypeEnum = kuaishouFlowFinanceTypeEnum;
    }
}
