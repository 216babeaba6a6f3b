/*
 * Exposes B2bErpSaleoutdt rows only through the inherited entity service operations; the only code
 * here binds their mapper to that base class through getMapper.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.B2bErpSaleoutdtMapper;
import com.calvatro.finance.model.po.b2b.B2bErpSaleoutdtPO;
import com.calvatro.finance.model.vo.b2b.B2bErpSaleoutdtVO;
import com.calvatro.finance.service.b2b.B2bErpSaleoutdtService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class B2BErpSaleoutdtServiceImpl extends OdyEntityService<B2bErpSaleoutdtPO, B2bErpSaleoutdtVO, PageQueryArgs, QueryArgs, B2bErpSaleoutdtMapper> implements B2bErpSaleoutdtService {

    @Resource
    private B2bErpSaleoutdtMapper b2BErpSaleoutdtMapper;

    @Override
    protected B2bErpSaleoutdtMapper getMapper() {
        return b2BErpSaleoutdtMapper;
    }
}
