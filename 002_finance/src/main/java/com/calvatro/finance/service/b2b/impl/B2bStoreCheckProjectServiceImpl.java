/*
 * Generic OdyEntityService for B2bStoreCheckProjectPO rows and their VO. Its single override
 * supplies the injected mapper, so all queries and writes come from the base class.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.B2bStoreCheckProjectMapper;
import com.calvatro.finance.model.po.b2b.B2bStoreCheckProjectPO;
import com.calvatro.finance.model.vo.b2b.B2bStoreCheckProjectVO;
import com.calvatro.finance.service.b2b.B2bStoreCheckProjectService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class B2bStoreCheckProjectServiceImpl extends OdyEntityService<B2bStoreCheckProjectPO, B2bStoreCheckProjectVO, PageQueryArgs, QueryArgs, B2bStoreCheckProjectMapper> implements B2bStoreCheckProjectService {

    @Resource
    private B2bStoreCheckProjectMapper b2bStoreCheckProjectMapper;

    @Override
    protected B2bStoreCheckProjectMapper getMapper() {
        return b2bStoreCheckProjectMapper;
    }
}
