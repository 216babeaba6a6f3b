/*
 * Provides the check record service by binding CheckRecordMapper to the OdyEntityService base, so
 * ICheckRecordService callers get the base class's generic operations on check records.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.finance.business.mapper.b2c.CheckRecordMapper;
import com.calvatro.finance.model.po.b2c.CheckRecordPO;
import com.calvatro.finance.model.vo.b2c.CheckRecordVO;
import com.calvatro.finance.service.b2c.ICheckRecordService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 核对记录 服务实现类
 * </p>
 */
@Service
public class CheckRecordServiceImpl extends OdyEntityService<CheckRecordPO, CheckRecordVO, PageQueryArgs, QueryArgs, CheckRecordMapper> implements ICheckRecordService {


    /**
     * Injected mapper for the check record table.
     */
    @Resource
    private CheckRecordMapper checkRecordMapper;

    /**
     * Hands the injected mapper to the base class, which runs its operations through it.
     */
    @Override
    protected CheckRecordMapper getMapper() {
        return this.checkRecordMapper;
    }
}
