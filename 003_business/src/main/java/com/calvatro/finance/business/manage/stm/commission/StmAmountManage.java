package com.calvatro.finance.business.manage.stm.commission;

import java.math.BigDecimal;

/**
* 订单实付金额查询接口
*/
public	 interface StmAmountManage {

	/**
	 * 根据orderCode获取 订单实付金额
	 * 
	 * @param orderCode
	 * @return
	 */
	public BigDecimal getRealPayAmountByOrderCode(String orderCode);

	/**
	 * 根据订单明细id获取 实付金额
	 * 
	 * @param soItemId
	 * @return
	 */
	public BigDecimal getRealPayAmountBySoItemId(long soItemId);

}
