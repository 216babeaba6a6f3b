package com.calvatro.finance.business.manage.stm.commission;

/**
 * 订单明细生成
 *
 */
public interface StmCommissionClearManage {

	/**
	 * 订单状态改变时的处理
	 *
	 * @param msg
	 * @param finMqInvokeLogId
	 */
	public void doProcessSoStatusChangeWithTx(String msg,long finMqInvokeLogId) throws Exception ;

}
