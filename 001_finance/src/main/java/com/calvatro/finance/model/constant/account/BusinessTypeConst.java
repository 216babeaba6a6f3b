/*
 * Groups fund-flow business type codes by party in nested interfaces and turns a code into its
 * label. The codes are five-digit ints whose first digit follows the party: 2 for User, 3 for
 * Merchant and 4 for Supplier. getBusinessTypeText checks for null before switching on the unboxed
 * value and falls back to an empty string.
 */
package com.calvatro.finance.model.constant.account;

/**
 * 资金流水业务类型
 */
public class BusinessTypeConst {

	/**
	 * Interface fields are implicitly public static final compile-time constants, which is what
	 * lets getBusinessTypeText use them as case labels.
	 */
	public static interface User {
		public static final int RECHARGE_ONLINE = 21001;    //在线充值
		public static final int RECHARGE_OFFLINE = 21002;   //线下充值

		public static final int WITHDRAW_APPLY = 21101;    //佣金提现申请
		public static final int WITHDRAW_RETURN = 21102;		//佣金提现申请退回

		public static final int BALANCE_APPLY = 21103;		//余额提现
		public static final int BALANCE_APPLY_RETURN = 21104;//余额提现退回

        public static final int PAY_ORDER = 21601;		//订单支付
        public static final int PAY_ORDER_CANCEL = 21602; //支付订单撤消退款操作
        public static final int PAY_ORDER_REFUND = 21603;//退款单支付退款操作

		public static final int VIRTUAL_ACCOUNT_RECHARGE_ = 21701;    //云币充值
		public static final int VIRTUAL_ACCOUNT_RED_PACKET = 21702;   //云币红包

	}

	public static interface Merchant {

		public static final int RECHARGE_DEPOIST = 31001;
		public static final int WITHDRAW_APPLY = 31101;
		public static final int  ADJUST_DEPOIST_ADD= 31401;
		public static final int  ADJUST_DEPOIST_REDUCE= 31402;

	}

	public static interface Supplier {
		
		public static final int ADJUST_DEPOIST_ADD = 41141;
		public static final int ADJUST_DEPOIST_REDUCE = 41142;

	}

	/**
	 * Distributor declares no codes, so the switch has no case for it.
	 */
	public static interface Distributor {}

	/**
	 * Returns an empty string, never null, for a null or unmatched code; for example 21603 gives
	 * the refund-order label, while 31002 matches no case and gives "".
	 */
	public static String getBusinessTypeText(Integer businessType){
		String businessTypeText = "";
		// The null check has to come first, because switching on a null Integer throws
		// NullPointerException when it unboxes.
		if(businessType==null){
			return businessTypeText;
		}
		// Every case value must be distinct across the three interfaces; a duplicate would stop
		// this switch from compiling.
		switch (businessType){
			case User.RECHARGE_ONLINE:
				businessTypeText = "在线充值";
				break;
			case User.RECHARGE_OFFLINE:
				businessTypeText = "线下充值";
				break;
			case User.WITHDRAW_APPLY:
				businessTypeText = "佣金提现申请";
				break;
			case User.WITHDRAW_RETURN:
				businessTypeText = "佣金提现申请退回";
				break;
			case User.BALANCE_APPLY:
				businessTypeText = "余额提现";
				break;
			case User.BALANCE_APPLY_RETURN:
				businessTypeText = "余额提现退回";
				break;
			case User.PAY_ORDER:
				businessTypeText = "订单支付";
				break;
			case User.PAY_ORDER_CANCEL:
				businessTypeText = "订单支付退还(撤单)";
				break;
			case User.PAY_ORDER_REFUND:
				businessTypeText = "订单支付退还(退款单)";
				break;
			case User.VIRTUAL_ACCOUNT_RECHARGE_:
				businessTypeText = "云币充值";
				break;
			case User.VIRTUAL_ACCOUNT_RED_PACKET:
				businessTypeText = "红包打赏";
				break;
			case Merchant.RECHARGE_DEPOIST:
				businessTypeText = "保证金充值";
				break;
			case Merchant.WITHDRAW_APPLY:
				businessTypeText = "提现";
				break;
			case Merchant.ADJUST_DEPOIST_ADD:
				businessTypeText = "录入保证金";
				break;
			case Merchant.ADJUST_DEPOIST_REDUCE:
				businessTypeText = "扣除保证金";
				break;
			case Supplier.ADJUST_DEPOIST_ADD:
				businessTypeText = "录入预付款";
				break;
			case Supplier.ADJUST_DEPOIST_REDUCE:
				businessTypeText = "扣除预付款";
				break;
			default:break;
		}
		return businessTypeText;
	}
}
