/*
 * Lists the sales platforms, each with a code, a display name and a sort key equal to its code,
 * and offers a code-to-name map of all of them.
 */
package com.calvatro.finance.model.enums.erp;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 平台
 *
 */
public enum PlatformEnum {
    JD(1, "京东",1),
    TMALL(2, "天猫",2),
    DOUYIN(3, "抖音",3),
    KUAISHOU(4, "快手",4),
    PDD(5, "拼多多",5),
    MEITUAN(6, "美团",6),
    ELEMENT(7, "饿了么",7),
    /**
     * These codes are separate from the department enums: 官网 is 8 here but 14 in
     * LineTwoDepartment, and 拼多多 is 5 here but 15 there.
     */
    OFFICIAL_WEBSITE(8, "官网",8),
    OVERSEAS_PROCUREMENT(9, "海外购",9),
    CHANNEL(10, "渠道",10),
    B2B(11, "B2B",11),
    O2O(12, "O2O分销",12),
    JK_GROUP(13, "健康集团",13),
    OTHER(14, "其他",14),
    GIFTS(15, "馈赠",15);

    private Integer code;
    private String name;
    private Integer sort;
    PlatformEnum(Integer code, String name, Integer sort) {
        this.code = code;
        this.name = name;
        this.sort = sort;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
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

    /**
     * Returns all fifteen platforms keyed by code, in a map with no guaranteed order.
     */
    public static Map<Integer, String> queryAllEnums() {
        return Arrays.stream(PlatformEnum.values()).collect(Collectors.toMap(PlatformEnum::getCode, PlatformEnum::getName));
    }
}
