/*
 * Declares three wholesale day-report queries over supplier data: a paged per-supplier total list
 * and a paged per-item detail list, both taking a pager request wrapper, plus an unpaged sum over
 * the same query conditions.
 */
package com.calvatro.finance.business.manage.report.invoicing;

import com.calvatro.finance.model.dto.report.invoicing.RepBatchInvoicingDayDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

public interface RepSupplierSaleDetailManage {
    /**
     * 查询批发日结报表(供应商维度统计)
     */
    public PageResult<RepBatchInvoicingDayDTO> selectBatchInvoicingTotalList(PagerRequestVO<RepBatchInvoicingDayDTO> queryVO) throws Exception;

    /**
     * 查询批发日结报表(供应商商品明细)
     */
    public PageResult<RepBatchInvoicingDayDTO> selectBatchInvoicingDetailList(PagerRequestVO<RepBatchInvoicingDayDTO> queryVO) throws Exception;

    /**
     * 查询批发日结报表条件下的汇总
     */
    public RepBatchInvoicingDayDTO sumBatchInvoicing(RepBatchInvoicingDayDTO query) throws Exception;


}
