/*
 * Defines int codes for the documents that fund flows come from and maps each code to its label.
 * The codes have four digits and are grouped by hundreds: 10xx recharges, 11xx withdrawals, 12xx
 * refunds, 13xx claims, 14xx deposit adjustments, 15xx settlements and 16xx sales and returns.
 */
package com.calvatro.finance.model.constant.account;

/**
 * 资金流水来源，来源于入账单和出账单的单据类型
 */
public class OrderTypeConst {

	/**
	 * A string key rather than a code; getOrderTypeText does not read it.
	 */
	public static final String KEY = "OrderType";

	/**
	 * These values must stay compile-time constants and distinct from each other, because the
	 * switch below uses them as case labels.
	 */
	public static final int ONLINE_RECHARGE_ORDER = 1001;	//在线充值单
	public static final int OFFLINE_RECHARGE_ORDER = 1002;	//线下充值单
	public static final int USER_WITHDRAW_ORDER = 1101;		//用户提现单
	public static final int DISTRIBUTOR_WITHDRAW_ORDER = 1111;	//分销商提现单
	public static final int REFUND_ORDER = 1201;			//退款单
	public static final int WAREHOUSE_CLAIM_ORDER = 1301;	//仓库索赔单
	public static final int MERCHANT_CLAIM_ORDER = 1311;	//商家索赔单
	public static final int MERCHANT_DEPOSIT_ACCT_ADJUST_ORDER = 1401; // 商家保证金账户调整单
	public static final int SUPPLIER_DEPOSIT_ACCT_ADJUST_ORDER = 1402; // 供应商预付款单
	public static final int SUPPLIER_SETTLEMENT = 1501;			//供应商结算单
	public static final int MERCHANT_SO_SETTLEMENT = 1511;			//商家销售结算单
	public static final int SALE_ORDER = 1601;				//销售订单
	public static final int RETURN_ORDER = 1602;			//售后单(退货单)
	public static final int STORE_SALE_ORDER = 1611;		//门店销售订单


	/**
	 * Unboxes orderType only after the null check, since switching on a null Integer would throw
	 * NullPointerException. Null and unknown codes both yield an empty string; for example 1402
	 * returns the supplier prepayment label, while 1403 returns "".
	 */
	public static String getOrderTypeText(Integer orderType) {
		String orderTypeText = "";
		if(orderType == null){
			return orderTypeText;
		}
		switch (orderType){
			case ONLINE_RECHARGE_ORDER:
				orderTypeText = "在线充值单";
				break;
			case OFFLINE_RECHARGE_ORDER:			//线下充值单
				orderTypeText = "线下充值单";
				break;
			case USER_WITHDRAW_ORDER:		//用户提现单
				orderTypeText = "用户提现单";
				break;
			case DISTRIBUTOR_WITHDRAW_ORDER:	//分销商提现单
				orderTypeText = "分销商提现单";
				break;
			case REFUND_ORDER:			//退款单
				orderTypeText = "退款单";
				break;
			case WAREHOUSE_CLAIM_ORDER:	//仓库索赔单
				orderTypeText = "仓库索赔单";
				break;
			case MERCHANT_CLAIM_ORDER:	//商家索赔单
				orderTypeText = "商家索赔单";
				break;
			case MERCHANT_DEPOSIT_ACCT_ADJUST_ORDER: // 商家保证金账户调整单
				orderTypeText = "商家保证金账户调整单";
				break;
			case SUPPLIER_DEPOSIT_ACCT_ADJUST_ORDER: // 供应商预付款单
				orderTypeText = "供应商预付款单";
				break;
			case SUPPLIER_SETTLEMENT:			//供应商结算单
				orderTypeText = "供应商结算单";
				break;
			case MERCHANT_SO_SETTLEMENT:			//商家销售结算单
				orderTypeText = "商家销售结算单";
				break;
			case SALE_ORDER:				//销售订单
				orderTypeText = "销售订单";
				break;
			case RETURN_ORDER:			//售后单(退货单)
				orderTypeText = "售后单(退货单)";
				break;
			case STORE_SALE_ORDER:		//门店销售订单
				orderTypeText = "门店销售订单";
				break;
			default:
				orderTypeText = "";
				break;
		}
		return  orderTypeText;
	}

}
