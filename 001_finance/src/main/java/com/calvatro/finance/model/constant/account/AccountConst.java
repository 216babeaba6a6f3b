/*
 * Shared constants for account handling, used by comparing stored codes against them: debit or
 * credit direction, balance and account status, recharge cycle settings, fund-flow process types,
 * cash-out methods and limits, gift-card types and statuses, and signature-check types. The class
 * has no methods and no mutable state.
 */
package com.calvatro.finance.model.constant.account;

public class AccountConst {
	/**
	 * If this bar is passed to String.split it must be quoted, for example with Pattern.quote,
	 * because split reads it as a regex alternation of empty patterns and breaks the text between
	 * every character.
	 */
	public static final String INTERVAL = "|";
    //借贷方向 1: 借(-) 2: 贷(+)
    public static final int DC_DIRECT_PLUS = 2;
    /**
     * Direction, balance-type and status codes are primitive int, so == compares them by value.
     */
    public static final int DC_DIRECT_MINUS = 1;
    //账户余额类型,1:可用余额,2:冻结余额
    public static final int BALANCE_TYPE_BLANCE = 1;
    public static final int BALANCE_TYPE_FROZEN = 2;

    public static final String BALANCE_TYPE_DIC = "balanceType";

    public static final String ACCOUNT_STATUS_DIC = "accountStatus";

    //账户状态    1正常 2冻结  3注销 4停用
    public static final int ACCOUNT_STATUS_NORMAL = 1;
    public static final int ACCOUNT_STATUS_FROZEN = 2;

    public static final int ACCOUNT_STATUS_CANCEL = 3;
    public static final int ACCOUNT_STATUS_DISABLE = 4;

    //充值优惠周期方式：1自然月 2自定义
    public static final Integer ACCOUNT_CYCLE_TYPE_NATURE = 1;
    /**
     * From here on the constants are boxed Integer, so compare them with equals: == between
     * Integer objects compares references and is only reliable for values in the Integer cache,
     * -128 to 127.
     */
    public static final Integer ACCOUNT_CYCLE_TYPE_UN_NATURE = 2;

    //第几个月开始
    public static final Integer ACCOUNT_CYCLE_MON_FEB = 2;

    public static final Integer ACCOUNT_CYCLE_NUM_12 = 12;
    /**
     * Every Integer value in this class lies in that cache range, from 0 to 36, but equals is
     * still the comparison that does not depend on caching.
     */
    public static final Integer ACCOUNT_CYCLE_NUM_13 = 13;

    /**
     * 用户资金流水处理类型 20名义增加
     */
    public static final Integer USER_ACCOUNT_PROCESS_TYPE_20 = 20;
    /**
     * 用户资金流水处理类型 21名义减少
     */
    public static final Integer USER_ACCOUNT_PROCESS_TYPE_21 = 21;

    /**
     * 用户资金流水处理类型 22提现中
     */
    public static final Integer USER_ACCOUNT_PROCESS_TYPE_22 = 22;

    /**
     * 提现方式1:微信
     */
    public static final Integer CASH_OUT_TYPE_1 = 1;
    /**
     * 提现方式2:支付宝
     */
    public static final Integer CASH_OUT_TYPE_2 = 2;
    /**
     * 提现方式3:银联
     */
    public static final Integer CASH_OUT_TYPE_3 = 3;

    /***提现交易频率限制:每天1次**/
    public static final Integer CASH_OUT_FREQUENCY_TYPE_1 = 1;

    /***提现交易频率限制:每天3次**/
    public static final Integer CASH_OUT_FREQUENCY_TYPE_2 = 2;

    /***提现交易频率限制:每周1次**/
    public static final Integer CASH_OUT_FREQUENCY_TYPE_3 = 3;

    /**账户流水分类: 0普通(默认)**/
    public static final Integer USER_ACCOUNT_SUB_TYPE_0 = 0;

    /**实体类型: 1用户**/
    public static final Integer USER_ACCOUNT_ENTITY_TYPE_1 = 1;

    /**微信**/
    public static final Integer WEI_XIN_RECEIVE_SYS = 2;

    /**银行卡**/
    public static final Integer BANK_CARD_RECEIVE_SYS = 3;

    /***审核状态1：待审核，2：通过， 3：不通过**/
    public static final Integer CASH_OUT_AUDIT_STATUS_2 = 2;

    /**礼品卡类型:线上充值**/
    public static final Integer GIFT_CARD_TYPE_33 = 33;
    /**礼品卡类型:线下充值**/
    public static final Integer GIFT_CARD_TYPE_34 = 34;
    /**礼品卡类型:必选充值**/
    public static final Integer GIFT_CARD_TYPE_35 = 35;
    /**礼品卡类型:必选充值**/
    public static final Integer GIFT_CARD_TYPE_36 = 36;
    /**礼品卡状态 0未激活**/
    public static final Integer GIFT_CARD_STATUS_0 = 0;
    /**礼品卡状态 1激活**/
    public static final Integer GIFT_CARD_STATUS_1 = 1;
    /**礼品卡状态 2绑定**/
    public static final Integer GIFT_CARD_STATUS_2 = 2;
    /**礼品卡状态 3使用**/
    public static final Integer GIFT_CARD_STATUS_3 = 3;
    /**礼品卡状态 4过期**/
    public static final Integer GIFT_CARD_STATUS_4 = 4;

    //1:RSA 2:MD5
    /**
     * RSA签名验证
     */
    public static final Integer BIND_TYPE_1 = 1;
    /**
     * MD5签名验证
     */
    public static final Integer BIND_TYPE_2 = 2;
}
