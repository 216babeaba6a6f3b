package com.calvatro.finance.model.constant.common;

/**
 * @Description 商家账户配置参数
 */
public interface MerchantParamConst {
    /**
     * 审核 确认审核状态
     */
    public static final int NOT_CONFIRM= 0;  //无需审核
    /**
     * These are the same codes as AuditConst. Confirmation state and audit result both use 0 with
     * different meanings: no audit needed here, audit failed in the result set.
     */
    public static final int NEED_AUDIT= 1; // 待审核
    public static final int AUDIT_SUCC= 2;  //已审核

    /**
     *审核 结果
     */
    public static final int AUDIT_NOT_PASS= 0; //审核未通过
    public static final int AUDIT_PASS= 1; //审核通过
    public static final int AUDIT_FINISH= 2; //推送完成


    /**
     * 审核  字典表用
     */
    public static final String  AUDIT_PASS_TYPE= "AUDIT_PASS_TYPE";  //审核 结果字典  KEY 1、通过 0、不通过
    public static final String  AUDIT_FAIL_TYPE= "AUDIT_FAIL_TYPE";  //审核确认  状态字典  KEY 1、待审核  2、已审核 0、无需审核
    /**
     * The field is named TRANFER_TYPE and its value is "TRANSFER_TYPE". Dictionary lookups use the
     * value.
     */
    public static final String  TRANFER_TYPE= "TRANSFER_TYPE";  //划款状态字典  KEY 1、待划款 0、无需划款  2、已划款

    /**
     * 审核策略 分类
     */
    int AUDIT_TYPE_TIXIAN=0;  //提现审核
    int AUDIT_TYPE_TUIKUAN=1;  //账单审核

    /**
     *  审核的审核细分级别  0、最高级审核(即无需审核） 1、最基础级审核策略
     */
    public static final int AUDIT_LEVEL_SUPER= 0; // 无需审核（最高级审核策略）
    public static final int AUDIT_LEVEL_INIT=1; //按总额审核策略
    public static final int DRAW=0; //财务中心 提现审核
    public static final int REFUND=1; //财务中心 账单 审核
    public static final int CONTRACT_AUDIT=2; //财务中心 合同 审核
    public static final int CONTRACT_CHANGE=3; //财务中心 合同 变更 审核
    public static final int SETTLE=4; //结算审核
    public static final int PAY=5; //付款审核
    public static final int PURCHASE_AUDIT=6; //采购订单审核
    public static final int SALE_DAY_REPORT_AUDIT=7; // 销售日报审核
    /**
     * INVOICE and SETTLEMENT reuse 0 and 1, the same numbers as DRAW and REFUND. Read them only
     * with their own field.
     */
    int INVOICE = 0;
    int SETTLEMENT = 1;

    /**
     * 审核业务细分类型
     */
    interface AUDIT_TYPE {
        /**
         * Nested interfaces inside an interface are implicitly public and static, and so are their
         * fields.
         */
        public static final int DRAW=0; //财务中心 提现审核
        public static final int REFUND=1; //财务中心 账单 审核
        public static final int BRAND=101; //品牌审核
        public static final int REWARD=102; //推广人员提成审核
        public static final int REWARD_EXTRA=103; //推广人员奖励审核
        public static final int CONTRACT_AUDIT=2; //财务中心 合同 审核
        public static final int CONTRACT_CHANGE=3; //财务中心 合同 变更 审核
        public static final int SETTLE=4; //结算审核
        public static final int PAY=5; //付款审核
    }

    interface AUDIT_CFG {
        //审核 结果字典  KEY 1、通过 0、不通过
        public static final String  AUDIT_PASS_TYPE= "AUDIT_PASS_TYPE";
        //审核确认  状态字典  KEY 1、待审核  2、已审核 0、无需审核
        public static final String  AUDIT_FAIL_TYPE= "AUDIT_FAIL_TYPE";
        //划款状态字典  KEY 1、待划款 0、无需划款  2、已划款
        public static final String  TRANFER_TYPE= "TRANSFER_TYPE";
        //待退款状态字典  KEY 1、待退款 0、无需退款  2、已退款
        public static final String  REFUND_BACK_TYPE= "REFUND_BACK_TYPE";

        //提现审核
        public static final int AUDIT_TYPE_TIXIAN=0;
        //账单审核
        public static final int AUDIT_TYPE_TUIKUAN=1;
        //付款品牌审核
        public static final int AUDIT_TYPE_PAYMENT_BRAND=2;

        public static final int AUDIT_LEVEL_SUPER= 0; // 无需审核（最高级审核策略）
        public static final int AUDIT_LEVEL_INIT=1; //按总额审核策略
    }

    interface MERCHANT_CONFIG_PARAM {
        /**
         * Parameter values are strings, and the default is "0".
         */
        String DEFAULT_PARAM = "0";
    }

    /**
     * 营运待产品
     */
    interface FIN_STM_ADD_FEE_BILL_PARAM {
        /**
         * CODE repeats the interface name as the parameter key. The value is the string "0" by
         * default, or "1".
         */
        String CODE = "FIN_STM_ADD_FEE_BILL_PARAM";
        String DEFAULT_VALUE = "0";
        String ONE = "1";
    }


    /**
     * 平台，商家
     */
    interface FIN_STM_PARTNER_PAY_PARAM {
        /**
         * This has the same shape as FIN_STM_ADD_FEE_BILL_PARAM: a key equal to the interface
         * name, and string values "0" by default or "1".
         */
        String CODE = "FIN_STM_PARTNER_PAY_PARAM";
        String DEFAULT_VALUE = "0";
        String ONE = "1";
    }
}
