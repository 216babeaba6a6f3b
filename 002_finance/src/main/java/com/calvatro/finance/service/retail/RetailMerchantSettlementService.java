/*
 * Declares the service for merchant settlements: the shared base service typed on the settlement
 * PO and VO, plus one extra paged query.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.retail.RetailMerchantSettlementDTO;
import com.calvatro.finance.model.po.retail.RetailMerchantSettlementPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantSettlementVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * The item service's listPage takes the settlement detail DTO, while this listPage filters by the
 * merchant settlement DTO.
 */
public interface RetailMerchantSettlementService extends IBaseService<Long, RetailMerchantSettlementPO, IEntity, RetailMerchantSettlementVO, PageQueryArgs, QueryArgs> {

    /**
     * 商家结算单分页
     *
     * @param pageRequestVO
     * @return
     */
    PageVO<RetailMerchantSettlementVO> listPage(PageRequestVO<RetailMerchantSettlementDTO> pageRequestVO);

}
