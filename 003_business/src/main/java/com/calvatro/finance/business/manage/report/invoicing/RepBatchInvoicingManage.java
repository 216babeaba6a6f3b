/*
 * Declares the batch sales report as paired operations: list and count for a summary view, list
 * and count for a detail view, and one totals query. The paged methods take a pager request whose
 * obj carries the filter. The totals method takes the filter directly and returns a single row.
 */
package com.calvatro.finance.business.manage.report.invoicing;

import com.calvatro.finance.model.dto.report.invoicing.RepBatchInvoicingDayDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

/**
 * Every method declares throws Exception, so callers must handle or propagate checked failures.
 */
public interface RepBatchInvoicingManage {
    /**
     * 按批次动销，按性质分母 - 性质列表分页
     *
     * @param pagerRequestVO
     * @return
     */
    public PageResult<RepBatchInvoicingDayDTO> selectBatchInvoicingTotalList(PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) throws Exception;

    /**
     * 按批次动销，按性质分母 - 性质列表分页：总数
     *
     * @param pagerRequestVO
     * @return
     */
    public PageResult<RepBatchInvoicingDayDTO> countBatchInvoicingTotalList(PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) throws Exception;

    /**
     * 按批次动销，按性质分母 - 批次列表分页
     *
     * @param pagerRequestVO
     * @return
     */
    public PageResult<RepBatchInvoicingDayDTO> selectBatchInvoicingDetailList(PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) throws Exception;

    /**
     * 按批次动销，按性质分母 - 批次列表分页：总数
     *
     * @param pagerRequestVO
     * @return
     */
    public PageResult<RepBatchInvoicingDayDTO> countBatchInvoicingDetailList(PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) throws Exception;

    /**
     * 按批次动销，按性质分母 - 合计
     *
     * @param query
     * @return
     */
    public RepBatchInvoicingDayDTO sumBatchInvoicing(RepBatchInvoicingDayDTO query) throws Exception;
}
