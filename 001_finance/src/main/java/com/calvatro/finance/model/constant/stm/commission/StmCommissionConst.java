/*
 * Defines commission constants as nested interfaces of codes: unfreeze and freeze handling states,
 * settlement types and states, account channels, commission rule modes, and return and order
 * statuses. Most groups count up from 1, so equal numbers appear in many groups and only the group
 * gives a value its meaning. Return statuses are boxed Integer values from 4000 upward, outside
 * the range Java caches when boxing, so two boxed copies must be compared with equals, not ==.
 * Order statuses are plain int codes that rise in listed order from 1010 to 1999, and both status
 * sets use 9000 for closed.
 */
package com.calvatro.finance.model.constant.stm.commission;

public class StmCommissionConst {

    /**
     * 解冻订单状态
     */
    public interface UnFreezeSoStatus {
        /**
         * Same names and numbers 1 to 3 as UNFREEZE_TRIGGER_NODE below; changing one set without
         * the other makes them differ.
         */
        int DELIVERED = 1;
        int SIGNED = 2;
        int COMPLETED = 3;
    }

    /**
     * 结算类型
     * 1:佣金，2：退款
     */
    public interface SETTLEMENT_TYPE {
        /**
         * The numbers 1 and 2 also appear in ORDER_TYPE below as commission and deduction, but the
         * two groups are separate.
         */
        int COMMISSION = 1;
        int REFUND = 2;
    }

    /**
     * FREEZE_STATUS and UNFREEZE_STATUS hold identical values 1 to 3 and differ only by name.
     */
    public interface FREEZE_STATUS {
        int UNHANDLED = 1;
        int HANDLE_SUCCESS = 2;
        int HANDLE_FAIL = 3;
    }

    public interface UNFREEZE_STATUS {
        int UNHANDLED = 1;
        int HANDLE_SUCCESS = 2;
        int HANDLE_FAIL = 3;
    }

    public interface UNFREEZE_TRIGGER_NODE {
        int DELIVERED = 1;
        int SIGNED = 2;
        int COMPLETED = 3;
    }

    /**
     * Also 1 to 3, with SETTLED_FAIL at 3 as the failure code, matching where the handling groups
     * above put their failure code.
     */
    public interface SETTLEMENT_STATUS {
        int UNSETTLED = 1;
        int SETTLE_SUCCESS = 2;
        int SETTLED_FAIL = 3;
    }

    /**
     * so_channel：渠道（1：销售佣金账户 2：推广员佣金账户 3：优惠券优惠账户 4 积分抵现 ）
     */
    public interface INTERESTS_TYPE {
        //销售佣金户
        int SALES_COMMISSION_ACCOUNT = 1;

        //推广员佣金账户
        int BROKERAGE_COMMISSION_ACCOUNT = 2;

        //优惠券优惠账户
        int COUPON_ACCOUNT = 3;

        //积分抵现
        int INTEGRAL_ACCOUNT = 4;

    }

    /**
     * 佣金金额方式
     */
    public interface COMMISSION_AMT_TYPE {
        //含税销售额
        int WITH_TAX_SALES_AMOUNT = 1;

        //不含税销售额
        int WITHOUT_TAX_SALES_AMOUNT = 2;
    }

    /**
     * 订单类型
     * 1;佣金，2；扣除佣金
     */
    public interface ORDER_TYPE {

        //佣金
        int COMMISSION = 1;

        //扣除佣金
        int DEDUCT_COMMISSION = 2;
    }

    /**
     * 销售佣金推广员模式
     * 1:经纪人佣金,2；优惠券佣金，3；员工销售佣金
     */
    public interface DISTRIBUTOR_MODEL {

        //经纪人佣金
        int BROKERAGE_COMMISSION = 1;

        //优惠券佣金
        int COUPON_COMMISSION = 2;

        //员工销售佣金
        int EMPLOYEE_SALES_COMMISSION = 3;
    }

    /**
     * 销售佣金类型
     */
    public interface SALE_COMMISSION_TYPE{

        //固定金额
        int SALE_COMMISSION_FIXEDAMOUNT =1;

        //固定比例
        int SALE_COMMISSION_FIXEDPERCENT =2;

        //动态金额
        int SALE_COMMISSION_CHANGEAMOUNT =3;

        //动态比例
        int SALE_COMMISSION_CHANGEPERCENT =4;
    }
    /**
     * 佣金规则分类
     * 1：全局，2：个人，3：岗位
     */
    public interface COMMISSION_TYPE {

        //全局
        int COMMISSION_ALL = 1;

        //个人
        int COMMISSION_USER = 2;

        //岗位
        int COMMISSION_POSITION = 3;
    }

    /**
     * 推广员返点规则模态
     * 1:比例，2：固定值
     */
    public interface ReferralCodeRuleRebateModel{
        //比例
        int PERCENTAGE=1;

        //固定值
        int FIXED_VALUE=2;
    }

    /**
     * 退货单状态
     */
    public interface SoReturnReturnStatus{
        /**
         * 待审核
         */
        Integer RETURN_STATUS_TO_AUDIT = 4000;
        /**
         * 审核通过
         */
        Integer RETURN_STATUS_AUDIT_PASS = 4010;
        /**
         * 审核驳回
         */
        Integer RETURN_STATUS_AUDIT_REJECT = 4020;
        /**
         * 待验货
         */
        Integer RETURN_STATUS_TO_CHECK = 4030;
        /**
         * 验货通过
         */
        Integer RETURN_STATUS_CHECK_PASS = 4040;
        /**
         * 验货拒绝
         */
        Integer RETURN_STATUS_CHECK_REJECT = 4041;
        /**
         * 已完成
         */
        Integer RETURN_STATUS_COMPLETED = 4099;
        /**
         * 已关闭
         */
        Integer RETURN_STATUS_CLOSED = 9000;
    }

    /**
     * 订单状态常量类
     */
    public interface SoOrderStatus {
        // 待付款
        int TO_PAY = 1010;

        // 已付款
        int PAIED = 1020;

        // 待确认
        int TO_CONFIRM = 1030;

        // 已确认
        int CONFIRMED = 1031;

        // 待审核
        int TO_AUDIT = 1040;

        // 待发货
        int TO_DELIVERY = 1050;

        // 已发货
        int DELIVERED = 1060;

        // 已签收
        int SIGNED = 1070;

        // 已完成
        int COMPLETED = 1999;

        // 已关闭
        int CLOSED = 9000;

    }
}
