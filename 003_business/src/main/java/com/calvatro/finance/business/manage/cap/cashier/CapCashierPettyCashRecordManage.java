/*
 * Declares the petty cash record service: a paged, filtered query of records and an upload of a
 * single record.
 */
package com.calvatro.finance.business.manage.cap.cashier;

import com.calvatro.finance.model.dto.cap.cashier.CapCashierPettyCashRecordDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

public interface CapCashierPettyCashRecordManage {

	/**
	 * 查询
	 * @param pagerRequestVO
	 * @return
	 * @throws Exception
	 */
	PageResult<CapCashierPettyCashRecordDTO> queryCapCashierPettyCashList(PagerRequestVO<CapCashierPettyCashRecordDTO> pagerRequestVO) throws Exception;

	/**
	 * 保存
	 * @param inputDTO 
	 */
	void uploadCapCashierPettyCashWithTx(CapCashierPettyCashRecordDTO inputDTO) throws Exception;

}
