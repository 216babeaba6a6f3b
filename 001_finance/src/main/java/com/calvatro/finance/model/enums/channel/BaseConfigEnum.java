/*
 * Nested interfaces group numeric configuration codes by kind of setting, so callers read them as
 * constants such as BaseConfigEnum.ChannelConfig.BUSINESS_CHECK. The class itself holds no state
 * and no methods.
 */
package com.calvatro.finance.model.enums.channel;

public class BaseConfigEnum {

    /**
     * Interface fields are implicitly public static final. They are boxed Integers, so == between
     * two Integers tests identity, while equals compares the value.
     */
    public static interface BaseConfig{
        /** 新财务类型设置 */
        Integer NEW_FINANCE_TYPE = 1;
        /** 税率 */
        Integer TAX_RATE = 2;
    }

    /**
     * Codes restart at 1 in every nested interface, so a stored number means nothing unless you
     * know which group it came from.
     */
    public static interface PaymentBaseConfig{
        /** 基础 */
        Integer BASE = 1;
        /** 平台 */
        Integer PLATFORM = 2;
    }

    public static interface ChannelConfig{
        /** 业务对账 */
        Integer BUSINESS_CHECK = 1;
        /** 基础支付对账 */
        Integer BASE_PAYMENT_CHECK = 2;
        /** 平台业务对账 */
        Integer PLATFORM_BUSINESS_CHECK = 3;
        /** 平台基础支付对账 */
        Integer PLATFORM_BASE_PAYMENT_CHECK = 4;

    }

    public static interface StoreConfig{
        /** 新财务类型/新财务类型（分公司） */
        Integer NEW_FINANCE_TYPE_CHECK = 1;
        /** 租户默认（与配置一致，暂无查） */
        Integer DEFAULT_CHECK = 2;
        /** 平台默认（租户下业务对账、平台默认） */
        Integer PLATFORM_DEFAULT_CHECK = 3;

    }

    public static interface RuleListConfig{
        /** -渠道 */
        Integer CHANNEL = 1;
        /** -店铺 */
        Integer STORE = 2;
    }

    public static interface PlatformPayConfig{
        /** 支付宝 */
        Integer ALIPAY = 1;
        /** 微信 */
        Integer WX = 2;
    }

    public static interface CompanyRuleConfig{
        Integer BEIJING_GOOD_PHARMACIST = 1;
        Integer HEALTH_GROUP = 2;
    }
}
