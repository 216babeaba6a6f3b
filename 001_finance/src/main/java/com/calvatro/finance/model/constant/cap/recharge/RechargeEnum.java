/*
 * Defines recharge enums that pair a fixed number or string with a Chinese label or a code. Each
 * of the three status enums offers getLableByValue, which scans values() in declaration order and
 * returns the label of the first constant whose int matches. It returns null for null or unmatched
 * input. The other enums expose their code only through a getter and have no reverse lookup, so
 * turning a stored number back into a constant means scanning values().
 */
package com.calvatro.finance.model.constant.cap.recharge;

public class RechargeEnum {
	public enum OnlineRechargeOrderStatus {

		WAIT_PAY(1, "未付款"), WAIT_RECHARGE(2, "已付款"), HAVE_RECHARGED(3, "已到账"), CANCELD(4, "已取消"),
		RECHARGE_ERROR(5, "支付异常");

		private int value;
		private String lable;
		
		public int getValue() {
			return value;
		}

		public String getLable() {
			return lable;
		}

		OnlineRechargeOrderStatus(int value, String lable) {
			this.value = value;
			this.lable = lable;
		}
		
		/**
		 * The null check comes first so that the unboxing below cannot throw. For example, 3
		 * yields the HAVE_RECHARGED label and 6 yields null.
		 */
		public static String getLableByValue(Integer value) {
			if(value == null) return null;
			for(OnlineRechargeOrderStatus element:OnlineRechargeOrderStatus.values() ) {
				if(element.getValue() == value.intValue()) {
					return element.getLable();
				}
			}
			return null;
		}
	}
	
	public enum OpayRechargeReturnStatus {
		WAIT_PAY(1, "待支付"), 
		PAY_SUCCESS(2, "支付成功"), 
		PAY_FAIL(3, "支付失败");
		
		private int value;
		private String lable;
		
		public int getValue() {
			return value;
		}

		public String getLable() {
			return lable;
		}

		OpayRechargeReturnStatus(int value, String lable) {
			this.value = value;
			this.lable = lable;
		}
		
		/**
		 * Same linear lookup over the three payment-return states: 2 gives the PAY_SUCCESS label,
		 * while 0 or 4 give null.
		 */
		public static String getLableByValue(Integer value) {
			if(value == null) return null;
			for(OpayRechargeReturnStatus element:OpayRechargeReturnStatus.values() ) {
				if(element.getValue() == value.intValue()) {
					return element.getLable();
				}
			}
			return null;
		}
	}

	public enum OfflineRechargeOrderStatus {

		WAIT_AUDIT(1, "待审核"), AUDIT_PASS(2, "审核通过"), AUDIT_REFUSE(3, "审核拒绝");

		private int value;
		private String lable;

		public int getValue() {
			return value;
		}

		public String getLable() {
			return lable;
		}

		OfflineRechargeOrderStatus(int value, String lable) {
			this.value = value;
			this.lable = lable;
		}

		/**
		 * Same lookup for the audit states; any value outside 1 to 3 returns null.
		 */
		public static String getLableByValue(Integer value) {
			if (value == null) {
				return null;
			}
			for (OfflineRechargeOrderStatus element : OfflineRechargeOrderStatus.values()) {
				if (element.getValue() == value.intValue()) {
					return element.getLable();
				}
			}
			return null;
		}
	}

	/**
	 * Carries only a number, with no label and no lookup method, so matching a stored int means
	 * comparing it with getValue() on each constant.
	 */
	public enum RechargeApplicantType {

		/**
		 * 分销商
		 */
		MDISTRIBUTOR(1),
		/**
		 * 前置仓品牌商（商家）
		 */
		MERCHANT(2),
		/**
		 * 前置仓（仓库）
		 */
		WAREHOUSE(3),
		/**
		 * 普通会员
		 **/
		USER(4);

		private int value;

		public int getValue() {
			return value;
		}

		RechargeApplicantType(int value) {
			this.value = value;
		}
	}

	public enum loginPlatform {
		/** 运营平台 **/
		OPERATION(1),
		/** 商家后台平台 **/
		MERCHANT(2),
		/** 分销商后台平台 **/
		DISTRIBUTER(3);

		private int value;

		loginPlatform(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/** 币种 **/
	public enum CurrecyCode {
		/** OPAY支持的币种 **/
		CNY("CNY"), USD("USD"), ERU("ERU");
		
		/**
		 * Each code here is spelled exactly like its constant's name, so getCode() and name()
		 * return the same text for all three.
		 */
		private String code;

		public String getCode() {
			return code;
		}

		CurrecyCode(String code) {
			this.code = code;
		}
	}

	public enum PaymentChannelCode {
		/** 目前支付枚举 **/
		
		ALIPAY("alipay"), WXPAY("wxpay");
		
		/**
		 * Unlike the currency codes, these strings are lower case and differ from the constant
		 * names, so name() cannot stand in for getCode().
		 */
		private String code;

		public String getCode() {
			return code;
		}

		PaymentChannelCode(String code) {
			this.code = code;
		}

	}

	public enum OpayConfigSourcePlatform {
		/** 配置时支持的平台类型 */ 
		PC(1),APP(2),H5(3);
		
		private int value;

		public int getValue() {
			return value;
		}

		OpayConfigSourcePlatform(int value) {
			this.value = value;
		}
	}

	/* online recharge error code */
	public enum OnlineRechageError {

		/**
		 * The constructor takes the code first and the name second, so the RECHARGE_ strings are
		 * the codes and the Chinese texts are the names.
		 */
		RECHARGE_ERROR("RECHARGE_REEOR_001", "账户充值失败"),
		NO_ENOUGH_PARAM("RECHARGE_ERROR_002", "传入参数缺失");
		
		private String name;
		private String code;

		public String getName() {
			return name;
		}

		public String getCode() {
			return code;
		}

		OnlineRechageError(String code,String name) {
			this.code = code;
			this.name = name;
		}

	
	}
}
