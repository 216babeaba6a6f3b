/*
 * Each sales channel carries a code, a name, a suffix, a list position, a check bean prefix, and a
 * flow-platform id, name and order. Static methods look a channel up by code or platform id and
 * build ordered maps for display. MODEL_TO_CHANNELS limits which channels a module sees:
 * queryChannelEnumByModel takes the channels ordered by sort and keeps those that queryChannel
 * allows. The lookups scan values() linearly and return null when nothing matches.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public enum ChannelEnum {
    /**
     * MYBX_B2C is the only constant with an empty suffix. Its flow platform id of 1 leaves a gap
     * before JD's 3, while sort and flowPlatformSort both run 1 to 6 in declaration order.
     */
    MYBX_B2C("210012", "蚂蚁保险B2C", "", 1,"base", 1, "支付宝", 1),
    JD("210008", "京东", "_jd", 2, "jd", 3, "京东", 2),
    PDD("210010", "拼多多B2C", "_pdd", 3, "pdd", 4, "拼多多", 3),
    TMALL("210001", "天猫", "_tmall", 4, "tmall", 5, "天猫", 4),
    DOUYIN("0000990003", "抖音B2C", "_douyin", 5, "douyin", 6,"抖音",5),
    KUAISHOU("1001690003", "快手B2C", "_kuaishou", 6, "kuaishou", 7,"快手",6),
    ;


    private String code;
    private String name;
    private String suffix;
    private int sort;
    private String checkBeanNamePre;
    /**
     * 流量平台号
     */
    private int flowPlatformId;
    private String flowPlatformName;
    private int flowPlatformSort;

    //各模块可用的渠道，未配置的模块不限制渠道
    private static final Map<String, List<ChannelEnum>> MODEL_TO_CHANNELS = new HashMap<String, List<ChannelEnum>>() {
        {
            // Double-brace initialisation builds an anonymous HashMap subclass. Enum constants are
            // initialised before the other static fields, so these lists hold real values.
            // KUAISHOU appears in no list, so it is shown only for modules that have no entry.
            put("settlement", Arrays.asList(MYBX_B2C, JD, PDD, TMALL));
            put("bookkeeping", Arrays.asList(MYBX_B2C, JD, PDD, TMALL, DOUYIN));
            put("finance", Arrays.asList(MYBX_B2C, JD, PDD, TMALL, DOUYIN));
            // flow is the only configured list that leaves out MYBX_B2C.
            put("flow", Arrays.asList(JD, PDD, TMALL, DOUYIN));
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCheckBeanNamePre() {
        return checkBeanNamePre;
    }

    public void setCheckBeanNamePre(String checkBeanNamePre) {
        this.checkBeanNamePre = checkBeanNamePre;
    }

    public int getFlowPlatformId() {
        return flowPlatformId;
    }

    public void setFlowPlatformId(int flowPlatformId) {
        this.flowPlatformId = flowPlatformId;
    }

    public String getFlowPlatformName() {
        return flowPlatformName;
    }

    public void setFlowPlatformName(String flowPlatformName) {
        this.flowPlatformName = flowPlatformName;
    }

    public int getFlowPlatformSort() {
        return flowPlatformSort;
    }

    public void setFlowPlatformSort(int flowPlatformSort) {
        this.flowPlatformSort = flowPlatformSort;
    }

    ChannelEnum(String code, String name, String suffix, int sort,String checkBeanNamePre, int flowPlatformId, String flowPlatformName, int flowPlatformSort) {
        this.code = code;
        this.name = name;
        this.suffix = suffix;
        this.sort = sort;
        this.checkBeanNamePre = checkBeanNamePre;
        this.flowPlatformId = flowPlatformId;
        this.flowPlatformName = flowPlatformName;
        this.flowPlatformSort = flowPlatformSort;
    }

    /**
     * Compares with i.getCode().equals(code), so a null code matches nothing and the method
     * returns null.
     */
    public static ChannelEnum getByCode(String code) {
        Optional<ChannelEnum> channelEnumOptional = Arrays.stream(ChannelEnum.values()).filter(i -> i.getCode().equals(code)).findFirst();
        return channelEnumOptional.orElse(null);
    }

    public static String getSuffixByCode(String code) {
        Optional<ChannelEnum> channelEnumOptional = Arrays.stream(ChannelEnum.values()).filter(i -> i.getCode().equals(code)).findFirst();
        return channelEnumOptional.map(ChannelEnum::getSuffix).orElse(null);
    }

    /**
     * Returns a new list sorted by sort. With the current values that is declaration order:
     * MYBX_B2C, JD, PDD, TMALL, DOUYIN, KUAISHOU.
     */
    public static List<ChannelEnum> getAllChannelEnums() {
        return Arrays.stream(ChannelEnum.values()).sorted(Comparator.comparing(ChannelEnum::getSort)).collect(Collectors.toList());
    }

    /**
     * Keys are channel codes, for example "210008" maps to JD's name. The LinkedHashMap keeps the
     * sort order.
     */
    public static Map<String, String> getAllChannel() {
        List<ChannelEnum> list = Arrays.asList(ChannelEnum.values());
        list.sort(Comparator.comparingInt(channelCodeEnum -> channelCodeEnum.sort));
        return list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getCode(), item.getName()), Map::putAll);
    }

    /**
     * Example: model "flow" gives JD, PDD, TMALL, DOUYIN. Model "settlement" gives MYBX_B2C, JD,
     * PDD, TMALL. A null, empty or unlisted model gives all six channels.
     */
    public static List<ChannelEnum> queryChannelEnumByModel(String model) {
        List<ChannelEnum> list = getAllChannelEnums();
        return list.stream().filter(channel -> queryChannel(model, channel)).collect(Collectors.toList());
    }

    /**
     * Returns true when the model is empty or has no entry, so an unknown module sees every
     * channel. Otherwise, membership in that module's list decides.
     */
    private static Boolean queryChannel(String model, ChannelEnum channelCode) {
        if (StringUtils.isNotEmpty(model) && MODEL_TO_CHANNELS.containsKey(model)) {
            return MODEL_TO_CHANNELS.get(model).contains(channelCode);
        }
        return true;
    }

    /**
     * @return 流量平台号与流量平台名称的映射
     */

    public static Map<Integer, String> getFlowPlatformChannel() {
        // Ordered by sort, not by flowPlatformSort. With the current data the keys come out as 1,
        // 3, 4, 5, 6, 7.
        List<ChannelEnum> list = Arrays.asList(ChannelEnum.values());
        list.sort(Comparator.comparingInt(channelCodeEnum -> channelCodeEnum.sort));
        return list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getFlowPlatformId(), item.getFlowPlatformName()), Map::putAll);
    }

    /**
     * Keyed by flowPlatformName and ordered by flowPlatformSort. If two channels shared a name,
     * the later channel's code would replace the earlier value but keep the earlier position.
     */
    public static Map<String, String> getAllPlatformChannelCode() {
        List<ChannelEnum> list = Arrays.asList(ChannelEnum.values());
        list.sort(Comparator.comparingInt(channelCodeEnum -> channelCodeEnum.flowPlatformSort));
        return list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getFlowPlatformName(), item.getCode()), Map::putAll);
    }

    /**
     * Compares with int ==, so there is no null case. An id that no channel has, such as 2,
     * returns null.
     */
    public static ChannelEnum getByPlatformId(int platformId) {
        Optional<ChannelEnum> channelEnumOptional = Arrays.stream(ChannelEnum.values()).filter(i -> i.getFlowPlatformId() == platformId).findFirst();
        return channelEnumOptional.orElse(null);
    }

    public static String getName(String code) {
        Optional<ChannelEnum> channelCodeEnumOptional = Arrays.stream(ChannelEnum.values()).filter(i -> i.getCode().equals(code)).findFirst();
        return channelCodeEnumOptional.map(ChannelEnum::getName).orElse(null);
    }

    /**
     * Returns the check bean prefix for a code, for example "jd" for code "210008". An unknown
     * code returns null.
     */
    public static String getCheckBeanNamePreByCode(String code) {
        Optional<ChannelEnum> channelEnumOptional = Arrays.stream(ChannelEnum.values()).filter(i->{return i.getCode().equals(code);}).findFirst();
        return channelEnumOptional.map(ChannelEnum::getCheckBeanNamePre).orElse(null);
    }


    /**
     * Prints the code-to-name map, then the platform-name-to-code map, then one name_code line per
     * channel in sort order.
     */
    public static void main(String[] args) {
        System.out.println(getAllChannel());
        System.out.println(getAllPlatformChannelCode());
        getAllChannelEnums().forEach(p->{
            System.out.println(p.getName() + "_" + p.getCode());
        });
    }


}
