/*
 * Plain entity service for B2bStoreCheckProjectDetailPO rows. It defines nothing but getMapper,
 * through which the inherited OdyEntityService operations reach the injected
 * B2bStoreCheckProjectDetailMapper.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.B2bStoreCheckProjectDetailMapper;
import com.calvatro.finance.model.po.b2b.B2bStoreCheckProjectDetailPO;
import com.calvatro.finance.model.vo.b2b.B2bStoreCheckProjectDetailVO;
import com.calvatro.finance.service.b2b.B2bStoreCheckProjectDetailService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class B2bStoreCheckProjectDetailServiceImpl extends OdyEntityService<B2bStoreCheckProjectDetailPO, B2bStoreCheckProjectDetailVO, PageQueryArgs, QueryArgs, B2bStoreCheckProjectDetailMapper> implements B2bStoreCheckProjectDetailService {

    @Resource
    private B2bStoreCheckProjectDetailMapper b2bStoreCheckProjectDetailMapper;

    @Override
    protected B2bStoreCheckProjectDetailMapper getMapper() {
        return b2bStoreCheckProjectDetailMapper;
    }
}
