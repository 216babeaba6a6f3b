/*
 * Catalogues JD fund-flow business types, each with a Chinese label, an integer code, a sort rank,
 * an optional finance category from JdFlowFinanceTypeEnum, a keyword string and an online flag.
 * The constants split into a block flagged 1, where every entry has a finance category, and a
 * block flagged 0, where the category is null apart from the closing catch-all. getAllTypeEnums
 * builds a label-keyed map in rank order, and getName turns a code back into its label.
 * JdBusinessTypeGroupEnum reads the codes of BUSINESS_TRANSFER and CASH_WITHDRAWAL through
 * getValue.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public enum JdFlowBusinessTypeEnum {
    /**
     * Online block: online flag 1, an empty keyword, and a code equal to its sort rank, running 1
     * to 38 plus 99 for the unknown entry.
     */
    LOAN("货款", 1,1, JdFlowFinanceTypeEnum.ACCOUNTS_RECEIVABLE,"",1),
    COMMISSION("佣金", 2,2, JdFlowFinanceTypeEnum.OTHER_RECEIVABLES,"",1),
    ORDER_SEND_BEANS("随单送的京豆", 3,3, JdFlowFinanceTypeEnum.OTHER_RECEIVABLES,"",1),
    SELLER_COMPENSATION("售后卖家赔付费", 4,4, JdFlowFinanceTypeEnum.NON_OPERATING_EXPENSES,"",1),
    INSURANCE_SERVICE_FEE("商品保险服务费", 5,5, JdFlowFinanceTypeEnum.OFFSET_MAIN_BUSINESS_INCOME,"",1),
    FREIGHT_INSURANCE_SERVICE_FEE("运费保险服务费", 6,6, JdFlowFinanceTypeEnum.OFFSET_MAIN_BUSINESS_INCOME,"",1),
    SELLER_RETURNS_FREIGHT("卖家返还运费", 7,7, JdFlowFinanceTypeEnum.NON_OPERATING_EXPENSES,"",1),
    COLLECTION_FREIGHT_FEE("代收配送费", 8,8, JdFlowFinanceTypeEnum.OTHER_BUSINESS_INCOME,"",1),
    SMS_SERVICE_FEE("短信服务费", 9,9, JdFlowFinanceTypeEnum.OTHER_RECEIVABLES,"",1),
    TECHNICAL_SERVICE_FEE("技术服务费", 10,10, JdFlowFinanceTypeEnum.OTHER_RECEIVABLES,"",1),
    JOINT_ACTIVITIES_REDUCE_FEE("广告联合活动降扣佣金", 11,11, JdFlowFinanceTypeEnum.OFFSET_MAIN_BUSINESS_INCOME,"",1),
    PRICE_PROTECTION_DEDUCTION("价保扣款", 12,12, JdFlowFinanceTypeEnum.NON_OPERATING_EXPENSES,"",1),
    PRICE_PROTECTION_REBATES("价保返佣", 13,13, JdFlowFinanceTypeEnum.OTHER_RECEIVABLES,"",1),
    CUSTOMER_SERVICE_FEE("京挑客服务费", 14,14, JdFlowFinanceTypeEnum.OFFSET_MAIN_BUSINESS_INCOME,"",1),
    POP_PROMOTION_SERVICE_FEE("POP推广服务费项目", 15,15, JdFlowFinanceTypeEnum.OTHER_RECEIVABLES,"",1),
    PROMOTION_TECHNICAL_SERVICE_FEE("代收白条网络推广技术服务费", 16,16, JdFlowFinanceTypeEnum.OFFSET_MAIN_BUSINESS_INCOME,"",1),
    COLLECTION_SERVICE_MARKET_SERVICE_FEE("代收服务市场服务费", 17,17, JdFlowFinanceTypeEnum.OFFSET_MAIN_BUSINESS_INCOME,"",1),
    REVERSE_DIFFERENTIAL_ADJUSTMENT("逆向差异调整", 18,18, JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    POP_MERCHANT_INCENTIVE_PAYMENT("POP商家激励金", 19,19, JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    ZHUNTONG_AGENT_COLLECTION("京准通代收款", 20,20, JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    EBATES_TO_MERCHANTS("京东向商家返点", 21,21, JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    PRESALE_SERVICE_CHARGE("预售服务费", 22,22, JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    PRESALE_DOWN_PAYMENT("预售首付款", 23,23,JdFlowFinanceTypeEnum.ONLINE_GOODS_AMOUNT,"",1),
    NON_PACKAGE_ELECTRONIC_INVOICE_FEE("非套餐电子发票费", 24,24,JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    DEPOSIT_PAYMENT("定金货款", 25,25,JdFlowFinanceTypeEnum.ONLINE_GOODS_AMOUNT,"",1),
    DEPOSIT_SERVICE_FEE("定金佣金", 26,26,JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    BALANCE_PAYMENT("尾款货款", 27,27,JdFlowFinanceTypeEnum.ONLINE_GOODS_AMOUNT,"",1),
    BALANCE_SERVICE_CHARGE("尾款佣金", 28,28,JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    TRADE_SERVICE_CHARGE("交易服务费", 29,29,JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    EVENT_DEDUCTION_FINAL_PAYMENT_COMMISSION("广告联合活动降扣尾款佣金", 30,30,JdFlowFinanceTypeEnum.ONLINE_GOODS_AMOUNT,"",1),
    EVENT_DEDUCTION_FINAL_DEPOSIT_COMMISSION("广告联合活动降扣定金佣金", 31,31,JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    MERCHANT_BALANCE_COMPENSATION("延迟发货自动赔付（商家余额赔付）", 32,32,JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    ADVANCE_COMPENSATION("延迟发货自动赔付（先行赔付）", 33,33,JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    PLATFORM_COUPON_PRICE_PROTECTION_SUBSIDY("平台券价保补贴", 34,34,JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    PLATFORM_COUPON_PRICE_PROTECTION_SUBSIDY_COMMISSION("平台券价保补贴佣金", 35,35,JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    COMPREHENSIVE_LIQUIDATED_DAMAGES("综合违约金", 36,36,JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    SOP_DOUBLE_INDEMNITY("SOP双倍赔款", 37,37,JdFlowFinanceTypeEnum.ONLINE_EXPENSE, "", 1),
    SOP_DOUBLE_REIMBURSED_COMMISSION("SOP双倍赔返还佣金", 38,38,JdFlowFinanceTypeEnum.ONLINE_EXPENSE,"",1),
    OTHER("未知", 99,99,JdFlowFinanceTypeEnum.OTHER,"",1),

    /**
     * Offline block: online flag 0 and no finance category; codes run 51 to 80, and several
     * entries carry a non-empty keyword, some with a "projectName:" or "@" prefix.
     */
    PAYMENT_AND_FREIGHT("货款及运费", 51,51, null,"",0),
    EXPENDITURE("费项", 52,52, null,"",0),
    REFUND("退款", 53,53, null,"",0),
    CASH_WITHDRAWAL("提现", 54,54, null,"",0),
    JD_OPEN_LOGISTICS_FEE("京东开放物流费", 55,55, null,"京东开放物流费",0),
    DONGDONGTUAN_DEDUCTION("东咚团扣款", 56,56, null,"东咚团扣款",0),
    SUPPLEMENTARY_PAYMENT("京挑客补款", 57,57, null,"京挑客补款",0),
    JTK_DEDUCTION("京挑客扣款", 58,58, null,"京挑客扣款",0),
    BUSINESS_TRANSFER("商户内转账", 59,69, null,"商户内转账",0),
    DIRECT_COMPENSATION_REFUND_WITHHOLDING("直赔退款代扣", 60,60, null,"直赔退款代扣",0),
    SUB_LEDGER("分账", 61,61, null,"分账-收款方",0),
    FREIGHT_INSURANCE("运费险", 62,62, null,"projectName:运费险",0),
    REDPACK_GRABS_RED_ENVELOPES("redpack抢红包", 63,63, null,"redpack抢红包",0),
    POP_PAYMENT_PLATFORM_USAGE_FEE("POP收付费平台使用费", 64,64, null,"@POP收付费平台使用费",0),
    LATE_MUST_COMPENSATE("晚必赔", 65,65, null,"projectName:晚必赔",0),
    ALLERGY_FREE("过敏无忧", 66,66, null,"projectName:过敏无忧",0),
    POP_PAYMENT_PENALTY("POP收付费违约金", 67,67, null,"@POP收付费违约金",0),
    ALLIANCE_SERVICE_FEE("联盟服务费", 68,68, null,"@广告联盟",0),
    PENALTY_BREACH_CONTRACT("违约金", 69,69, null,"",0),
    ALLIANZ_INSURANCE_PREMIUM("安联保险费", 70,70, null,"",0),
    WARRANTY_DEPOSIT("质保金", 71,71, null,"",0),
    SETTLEMENT_PUBLIC_WELFARE_PROJECTS("公益项目结算", 72,72, null,"",0),
    POP_GENERALIZATION_SERVICE_FEE("pop促销推广服务费", 73,73, null,"",0),
    REFUND_WARRANTY_DEPOSIT("退质保金", 74,74, null,"",0),
    ORDER_CANCELLATION_INSURANCE_CLAIMS("订单取消险理赔", 75,75, null,"",0),
    POP_PAYMENT_LIQUIDATED_DAMAGES_FOR_SEVERAL_EQUITY_NOTES("POP收付费数科权益票据违约金", 76,76, null,"",0),
    JD_SUPPLEMENTARY_PAYMENT("京东联盟补款", 77,77, null,"",0),
    JD_ALLIANCE_DEDUCTION("京东联盟扣款", 78,78, null,"",0),
    TRANSFER_AFTER_SALES_REFUND_WARRANTY_DEPOSIT_DEDUCTION("转账-售后退款质保金扣除", 79,79, null,"",0),
    POP_COLLECTION_PAYMENT_WARRANTY_DEPOSIT("POP收付费质保金", 80,80, null,"",0),
    /**
     * Shares code 99 and its label with OTHER but is flagged 0; getName(99) reaches OTHER first in
     * the scan, so it returns OTHER's label.
     */
    ONLINE_OTHER("未知", 99,99,JdFlowFinanceTypeEnum.OTHER,"",0),

    ;
    /**
     * Chinese display label, also used as the key of the getAllTypeEnums map.
     */
    private String name;
    /**
     * Integer code matched by getName and by JdBusinessTypeGroupEnum.
     */
    private Integer value;
    private Integer sort;
    /**
     * Null for every offline constant except ONLINE_OTHER, so callers must allow for a missing
     * category.
     */
    private JdFlowFinanceTypeEnum financeType;
    /**
     * 1 for the online block and 0 for the offline block.
     */
    private Integer online;
    /**
     * Empty for every online constant.
     */
    private String keyWord;

    /**
     * Arguments arrive as keyWord and then online, the reverse of the field order, so each
     * constant lists its keyword before its flag.
     */
    JdFlowBusinessTypeEnum(String name, Integer value, Integer sort, JdFlowFinanceTypeEnum financeType, String keyWord,Integer online) {
        this.name = name;
        this.value = value;
        this.sort = sort;
        this.financeType = financeType;
        this.keyWord=keyWord;
        this.online=online;
    }

    /**
     * Sorts a fresh copy from values() by rank and fills a LinkedHashMap keyed by label, so
     * iteration follows rank. Collections.sort is stable, so equal ranks keep declaration order.
     * OTHER and ONLINE_OTHER both rank 99 and share the label 未知, so ONLINE_OTHER, which is put
     * later, is the entry left under that key.
     */
    public static Map<String, JdFlowBusinessTypeEnum> getAllTypeEnums(){
        List<JdFlowBusinessTypeEnum> list = Arrays.asList(JdFlowBusinessTypeEnum.values());
        Collections.sort(list, Comparator.comparingInt(jdFlowBusinessTypeEnum -> jdFlowBusinessTypeEnum.sort));
        return list.stream().collect(LinkedHashMap::new,(map, item)->{map.put(item.getName(), item);} ,Map::putAll);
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

    public JdFlowFinanceTypeEnum getFinanceType() {
        return financeType;
    }

    public void setFinanceType(JdFlowFinanceTypeEnum financeType) {
        this.financeType = financeType;
    }

    public Integer getOnline() {
        return online;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Scans in declaration order for the first constant whose code equals code; unknown or null
     * codes give an empty string rather than null. For example, getName(54) gives
     * CASH_WITHDRAWAL's label and getName(100) gives "".
     */
    public static String getName(Integer code) {
        Optional<JdFlowBusinessTypeEnum> jdFlowFinanceTypeEnumOptional = Arrays.stream(JdFlowBusinessTypeEnum.values())
                .filter(i -> i.getValue().equals(code)).findFirst();
        return jdFlowFinanceTypeEnumOptional.map(JdFlowBusinessTypeEnum::getName).orElse("");
    }
}
