/*
 * Binds the check actual bill entity, VO and query types to CheckActualBillMapper so that the
 * generic OdyEntityService base can run its CRUD and paging operations against that mapper.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.finance.business.mapper.b2c.CheckActualBillMapper;
import com.calvatro.finance.model.po.b2c.CheckActualBillPO;
import com.calvatro.finance.model.vo.b2c.CheckActualBillVO;
import com.calvatro.finance.service.b2c.ICheckActualBillService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CheckActualBillServiceImpl extends OdyEntityService<CheckActualBillPO, CheckActualBillVO, PageQueryArgs, QueryArgs, CheckActualBillMapper> implements ICheckActualBillService {

    @Resource
    private CheckActualBillMapper checkActualBillMapper;

    /**
     * The base service gets its mapper only through this method, so it must return the injected
     * bean.
     */
    @Override
    protected CheckActualBillMapper getMapper() {
        return checkActualBillMapper;
    }


}
