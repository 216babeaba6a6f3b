package com.calvatro.finance.business.manage.cap.recharge;

import com.calvatro.finance.model.dto.cap.recharge.CapOfflineRechargeOrderDTO;
import com.calvatro.finance.model.po.cap.recharge.CapOfflineRechargeOrderPO;
import com.calvatro.finance.model.vo.PagerResponseVO;

/**
 * 
  * @Description: 线下充值单Manage
  */
public interface OfflineRechargeManage {

	/**
	 * 查询线下充值列表（分页）
	 * @param capOfflineRechargeOrder
	 * @return
	 * @throws Exception
	 */
    public PagerResponseVO<CapOfflineRechargeOrderDTO> queryOfflineRechargeOrderList(CapOfflineRechargeOrderDTO capOfflineRechargeOrder) throws Exception;
    
    /**
     * 审核通过（事务）
     * @param capOfflineRechargeOrder
     * @throws Exception
     */
    public void auditOfflineRechargeOrderWithTx(CapOfflineRechargeOrderDTO capOfflineRechargeOrder) throws Exception;
    
    /**
     * 审核拒绝 （事务）
     * @param capOfflineRechargeOrderDto
     * @throws Exception
     */
    public void refuseOfflineRechargeOrderWithTx(CapOfflineRechargeOrderDTO capOfflineRechargeOrderDto) throws Exception;
    
    /**
     * 查询线下充值单详情
     * @param capOfflineRechargeOrder
     * @return
     * @throws Exception
     */
    public CapOfflineRechargeOrderPO queryOfflineRechargeOrderById(CapOfflineRechargeOrderDTO capOfflineRechargeOrder) throws Exception;
    
    /**
     * 将审核通过的充值单进行充值（事务）
     * @param capOfflineRechargeOrder
     * @throws Exception
     */
    public void createMdistributerRechargeOrderWithTx(CapOfflineRechargeOrderDTO capOfflineRechargeOrder) throws Exception;
    
}
