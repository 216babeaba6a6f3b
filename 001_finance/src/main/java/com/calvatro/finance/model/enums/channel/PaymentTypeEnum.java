/*
 * Describes each supported payment platform with a display name, integer value, file analysis bean
 * name, platform code, cmd string and sort number. The static methods translate between these:
 * value to constant, display name to value, and all values to names. value and sort are equal for
 * every constant, and the map follows declaration order.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Channel payment platforms: name, key, the file analysis bean and the platform code sent to the POP service.
 */
public enum PaymentTypeEnum {

    ALIPAY_ONLINE("支付宝", 1, "alipayFileAnalysisPopImpl", "ALIPAY", "signcustomer", 1),
    WX_PAYMENT("微信", 2, "wxFileAnalysisPopImpl", "WXPAY", "Basic", 2),
    JD_PAYMENT("京东", 3, "jdFileAnalysisPopImpl", "JD", "bill", 3),
    PDD_PAYMENT("拼多多", 4, "pddFileAnalysisPopImpl", "PDD", "bill", 4),
    TMALL_PAYMENT("天猫", 5, "tmallFileAnalysisPopImpl", "TMALL", "bill", 5),
    DOUYIN_PAYMENT("抖音", 6, "douyinFileAnalysisPopImpl", "DOUYIN", "bill", 6),
    KUAISHOU_PAYMENT("快手", 7, "kuaishouFileAnalysisPopImpl", "KUAISHOU", "bill", 7);

    private final String name;
    private final Integer value;
    private final String fileBeanName;
    private final String popPlatform;
    /**
     * cmd values are not unique: five platforms share the same string, so cmd alone cannot
     * identify a platform.
     */
    private final String cmd;
    private final Integer sort;

    PaymentTypeEnum(String name, Integer value, String fileBeanName, String popPlatform, String cmd, Integer sort) {
        this.name = name;
        this.value = value;
        this.fileBeanName = fileBeanName;
        this.popPlatform = popPlatform;
        this.cmd = cmd;
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public Integer getValue() {
        return value;
    }

    public String getFileBeanName() {
        return fileBeanName;
    }

    public String getPopPlatform() {
        return popPlatform;
    }

    public String getCmd() {
        return cmd;
    }

    public Integer getSort() {
        return sort;
    }

    public static Map<Integer, String> getAllTypesMap() {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (PaymentTypeEnum item : values()) {
            map.put(item.getValue(), item.getName());
        }
        return map;
    }

    /**
     * Needs the exact display name, so WX_PAYMENT's name returns 2; any other text, including
     * null, gives null.
     */
    public static Integer getKey(String name) {
        for (PaymentTypeEnum item : values()) {
            if (item.getName().equals(name)) {
                return item.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the constant whose value equals the argument, so 6 gives DOUYIN_PAYMENT; null or an
     * unknown value returns null.
     */
    public static PaymentTypeEnum getEnumByKey(Integer value) {
        for (PaymentTypeEnum item : values()) {
            if (item.getValue().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
