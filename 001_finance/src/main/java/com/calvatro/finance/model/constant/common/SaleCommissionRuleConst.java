/*
 * Defines the codes of a sales-commission rule as constants in nested interfaces: its status,
 * commission type, service-provider scope, amount basis, trigger conditions and staff scope. Each
 * group pairs a DIC string key with int codes starting at 1, and none holds state.
 */
package com.calvatro.finance.model.constant.common;

public class SaleCommissionRuleConst {

    public interface STATUS {
        String DIC = "sale.commission.rule.status";//提成规则状态
        //
        //        1 待审核
        //                2 审核驳回
        //                3 生效中
        //                4 自动失效
        //                5 手工失效
        //                6 待生效
        int TO_AUDIT = 1;
        int AUDIT_REJECT = 2;
        int EFFECTIVING = 3;
        /**
         * AUTO_INVALID (4) and HAND_INVALID (5) are separate codes, so a check for any invalid
         * rule has to test both values.
         */
        int AUTO_INVALID = 4;
        int HAND_INVALID = 5;
        int TO_EFFECTIVING = 6;
    }

    public interface SALE_COMMISSION_TYPE {
        String DIC = "sale.commission.rule.saleCommissionType";//提成类型
        /**
         * Codes 1 and 2 are the fixed forms and 3 and 4 the ladder forms, so odd codes are amounts
         * and even codes are ratios.
         */
        int FIXD_AMOUNT = 1;//固定金额
        int FIXD_PERCENT = 2;//固定比例
        int CHANGE_AMOUNT = 3;//阶梯金额
        int CHANGE_PERCENT = 4;//阶梯比例

    }

    public  interface  MP_SCOPE_TYPE{
        String DIC = "sale.commission.rule.mpScopeType";//服务商范围类型
        int ALL_MP = 1;//全部服务商
        int APPOINT_MP = 2;//指定服务商
    }
    public  interface  COMMISSION_AMT_TYPE{
        String DIC = "sale.commission.rule.commissionAmtType";//提成金额类型
        /**
         * Only one amount basis is defined, so 1 is the sole valid value for this group.
         */
        int ACTUAL_PAYMENT_AMOUNT = 1;//实付金额
    }
    public  interface  TRIGGER_CONDITION_OUT{
        String DIC = "sale.commission.rule.triggerConditionOut";//出仓时触发条件
        int AFTER_SALE_AUDIT_APPROVED = 1;//售后审批通过后
        int AFTER_SALE_REFUND = 2;//售后退款
    }
    public  interface  TRIGGER_CONDITION_IN{
        String DIC = "sale.commission.rule.triggerConditionIn";//入仓时触发条件
        int SALE_ORDER_AUDIT_APPROVED = 1;//订单审核完成后
        int SALE_ORDER_COMPLETE_PAY = 2;//订单支付完成后
        /**
         * Unlike codes 1 and 2, code 3 names a delay in days rather than an event.
         */
        int SALE_ORDER_COMPLETE_PAY_DELAY_DAYS = 3;//延期天数
    }
    public  interface  COMMISSION_TYPE{
        String DIC = "sale.commission.rule.commissionType";//提成人员范围
        int ALL_EMPLOYEE = 1;//全部员工
        int APPOINT_EMPLOYEE = 2;//指定员工
        int APPOINT_POSITION = 3;//指定职位
    }
}
