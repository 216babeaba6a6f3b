/*
 * Defines numeric codes and dictionary key strings for accounts: direction codes, balance types,
 * account status, currency, change, delivery, receipt and cash-out states. Nested interfaces add
 * the entity types, account types and transaction types. Many groups pair int or Integer codes
 * with a String key such as "acctStatus", and the key text does not always match the field name.
 * No code runs here beyond static initialisation.
 */
package com.calvatro.finance.model.constant;

public class FinanceConst {


    /**
     * Direction codes are 1 for MINUS and 2 for PLUS, so neither is 0 and an int field left at 0
     * matches neither.
     */
    public static final int DC_DIRECT_MINUS = 1;
    public static final int DC_DIRECT_PLUS = 2;

    public static final int BALANCE_TYPE_BLANCE = 1; //可用余额
    public static final int BALANCE_TYPE_FROZEN = 2; //冻结余额
    public static final String BALANCE_TYPE_DIC = "balanceType"; //余额类型

    public static final int ACCOUNT_STATUS_AVAILABEL = 1; //账户状态正常
    public static final int ACCOUNT_STATUS_FROZENED = 2; //账户状态被冻结
    public static final int ACCOUNT_STATUS_LOGOUT = 3; //账户状态已注销
    public static final int ACCOUNT_STATUS_DISCARD = 4; //账户状态已作废
    public static final String ACCOUNT_STATUS_DIC = "acctStatus"; //账户状态

    public static final int ACCOUNT_CURRENCY_RMB = 1;//人民币

    /**
     * Equal to CommonConst.PRODUCT_ID but declared separately, so changing one leaves the other at
     * 12.
     */
    public static final int PRODUCT_ID = 12;

    public static final String BILL_TYPE = "billType";

    public static final String BUSINESS_CODE = "businessCode";

    /**
     * Integer = 1 autoboxes through Integer.valueOf, so it shares the cached instance for 1 with
     * the other small Integer constants.
     */
    public static final Integer COST_ACCOUNTING_METHOD_1 = 1;

    public static final Integer COST_ACCOUNTING_METHOD_2 = 2;

    public static final Integer COST_ACCOUNTING_METHOD_3 = 3;

    public static final String BILL_TYPE_CATEGORY = "INVENTORY_BILL_TYPE";

    /**
     * 变更类型
     */
    public static final Integer CHANGE_TYPE_1=1; // 新增
    public static final Integer CHANGE_TYPE_2=2; // 修改
    public static final Integer CHANGE_TYPE_3=3; // 删除

    /**
     * 出库明细-出库状态
     */
    public static final Integer DELIVERY_STATUS_0=1; // 未出库
    /**
     * As with DELIVERY_STATUS_0 = 1 above, each suffix is one below its value: _1 is 2 and _2 is
     * 3. The digit in the name is not the stored code.
     */
    public static final Integer DELIVERY_STATUS_1=2; // 已出库
    public static final Integer DELIVERY_STATUS_2=3; // 出库中

    /**
     * 库存变动明细-入库状态
     */
    public static final Integer RECEIVE_STATUS_0=1; // 未入库
    /**
     * Same offset as the delivery states: RECEIVE_STATUS_1 holds 2, not 1.
     */
    public static final Integer RECEIVE_STATUS_1=2; // 已入库
    public static final Integer RECEIVE_STATUS_2=3; // 入库中

    /**
     * 分销入库账单-配送类型
     */
    public static final Integer DISTRIBUTION_TYPE_1=1; // 托管商品
    public static final Integer DISTRIBUTION_TYPE_2=2; // 分销商品


    public static final String DEFAULT_MERCAHNT = "defaultMerchant";

    /**
     * 提现管理-状态管理
     */
    public static final Integer CASH_OUT_RECORDS_STATUS_1 = 1;

    public static final Integer CASH_OUT_RECORDS_STATUS_2 = 2;

    public static final Integer CASH_OUT_RECORDS_STATUS_3 = 3;

    public static final Integer CASH_OUT_RECORDS_STATUS_4 = 4;

    /**
     * 提现管理-到账类型
     */
    public static final Integer CASH_OUT_RECEIPT_TYPE_1 =  1;

    public static final Integer CASH_OUT_RECEIPT_TYPE_2 =  2;

    /**
     * 来源渠道字典
     */
    public static final String SYS_CHANNEL = "SYS_CHANNEL";

    /**
     * Entity type codes 1 to 6 with their dictionary key. FRANCHISE_MERCHNAT is an autoboxed
     * Integer, so unlike the int fields it is not a compile-time constant and cannot be a switch
     * case label.
     */
    public static interface ENTITY_TYPE {
        public static final String DIC = "entityType";
        public static final int USER = 1;
        public static final int DISTRIBUTOR = 2;
        public static final int MERCHANT = 3;
        public static final int SUPPLIER = 4;
        public static final int BRAND = 5;
        public static final Integer FRANCHISE_MERCHNAT = 6;

    }

    /**
     * Account type codes 1 to 8, each used once, plus three dictionary keys for operation types
     * and for direction symbol and text.
     */
    public static interface ACCOUNT_TYPE {
        public static final String DIC = "accountType";
        public static final int CASH = 1;
        public static final int INTEGRAL = 2;
        public static final int CREDIT_ACCOUNT = 3; //授信账户
        public static final int COMMISSION_ACCOUNT_TYPE = 4; //佣金账户
        public static final int OPERATION_ACCOUNT_TYPE = 5; //企业服务费账户
        public static final int BALANCE_ACCOUNT_TYPE = 6;    //商户余额账户
        public static final int PAID_ACCOUNT_TYPE= 7;// 已付货款账户
        public static final int ADVANCE_ACCOUNT_TYPE= 8;// 预收货款账户
        public static final String OPER_DIC = "accountOprType";
        public static final String DIRECT_SYMBOL_DIC = "directSymbol";
        public static final String DIRECT_TEXT_DIC = "directText";


    }


    /**
     * Transaction type codes are sparse and all distinct: 1, 4, 6–8, 10, 13–18, 190–192, 201–202,
     * 260–262, 270–271, 400, 410–412 and 1101–1102. Because none repeat, each can be its own case
     * label in one switch. The values 2, 3, 5, 9, 11 and 12 have no constant here.
     */
    public static interface TRANS_TYPE {
        public static final int COMMISSION_GOODS_INCOME = 1; //佣金商品收入
        public static final int COMMISSION_GOODS_BALANCE_RETURN = 7; //佣金商品回退(可用)
        public static final int COMMISSION_GOODS_FROZEN_RETURN = 8; //佣金商品回退(冻结)
        public static final int COMMISSION_GOODS_CANCEL = 16; //逆向子单增加记录
        public static final int COMMISSION_GOODS_UNFRZEEN = 6; //佣金商品解冻

        public static final int RECOMMEND_INCOME = 260; //推荐人收入
        public static final int RECOMMEND_RETURN = 261; //推荐人退款
        public static final int RECOMMEND_UNFREEZE = 262; //推荐人解冻

        public static final int PROXY_BONUS_INCOME=270;//团队代理奖金收入
        public static final int PROXY_BONUS_RETURN=271;//团队代理奖金退款



        public static final int WITHDRAW_APPLY = 4; //提现申请
        public static final int WITHDRAW_RETURN = 10; //提现退回


        public static final int PAY_ORDER = 13; //支付订单
        public static final int PAY_ORDER_REFUND = 14; //支付订单withdraw
        public static final int PAY_ORDER_CANCEL = 15; //支付订单cancel

        public static final int REWARD_SELF_SALE = 17; //自买返佣
        public static final int REWARD_TEAM_SALE = 18; //团队赏金

        public static final int REWARD_ENTERPRISE_SALE = 201; //企业让利版金额
        public static final int REWARD_ENTERPRISE_AFTERSALE = 202; //企业让利版金额退款


        public static final int REWARD_FIRST_ORDER = 190; //首单奖励
        public static final int REWARD_REAL_NAME_AUTH= 191; //实名认证回退
        public static final int REWARD_MIANDAN= 192; //免单额

        public static final int MERCHANT_STM_GOODS_INCOME = 400;  //商家帮卖收入
        public static final int MERCHANT_PAY = 410;  //商家支付
        public static final int MERCHANT_PAY_CANCEL = 411;  //商家支付取消
        public static final int MERCHANT_PAY_SERVICE_FEE = 412;  //商家支付手续费

        public static final int SUPPLIER_ADVANCE_INPUT = 1101;  //供应商预收货款
        public static final int SUPPLIER_ADVANCE_OUTCOME = 1102;  //订单已付货款
    }


}
