/*
 * Entity service for B2bStoreRelationPO rows that adds nothing to OdyEntityService beyond handing
 * it the injected B2bStoreRelationMapper through getMapper.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.B2bStoreRelationMapper;
import com.calvatro.finance.model.po.b2b.B2bStoreRelationPO;
import com.calvatro.finance.model.vo.b2b.B2bStoreRelationVO;
import com.calvatro.finance.service.b2b.B2bStoreRelationService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class B2bStoreRelationServiceImpl extends OdyEntityService<B2bStoreRelationPO, B2bStoreRelationVO, PageQueryArgs, QueryArgs, B2bStoreRelationMapper> implements B2bStoreRelationService {

    @Resource
    private B2bStoreRelationMapper b2bStoreRelationMapper;

    @Override
    protected B2bStoreRelationMapper getMapper() {
        return b2bStoreRelationMapper;
    }
}
