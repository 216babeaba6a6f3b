/*
 * Declares the read operations behind the sales-out bookkeeping statistics. There is one
 * bill-level page and six summary pages, and each takes the same paged request wrapper around
 * ErpBookkeepingBillDTO. Each returns a PageVO of a different nested view type of
 * ErpBookkeepingBillVO.
 */
package com.calvatro.finance.service.erp;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.erp.ErpBookkeepingBillDTO;
import com.calvatro.finance.model.po.erp.ErpSaleOutBookkeepingStatisticsPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.erp.ErpBookkeepingBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * The generic arguments use ErpSaleOutBookkeepingStatisticsPO as both the entity type and the view
 * type, where the sibling services pair a PO with a VO.
 */
public interface ErpSaleOutBookkeepingStatisticsService extends IBaseService<Long, ErpSaleOutBookkeepingStatisticsPO, IEntity, ErpSaleOutBookkeepingStatisticsPO, PageQueryArgs, QueryArgs> {

    /**
     * All seven methods take the same filter DTO; only the summary grouping in the result type
     * differs.
     */
    PageVO<ErpBookkeepingBillVO.ErpBookkeepingBillSummaryVO> billPage(PagerRequestVO<ErpBookkeepingBillDTO> requestVO);

    PageVO<ErpBookkeepingBillVO.CustomerSummaryVO> customerPage(PagerRequestVO<ErpBookkeepingBillDTO> requestVO);

    PageVO<ErpBookkeepingBillVO.CustomerBillingTypeTaxRateSummaryVO> customerBillingTypeTaxRatePage(PagerRequestVO<ErpBookkeepingBillDTO> requestVO);

    PageVO<ErpBookkeepingBillVO.OrderFlagSummaryVO> orderFlagPage(PagerRequestVO<ErpBookkeepingBillDTO> requestVO);

    PageVO<ErpBookkeepingBillVO.BillingTypeTaxRateSummaryVO> billingTypeTaxRatePage(PagerRequestVO<ErpBookkeepingBillDTO> requestVO);

    PageVO<ErpBookkeepingBillVO.CheckCustomCodeSummaryVO> checkCustomCodePage(PagerRequestVO<ErpBookkeepingBillDTO> requestVO);

    PageVO<ErpBookkeepingBillVO.OrgNameSummaryVO> orgNamePage(PagerRequestVO<ErpBookkeepingBillDTO> requestVO);
}
