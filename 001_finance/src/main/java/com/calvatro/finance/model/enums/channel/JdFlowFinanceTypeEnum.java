/*
 * Lists JD flow finance types, each with a display name, a numeric value, a sort key, an online
 * flag and an optional supplier of the matching JdFlowBusinessTypeEnum. The first eight constants
 * carry online 1 and no supplier. The rest carry online 0 and a supplier. A caller resolving a
 * business type must therefore null-check the supplier and then the result of get(). Each constant
 * is a single shared instance, so any setter call changes that constant for all code in the JVM.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.function.Supplier;

public enum JdFlowFinanceTypeEnum {
    /**
     * Online constants pass a null supplier, so getJdFlowBusinessTypeEnumSupplier() returns null
     * for them rather than a supplier that yields null.
     */
    ACCOUNTS_RECEIVABLE("应收账款", 1, 1,null,1),
    OTHER_RECEIVABLES("其他应收款", 2, 2,null,1),
    NON_OPERATING_EXPENSES("营业外支出", 3, 3,null,1),
    OFFSET_MAIN_BUSINESS_INCOME("冲减主营业务收入", 4, 4,null,1),
    OTHER_BUSINESS_INCOME("其他业务收入", 5, 5,null,1),
    ONLINE_OTHER("未知", 6, 6,null,1),
    ONLINE_GOODS_AMOUNT("货款", 7, 7,null,1),
    ONLINE_EXPENSE("费项", 8, 8,null,1),
    TRANSFER_NON_JD_PAYMENT_FOR_GOODS("转账-非京东支付货款", 9, 9, () -> JdFlowBusinessTypeEnum.PAYMENT_AND_FREIGHT,0),
    TRANSFER_JD_PAYMENT_FOR_GOODS("转账-京东支付货款", 10, 10, () -> JdFlowBusinessTypeEnum.PAYMENT_AND_FREIGHT,0),
    TRANSFER_EXPENSES("转账-费项", 11, 11, () -> JdFlowBusinessTypeEnum.EXPENDITURE,0),
    TRANSFER_OTHER_EXPENSES("转账-其他费项", 12, 12, () -> JdFlowBusinessTypeEnum.EXPENDITURE,0),
    TRANSFER_REFUND("转账-退款", 13, 13, () -> JdFlowBusinessTypeEnum.REFUND,0),
    CASH_WITHDRAWAL("提现", 14, 14, () -> JdFlowBusinessTypeEnum.CASH_WITHDRAWAL, 0),
    /**
     * TRANSFER has a supplier, but it yields null, so calling get() on it gives no business type.
     */
    TRANSFER("转账", 15, 15, () -> null,0),
    TRANSFERBANK_COMMUNICATIONS_CURRENCY_PAYMENT("转账-交行数币货款", 16, 16, () -> JdFlowBusinessTypeEnum.PAYMENT_AND_FREIGHT,0),
    TRANSFERBANK_POSTAL_SUPER_EXPANSION_GOLD_CURRENCY_PAYMENT("转账-邮储超级膨胀金数币货款", 17, 17, () -> JdFlowBusinessTypeEnum.PAYMENT_AND_FREIGHT,0),
    /**
     * OTHER shares the name, value 6 and sort 6 with ONLINE_OTHER and differs only by online 0 and
     * its supplier, so value or sort alone cannot tell the two apart.
     */
    OTHER("未知", 6, 6, () -> JdFlowBusinessTypeEnum.OTHER, 0);

    JdFlowFinanceTypeEnum(String name, Integer value, Integer sort, Supplier<JdFlowBusinessTypeEnum> jdFlowBusinessTypeEnumSupplier, Integer online) {
        this.name = name;
        this.value = value;
        this.sort = sort;
        this.jdFlowBusinessTypeEnumSupplier = jdFlowBusinessTypeEnumSupplier;
        this.online = online;
    }

    private String name;
    private Integer value;
    private Integer sort;
    private Integer online;
    /**
     * The lambdas read JdFlowBusinessTypeEnum constants only when get() is called, not while this
     * enum is being initialized.
     */
    private Supplier<JdFlowBusinessTypeEnum> jdFlowBusinessTypeEnumSupplier;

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

    public Integer getOnline() {
        return online;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public Supplier<JdFlowBusinessTypeEnum> getJdFlowBusinessTypeEnumSupplier() {
        return jdFlowBusinessTypeEnumSupplier;
    }

    public void setJdFlowBusinessTypeEnumSupplier(Supplier<JdFlowBusinessTypeEnum> jdFlowBusinessTypeEnumSupplier) {
        this.jdFlowBusinessTypeEnumSupplier = jdFlowBusinessTypeEnumSupplier;
    }
}
