/*
 * Lists the Douyin fund-flow business types, each with a display name, integer value, sort and
 * keyword. DouyinBusinessMappingEnum points its config ids at these constants, and
 * DouyinBusinessTypeGroupEnum tests incoming values against CASH_WITHDRAWAL. Values 1 to 54 equal
 * their sort, and UNKNOWN takes 99 with a null keyword. The static getName turns a stored value
 * back into its display name, returning "" when nothing matches.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Optional;

/**
 * 抖音资金流水业务类型 enum
 *
 */

public enum DouyinFlowBusinessTypeEnum {
    // name: 配置项（业务类型）
    // value：类型（name对应的业务类型）
    // sort 1-99 留99给未知
    // keyword: 抖音展示的资金类型
    /**
     *  一级业务 - 》配置显示
     */
    BIC_service_fee_refund("BIC服务费退票", 1, 1,"22"),
    /**
     * Several keywords reuse the keyWord codes of DouyinFlowFinanceTypeEnum. For example, "10"
     * (deposit refund) and "11" (withdrawal) appear in both enums, and "14" matches the finance
     * type for small payments. Entries with "" have no code assigned.
     */
    REFUND_DEPOSIT("保证金退款", 2, 2,"10"),
    COMMISSION_BRINGING_GOODS("达人带货佣金", 3, 3,"1"),
    EXPERT_COMMISSION_REFUND("达人佣金退款", 4, 4,"2"),
    ORDER_REFUND("订单退款", 5, 5, ""),
    DEDUCTION_MONTHLY_JOINT_SUBSIDY_PAID_TIKTOK( "抖音月付联合补贴费用划扣", 6, 6, ""),
    DEDUCTION_MONTHLY_JOINT_DISCOUNT_INTEREST_EXPENSE_TIKTOK( "抖音月付联合贴息费用划扣", 7, 7, ""),
    TIKTOK_MONTHLY_PAYMENT_MARKETING_EXPENSES( "抖音月付营销费用共担划扣", 8, 8, ""),
    DEDUCTION_JOINT_SUBSIDIES_PAID_TIKTOK( "抖音支付联合补贴费用划扣", 9, 9, ""),
    COMPENSATION_OVERDUE_SHIPMENT("发货超时赔付", 10, 10, ""),
    INVOICE_COMPENSATION_DEDUCTED_PAYMENT_GOODS("发票补偿金扣除货款", 11, 11, ""),
    DEDUCTION_INVOICE_COMPENSATION("发票补偿金扣款", 12, 12, ""),
    SERVICE_FEE_REFUND("服务费返还", 13, 13,"6"),
    SETTLEMENT_DUPLICATE_ACCOUNT_ADJUSTMENT("结算重复扣款调账", 14, 14,"9"),
    COMPENSATION_OVERDUE_COLLECTION("揽收超时赔付", 15, 15, ""),
    EVALUATION_GIFT_DEPOSIT("评价有礼保证金", 16, 16, ""),
    PLATFORM_SUBSIDY_DEDUCTION("平台补贴扣回", 17, 17,"7"),
    PLATFORM_SERVICE_FEE("平台服务费", 18, 18, ""),
    OTHER_SHARES("其他分成", 19, 19, ""),
    CHANNEL_SHARES("渠道分成", 20, 20, ""),
    ACTUAL_TALENT_SUBSIDY("实际达人补贴", 21, 21, ""),
    ACTUAL_MONTHLY_MARKETING_SUBSIDIES_PAID_TIKTOK("实际抖音月付营销补贴", 22, 22, ""),
    ACTUAL_TIKTOK_PAYMENT_SUBSIDY("实际抖音支付补贴", 23, 23, ""),
    ACTUAL_PLATFORM_SUBSIDIES("实际平台补贴", 24, 24, ""),
    /**
     * Value 25 is the only value that DouyinBusinessTypeGroupEnum.getByBusinessTypeEnum places in
     * the merchant cash-out group.
     */
    CASH_WITHDRAWAL("提现", 25, 25, "11"),
    ACCUMULATED_12_POINTS_PUNISHMENT_VIOLATIONS("违规累计12分节点处罚", 26, 26, ""),
    SMALL_PAYMENT_MAKE_UP_PRICE_DIFFERENCE("小额打款(原因:补差价)", 27, 27,"14"),
    SMALL_PAYMENT_OTHER("小额打款(原因:其他)", 28, 28,"15"),
    SMALL_PAYMENT_PRODUCT_COMPENSATION("小额打款(原因:商品补偿)", 29, 29,"16"),
    SMALL_PAYMENT_FREIGHT_COMPENSATION("小额打款(原因:运费补偿)", 30, 30,"17"),
    SMALL_PAYMENT_REFUND("小额打款退票", 31, 31,"18"),


    /**
     * Values 32, 35, 34, 37 and 38 in this block are the targets of DouyinBusinessMappingEnum,
     * alongside 5, 18 to 24 and 51 to 53 above and below.
     */
    ACTUAL_PAYMENT_SALES_AMOUNT("销售金额实付", 32, 32, ""),
    MARKETING_EXPENSE_DEDUCTION("营销费用划扣", 33, 33, ""),
    COMMISSION("佣金", 34, 34, ""),
    FREIGHT_PAID("运费实付", 35, 35, ""),
    DEDUCTION_FREIGHT_INSURANCE_PAYMENT("运费险扣减货款", 36, 36,"20"),
    CHANNEL_PROMOTION_FEE("站外推广费", 37, 37, ""),
    INVESTMENT_PROMOTION_SERVICE_FEE("招商服务费", 38, 38, ""),
    PAY_BIC_SERVICE_FEE("支付BIC服务费", 39, 39,"21"),
    COMPENSATION_FALSE_SHIPMENT_TRANSIT_OVERTIME("虚假发货中转超时赔付", 40, 40, ""),
    COMPENSATION_CONSUMERS("对消费者赔付", 41, 41, ""),
    FROZEN_RETURNED_ISSUED_TIME_INVOICE("未及时开票冻结金额返还", 42, 42, ""),
    RETURNED_EVALUATE_ACTIVITIES_CONSUMERS("评价有礼活动资金回退", 43, 43, ""),
    RETURNED_FREIGHT("运费险退回", 44, 44, ""),
    PAYMENT_INDEMNIFICATION_SERVICE("赔付服务打款", 45, 45, ""),
    EXPRESS_INTERCEPTION_FEE("快递拦截费", 46, 46, ""),
    REFUND_DEPOSIT_GOODS("货款充值保证金", 47, 47, ""),
    MONTHLY_PAYMENT_OF_JOINT_SUBSIDY_FEE_REFUND("抖音月付联合补贴费用返还", 48, 48, ""),
    MERCHANTS_GENERALLY_PENALIZED_REGULATIONS("商家一般违规积分12分节点判罚", 49, 49, ""),
    BUYING_EXPENSIVE_COMPENSATION_SERVICES("买贵赔服务", 50, 50, ""),
    RECYCLER_AMOUNT("以旧换新抵扣", 51, 51, ""),
    BANK_PAY_PROMOTION_AMOUNT("银行补贴", 52, 52, ""),
    PARTNER_COMMISSION_AMOUNT("服务商佣金", 53, 53, ""),
    /**
     * New types should take value 55 onward, because the comments reserve 99 for unknown and the
     * values must stay unique for getName to find a single match.
     */
    FREIGHT_COMPENSATION_DUE_TO_ABNORMAL_GOODS("因商品异常进行运费赔付", 54, 54, ""),

    /**
     * 未知
     */
    UNKNOWN("未知", 99, 99, null)
    ;

    /**
     * 字段
     *   name: 展示的名称
     *   value：业务类型对应值
     *   sort：排序
     *   keyword：抖音展示的资金类型
     */
    private String name;
    /**
     * value is the key that lookups compare against, while sort only orders entries for display.
     */
    private Integer value;
    private Integer sort;
    private String keyword;
    /**
     * The constructor never sets isDeleted, so it stays null until setDeleted is called, and
     * getDeleted returns that Boolean unconverted.
     */
    private Boolean isDeleted;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    DouyinFlowBusinessTypeEnum(String name, Integer value, Integer sort, String keyword) {
        this.name = name;
        this.value = value;
        this.sort = sort;
        this.keyword = keyword;
    }

    /**
     * This static overload scans all 55 constants in order and stops at the first one whose value
     * equals the argument. For example, getName(25) returns "提现".
     */
    public static String getName(Integer value) {
        Optional<DouyinFlowBusinessTypeEnum> douyinFlowBusinessTypeEnumOptional = Arrays.stream(DouyinFlowBusinessTypeEnum.values()).filter(i ->
                i.getValue().equals(value)).findFirst();
        // A miss, including a null argument, yields "" here, whereas
        // DouyinFlowFinanceTypeEnum.getName yields null, so callers must handle each case
        // differently.
        return douyinFlowBusinessTypeEnumOptional.map(DouyinFlowBusinessTypeEnum::getName).orElse("");
    }
}
