/*
 * Spring service for SO item relation records that takes its entity operations from the generic
 * OdyEntityService base, typed by the PO, VO and page and query argument classes. Its only own
 * code hands the injected mapper to the base class.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.OmsB2bSoItemRelationMapper;
import com.calvatro.finance.model.po.b2b.OmsB2bSoItemRelationPO;
import com.calvatro.finance.model.vo.b2b.OmsB2bSoItemRelationVO;
import com.calvatro.finance.service.b2b.OmsB2bSoItemRelationService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OmsB2BSoItemRelationServiceImpl extends OdyEntityService<OmsB2bSoItemRelationPO, OmsB2bSoItemRelationVO, PageQueryArgs, QueryArgs, OmsB2bSoItemRelationMapper> implements OmsB2bSoItemRelationService {

    @Resource
    private OmsB2bSoItemRelationMapper omsB2BSoItemRelationMapper;

    @Override
    protected OmsB2bSoItemRelationMapper getMapper() {
        // Returns the mapper field that Spring fills through @Resource.
        return omsB2BSoItemRelationMapper;
    }

}
