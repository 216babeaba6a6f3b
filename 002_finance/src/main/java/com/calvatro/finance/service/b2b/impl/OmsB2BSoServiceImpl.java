/*
 * Spring service for OmsB2bSo records that adds no logic of its own: it hands the injected
 * OmsB2bSoMapper to the generic OdyEntityService base through getMapper, and the base class does
 * all persistence through that mapper.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.OmsB2bSoMapper;
import com.calvatro.finance.model.po.b2b.OmsB2bSoPO;
import com.calvatro.finance.model.vo.b2b.OmsB2bSoVO;
import com.calvatro.finance.service.b2b.OmsB2bSoService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OmsB2BSoServiceImpl extends OdyEntityService<OmsB2bSoPO, OmsB2bSoVO, PageQueryArgs, QueryArgs, OmsB2bSoMapper> implements OmsB2bSoService {

    @Resource
    private OmsB2bSoMapper omsB2BSoMapper;

    @Override
    protected OmsB2bSoMapper getMapper() {
        return omsB2BSoMapper;
    }


}
