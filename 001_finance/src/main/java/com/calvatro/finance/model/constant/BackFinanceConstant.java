package com.calvatro.finance.model.constant;

/**
 * @description: 后台账户CP常量类
 **/
@Deprecated
public class BackFinanceConstant {

    // 后台账户CP外部交易方式类型,1-确认收货返佣金;2-购买软件;3-后台管理员给APP账户加款;4-提现;5-退款;11-供应商对账;12-向供应商退款;21-供应商对账取消
    /**
     * 确认收货返佣金
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_CONFIRM_TAKE_DELIVERY = 1;

    /**
     * 购买软件
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_APP = 2;

    /**
     * 后台管理员给APP账户加款
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_BACK_PLATFORM = 3;

    /**
     * 提现
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_APP_WITHDRAW = 4;
    /**
     * 退款
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_ORDER_REFUND = 5;
    /**
     * 冻结佣金
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_ORDER_COMMISION_FREEZE = 6;
    /**
     * 销售单已冻结的订单佣金退款
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_SALE_ORDER_COMMISION_REFUND = 7;
    /**
     * 销售单未冻结的订单佣金退款
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_SALE_ORDER_NOT_COMMISION_REFUND = 8;

    /**
     * 佣金提现打回
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_COMMISION_WITHDRAW_RETURN = 10;

    /**
     * 供应商对账
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_ENTITY_RECONCILIATE = 11;
    /**
     * 向供应商退款
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_PAY_TO_ENTITY = 12;

    /**
     * 后佣金审核退款
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_COMMISSION_ORDER_PAY = 13;
    /**
     * 后佣金退款返回资金帐户
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_REFUND_ORDER_COMMISSION_RETURN = 14;
    /**
     * 取消订单-佣金返回资金帐户
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_CANCEL_ORDER_COMMISSION_RETURN = 15;
    /**
     * 取消订单-向佣金帐户支出款项
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_CANCEL_ORDER_COMMISSION_REFUND = 16;
    /**
     * 奖励-返利
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_REWARD_COMMISSION = 17;
    /**
     * 奖励-额外奖励
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_REWARD_EXTRA_COMMISSION = 18;
    /**
     * 供应商对账时的面单费退款
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_REFUND_MIANDAN = 19;

    /**
     * 供应商对账支付佣金
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_PAY_FEE_TO_ENTITY = 20;
    /**
     * 供应商对账取消支付佣金
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_PAY_TO_ENTITY_CANCEL = 21;

    /**
     * 奖励-首次下单
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_REWARD_FIRST_ORDER = 23;
    /**
     * 奖励-实名认证
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_REWARD_REAL_NAME_AUTH = 24;
    
    /**
     * 圈属性推广员推荐人奖励
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_REWARD_RECOMMEND = 260;
    
    /**
     * 取消奖励  圈属性推广员推荐人奖励
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_REWARD_RECOMMEND_CANCEL = 261;
    
    /**
     * 解锁   圈属性推广员推荐人奖励
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_REWARD_RECOMMEND_UNFREEZE = 262;
    /**
     * 奖励-奖金调整
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_REWARD_BONUS_CHANGE  = 270;
    
    /**
     * 取消奖励-奖金调整
     */
    public static final int ACCOUNT_OUTER_TRANS_TYPE_REWARD_BONUS_CANCEL  = 271;

    
}
