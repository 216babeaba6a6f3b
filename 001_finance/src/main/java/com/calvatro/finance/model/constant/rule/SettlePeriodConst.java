/*
 * Defines settlement period rule constants in nested interfaces: validity states 0 to 2,
 * configuration key names, and string codes for the period types.
 */
package com.calvatro.finance.model.constant.rule;

/**
 * 结算期规则常量
 *
 */
public class SettlePeriodConst {

    public interface ValidStatus {
        /**
         * 待生效
         */
        Integer WAIT_EFFECT = 0;
        /**
         * 生效中
         */
        Integer EFFECTTING = 1;
        /**
         * 过期
         */
        Integer EXPIRE = 2;
    }

    // 结算期配置key
    public interface SettlePeriodConfigKey {
        // 是否启用
        String SETTLE_PERIOD_IS_VALID = "settlePeriodIsValid";

        // 结算期业务类型
        String SETTLE_PERIOD_BUSINESS_TYPE = "settlePeriodBusinessType";

        // 结算期类型: 1周结 2月结 3季结 4年结 5半月结
        String SETTLE_PERIOD_TYPE = "settlePeriodType";

        // 结算基准日期类型
        String SETTLE_BASE_DATE_TYPE = "settleBaseDateType";
    }

    /**
     * String codes that follow the numbering in the SETTLE_PERIOD_TYPE comment, so compare them
     * with String.equals; WEEK is "1" and HALF_MONTH is "5".
     */
    public interface settlePeriodType {
        String WEEK = "1";
        String MONTH = "2";
        String SEASON = "3";
        String YEAR = "4";
        String HALF_MONTH = "5";
    }

}
