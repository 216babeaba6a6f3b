package com.calvatro.finance.business.manage.cap.recharge;

/**
 * 
  * @Description: 在线充值Business
 */
public interface OnlineRechargeOrderBusiness {

	
	/**
	 * 插入在线充值单（事务）
	 * @param offerCode
	 * @param userId
	 * @return
	 * @throws Exception
	 */
    public String insertRechargeOrderWithTx(String offerCode, Long userId) throws Exception;
    
    
    
}
