/*
 * Declares the service for StmMerchantMPO records keyed by Long, adding a paged query, its count
 * and a batch add to the generic IBaseService.
 */
package com.calvatro.finance.merchant;

import com.github.pagehelper.Page;
import com.calvatro.finance.model.po.StmMerchantMPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.StmMerchantMVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface StmMerchantMService extends IBaseService<Long, StmMerchantMPO, IEntity, StmMerchantMVO, PageQueryArgs, QueryArgs> {

    /**
     * Returns a PageHelper Page, which carries the rows, and pairs with the Long count below that
     * takes the same request.
     */
    Page<StmMerchantMVO> getStmMerchantMPO(PagerRequestVO<StmMerchantMVO> pagerRequestVO);

    Long getStmMerchantMPOCount(PagerRequestVO<StmMerchantMVO> pagerRequestVO);

    int batchAddStmMerchantMWithTx(List<StmMerchantMPO> params);
}
