/*
 * Groups the offline-recharge codes as int constants, each set paired with a DIC string that names
 * it. As compile-time constants, these numbers are inlined into any code that uses them.
 */
package com.calvatro.finance.model.constant.cap.recharge;

/**
 * 充值模块常量
 * 
 *
 */
public class RechargeConst {

	/**
	 * @Description 线下充值来源订单类型
	 *
	 */
	public interface OfflineRechargeSourceOrderType {
		public static final String DIC = "offlineRechargeSourceOrderType";
		public static final int H5 = 1;
		public static final int PC = 2;
	}

	/**
	 * 
	 * @Description 线下充值类型
	 *
	 */
	public interface OfflineRechargeType {
		public static final String DIC = "offlineRechargeType";
		public static final int OFFLINERECHARGE = 1;
		public static final int DIRECT_PURCHASE = 2;
		public static final int TRANSFER_PURCHASE = 3;
	}
}
