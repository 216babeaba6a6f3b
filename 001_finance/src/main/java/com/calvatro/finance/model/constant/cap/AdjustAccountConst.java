package com.calvatro.finance.model.constant.cap;

/**
 * Status codes for account adjustments. Audit and pay codes both use 1-4, so which field is read
 * decides what a number means.
 */
public class AdjustAccountConst {
	/**
	 * 审核状态:
	 * 1-待审核, 2-审核通过, 3-审核拒绝, 4-已取消
	 */
	public static final int AUDIT_WAIT = 1;
	public static final int AUDIT_SUC = 2;
	public static final int AUDIT_REFUSE = 3;
	public static final int CANCEL = 4;
	
	/**
	 * 支付状态:
	 * 1-待支付, 2-支付成功, 3-支付失败, 4-已取消
	 */
	public static final int PAY_WAIT = 1;
	public static final int PAY_SUC = 2;
	public static final int PAY_FAIL = 3;
	public static final int PAY_CANCEL = 4;
	
	/**
	 * 确认状态:
	 * 1-待确认,2-已确认
	 */
	public static final int CONFIRM_WAIT = 1;
	public static final int CONFIRM_SUC = 2;
	
	/**
	 * 调账类型
	 */
    public static final int MERCHANT_DEPOSIT_ADJUST = 1; //商家保证金调账
	
}
