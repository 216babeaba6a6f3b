/*
 * Maps responsible-department numbers to display names in the same way as OperateDepartmentEnum,
 * but without FIANANCE, so 4 resolves to OTHER here.
 */
package com.calvatro.finance.model.enums.b2c;

import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 责任部门：1.物流部，2.客服部
 */

public enum ResponsibleDepartmentEnum {

    LOGISTICS(1, "物流部",1),
    CUSTOMER_SERVICE(2, "客服部",2),
    OTHER(3, "其他",3);


    private Integer value;
    private String name;
    private Integer sort;


    ResponsibleDepartmentEnum(Integer value, String name,Integer sort) {
        this.value = value;
        this.name = name;
        this.sort = sort;
    }

    public static Map<Integer, String> queryAllResponsibleDept() {
        // Builds a new value-keyed map on every call. toMap would throw on duplicate values, and
        // the three values 1 to 3 are distinct, and the map's order is not defined.
        return Arrays.stream(ResponsibleDepartmentEnum.values()).collect(Collectors.toMap(ResponsibleDepartmentEnum::getValue, ResponsibleDepartmentEnum::getName));
    }

    public static String getResponsibleDeptName(Integer dept) {
        // Takes the first constant whose value equals dept. No match or a null dept gives OTHER's
        // name, so for example 7 gives "其他".
        Optional<ResponsibleDepartmentEnum> optional = Arrays.stream(ResponsibleDepartmentEnum.values()).filter(p -> p.getValue().equals(dept)).findFirst();
        return optional.orElse(ResponsibleDepartmentEnum.OTHER).getName();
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
