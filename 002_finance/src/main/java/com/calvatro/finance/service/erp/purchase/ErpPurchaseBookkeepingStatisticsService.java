/*
 * Declares the paged bookkeeping statistics queries over ErpPurchaseBookkeepingStatisticsPO, on
 * top of the generic Long-keyed IBaseService operations. Both query methods take the same
 * PagerRequestVO wrapping an ErpPurchaseBookkeepingBillDTO filter and return a PageVO of summary
 * rows. One request object can therefore drive both the per-bill list and the billing-type and
 * tax-rate list.
 */
package com.calvatro.finance.service.erp.purchase;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseBookkeepingBillDTO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingStatisticsPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.erp.purchase.ErpPurchaseBookkeepingBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface ErpPurchaseBookkeepingStatisticsService extends IBaseService<Long, ErpPurchaseBookkeepingStatisticsPO, IEntity, ErpPurchaseBookkeepingStatisticsPO, PageQueryArgs, QueryArgs>{

    /**
     * 记账单记录列表
     * @param query
     * @return
     */
    PageVO<ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO> billPage(PagerRequestVO<ErpPurchaseBookkeepingBillDTO> query);


    /**
     * 记账单和税率分类列表
     * @param query
     * @return
     */
    PageVO<ErpPurchaseBookkeepingBillVO.BillingTypeTaxRateSummaryVO> billingTypeTaxRatePage(PagerRequestVO<ErpPurchaseBookkeepingBillDTO> query);
}
