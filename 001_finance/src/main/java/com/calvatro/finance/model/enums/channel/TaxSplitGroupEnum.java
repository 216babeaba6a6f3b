/*
 * Defines two tax split groups with a numeric key and a display name. The two static key methods
 * list the JdFlowBusinessTypeEnum values that belong to each group, and getByKey turns a group key
 * back into its constant.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * 依据业务类型 生成的对账平台字段
 * key :业务类型分类；value：业务类型分类名称
 */
public enum TaxSplitGroupEnum {
    FREIGHT(1, "运费"),
    DEDUCT_MAIN_BUSINESS_INCOME(2, "冲减主营业务收入类");

    private Integer key;
    private String value;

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

    TaxSplitGroupEnum(){

    }
    TaxSplitGroupEnum(Integer key, String value){
        this.key=key;
        this.value=value;
    }

    /**
     * 获取运费分组对应的业务类型key
     */
    public static List<Integer> getFreightKey(){
        // A new mutable list is built on each call, so callers can add to or change it without
        // touching other callers' lists.
        List<Integer> list = new ArrayList<>();
        list.add(JdFlowBusinessTypeEnum.COLLECTION_FREIGHT_FEE.getValue());
        return list;
    }

    /**
     * 获取冲减主营业务收入类分组对应的业务类型key
     */
    public static List<Integer> getDeductMainBusinessIncomeKey(){
        // The list holds JD flow business type values, not TaxSplitGroupEnum keys, so it is
        // matched against a flow's business type and never passed to getByKey.
        List<Integer> list = new ArrayList<>();
        list.add(JdFlowBusinessTypeEnum.COLLECTION_SERVICE_MARKET_SERVICE_FEE.getValue());
        list.add(JdFlowBusinessTypeEnum.JOINT_ACTIVITIES_REDUCE_FEE.getValue());
        list.add(JdFlowBusinessTypeEnum.ZHUNTONG_AGENT_COLLECTION.getValue());
        return list;
    }

    /**
     * 根据key反查到指定的分组信息
     * @param key
     * @return
     */
    public static TaxSplitGroupEnum getByKey(Integer key){
        // Linear scan by key: getByKey(2) gives DEDUCT_MAIN_BUSINESS_INCOME, while an unknown key
        // or null gives null, which callers must check before use.
        Optional<TaxSplitGroupEnum> taxSplitGroupEnumOptional = Arrays.stream(TaxSplitGroupEnum.values()).filter(i -> i.getKey().equals(key)).findFirst();
        return taxSplitGroupEnumOptional.isPresent() ?taxSplitGroupEnumOptional.get():null;
    }
}
