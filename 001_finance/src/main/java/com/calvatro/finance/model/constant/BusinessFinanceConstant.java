package com.calvatro.finance.model.constant;

/**
 * @description: 业务 账户CP常量类
 **/
@Deprecated
public class BusinessFinanceConstant {

    /**
     * 提现申请状态
     */
    public interface WITHDRAW_STATUS {
        /**
         * 字典名称
         */
        String STATUS_DIC = "withdrawStatus";
        /**
         * 初始
         */
        int INIT_STATUS = 0;
        /**
         * 审核成功
         */
        int AUDIT_SUC_STATUS = 1;
        /**
         * 确认付款
         */
        int AUDIT_PAY_STATUS = 2;
        /**
         * 驳回
         */
        int AUDIT_FAIL_STATUS = 3;
        /**
         * 向商家企业账户转账申请成功
         */
        int TRANSFER_APPLY_SUCCESS =5;
        /**
         * 付款失败
         */
        int PAY_FAIL = 8;
        /**
         * 向商家企业账户转账申请失败
         */
        int TRANSFER_APPLY_FAIL = 4;
        /**
         * 向商家企业账户转账成功
         */
        int TRANSFER_SUCCESS = 6;
        /**
         * 向商家企业账户转账失败
         */
        int TRANSFER_FAIL = 7;
    }

    /**
     * 订单佣金
     */
    public interface ORDER_COMMISSION {
        /**
         * 确认收货时推佣金
         */
        int ORDER_CONFIRM_PUSH_TYPE=1;
        /**
         * 售后单完成时推佣金
         */
        int SALES_ORDER_PUSH_TYPE=2;
        /**
         * 订单完成时推佣金
         */
        int ORDER_COMPLETE_PUSH_TYPE=3;

        /**
         * 支付完成时推佣金
         */
        int ORDER_PAY_PUSH_TYPE=4;
        /**
         * 取消时回归佣金资金帐户
         */
        int ORDER_CANCEL_PUSH_TYPE=5;

        /**
         * 按月计算
         */
        int MONTH_COUNT_TYPE = 1;
        /**
         * 订单返利—订单状态—未支付
         */
        int ORDER_STATUS_UNPAY=0;
        /**
         * 订单返利—订单状态—初始，未完成对账
         */
        int ORDER_STATUS_INIT=1;
        /**
         * 订单返利—订单状态—完成，对账成功
         */
        int ORDER_STATUS_COMPLETE=2;

        /**
         * 订单返利—订单状态—已取消
         */
        int ORDER_STATUS_CANCEL=3;


        /**
         * 订单返利—对账状态—初始,未对账
         */
        int RECON_STATUS_NO=0;
        /**
         * 订单返利—对账状态—初始
         */
        int RECON_STATUS_INIT=1;
        /**
         * 订单返利—对账状态—对账成功
         */
        int RECON_STATUS_COMPLETE=2;
        /**
         * 订单返利—商品返利类型—商品返利
         */
        int COMMISSION_TYPE_GOOD=1;
        /**
         * 订单返利—商品返利类型—代表返利
         */
        int COMMISSION_TYPE_REPRESENT=2;

        /**
         * 订单返利—资金操作状态—未对账,冻结待划账
         */
        int CAP_OPR_STATUS_FROZEN_WAIT=1;
        /**
         * 订单返利—资金操作状态—已对账,冻结待划账
         */
        int CAP_OPR_STATUS_FROZEN_COMPLETE=2;
        /**
         * 订单返利—资金操作状态—初始化,余额待划账
         */
        int CAP_OPR_STATUS_BALANCE_INIT=3;
        /**
         * 订单返利—资金操作状态—冻结已划账,余额待划账
         */
        int CAP_OPR_STATUS_BALANCE_WAIT=4;
        /**
         * 订单返利—资金操作状态—余额已划账,冻结已划账
         */
        int CAP_OPR_STATUS_BALANCE_COMPLETE=5;
        /**
         * 返利状态—字典编码
         */
        String REWARD_STATUS_DIC = "rewardStatus";
        /**
         * 返利状态—初始
         */
        int REWARD_STATUS_INIT=0;
        /**
         * 收益佣金 状态—已冻结
         */
        int REWARD_STATUS_FROZENED=1;
        /**
         * 收益佣金 状态—已完成
         */
        int REWARD_STATUS_COMPLETE=2;

        /**
         * 订单类型--字典编码
         */
        String ORDER_TYPE_DIC = "orderType";
        /**
         * 订单类型--普通订单
         */
        int ORDER_TYPE = 1;
        /**
         * 订单类型--售后单
         */
        int SALESORDER_TYPE = 2;

        /**
         * 奖励类型--字典编码
         */
        String REWARD_TYPE_DIC = "rewardType";
        /**
         * 奖励类型--订单返利---商品返利、代表返利
         */
        int REWARD_TYPE_COMMISSION = 1;
        /**
         * 奖励类型--奖励--额外奖励
         */
        int REWARD_TYPE_AWARD = 2;


        /**
         * 提成类型--字典编码
         */
        String ROYALTY_TYPE_DIC = "royaltyType";
        /**
         * 提成类型 --固定金额
         */
        int ROYALTY_TYPE_FIXED = 1;
        /**
         * 提成类型 --比例
         */
        int ROYALTY_TYPE_RATE = 2;
        /**
         * 额外返利--是否参与订单返利---不参与
         */
        int REWARD_STATUS_NO = 2;
        /**
         * 额外返利--是否参与订单返利---参与
         */
        int REWARD_STATUS_YES = 3;

        /**
         * 订单返利--商品返利类型--商品返利
         */
        int REWARD_TYPE_SELF = 1;

        /**
         * 订单返利--商品返利类型--代表返利
         */
        int REWARD_TYPE_EXTRA = 2;

        /**
         * 查询日期--今日
         */
        int TODY = 1;/**
         * 查询日期--昨日
         */
        int YESTERDAY = 2;/**
         * 查询日期--最近一周
         */
        int WEEK = 3;
        /**
         * 查询日期--最近一月
         */
        int MONTH = 4;
    }

}
