/*
 * Binds the sales order return entity to the generic base service, fixing its PO, VO and query
 * argument types. The class adds no logic of its own beyond naming its mapper.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.finance.business.mapper.OmsSoReturnMapper;
import com.calvatro.finance.model.po.b2c.OmsSoReturnPO;
import com.calvatro.finance.model.vo.b2c.OmsSoReturnVO;
import com.calvatro.finance.service.b2c.IOmsSoReturnService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OmsSoReturnServiceImpl extends OdyEntityService<OmsSoReturnPO, OmsSoReturnVO, PageQueryArgs , QueryArgs , OmsSoReturnMapper> implements IOmsSoReturnService {

    @Resource
    private OmsSoReturnMapper omsSoReturnMapper;

    /**
     * Returns the injected return mapper to the base class.
     */
    @Override
    protected OmsSoReturnMapper getMapper() {
        return omsSoReturnMapper;
    }

}
