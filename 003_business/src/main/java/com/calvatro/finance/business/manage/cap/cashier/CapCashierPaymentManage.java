package com.calvatro.finance.business.manage.cap.cashier;

import com.calvatro.finance.model.dto.cap.cashier.CapCashierPaymentDTO;
import com.calvatro.finance.model.dto.cap.cashier.CapCashierPaymentDetailDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * Cashier payment operations: paged queries of payment headers and of their detail lines, a total
 * over details, and bulk upload of headers together with their detail lines.
 */
public interface CapCashierPaymentManage {

	/**
	 * 查询
	 * @param pagerRequestVO
	 * @return
	 * @throws Exception
	 */
	PageResult<CapCashierPaymentDTO> queryCapCashierPaymentList(PagerRequestVO<CapCashierPaymentDTO> pagerRequestVO) throws Exception;

	/**
	 * 查询收银结算详情清单
	 * @param pagerRequestVO
	 * @return
	 * @throws Exception 
	 */
	PageResult<CapCashierPaymentDetailDTO> queryCapCashierPaymentDetailList(PagerRequestVO<CapCashierPaymentDetailDTO> pagerRequestVO) throws Exception;

	/**
	 * 查询合计
	 * @param inputDTO 
	 * @return
	 * @throws Exception
	 */
	CapCashierPaymentDetailDTO sumCapCashierPaymentDetailWithTx(CapCashierPaymentDetailDTO inputDTO) throws Exception;

	/**
	 * 收银结算上传
	 * @param inputList 
	 * @throws Exception 
	 */
	void uploadCapCashierPaymentWithTx(List<CapCashierPaymentDTO> inputList) throws Exception;

}
