/*
 * Groups the finance rule constants into nested interfaces whose fields are implicitly public
 * static final, so callers read them directly as RuleConst.GROUP.NAME and nothing here holds state
 * or runs code.
 */
package com.calvatro.finance.model.constant.common;

public class RuleConst {

    //正返式计算金额条件校验配置规则类型
    public interface CREDIT_AMOUNT_CHECK_RULE{
        /**
         * 正返式计算金额条件校验启用值1 停用0
         */
        Integer DISALLOWED = 0;
        /**
         * Both values are boxed Integer rather than int, so equals gives a value comparison, while
         * comparing an Integer variable with == tests identity rather than value.
         */
        Integer ALLOWED = 1;
    }

    public interface RULE_TYPE_CODE{
        String PROMOTION_SETTLMENT_RULE = "PS001";
        String SETTLE_PROMOTION_REDUCE = "RT001";
        /**
         * RULE_TYPE_NAME has same-named fields for the first two codes, but its third field is
         * called CREDIT_ORDER_ACCEPTABLE_RULE, so a lookup by this field name finds nothing there.
         */
        String CREDIT_AMOUNT_CHECK_RULE = "COAR001";
    }

    public interface RULE_TYPE_NAME{
        String PROMOTION_SETTLMENT_RULE = "促销结算规则";
        String SETTLE_PROMOTION_REDUCE = "促销结算扣点";
        String CREDIT_ORDER_ACCEPTABLE_RULE = "信用额度配置";
    }

    public interface BILLSTATUS{
        //结算单状态 编辑中0 已锁定1

        Integer EDIT = 0;
        Integer LOCK = 1;
    }

    public interface RECONCILIATE_RULE{
        String RULE_TYPE_DIC = "reconciliateRuleType";
        /**
         * Rule type codes here start at 2; no constant in this group has the value 1.
         */
        int RULE_TYPE_BRAND = 2;
        int RULE_TYPE_COMMISSION = 3;
        String PROMOTION_TYPE_DIC = "saleType";
        /**
         * 对账时间维度(对账时间维度1-天、2-周、3-月)
         */
        String RULE_PERIOD_DIC = "reconciliateRulePeriod";
        int RULE_PERIOD_DAY = 1;
        int RULE_PERIOD_WEEK = 2;
        int RULE_PERIOD_MONTH = 3;

        /**
         * 对账时间维度配置的键名（按周、按月）
         */
        String WEEK = "week";
        /**
         * These key strings are separate from the numeric period codes above, so code that needs
         * both has to map one to the other itself.
         */
        String MONTH = "month";
    }

    /**
     * 促销类型（促销类型1-普通购、2-团购、3-秒杀）
     */
    public interface SALE_TYPE{
        int COMMEN_PURCHASE = 1;
        int GROUP_PURCHASE = 2;
        int INSTANT_PURCHASE = 3;
    }
}
