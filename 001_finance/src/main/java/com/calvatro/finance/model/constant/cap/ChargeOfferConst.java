package com.calvatro.finance.model.constant.cap;

/**
 * Audit codes here start at 0, unlike AdjustAccountConst and ClaimConst, where pending audit is 1.
 */
public class ChargeOfferConst {
	/**
	 * 审核状态:
	 * 0-待审核, 1-审核通过, 2-审核拒绝
	 */
	public static final int CAP_AUDIT_WAIT = 0;//待审核
	public static final int CAP_AUDIT_SUC = 1;//审核通过
	public static final int CAP_AUDIT_REFUSE = 2;//审核拒绝
	/**
	 * 上下架状态
	 */
	public static final int PUT_ON_SALE = 0;
	public static final int PUT_OFF_SALE = 1;

}
