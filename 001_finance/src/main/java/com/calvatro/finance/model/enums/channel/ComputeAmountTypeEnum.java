/*
 * Enumerates the strategies for computing amounts, keyed 1 to 7. Each label states the source data
 * (flow, split details or non-invoiced details), the grouping and how tax is derived. Some
 * strategies split one total by subtraction. For key 5, split-detail total A becomes this type's
 * amount and flow total B minus A goes to another type, so B=100 and A=70 give 70 and 30. Key 6
 * subtracts both a commission sum and a tax split from the flow total.
 */
package com.calvatro.finance.model.enums.channel;

public enum ComputeAmountTypeEnum {

    /**
     * 依赖流水 计算收入支出
     */
    FLOW_SUM_AMOUNT(1, "依赖流水计算收入支出合计"),

    /**
     * 依赖流水  业务类型分组  计算收入支出
     */
    FLOW_SUM_AMOUNT_GROUP_BY_BUSINESS_TYPE(2, "依赖流水业务类型分组计算收入支出合计"),

    /**
     * 依赖拆分明细  业务类型分组 计算含税金额及税额
     */
    SPLIT_DETAIL_SUM_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE(3, "依赖拆分明细业务类型分组计算含税金额及税额"),

    /**
     * 依赖流水  业务类型分组 计算含税金额及税额
     */
    FLOW_SUM_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE(4, "依赖流水业务类型分组按兜底税率计算含税金额及税额"),

    /**
     * 依赖拆分明细计算含税金额及税额A作为本渠道款项类型合计金额结果，依赖流水计算收入支出合计B，B-A部分作为拆分出的另外的渠道款项类型收入支出金额
     */
    SPLIT_DETAIL_AND_FLOW_SUM_AMOUNT(5, "依赖拆分明细计算含税金额及税额A作为本渠道款项类型合计金额结果，依赖流水计算收入支出合计B，B-A部分作为拆分出的另外的渠道款项类型收入支出金额"),

    /**
     * 依赖拆分明细业务类型分组计算含税金额及税额A作为本渠道款项类型税额拆分结果，
     * 依赖不开票明细淘宝客佣金类型分组计算佣金B作为拆分出的渠道款项类型佣金金额，
     * 依赖流水明细业务类型分组计算收入支出合计C，C-B-A作为拆分出的渠道款项类型合计金额
     */
    SPLITE_DETAIL_AND_NOT_OPEN_DETAIL_AND_FLOW_SUM_AMOUNT_GROUP_BY_BUSINESS(6, "依赖拆分明细业务类型分组计算含税金额及税额A作为本渠道款项类型税额拆分结果，依赖不开票明细淘宝客佣金类型分组计算佣金B作为拆分出的渠道款项类型佣金金额，依赖流水明细业务类型分组计算收入支出合计C，C-B-A作为拆分出的渠道款项类型合计金额"),

    /**
     * 依赖流水业务类型分组按固定税率计算含税金额及税额
     */
    FLOW_SUM_FIX_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE(7, "依赖流水业务类型分组按固定税率计算含税金额及税额");



    /**
     * The key is the stored identifier and the value is only the descriptive label.
     */
    private Integer key;
    private String value;

    public Integer getKey() {
        return key;
    }

    /**
     * Setters mutate the single shared constant for every user.
     */
    public void setKey(Integer key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    ComputeAmountTypeEnum() {
    }

    ComputeAmountTypeEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }
}
