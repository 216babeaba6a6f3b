/*
 * Declares the lifecycle of a supplier advance-payment adjustment order: create it, confirm an
 * amount, audit it, pay it, list orders a page at a time, soft-delete it and update its print
 * count. The implementation checks stored status codes so that create, confirm, audit and pay
 * happen in that order.
 */
package com.calvatro.finance.business.manage.account.supplier;

import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountAdjustDTO;
import com.calvatro.finance.model.po.account.supplier.CapSupplierAccountAdjustPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

public interface CapSupplierAccountAdjustManage {

	/** 创建订单 */
	public CapSupplierAccountAdjustPO createAdvanceAdjustOrder(CapSupplierAccountAdjustDTO adjustDTO) throws Exception;

	/** 确认订单 **/
	public void confirmAdvanceAdjustOrderWithTx(CapSupplierAccountAdjustDTO adjustDTO) throws Exception;

	/** 审核订单 **/
	public void auditAdvanceAdjustOrderWithTx(CapSupplierAccountAdjustDTO adjustDTO);

	/** 执行付款操作 */
	public void payAdvanceAdjustOrderWithTx(CapSupplierAccountAdjustDTO adjustDTO) throws Exception;

	/** 列表页分页查询 ***/
	public PageResult<CapSupplierAccountAdjustDTO> pageQueryAdvanceAdjustList(PagerRequestVO<CapSupplierAccountAdjustDTO> pagerRequestVO) throws Exception;

	/** 根据ID将状态变为删除 ***/
	public void deleteAdvanceAdjustOrderWithTx(CapSupplierAccountAdjustDTO requestDTO);

	/** 更新打印次数 ***/
	public void updatePrintTimesWithTx(CapSupplierAccountAdjustDTO requestDTO) throws Exception;

}
