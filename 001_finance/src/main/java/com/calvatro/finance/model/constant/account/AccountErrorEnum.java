/*
 * Pairs each account error or credit-check outcome with a string code and a message, both read
 * through the getters. The codes do not share one prefix: some use ACCOUNT_ERROR_, some use
 * EXCHANGE_RATE_ERROR_, and the credit-check results use the plain digits 0 to 3.
 */
package com.calvatro.finance.model.constant.account;

/**
 * 账户异常code常量类
 */
public enum AccountErrorEnum {
	/**
	 * 输入参数缺失
	 */
	PARAM_ERROR("ACCOUNT_ERROR_001","输入参数缺失"),

	/**
	 * 没有找到对应币种信息
	 */
	CURRENCY_TYPE_ERROR("ACCOUNT_ERROR_002","没有找到对应的币种信息"),

	/**
	 * 没有找到对应汇率信息
	 */
	CURRENCY_RATE_ERROR("EXCHANGE_RATE_ERROR_004","没有查询到合适汇率"),
	
	/**
	 * 创建账户失败
	 */
	CREATE_ACCOUNT_FAIL("ACCOUNT_ERROR_003","创建账户失败"),
	
	/**
	 * 交易类型错误
	 */
	TRANS_ERROR("EXCHANGE_RATE_ERROR_003","交易类型错误"),
	/**
	 * 充足信用额度检查-返回码：0 
	 */
	CREDIT_CHECK_RESULT_CODE_SUCC("0", "可用信用额度充足"),
	/**
	 * 充足信用额度检查-返回码：1 
	 */
	CREDIT_CHECK_RESULT_CODE_1("1", "未开通信用账户"),
	/**
	 * 充足信用额度检查-返回码：2 
	 */
	CREDIT_CHECK_RESULT_CODE_2("2", "可用信用额度不足，不可下单"),
	/**
	 * 充足信用额度检查-返回码：3
	 */
	CREDIT_CHECK_RESULT_CODE_3("3", "可用信用额度不足，可下单");


	private String code;
	private String name;
	
	
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The message argument is stored in name, so getName returns it.
	 */
	AccountErrorEnum(String code,String message){
		this.code=code;
		this.name=message;
	}
}
