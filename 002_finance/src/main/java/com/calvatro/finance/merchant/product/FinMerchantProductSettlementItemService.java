/*
 * Declares the service for supplier settlement item lines by sold goods. It offers the
 * IBaseService entity operations over FinMerchantProductSettlementItemPO, plus a paged listing, a
 * paged query of items with fix data and an update. Only signatures are declared here; the
 * implementing class supplies the behaviour.
 */
package com.calvatro.finance.merchant.product;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementItemDTO;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementItemPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementItemVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 供应商按销售商品结算单明细 服务类.
 */
public interface FinMerchantProductSettlementItemService extends IBaseService<Long, FinMerchantProductSettlementItemPO, IEntity, FinMerchantProductSettlementItemVO, PageQueryArgs, QueryArgs> {

    /**
     * Both paged queries take a PageRequestVO of the item DTO as their filter and return a PageVO
     * of item VOs.
     */
    PageVO<FinMerchantProductSettlementItemVO> listPage(PageRequestVO<FinMerchantProductSettlementItemDTO> pageRequestVO);

    PageVO<FinMerchantProductSettlementItemVO> queryHasFixData(PageRequestVO<FinMerchantProductSettlementItemDTO> pageRequestDTO);

    /**
     * Takes one item DTO and answers with an ObjectResult wrapping the item VO.
     */
    ObjectResult<FinMerchantProductSettlementItemVO> updateWithTx(FinMerchantProductSettlementItemDTO pageRequestDTO);
}
