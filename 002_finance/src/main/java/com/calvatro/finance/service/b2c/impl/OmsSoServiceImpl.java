/*
 * Binds the sales order entity and its mapper to the generic base service with the standard page
 * and query arguments. getMapper only returns the field-injected mapper, and every other operation
 * is inherited.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.finance.business.mapper.OmsSoMapper;
import com.calvatro.finance.model.po.b2c.OmsSoPO;
import com.calvatro.finance.model.vo.b2c.OmsSoVO;
import com.calvatro.finance.service.b2c.IOmsSoService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OmsSoServiceImpl extends OdyEntityService<OmsSoPO, OmsSoVO, PageQueryArgs , QueryArgs , OmsSoMapper> implements IOmsSoService {

    @Resource
    private OmsSoMapper omsSoMapper;

    @Override
    protected OmsSoMapper getMapper() {
        return omsSoMapper;
    }

}
