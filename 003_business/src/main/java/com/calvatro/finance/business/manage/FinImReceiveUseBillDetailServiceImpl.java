/*
 * Spring service that implements the detail interface by extending OdyEntityService and supplying
 * only its mapper; it adds no methods of its own.
 */
package com.calvatro.finance.business.manage;

import com.calvatro.finance.business.mapper.FinImReceiveUseBillDetailMapper;
import com.calvatro.finance.model.po.FinImReceiveUseBillDetailPO;
import com.calvatro.finance.model.vo.FinImReceiveUseBillDetailVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *
 * 收款单使用单据明细表(FinImReceiveUseBillDetail)表服务实现类
 *
 */
@Service
public class FinImReceiveUseBillDetailServiceImpl extends OdyEntityService<FinImReceiveUseBillDetailPO, FinImReceiveUseBillDetailVO, PageQueryArgs, QueryArgs, FinImReceiveUseBillDetailMapper> implements FinImReceiveUseBillDetailService {

    @Resource
    private FinImReceiveUseBillDetailMapper mapper;

    /**
     * Override required by OdyEntityService; returns the injected mapper unchanged.
     */
    @Override
    protected FinImReceiveUseBillDetailMapper getMapper(){
        return mapper;
    }
}
