package com.calvatro.finance.model.constant.ordersyn;

import java.util.Arrays;
import java.util.List;

/**
 * Every list here comes from Arrays.asList, so it is fixed size: add or remove throws
 * UnsupportedOperationException, while set would change the shared constant for all callers.
 */
public class OrderSynConst {
//	NODE_KEY NOT NULL VARCHAR(32)     导入节点
	public static final String MDT="MDT";
	public static final String ERP="ERP";
	
//	ORDER_SALE_STATUS NOT NULL NUMBER(4)    平台实时订单销售状态
	public static final List<Integer> FINISH_lIST= Arrays.asList(1999);
	/**
	 * 9000 equals FinSoRepConst.ORDER_STATUS.CLOSED, and 1999 above equals its COMPLETED.
	 */
	public static final List<Integer> CLOSE_lIST= Arrays.asList(9000);
	
	
//	MDT_ORDER_STATUS NOT NULL NUMBER(2)    门店通实时订单销售状态
	public static final List<Integer> MDT_FINISH_lIST= Arrays.asList(2,3,4,5);
	
	/**
	 * Subset of MDT_FINISH_lIST; status 2 counts as finished but is left out here.
	 */
	public static final List<Integer> MDT_CACHE_lIST= Arrays.asList(3,4,5);
	
//	CHAIN_ERP_ORDER_STATUS NOT NULL NUMBER(2)    集团ERP实时订单销售状态
	public static final List<Integer> CHAIN_ERP_FINISH_lIST= Arrays.asList(1,2,-1);
	
//	ERP_ORDER_STATUS NOT NULL NUMBER(2)    ERP实时订单销售状态
	public static final List<Integer> ERP_FINISH_lIST= Arrays.asList(2,1);
	
//	RETURN_ORDER_STATUS NOT NULL NUMBER(4)    平台实时逆向订单销售状态
	public static final List<Integer> RETURN_FINISH_lIST= Arrays.asList(4099);
	
//	MDT_RETURN_ORDER_STATUS NOT NULL NUMBER(2)    门店通实时逆向订单销售状态
	public static final List<Integer> RETURN_MDT_FINISH_lIST= Arrays.asList(3,4);
	
//	CHAIN_ERP_RETURN_ORDER_STATUS NOT NULL NUMBER(2)    集团ERP实时逆向订单销售状态
	public static final List<Integer> RETURN_CHAIN_ERP_FINISH_lIST= Arrays.asList(1,2,-1);
	
//	ERP_RETURN_ORDER_STATUS NOT NULL NUMBER(2)    ERP实时逆向订单销售状态
	public static final List<Integer> RETURN_ERP_FINISH_lIST= Arrays.asList(1,2);
	
	/**
	 * Together with list 2 this covers adjustment types 1 to 5 with no overlap.
	 */
	public static final List<Integer> ACCOUNT_ADJUSTMENTTYPE_LIST_1=Arrays.asList(1,2,3,4);
	public static final List<Integer> ACCOUNT_ADJUSTMENTTYPE_LIST_2=Arrays.asList(5);
	public static final List<Integer> AMOUNT_DIRECTION_LIST=Arrays.asList(1,2);
	
}
