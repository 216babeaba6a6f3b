/*
 * Declares the merchant day invoicing report operations: two paged lists, a summary, and delete,
 * save and update calls that take a shared invoicing DTO.
 */
package com.calvatro.finance.business.manage.report.invoicing;

import com.calvatro.finance.model.dto.report.invoicing.RepInvoicingDTO;
import com.calvatro.finance.model.dto.report.invoicing.RepMerchantInvoicingDayDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

public interface RepMerchantInvoicingManage {

    /**
     * Both list methods take a pager request that wraps a query DTO and return a page of that same
     * DTO type.
     */
    PageResult<RepMerchantInvoicingDayDTO> selectMerchantInvoicingTotalList(PagerRequestVO<RepMerchantInvoicingDayDTO> pagerRequestVO) throws Exception;

    PageResult<RepMerchantInvoicingDayDTO> selectMerchantInvoicingDetailList(PagerRequestVO<RepMerchantInvoicingDayDTO> pagerRequestVO) throws Exception;

    RepMerchantInvoicingDayDTO sumMerchantInvoicing(RepMerchantInvoicingDayDTO record) throws Exception;

    /**
     * The delete, save and update operations take RepInvoicingDTO rather than the merchant day DTO
     * and return nothing, so callers learn of failure only through the declared Exception.
     */
    void deleteRepMerchantInvoicingByParameterWithTx(RepInvoicingDTO record) throws Exception;

    void saveRepMerchantInvoicingByParameterWithTx(RepInvoicingDTO record) throws Exception;

    void updateRepMerchantInvoicingChangeInfoByParameterWithTx(RepInvoicingDTO record) throws Exception;

    void updateRepMerchantInvoicingBeginningInfoByParameterWithTx(RepInvoicingDTO record) throws Exception;

    void updateRepMerchantInvoicingEndInfoByParameterWithTx(RepInvoicingDTO record) throws Exception;

    void updateRepMerchantInvoicingGrossInfoByParameterWithTx(RepInvoicingDTO record) throws Exception;
}
