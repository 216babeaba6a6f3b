/*
 * Declares paged summary and detail queries and a totals query over supplier batch invoicing day
 * records, each filtered by a DTO.
 */
package com.calvatro.finance.business.manage.report.invoicing;

import com.calvatro.finance.model.dto.report.invoicing.RepSupplierBatchInvoicingDayDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

public interface RepSupplierBatchInvManage {

    public PageResult<RepSupplierBatchInvoicingDayDTO> selectSupplierBatchInvoicingTotalList(PagerRequestVO<RepSupplierBatchInvoicingDayDTO> pagerRequestVO) throws Exception;
    public PageResult<RepSupplierBatchInvoicingDayDTO> selectSupplierBatchInvoicingDetailList(PagerRequestVO<RepSupplierBatchInvoicingDayDTO> pagerRequestVO) throws Exception;

    /**
     * Returns one DTO of summed amounts for the given filter.
     */
    public RepSupplierBatchInvoicingDayDTO sumSupplierBatchInvoicing(RepSupplierBatchInvoicingDayDTO record) throws Exception;

}
