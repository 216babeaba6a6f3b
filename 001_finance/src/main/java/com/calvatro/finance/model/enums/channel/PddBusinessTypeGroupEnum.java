/*
 * Groups Pinduoduo flows into four reconciliation categories, each a numeric key plus display
 * name.
 */
package com.calvatro.finance.model.enums.channel;

/**
 *   拼多多业务类型分组
 *  key :业务类型分类；value：业务类型分类名称
 */
public enum PddBusinessTypeGroupEnum  {
    MERCHANT_INNER_TRANS(1,"商户转账充值"),
    MERCHANT_CASH_OUT(2,"商户提现"),
    TRANS_TOTAL_CLASS(3,"交易合计类"),
    TRANS_TOTAL(4,"交易合计")
    ;

    private Integer   key;
    private String   value;

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    PddBusinessTypeGroupEnum(){

    }
    PddBusinessTypeGroupEnum(Integer key,String value){
        this.key=key;
        this.value=value;
    }

    /**
     * Expects a PddFlowFinanceTypeEnum value: 9 (RECHARGE) gives MERCHANT_INNER_TRANS, 4
     * (CASH_WITHDRAWAL) gives MERCHANT_CASH_OUT, and anything else, such as 1 for trade income or
     * null, gives TRANS_TOTAL_CLASS.
     */
    public static PddBusinessTypeGroupEnum getByBillingTypeEnum(Integer billingTypeEnum){
        if(PddFlowFinanceTypeEnum.RECHARGE.getValue().equals(billingTypeEnum)){
            return MERCHANT_INNER_TRANS;
        } else if(PddFlowFinanceTypeEnum.CASH_WITHDRAWAL.getValue().equals(billingTypeEnum)){
            return MERCHANT_CASH_OUT;
        }else{
            return TRANS_TOTAL_CLASS;
        }
    }
}
