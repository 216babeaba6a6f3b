/*
 * Declares the service for merchant settlement items: the shared base service typed on the item PO
 * and VO, plus one extra paged query.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.retail.RetailSettlementDetailDTO;
import com.calvatro.finance.model.po.retail.RetailMerchantSettlementItemPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantSettlementItemVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * Its listPage filters by the settlement detail DTO rather than an item-specific DTO and returns
 * item VOs one page at a time.
 */
public interface RetailMerchantSettlementItemService extends IBaseService<Long, RetailMerchantSettlementItemPO, IEntity, RetailMerchantSettlementItemVO, PageQueryArgs, QueryArgs> {

    /**
     * 商家结算单明细分页
     *
     * @param pageRequestVO
     * @return
     */
    PageVO<RetailMerchantSettlementItemVO> listPage(PageRequestVO<RetailSettlementDetailDTO> pageRequestVO);

}
