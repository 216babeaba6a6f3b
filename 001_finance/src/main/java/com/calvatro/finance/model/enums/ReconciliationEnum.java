/*
 * Groups reconciliation codes by name prefix (adjustment, flags, audit, cost type, task status,
 * platform type and so on). Each constant holds an Integer type and a label. Type values repeat
 * across groups and even within the PLATFORM_TYPE group, so a type alone never identifies a
 * constant. Code should compare against the specific constant's getType.
 */
package com.calvatro.finance.model.enums;

/**
 * 对账相关
 */
public enum ReconciliationEnum {

	/**
	 * Types 1 to 5 in this group are manual account adjustment categories.
	 */
	ACCOUNT_ADJUSTMENT_1(1,"运营平台-用户付款实收"),
	ACCOUNT_ADJUSTMENT_2(2,"运营平台-保险理赔实收"),
	ACCOUNT_ADJUSTMENT_3(3,"运营平台-平台运费实收"),
	ACCOUNT_ADJUSTMENT_4(4,"运营平台-平台佣金实收"),
	ACCOUNT_ADJUSTMENT_5(5,"商家平台-商家实付"),
	
	AMOUNT_DIRECTION_ADD(1,"增加"),
	AMOUNT_DIRECTION_SUBTRACT(2,"减少"),
	/**
	 * Check and diff flags use 1 and 0, but the meaning differs: CHECK_FLAG_1 is consistent, while
	 * DIFF_FLAG_0 means a difference exists.
	 */
	CHECK_FLAG_1(1,"一致"),CHECK_FLAG_0(0,"不一致"),
	DIFF_FLAG_1(1,"无差异"),DIFF_FLAG_0(0,"有差异"),
	AUDIT_TYPE_1(1,"审核通过"),AUDIT_TYPE_2(2,"审核驳回"),AUDIT_TYPE_0(0,"待审核"),
	COST_TYPE_1(1,"用户付款实收"),
	COST_TYPE_2(2,"保险理赔实收"),
	COST_TYPE_3(3,"运费实收"),
	COST_TYPE_4(4,"平台佣金实付"),
	COST_TYPE_5(5,"用户付款实收-微信退款"),
	COST_TYPE_9(9,"其他"),
	MANUAL_TASK_TYPE_1(1,"自定义账单对账"),
	MANUAL_TASK_TYPE_2(2,"导入账单对账"),
	MANUAL_TASK_STATUS_9(9,"数据处理异常"),
	MANUAL_TASK_STATUS_0(0,"数据处理中"),
	MANUAL_TASK_STATUS_1(1,"未开始"),
	MANUAL_TASK_STATUS_2(2,"进行中"),
	MANUAL_TASK_STATUS_3(3,"已完成"),
	MANUAL_TASK_STATUS_4(4,"已废弃"),
	VUE_UPDATE_TYPE_1(1,"更新单据状态"),
	VUE_UPDATE_TYPE_2(2,"更新其他数据"),
	
	/**
	 * Status steps are 0, 1 and 10, not consecutive values.
	 */
	RECONCILIATION_STATUS_0(0,"对账初始状态"),
	RECONCILIATION_STATUS_1(1,"对账中"),
	RECONCILIATION_STATUS_10(10,"对账完成"),

	STATEMENTS_TYPE_1(1,"运营报表基础对账数据"),
	STATEMENTS_TYPE_2(2,"商家报表基础对账数据"),
	STATEMENTS_TYPE_3(3,"运营报表线下支付数据"),
	
	FORMULA_MODE_1(1,"商品维度"),
	
	SO_FIN_TYPE_0(0,"订单"),
	SO_FIN_TYPE_1(1,"售后单"),
	
	WX_DATA_TYPE_1(1,"订单"),
	WX_DATA_TYPE_2(2,"售后单"),

	STATUS_DIFF_FLAG_1(1,"一致"),
	STATUS_DIFF_FLAG_2(2,"不一致"),

	DOCTOR_BILL_BIZ_TYPE_1(1,"图文咨询"),
	DOCTOR_BILL_BIZ_TYPE_2(2,"电话咨询"),
	DOCTOR_BILL_BIZ_TYPE_3(3,"服务包"),

	OPERATOR_TYPE_1(1,"未处理"),
	OPERATOR_TYPE_2(2,"已处理"),
	OPERATOR_TYPE_3(3,"待转出"),

	/**
	 * Three PLATFORM_TYPE constants share type 1, and two share type 2, each with its own label.
	 */
	PLATFORM_TYPE_1(1,"微信"),
	PLATFORM_TYPE_2(2,"支付宝"),
	PLATFORM_TYPE_1_WEIXIN(1,"支付宝"),
	PLATFORM_TYPE_1_ZFB(1,"支付宝"),
	PLATFORM_TYPE_2_WEIXIN(2,"微信"),

	/**
	 * Its type holds a length limit of 20 for the adjustment reason text, not a code.
	 */
	ACCOUNT_ADEJUSTMENT_RESOUNCE_LENGTH(20,"人工作业变动理由长度");

	private Integer type;
	private String remark;

	private ReconciliationEnum(Integer type,String remark){
		this.type = type;
		this.remark = remark;
	}

	public Integer getType() {
		return type;
	}
	/**
	 * Changes the value on the shared constant for all callers.
	 */
	public void setType(Integer type) {
		this.type = type;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}

}
