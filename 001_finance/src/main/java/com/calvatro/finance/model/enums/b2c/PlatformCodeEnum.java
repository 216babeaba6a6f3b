/*
 * Describes the sales platforms: each constant carries a platform code, two names, a table suffix,
 * a flag set on PLATFORM and its two payment details, and a sort key. Lookups resolve a code to a
 * constant, and getTableFlagByChannelCode falls back to PLATFORM. The list methods filter
 * constants and order them by sort. PLATFORM stands in for its Alipay and WeChat details, which
 * getDetails expands and the list methods either keep or drop.
 */
package com.calvatro.finance.model.enums.b2c;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * platformCode/部分表table_flag枚举
 */
public enum PlatformCodeEnum {

    /**
     * The first three constants share the _platform suffix and take their codes from other enums.
     */
    PLATFORM(SettingTypeEnum.PLATFORM.getCode(), "自营平台","自营平台","_platform",true,0),

    PLATFORM_ALIPAY(PaymentPlatformTypeEnum.ALIPAY.getCode(), "支付宝","支付宝","_platform", true,1),

    PLATFORM_WX(PaymentPlatformTypeEnum.WX.getCode(),"微信","微信", "_platform", true,2),

    JD("210008", "京东","京东", "_jd", false,4),
    PDD("210010", "拼多多B2C","拼多多", "_pdd", false,5),
    TMALL("210001", "天猫","支付宝天猫", "_tmall", false,6),

    DOUYIN("0000990003", "抖音B2C","抖音", "_douyin", false,7),
    KUAISHOU("1001690003", "快手B2C","快手", "_kuaishou", false,8)
    ;


    /**
     * platformCode
     */
    private String code;
    private String name;

    /**
     * 支付平台名称
     */
    private String paymentPlatformName;

    /**
     * A per-platform suffix such as _jd, used as the table flag.
     */
    private String suffix;

    private Boolean isPlatform;

    /**
     * The list methods sort by this key in ascending order.
     */
    private Integer sort;

    PlatformCodeEnum(String code, String name,String paymentPlatformName, String suffix,Boolean isPlatform,Integer sort) {
        this.code = code;
        this.name = name;
        this.paymentPlatformName = paymentPlatformName;
        this.suffix = suffix;
        this.isPlatform = isPlatform;
        this.sort = sort;
    }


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


    public String getPaymentPlatformName() {
        return paymentPlatformName;
    }

    public void setPaymentPlatformName(String paymentPlatformName) {
        this.paymentPlatformName = paymentPlatformName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public Boolean getIsPlatform() {
        return isPlatform;
    }

    public void setIsPlatform(Boolean isPlatform) {
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Scans in declaration order and returns the first constant whose code equals the argument, or
     * null when nothing matches or the input is null.
     */
    public static PlatformCodeEnum getByCode(String code) {
        return Arrays.stream(PlatformCodeEnum.values()).filter(i -> i.getCode().equals(code)).findFirst().orElse(null);
    }

    public static List<PlatformCodeEnum> queryByIsPlatform(Boolean isPlatform) {
        // This assert only fires when assertions are enabled. Without it, null matches no constant
        // and yields an empty list.
        assert isPlatform != null;
        // PLATFORM is always excluded. So true yields PLATFORM_ALIPAY and PLATFORM_WX, and false
        // yields JD, PDD, TMALL, DOUYIN and KUAISHOU, each in sort order.
        return Arrays.stream(PlatformCodeEnum.values()).filter(i -> i.getIsPlatform().equals(isPlatform)&&!i.equals(PlatformCodeEnum.PLATFORM)).sorted(Comparator.comparing(PlatformCodeEnum::getSort)).collect(Collectors.toList());
    }

    //剔除自营平台下支付宝、微信明细后的平台列表
    public static List<PlatformCodeEnum> getUsedPlatform() {
        // The result is PLATFORM, JD, PDD, TMALL, DOUYIN and KUAISHOU, ordered by sort values 0
        // and 4 to 8.
        return Arrays.stream(PlatformCodeEnum.values()).filter(i -> (!i.equals(PlatformCodeEnum.PLATFORM_ALIPAY))&&(!i.equals(PlatformCodeEnum.PLATFORM_WX))).sorted(Comparator.comparing(PlatformCodeEnum::getSort)).collect(Collectors.toList());
    }


    /**
     * Returns the constant rather than its suffix. Unknown or null codes fall back to PLATFORM,
     * whose suffix is _platform.
     */
    public static PlatformCodeEnum getTableFlagByChannelCode(String code) {
        PlatformCodeEnum platformCodeEnum = getByCode(code);
        //默认为_platform
        if (platformCodeEnum != null) {
            return platformCodeEnum;
        } else {
            return PLATFORM;
        }
    }

    /**
     * 获取选项的明细
     * @param platformCodeEnum 平台类型
     * @return 明细列表
     */
    public static List<PlatformCodeEnum> getDetails(PlatformCodeEnum platformCodeEnum) {
        // A null argument throws NullPointerException here. The returned lists are fixed-size
        // (Arrays.asList) or immutable (singletonList), so callers cannot add to them.
        if (platformCodeEnum.equals(PLATFORM)) {
            return Arrays.asList(PLATFORM_ALIPAY,PLATFORM_WX);
        } else {
            return Collections.singletonList(platformCodeEnum);
        }
    }


}
