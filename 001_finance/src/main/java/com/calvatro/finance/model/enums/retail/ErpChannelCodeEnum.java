/*
 * Maps ERP channel codes to a display name, a sort rank and a channel mode. Each constant holds
 * one channel's data. The static lookups scan the constants by code. The listing methods return
 * codes, or code-to-name pairs, ordered by the sort rank rather than by declaration order.
 */
package com.calvatro.finance.model.enums.retail;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public enum ErpChannelCodeEnum {
    MYBX_B2C("210012", "蚂蚁保险B2C", 1, "B2C"),
    JD("210008", "京东", 2, "B2C");

    private String code;
    private String value;
    private int sort;
    private String channelMode;

    /**
     * The two- and three-argument constructors leave sort at 0 and channelMode null. Constants
     * built with them would sort ahead of ranked ones and report no channel mode.
     */
    ErpChannelCodeEnum(String code, String value) {
        this.code = code;
        this.value = value;
    }

    ErpChannelCodeEnum(String code, String value, int sort) {
        this.code = code;
        this.value = value;
        this.sort = sort;
    }

    ErpChannelCodeEnum(String code, String value, int sort, String channelMode) {
        this.code = code;
        this.value = value;
        this.sort = sort;
        this.channelMode = channelMode;
    }


    /**
     * Does a linear scan for the first constant whose code equals the argument. An unknown or null
     * code yields null; for example, "210008" yields the JD name.
     */
    public static String getName(String code) {
        Optional<ErpChannelCodeEnum> channelCodeEnumOptional = Arrays.stream(values()).filter(i -> i.getCode().equals(code)).findFirst();
        return channelCodeEnumOptional.isPresent() ? channelCodeEnumOptional.get().getValue() : null;
    }

    public static String getChannelMode(String code) {
        Optional<ErpChannelCodeEnum> channelCodeEnumOptional = Arrays.stream(values()).filter(i -> i.getCode().equals(code)).findFirst();
        return channelCodeEnumOptional.isPresent() ? channelCodeEnumOptional.get().getChannelMode() : null;
    }


    public static List<String> getAllCode() {
        // values() returns a new array on each call, so sorting this list view in place leaves the
        // enum order untouched. The sort is stable, so ties keep declaration order.
        List<ErpChannelCodeEnum> list = Arrays.asList(values());
        Collections.sort(list, Comparator.comparingInt(channelCodeEnum -> channelCodeEnum.sort));
        return list.stream().map(i -> i.getCode()).collect(Collectors.toList());
    }

    public static Map<String, String> getAllChannels() {
        List<ErpChannelCodeEnum> list = Arrays.asList(values());
        Collections.sort(list, Comparator.comparingInt(channelCodeEnum -> channelCodeEnum.sort));

        // 使用LinkedHashMap   来保证排序
        Map<String, String> channelMap = list.stream().collect(LinkedHashMap::new, (map, item) -> {
            // A duplicate code would overwrite the earlier name but keep the earlier key's
            // position.
            map.put(item.getCode(), item.getValue());
        }, Map::putAll);
        return channelMap;
    }

    public static void main(String[] args) {
        System.out.println(getAllChannels());
        System.out.println(getAllCode());
        System.out.println(getName("210012"));
    }

    public String getCode() {
        return code;
    }

    /**
     * The setters mutate the shared constant, so every later lookup in the process sees the
     * change.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getChannelMode() {
        return channelMode;
    }

    public void setChannelMode(String channelMode) {
        this.channelMode = channelMode;
    }
}
