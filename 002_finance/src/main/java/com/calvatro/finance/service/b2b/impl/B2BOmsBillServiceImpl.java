/*
 * Generic entity service for B2bOmsBillPO rows: all behavior is inherited from OdyEntityService,
 * which receives the injected B2bOmsBillMapper through the getMapper override.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.B2bOmsBillMapper;
import com.calvatro.finance.model.po.b2b.B2bOmsBillPO;
import com.calvatro.finance.model.vo.b2b.B2bOmsBillVO;
import com.calvatro.finance.service.b2b.B2bOmsBillService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class B2BOmsBillServiceImpl extends OdyEntityService<B2bOmsBillPO, B2bOmsBillVO, PageQueryArgs, QueryArgs, B2bOmsBillMapper> implements B2bOmsBillService {

    @Resource
    private B2bOmsBillMapper b2BOmsBillMapper;

    @Override
    protected B2bOmsBillMapper getMapper() {
        return b2BOmsBillMapper;
    }
}
