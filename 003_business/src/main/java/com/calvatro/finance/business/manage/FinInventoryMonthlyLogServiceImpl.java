/*
 * Spring service that implements the monthly log interface by extending OdyEntityService and
 * supplying only its mapper, with no methods of its own.
 */
package com.calvatro.finance.business.manage;

import com.calvatro.finance.business.mapper.FinInventoryMonthlyLogMapper;
import com.calvatro.finance.model.po.FinInventoryMonthlyLogPO;
import com.calvatro.finance.model.vo.FinInventoryMonthlyLogVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *
 * 存货核算流水日志表(FinInventoryMonthlyLog)表服务实现类
 *
 */
@Service
public class FinInventoryMonthlyLogServiceImpl extends OdyEntityService<FinInventoryMonthlyLogPO, FinInventoryMonthlyLogVO, PageQueryArgs, QueryArgs, FinInventoryMonthlyLogMapper> implements FinInventoryMonthlyLogService {

    @Resource
    private FinInventoryMonthlyLogMapper mapper;

    /**
     * Override required by OdyEntityService; returns the injected mapper unchanged.
     */
    @Override
    protected FinInventoryMonthlyLogMapper getMapper(){
        return mapper;
    }
}
