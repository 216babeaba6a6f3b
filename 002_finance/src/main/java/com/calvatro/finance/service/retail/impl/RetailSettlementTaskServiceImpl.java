/*
 * Settlement task record service whose only own code hands RetailSettlementTaskMapper to the
 * generic OdyEntityService, typed to the settlement task PO and VO.
 */
package com.calvatro.finance.service.retail.impl;

import com.calvatro.finance.business.mapper.retail.RetailSettlementTaskMapper;
import com.calvatro.finance.model.po.retail.RetailSettlementTaskPO;
import com.calvatro.finance.model.vo.retail.RetailSettlementTaskVO;
import com.calvatro.finance.service.retail.RetailSettlementTaskService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 结算执行记录表 服务实现类
 * </p>
 */
@Service
public class RetailSettlementTaskServiceImpl extends OdyEntityService<RetailSettlementTaskPO, RetailSettlementTaskVO, PageQueryArgs, QueryArgs, RetailSettlementTaskMapper> implements RetailSettlementTaskService {

    @Resource
    RetailSettlementTaskMapper retailSettlementTaskMapper;
    /**
     * Gives the base class the settlement task mapper to work with.
     */
    @Override
    protected RetailSettlementTaskMapper getMapper() {
        return retailSettlementTaskMapper;
    }
}
