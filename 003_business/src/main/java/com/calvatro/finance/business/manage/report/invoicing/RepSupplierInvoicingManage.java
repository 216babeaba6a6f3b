/*
 * Declares the supplier monthly, weekly and period statistics operations. They cover paged queries
 * of opening balances filtered by a RepSupplierInvoicingDTO, four update operations driven by an
 * untyped Map, and generation of opening, closing and consumption data.
 */
package com.calvatro.finance.business.manage.report.invoicing;

import com.calvatro.finance.model.dto.report.invoicing.RepSupplierInvoicingDTO;
import com.calvatro.page.PageResult;

import java.util.Map;

/**
 * 供应商月、周、期统计表
 */
public interface RepSupplierInvoicingManage {

	/**
	 * 根据条件查询期初（月、周、期）
	 * @param record
	 * @return
	 * @throws Exception
	 */
	public PageResult<RepSupplierInvoicingDTO> selectSupplierBlanceList(RepSupplierInvoicingDTO record) throws Exception;
	
	/**
	 * 根据供应商条件查询期初（月、周、期）
	 * @param record
	 * @return
	 * @throws Exception
	 */
	public PageResult<RepSupplierInvoicingDTO> selectSupplierBalanceList94(RepSupplierInvoicingDTO record) throws Exception;

	/**
	 * The Map parameters have no declared keys here, so callers must supply whatever keys the
	 * implementation reads.
	 */
	public void updateRepSupplierInvoicingWithTx(Map paramMap)  throws Exception;
	
	public void updateRepSupplierunLockWithTx(Map paramMap)  throws Exception;
	
	public void updateRepSupplierLockWithTx(Map paramMap)  throws Exception;

	public void updateRepSupplierTempWithTx(Map paramMap)  throws Exception;
	/**
	 * 生成期初、期末、消耗数据
	 * @param repSupplierInvoicingDTO
	 * @throws Exception
	 */
	public void createSupplierBalancesDataWithTx(RepSupplierInvoicingDTO repSupplierInvoicingDTO)  throws Exception;
}
