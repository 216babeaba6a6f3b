/*
 * Lists business departments, each with an integer value, display name and sort rank, and
 * queryAllBusinessLine turns them into a value-to-name map.
 */
package com.calvatro.finance.model.enums.b2c;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum BusinessLineEnum {

    NUTRITION_HEALTH_CARE(1,"营养保健业务部", 1),
    MEDICAL_DEVICE(2,"医疗器械业务部", 2),
    CHANNEL(3,"渠道业务部", 3),
    DRUG(4,"药品业务部", 4),
    MCN(5,"MCN业务部", 5),
    BIG_STORE(6,"大店业务部", 6),
    MALL(7,"商城运营部", 7),
    ;

    private Integer value;
    private String name;
    private Integer sort;

    BusinessLineEnum(Integer value, String name,Integer sort) {
        this.value = value;
        this.name = name;
        this.sort = sort;
    }

    public static Map<Integer,String> queryAllBusinessLine(){
        // Collectors.toMap returns an unordered map keyed by value and would throw
        // IllegalStateException on a duplicate value. The sort rank, here equal to each value,
        // plays no part.
        return Arrays.stream(values()).collect(Collectors.toMap(BusinessLineEnum::getValue,BusinessLineEnum::getName));
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
