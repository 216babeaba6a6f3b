/*
 * Spring service for SO return item relation records that takes its entity operations from the
 * generic OdyEntityService base, typed by the PO, VO and page and query argument classes. Its only
 * own code supplies the injected mapper to the base class.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.OmsB2bSoReturnItemRelationMapper;
import com.calvatro.finance.model.po.b2b.OmsB2bSoReturnItemRelationPO;
import com.calvatro.finance.model.vo.b2b.OmsB2bSoReturnItemRelationVO;
import com.calvatro.finance.service.b2b.OmsB2bSoReturnItemRelationService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OmsB2BSoReturnItemRelationServiceImpl extends OdyEntityService<OmsB2bSoReturnItemRelationPO, OmsB2bSoReturnItemRelationVO, PageQueryArgs, QueryArgs, OmsB2bSoReturnItemRelationMapper> implements OmsB2bSoReturnItemRelationService {

    @Resource
    private OmsB2bSoReturnItemRelationMapper omsB2BSoReturnItemRelationMapper;

    @Override
    protected OmsB2bSoReturnItemRelationMapper getMapper() {
        // Returns the mapper field that Spring fills through @Resource.
        return omsB2BSoReturnItemRelationMapper;
    }
}
