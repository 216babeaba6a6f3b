/*
 * Spring service that implements the monthly weighted average cost interface by extending
 * OdyEntityService and supplying only its mapper, with no methods of its own.
 */
package com.calvatro.finance.business.manage;

import com.calvatro.finance.business.mapper.FinInventoryMonthlyWaCostMapper;
import com.calvatro.finance.model.po.FinInventoryMonthlyWaCostPO;
import com.calvatro.finance.model.vo.FinInventoryMonthlyWaCostVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *
 * 进销存月结加权平均成本表(FinInventoryMonthlyWaCost)表服务实现类
 *
 */
@Service
public class FinInventoryMonthlyWaCostServiceImpl extends OdyEntityService<FinInventoryMonthlyWaCostPO, FinInventoryMonthlyWaCostVO, PageQueryArgs, QueryArgs, FinInventoryMonthlyWaCostMapper> implements FinInventoryMonthlyWaCostService {

    @Resource
    private FinInventoryMonthlyWaCostMapper mapper;

    /**
     * Override required by OdyEntityService; returns the injected mapper unchanged.
     */
    @Override
    protected FinInventoryMonthlyWaCostMapper getMapper(){
        return mapper;
    }
}
