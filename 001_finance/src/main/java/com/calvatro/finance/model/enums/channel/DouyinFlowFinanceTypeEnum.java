/*
 * Lists the Douyin fund-flow finance types, each with a name, integer value, sort and keyWord
 * code. Values 1 to 15 equal their sort, and UNKNOWN uses 99 with an empty code. The static
 * getName maps a value back to its name and returns null when nothing matches.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Optional;

/**
 * 抖音资金流水财务类型 enum
 *
 */

public enum DouyinFlowFinanceTypeEnum {
    /**
     * keyWord holds the type code as a string rather than a number, so lookups by code must
     * compare strings.
     */
    OTHER("其他", 1, 1, "0"),
    COMMISSION_BRINGING_GOODS("达人带货佣金", 2, 2, "1"),
    ORDER_SETTLEMENT("订单结算", 3, 3, "3"),
    FREIGHT_BILL_SETTLEMENT("运费单结算", 4, 4, "5"),
    SERVICE_FEE_REFUND("服务费返还", 5, 5, "6"),
    PLATFORM_SUBSIDY_DEDUCTION("平台补贴扣回", 6, 6, "7"),
    REFUND_FAILED_REFUND("退款失败退票", 7, 7, "8"),
    ADJUSTMENT_SETTLEMENT_DUPLICATE_DEDUCTIONS("结算重复扣款调整", 8, 8, "9"),
    REFUND_DEPOSIT("保证金退款", 9, 9, "10"),
    CASH_WITHDRAWAL("提现", 10, 10, "11"),
    FAST_REFUND_DISTRIBUTION("极速退款分账", 11, 11, "13"),
    SMALL_PAYMENT("小额打款", 12, 12, "14"),
    ORDER_REFUND("订单退款", 13, 13, "19"),
    DEDUCTION_FREIGHT_INSURANCE_PAYMENT("运费险扣减货款", 14, 14, "20"),
    BIC_SERVICE_FEE("BIC服务费", 15, 15, "21"),
    UNKNOWN("未知", 99, 99, ""),
    ;

    private String name;
    private Integer value;
    private String keyWord;
    private Integer sort;

    /**
     * 构建
     */
    DouyinFlowFinanceTypeEnum(String name, Integer value, Integer sort, String keyWord) {
        // The arguments arrive as name, value, sort, keyWord, while keyWord is declared before
        // sort among the fields, so constants must follow the constructor order.
        this.name = name;
        this.value = value;
        this.sort = sort;
        this.keyWord = keyWord;
    }

    /**
     * 按value获取name，未匹配时返回null
     */
    public static String getName(Integer value) {
        // Scans the constants in declaration order. For example, getName(10) returns "提现",
        // getName(99) returns "未知", and getName(50) or a null argument returns null.
        Optional<DouyinFlowFinanceTypeEnum> douyinFlowFinanceTypeEnumOptional = Arrays.stream(DouyinFlowFinanceTypeEnum.values()).filter(i ->
                i.getValue().equals(value)).findFirst();
        return douyinFlowFinanceTypeEnumOptional.map(DouyinFlowFinanceTypeEnum::getName).orElse(null);
    }

    // get/set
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

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
