/*
 * Defines goods business lines, each with an integer value, display name, visibility flag and sort
 * rank. Lookups filter the lines by visibility, resolve a display name to a line, and map values
 * to names.
 */
package com.calvatro.finance.model.enums.b2b;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 商品业务线
 */
public enum  GoodsBusinessLineEnum {

    //商品业务线
    FMCG(0,"快消品",true,1),
    MEDICINE(1,"药品",true,2),
    HEALTH_TONIC(2,"滋补保健",true,3),
    EQUIPMENT(3,"器械",true,4),
    OTHER(4,"其他",true,5),
    ;

    private Integer value;

    private String name;

    private Boolean isVisible;

    private Integer sort;

    GoodsBusinessLineEnum(Integer value, String name, Boolean isVisible,Integer sort) {
        this.value = value;
        this.name = name;
        this.isVisible = isVisible;
        this.sort = sort;
    }

    public static List<GoodsBusinessLineEnum> queryEnums(Boolean isVisible){

        // A null flag means no filter and returns all five lines in declaration order.
        if (isVisible == null){
            return Arrays.asList(values());
        }

        // Every line is currently visible, so true returns all five and false returns an empty
        // list.
        return Arrays.stream(values()).filter(goodsBusinessLineEnum ->
                goodsBusinessLineEnum.getVisible().equals(isVisible)).collect(Collectors.toList());
    }

    public static   GoodsBusinessLineEnum getByCode(String name){

        // Matches on the display name, not a code. A null or unmatched name falls back to OTHER
        // instead of null.
        return Arrays.stream(values()).filter(goodsBusinessLineEnum ->
                goodsBusinessLineEnum.getName().equals(name)).findFirst().orElse(OTHER);
    }

    public static Map<Integer,String> queryAllBusinessLine(){
        // Collectors.toMap builds an unordered map keyed by value and would throw
        // IllegalStateException on a duplicate value. The sort rank is not applied.
        return Arrays.stream(values()).collect(Collectors.toMap(GoodsBusinessLineEnum::getValue,GoodsBusinessLineEnum::getName));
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

    public Boolean getVisible() {
        return isVisible;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
