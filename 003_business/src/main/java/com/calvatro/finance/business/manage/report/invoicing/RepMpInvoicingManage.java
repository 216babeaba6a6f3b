/*
 * Declares the operations of the Mp invoicing report: paged total and detail lists, each paired
 * with a count method, a single summed record, and delete, save and four update steps. The list
 * and count methods take a pager request and return a PageResult. The write steps all take a
 * RepInvoicingDTO. Every method declares throws Exception.
 */
package com.calvatro.finance.business.manage.report.invoicing;

import com.calvatro.finance.model.dto.report.invoicing.RepInvoicingDTO;
import com.calvatro.finance.model.dto.report.invoicing.RepMpInvoicingDayDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

public interface RepMpInvoicingManage {

    PageResult<RepMpInvoicingDayDTO> selectMpInvoicingTotalList(PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO) throws Exception;

    /**
     * Takes the same pager request as the total list and also returns a PageResult rather than a
     * plain number.
     */
    PageResult<RepMpInvoicingDayDTO> countMpInvoicingTotalList(PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO) throws Exception;

    PageResult<RepMpInvoicingDayDTO> selectMpInvoicingDetailList(PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO) throws Exception;

    PageResult<RepMpInvoicingDayDTO> countMpInvoicingDetailList(PagerRequestVO<RepMpInvoicingDayDTO> pagerRequestVO) throws Exception;

    RepMpInvoicingDayDTO sumMpInvoicing(RepMpInvoicingDayDTO record) throws Exception;

    /**
     * The write steps share RepInvoicingDTO, the same parameter type the merchant report's write
     * methods use.
     */
    void deleteRepMpInvoicingByParameterWithTx(RepInvoicingDTO dto) throws Exception;

    void saveRepMpInvoicingByParameterWithTx(RepInvoicingDTO dto) throws Exception;

    void updateRepMpInvoicingChangeInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception;
    
    void updateRepMpInvoicingBeginningInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception;

    void updateRepMpInvoicingEndInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception;

    void updateRepMpInvoicingGrossInfoByParameterWithTx(RepInvoicingDTO dto) throws Exception;
}
