/*
 * Lists the Pinduoduo flow finance categories, each with a display name and an integer value and
 * sort that are equal for every constant. PddBusinessTypeGroupEnum compares incoming numbers
 * against the RECHARGE and CASH_WITHDRAWAL values here to pick a reconciliation group.
 */
package com.calvatro.finance.model.enums.channel;

public enum PddFlowFinanceTypeEnum {
    TRADE_INCOME("交易收入",1,1),
    TECHNICAL_SERVICE_FEE("技术服务费",2,2),
    COUPON_SETTLEMENT("优惠券结算",3,3),
    CASH_WITHDRAWAL("提现",4,4),
    TRANSFER_ACCOUNTS("转账",5,5),
    MORE_AND_MORE("多多进宝",6,6),
    OTHER_BUSINESS_INCOME("扣款",7,7),
    DEDUCTION("退款",8,8),
    RECHARGE("充值",9,9),
    OTHER("其他",10,10),
    OTHER_SERVICES("其他服务",11,11),
    SUB_LEDGER("分账",12,12),
    SERVICE_CONSUMPTION("服务消费",13,13),
    UNKNOWN("未知",14,14);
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

    PddFlowFinanceTypeEnum(String name, Integer value, Integer sort) {
        this.name = name;
        this.value = value;
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Callers compare this integer, not the constant or its name, so changing a value here changes
     * how incoming finance types are grouped.
     */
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
}
