/*
 * Spring service for B2bErpSaleoutmtPO records with no query logic of its own. It extends
 * OdyEntityService with the PO, VO, query-argument and mapper types, and its one override,
 * getMapper, gives the base class the injected mapper.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.B2bErpSaleoutmtMapper;
import com.calvatro.finance.model.po.b2b.B2bErpSaleoutmtPO;
import com.calvatro.finance.model.vo.b2b.B2bErpSaleoutmtVO;
import com.calvatro.finance.service.b2b.B2bErpSaleoutmtService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class B2BErpSaleoutmtServiceImpl extends OdyEntityService<B2bErpSaleoutmtPO, B2bErpSaleoutmtVO, PageQueryArgs, QueryArgs, B2bErpSaleoutmtMapper> implements B2bErpSaleoutmtService {

    @Resource
    private B2bErpSaleoutmtMapper b2BErpSaleoutmtMapper;

    @Override
    protected B2bErpSaleoutmtMapper getMapper() {
        return b2BErpSaleoutmtMapper;
    }
}
