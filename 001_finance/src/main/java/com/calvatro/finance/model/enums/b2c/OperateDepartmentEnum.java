/*
 * Maps operating-department numbers to display names, and any number with no match falls back to
 * OTHER.
 */
package com.calvatro.finance.model.enums.b2c;

import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 责任部门：1.物流部，2.客服部
 */

public enum OperateDepartmentEnum {

    LOGISTICS(1, "物流部",1),
    CUSTOMER_SERVICE(2, "客服部",2),
    OTHER(3, "其他",3),
    FIANANCE(4, "财务部",4);


    private Integer value;
    private String name;
    private Integer sort;


    OperateDepartmentEnum(Integer value, String name,Integer sort) {
        this.value = value;
        this.name = name;
        this.sort = sort;
    }

    /**
     * Builds a new value-to-name map on every call. Collectors.toMap would throw on duplicate
     * values, which the four distinct values 1 to 4 avoid, and the map's order is not defined.
     */
    public static Map<Integer, String> queryAllResponsibleDept() {
        return Arrays.stream(OperateDepartmentEnum.values()).collect(Collectors.toMap(OperateDepartmentEnum::getValue, OperateDepartmentEnum::getName));
    }

    /**
     * Unknown or null numbers fall back to OTHER, so both 5 and 3 give "其他". The stored value is
     * the receiver of equals, so null input does not throw.
     */
    public static String getOperateDepartmentName(Integer dept) {
        Optional<OperateDepartmentEnum> optional = Arrays.stream(OperateDepartmentEnum.values()).filter(p -> p.getValue().equals(dept)).findFirst();
        return optional.orElse(OTHER).getName();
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
