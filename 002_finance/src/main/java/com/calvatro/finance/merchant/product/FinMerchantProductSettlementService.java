/*
 * Declares the service for supplier settlement documents by sold product. It covers a paged
 * listing from a page request and edits of a document's free-give product quantity and remark,
 * each found by its settlement code. It also covers settling a document and generating one from a
 * DTO.
 */
package com.calvatro.finance.merchant.product;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementDTO;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 供应商按销售商品结算单 服务类.
 */
public interface FinMerchantProductSettlementService extends IBaseService<Long, FinMerchantProductSettlementPO, IEntity, FinMerchantProductSettlementVO, PageQueryArgs, QueryArgs> {

    /**
     * Takes the filter DTO wrapped in a page request with its page number and page size, and
     * returns one page of views.
     */
    PageVO<FinMerchantProductSettlementVO> listPage(PageRequestVO<FinMerchantProductSettlementDTO> pageRequestFinMerchantProductSettlementDTO);

    /**
     * The document is found by its settlement code, and its view comes back inside the
     * ObjectResult.
     */
    ObjectResult<FinMerchantProductSettlementVO> updateFreeGiveProductNumWithTx(String settlementCode, Long freeGiveProductNum);

    ObjectResult<FinMerchantProductSettlementVO> settlement(String settlementCode);

    /**
     * Unlike the other edits, this one returns a bare Result with no document view.
     */
    Result updateRemarkWithTx(String settlementCode, String remark);

    ObjectResult<FinMerchantProductSettlementVO> generateWithTx(FinMerchantProductSettlementDTO finMerchantProductSettlementDTO);
}
