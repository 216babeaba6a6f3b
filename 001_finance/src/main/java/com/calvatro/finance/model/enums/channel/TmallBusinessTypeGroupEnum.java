/*
 * Groups Tmall flows into four reconciliation categories, each a numeric key plus display name.
 */
package com.calvatro.finance.model.enums.channel;

/**
 *   业务类型 生成的对账平台字段
 *  key :业务类型分类；value：业务类型分类名称
 */
public enum TmallBusinessTypeGroupEnum  {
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
    TmallBusinessTypeGroupEnum(){

    }
    TmallBusinessTypeGroupEnum(Integer key,String value){
        this.key=key;
        this.value=value;
    }


    /**
     * Compares against TmallFlowBusinessTypeEnum values: the recharge value gives
     * MERCHANT_INNER_TRANS, the withdrawal value gives MERCHANT_CASH_OUT, and any other value
     * gives TRANS_TOTAL_CLASS, so TRANS_TOTAL is never returned here.
     */
    public static TmallBusinessTypeGroupEnum getByBusinessTypeEnum(Integer businessTypeEnum){
        if(TmallFlowBusinessTypeEnum.RECHARGE.getValue().equals(businessTypeEnum)){
            return MERCHANT_INNER_TRANS;
        }else  if(TmallFlowBusinessTypeEnum.WITHDRAWAL.getValue().equals(businessTypeEnum)){
            return MERCHANT_CASH_OUT;
        }else{
            return TRANS_TOTAL_CLASS;
        }
    }
}
