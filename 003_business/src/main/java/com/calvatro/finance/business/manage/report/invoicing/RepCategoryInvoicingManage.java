package com.calvatro.finance.business.manage.report.invoicing;

import com.calvatro.finance.model.dto.report.invoicing.RepCategoryInvoicingDayDTO;
import com.calvatro.finance.model.dto.report.invoicing.RepInvoicingDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

/**
 * Category sales movement report. It offers paged total and detail lists and a sum. It also has
 * delete, save and update steps that rebuild the daily category rows described by a
 * RepInvoicingDTO, covering change, beginning, end and gross figures.
 */
public interface RepCategoryInvoicingManage {
	/**
	 * 类目进销存 - 列表分页
	 *
	 * @param pagerRequestVO
	 * @return
	 */
	public PageResult<RepCategoryInvoicingDayDTO> selectCategoryInvoicingTotalList(PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequestVO) throws Exception;

	/**
	 * 类目进销存 - 明细分页
	 *
	 * @param pagerRequestVO
	 * @return
	 */
	public PageResult<RepCategoryInvoicingDayDTO> selectCategoryInvoicingDetailList(PagerRequestVO<RepCategoryInvoicingDayDTO> pagerRequestVO) throws Exception;

	/**
	 * Returns the totals for the query filter as a single DTO rather than a page.
	 */
	RepCategoryInvoicingDayDTO sumCategoryInvoicing(RepCategoryInvoicingDayDTO query) throws Exception;

	/**
	 * 删除类目进销存日
	 *
	 * @param dto
	 * @throws Exception
	 */
	public void deleteRepCategoryInvoicingByParameterWithTx(RepInvoicingDTO dto) throws Exception;

	/**
	 * 保存类目进销存日
	 *
	 * @param dto
	 * @throws Exception
	 */
	public void saveRepCategoryInvoicingByParameterWithTx(RepInvoicingDTO dto) throws Exception;

	/**
	 * 更新变动信息
	 *
	 * @param repInvoicingDTO
	 * @throws Exception
	 */
	public void updateRepCategoryInvoicingChangeInfoByParameterWithTx(RepInvoicingDTO repInvoicingDTO) throws Exception;
	/**
	 * 更新期初信息
	 *
	 * @param dto
	 * @throws Exception
	 */
	public void updateRepCategoryInvoicingBeginningInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception;
	/**
	 * 计算结束余额
	 *
	 * @param dto
	 * @throws Exception
	 */
	public void updateRepCategoryInvoicingEndInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception;
	/**
	 * 计算毛利信息
	 *
	 * @param dto
	 * @throws Exception
	 */
	public void updateRepCategoryInvoicingGrossInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception;

}
