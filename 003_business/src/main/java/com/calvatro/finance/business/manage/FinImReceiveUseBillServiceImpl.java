/*
 * Spring service that implements the bill interface by extending OdyEntityService and supplying
 * only its mapper, with no methods of its own.
 */
package com.calvatro.finance.business.manage;

import com.calvatro.finance.business.mapper.FinImReceiveUseBillMapper;
import com.calvatro.finance.model.po.FinImReceiveUseBillPO;
import com.calvatro.finance.model.vo.FinImReceiveUseBillVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *
 * 单据使用收款金额表(FinImReceiveUseBill)表服务实现类
 *
 */
@Service
public class FinImReceiveUseBillServiceImpl extends OdyEntityService<FinImReceiveUseBillPO, FinImReceiveUseBillVO, PageQueryArgs, QueryArgs, FinImReceiveUseBillMapper> implements FinImReceiveUseBillService {

    @Resource
    private FinImReceiveUseBillMapper mapper;

    /**
     * Override required by OdyEntityService; returns the injected mapper unchanged.
     */
    @Override
    protected FinImReceiveUseBillMapper getMapper(){
        return mapper;
    }
}
