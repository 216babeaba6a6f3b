/*
 * Sorts business types into four reconciliation groups, each a numeric key plus display name.
 * getByBusinessTypeEnum only ever yields MERCHANT_CASH_OUT or TRANS_TOTAL_CLASS.
 */
package com.calvatro.finance.model.enums.channel;

/**
 *   依据业务类型 生成的对账平台字段
 *  key :业务类型分类；value：业务类型分类名称
 */
public enum MyB2CBusinessTypeGroupEnum  {
    MERCHANT_INNER_TRANS(1,"商户内转账"),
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

    MyB2CBusinessTypeGroupEnum(){

    }
    MyB2CBusinessTypeGroupEnum(Integer key,String value){
        this.key=key;
        this.value=value;
    }

    /**
     * The argument is compared against the Alipay withdraw business type value: that one value
     * gives MERCHANT_CASH_OUT, and every other value gives TRANS_TOTAL_CLASS.
     */
    public static MyB2CBusinessTypeGroupEnum getByBusinessTypeEnum(Integer businessTypeEnum){
        if(AlipayFlowBusinessTypeEnum.WITHDRAW.getValue().equals(businessTypeEnum)){
            return MERCHANT_CASH_OUT;
        }else{
            return TRANS_TOTAL_CLASS;
        }
    }
}
