/*
 * Lists the retail O2O channels, each with a numeric-string code, a display name and the name of
 * the bean that processes its third-party bills. The static helpers scan values() in declaration
 * order and compare codes with equals, so lookups are linear and case-sensitive. Unknown or null
 * codes give null from getName and getBeanName.
 */
package com.calvatro.finance.model.enums.retail;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Retail O2O channels: code, name and the bean that processes their third-party bills.
 */
public enum ChannelCodeEnum {

    MEI_TUAN_O2O("210003", "美团外卖", "meituanThirdOriginBillProcessService"),
    ELE_O2O("210002", "饿了么", "eleFinThirdOriginBillProcessService"),
    /**
     * JD_O2O and JD_O2O_SH carry different codes but the same bean name, so both channels reach
     * one processor.
     */
    JD_O2O("210004", "京东到家", "jdFinThirdOriginBillProcessService"),
    JD_O2O_SH("210014", "京东到家(上海)", "jdFinThirdOriginBillProcessService"),
    JD_JK("210013", "京东健康", "jDJkThirdOriginBillProcessService");

    private final String code;
    private final String value;
    private final String beanName;

    ChannelCodeEnum(String code, String value, String beanName) {
        this.code = code;
        this.value = value;
        this.beanName = beanName;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getBeanName() {
        return beanName;
    }

    public static List<String> getAllCode() {
        return Arrays.stream(values()).map(ChannelCodeEnum::getCode).collect(Collectors.toList());
    }

    public static String getName(String code) {
        for (ChannelCodeEnum item : values()) {
            if (item.getCode().equals(code)) {
                return item.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the bean name of the one constant whose code matches; all five codes are distinct,
     * so at most one matches.
     */
    public static String getBeanName(String code) {
        for (ChannelCodeEnum item : values()) {
            if (item.getCode().equals(code)) {
                return item.getBeanName();
            }
        }
        return null;
    }

    public static Map<String, String> getAllChannels() {
        Map<String, String> map = new LinkedHashMap<>();
        for (ChannelCodeEnum item : values()) {
            map.put(item.getCode(), item.getValue());
        }
        return map;
    }
}
