/*
 * Lists Kuaishou flow finance types as name, value, sort and billType. PAYMENT_SETTLEMENT alone
 * carries billType 1; the wallet entries, values 101 to 112 plus WALLET_UNKNOWN, carry billType 0.
 * There are no lookup methods here, so callers read the fields through the getters.
 */
package com.calvatro.finance.model.enums.channel;

public enum KuaishouFlowFinanceTypeEnum {

    /**
     * PAYMENT_SETTLEMENT and WALLET_PAYMENT_SETTLEMENT share the name 货款结算 and differ only in
     * value and billType, so a lookup by name cannot choose between them.
     */
    PAYMENT_SETTLEMENT("货款结算", 1, 1,1),

    WALLET_PAYMENT_SETTLEMENT("货款结算", 101, 101,0),
    DEDUCTION_OF_FUNDS("资金扣减", 102, 102,0),
    BALANCE_WITHDRAWAL("余额提现", 103, 103,0),
    SETTLEMENT_OF_DIFFERENCE("差额结算", 104, 104,0),
    RETURN_OF_DIFFERENCE("补差退回", 105, 105,0),
    RETURN_OF_SPLIT_ACCOUNT("分账退回", 106, 106,0),
    REFUND_AFTER_SETTLEMENT("结算后退款", 107, 107,0),
    FROZEN_FUNDS("资金冻结", 108, 108,0),
    UNFREEZING_OF_FUNDS("资金解冻", 109, 109,0),
    TRANSFER_OF_FUNDS("资金转账", 110, 110,0),
    FUNDS_ARE_UNFROZEN_AND_DEDUCTED("资金解冻并扣款", 111, 111,0),
    FUNDS_ARE_TEMPORARILY_UNFROZEN("资金临时解冻", 112, 112,0),
    /**
     * WALLET_UNKNOWN uses value 99 but sort 999, which places it after every other constant when
     * ordered by sort.
     */
    WALLET_UNKNOWN("未知", 99, 999,0),
    ;

    private String name;
    private Integer value;
    private Integer sort;

    private Integer billType;

    KuaishouFlowFinanceTypeEnum(String name, Integer value, Integer sort,Integer billType) {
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
}
