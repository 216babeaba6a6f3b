/*
 * Implements the product-line service on the shared entity service base, which runs its queries
 * and updates through the mapper supplied here.
 */
package com.calvatro.finance.business.manage.adjust;

import com.calvatro.finance.business.mapper.adjust.StockAmountAdjustProductMapper;
import com.calvatro.finance.model.po.adjust.FinStockAmountAdjustProductPO;
import com.calvatro.finance.model.vo.adjust.FinStockAmountAdjustProductVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class StockAmountAdjustProductServiceImpl extends OdyEntityService<FinStockAmountAdjustProductPO, FinStockAmountAdjustProductVO, PageQueryArgs, QueryArgs, StockAmountAdjustProductMapper> implements StockAmountAdjustProductService {
    @Resource
    private StockAmountAdjustProductMapper mapper;

    /**
     * Hands the injected mapper to the base class, so the inherited list and batch-update calls
     * made by the order service go through it.
     */
    @Override
    protected StockAmountAdjustProductMapper getMapper() {
        return mapper;
    }

}
