/*
 * Refund status codes 1 and 2, matching FinSoRepConst.REFUND_STATUS values.
 */
package com.calvatro.finance.model.constant.report.so;

public class orderReportConst {
	
	public static interface 	REFUND_STATUS{
		int UNREFUND= 1;
		int REFUND= 2;
		
	}
	
}
