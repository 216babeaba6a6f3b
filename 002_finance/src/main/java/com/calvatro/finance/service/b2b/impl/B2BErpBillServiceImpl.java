/*
 * Exposes ERP bill rows only through the inherited entity service operations; the only code here
 * binds the bill mapper to that base class through getMapper.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.B2bErpBillMapper;
import com.calvatro.finance.model.po.b2b.B2bErpBillPO;
import com.calvatro.finance.model.vo.b2b.B2bErpBillVO;
import com.calvatro.finance.service.b2b.B2bErpBillService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class B2BErpBillServiceImpl extends OdyEntityService<B2bErpBillPO, B2bErpBillVO, PageQueryArgs, QueryArgs, B2bErpBillMapper> implements B2bErpBillService {

    @Resource
    private B2bErpBillMapper b2BErpBillMapper;

    @Override
    protected B2bErpBillMapper getMapper() {
        return b2BErpBillMapper;
    }
}
