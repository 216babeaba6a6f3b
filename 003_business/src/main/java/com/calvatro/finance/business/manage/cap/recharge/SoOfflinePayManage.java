package com.calvatro.finance.business.manage.cap.recharge;

import com.calvatro.finance.model.dto.cap.recharge.CapOfflineRechargeOrderDTO;
import com.calvatro.finance.model.dto.cap.recharge.CapOfflineRechargeOrderDetailDTO;
import com.calvatro.finance.model.po.cap.recharge.CapOfflineRechargeOrderDetailPO;
import com.calvatro.finance.model.po.cap.recharge.CapOfflineRechargeOrderPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;

/**
 * SO线下分销订单充值Manage
  */
public interface SoOfflinePayManage {
	/**
	 * 查询SO线下充值列表（分页）
	 * @param pagerRequest
	 * @return
	 * @throws Exception
	 */
    public PagerResponseVO<CapOfflineRechargeOrderDTO> querySoOfflinePayOrderList(PagerRequestVO<CapOfflineRechargeOrderDTO> pagerRequest) throws Exception;
    
    /**
	 * 查询SO线下充值明细
	 * @param detailPagerRequest
	 * @return
	 * @throws Exception
	 */
    public PagerResponseVO<CapOfflineRechargeOrderDetailDTO> querySoOfflinePayOrderDetailList(PagerRequestVO<CapOfflineRechargeOrderDetailDTO> detailPagerRequest) throws Exception;
    
    
    /**
     * 审核通过（事务）
     * @param capOfflineRechargeOrderDTO
     * @throws Exception
     */
    public void auditSoOfflinePayOrderWithTx(CapOfflineRechargeOrderDTO capOfflineRechargeOrderDTO) throws Exception;
    
    /**
     * 审核拒绝 （事务）
     * @param capOfflineRechargeOrderDTO
     * @throws Exception
     */
    public void refuseSoOfflinePayOrderWithTx(CapOfflineRechargeOrderDTO capOfflineRechargeOrderDTO) throws Exception;

    /**
     * 查询SO线下充值单详情
     * @param capOfflineRechargeOrder
     * @return
     * @throws Exception
     */
    public CapOfflineRechargeOrderPO querySoOfflinePayOrderById(CapOfflineRechargeOrderDTO capOfflineRechargeOrder) throws Exception;
    
    /**
     * 查询SO线下充值单明细详情
     * @param capOfflineRechargeOrderDetail
     * @return
     * @throws Exception
     */
    public CapOfflineRechargeOrderDetailPO querySoOfflinePayOrderDetailById(CapOfflineRechargeOrderDetailDTO capOfflineRechargeOrderDetail) throws Exception;
    
    /**
     * so添加线下分销订单充值单（事务）
     * @param capOfflineRechargeOrderDTO
     * @throws Exception
     */
    public void createSoOfflinePayOrderWithTx(CapOfflineRechargeOrderDTO capOfflineRechargeOrderDTO) throws Exception;
    
}
