package com.calvatro.finance.model.constant.common;

/**
 * Fields in an interface are implicitly public static final. Entries declared without modifiers,
 * such as AUDIT_TYPE_TIXIAN, are constants too.
 */
public interface AuditConst {
    /**
     * 审核 确认审核状态
     */
    public static final int NOT_CONFIRM= 0;  //无需审核
    public static final int NEED_AUDIT= 1; // 待审核
    public static final int AUDIT_SUCC= 2;  //已审核

    /**
     *审核 结果
     */
    public static final int AUDIT_NOT_PASS= 0; //审核未通过
    /**
     * These result codes are separate from the confirmation codes above. 0 here is a failed audit,
     * while 0 above means no audit is needed.
     */
    public static final int AUDIT_PASS= 1; //审核通过
    public static final int AUDIT_FINISH= 2; //推送完成


    /**
     * 审核  字典表用
     */
	public static final String  AUDIT_PASS_TYPE= "AUDIT_PASS_TYPE";  //审核 结果字典  KEY 1、通过 0、不通过   
    public static final String  AUDIT_FAIL_TYPE= "AUDIT_FAIL_TYPE";  //审核确认  状态字典  KEY 1、待审核  2、已审核 0、无需审核   
    /**
     * The field is named TRANFER_TYPE but its value is "TRANSFER_TYPE". Dictionary lookups use the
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
    /**
     * DRAW to PAY share the values 0 to 5 with AUDIT_TYPE below. PURCHASE_AUDIT and
     * SALE_DAY_REPORT_AUDIT exist only at this level.
     */
    public static final int DRAW=0; //财务中心 提现审核
    public static final int REFUND=1; //财务中心 账单 审核
	public static final int CONTRACT_AUDIT=2; //财务中心 合同 审核
    public static final int CONTRACT_CHANGE=3; //财务中心 合同 变更 审核
    public static final int SETTLE=4; //结算审核
    public static final int PAY=5; //付款审核
    public static final int PURCHASE_AUDIT=6; //采购订单审核
    public static final int SALE_DAY_REPORT_AUDIT=7; // 销售日报审核
    
    /**
     * 审核业务细分类型
     */
    public interface AUDIT_TYPE {
    	public static final int DRAW=0; //财务中心 提现审核
	    public static final int REFUND=1; //财务中心 账单 审核
	    /**
	     * AUDIT_TYPE adds the codes 101 to 103 for brand and promoter reviews on top of the shared
	     * 0 to 5.
	     */
	    public static final int BRAND=101; //品牌审核
	    public static final int REWARD=102; //推广人员提成审核
		public static final int REWARD_EXTRA=103; //推广人员奖励审核
		public static final int CONTRACT_AUDIT=2; //财务中心 合同 审核
	    public static final int CONTRACT_CHANGE=3; //财务中心 合同 变更 审核 
	    public static final int SETTLE=4; //结算审核
	    public static final int PAY=5; //付款审核
	}
    
    /**
     * This repeats the dictionary keys and audit levels above with the same values.
     * REFUND_BACK_TYPE and AUDIT_TYPE_PAYMENT_BRAND exist only here.
     */
    public interface AUDIT_CFG {
        public static final String  AUDIT_PASS_TYPE= "AUDIT_PASS_TYPE";  //审核 结果字典  KEY 1、通过 0、不通过   
        public static final String  AUDIT_FAIL_TYPE= "AUDIT_FAIL_TYPE";  //审核确认  状态字典  KEY 1、待审核  2、已审核 0、无需审核   
        public static final String  TRANFER_TYPE= "TRANSFER_TYPE";  //划款状态字典  KEY 1、待划款 0、无需划款  2、已划款
        public static final String  REFUND_BACK_TYPE= "REFUND_BACK_TYPE";  //待退款状态字典  KEY 1、待退款 0、无需退款  2、已退款
        
        public static final int AUDIT_TYPE_TIXIAN=0;  //提现审核
        public static final int AUDIT_TYPE_TUIKUAN=1;  //账单审核
        public static final int AUDIT_TYPE_PAYMENT_BRAND=2; //付款品牌审核

        public static final int AUDIT_LEVEL_SUPER= 0; // 无需审核（最高级审核策略）
        public static final int AUDIT_LEVEL_INIT=1; //按总额审核策略
        }
}
