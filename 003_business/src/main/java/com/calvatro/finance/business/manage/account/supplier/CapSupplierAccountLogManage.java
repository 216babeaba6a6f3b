/*
 * Declares lookups of supplier and merchant account change logs from a filter DTO, either one page
 * at a time through a pager request or as a full list.
 */
package com.calvatro.finance.business.manage.account.supplier;

import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountLogDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface CapSupplierAccountLogManage {
	/** 商家/供应商账户变更日志查询(分页) **/
	public PageResult<CapSupplierAccountLogDTO> querySupplierAccountLogList(PagerRequestVO<CapSupplierAccountLogDTO> requestDTO) throws Exception;

	/** 商家/供应商账户变更日志查询 **/
	public List<CapSupplierAccountLogDTO> querySupplierAccountLogList(CapSupplierAccountLogDTO requestDTO) throws Exception;

}
