package com.calvatro.finance.business.manage.cap.recharge;

import com.calvatro.finance.model.po.cap.recharge.CapOnlineRechargeOrderPO;

import java.util.List;

import ody.soa.opay.response.PayConfigGetPayConfigResponse;

/**
 * 
  * @Description: 在线充值Manage
 */
public interface OnlineRechargeOrderManage {

	/**
	 * 插入在线充值单（事务）
	 * @param capOnlineRechargeOrder
	 * @return
	 * @throws Exception
	 */
    public CapOnlineRechargeOrderPO insertRechargeOrderWithTx(CapOnlineRechargeOrderPO capOnlineRechargeOrder) throws Exception;
	
    /**
     * 充值异步响应
     * @param record
     * @throws Exception
     */
    public void rechargeNotifyWithTx(CapOnlineRechargeOrderPO record) throws Exception;
    
    /**
     * 获取支付网关
     * @param rechargeOrder
     * @return
     * @throws Exception
     */
    public List<PayConfigGetPayConfigResponse> getPayGateway(CapOnlineRechargeOrderPO rechargeOrder) throws Exception;

}
