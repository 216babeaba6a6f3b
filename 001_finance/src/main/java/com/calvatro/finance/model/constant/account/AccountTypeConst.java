/*
 * Integer codes for kinds of account; the values are sparse (1, 4, 6 to 9, 11), so they cannot
 * serve as array indexes.
 */
package com.calvatro.finance.model.constant.account;

public class AccountTypeConst {

	//余额账户
	public static final int BALANCE = 1;

	//货款账户
	public static final int COMMISSION = 4;
	
	//信用账户
	public static final int CREDIT = 6;
	
	//保证金账户
	public static final int DEPOSIT = 7;
	
	//预付款账户
	public static final int ADVANCE = 8;
	
	//应付款账户
	public static final int PAYABLE = 9;
	//云币账户
	public static final int VIRTUAL = 11;
	
}
