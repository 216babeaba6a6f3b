/*
 * Spring service that gives PlatformBookkeepingPO records the generic entity operations of
 * OdyEntityService, with PlatformBookkeepingVO as the view type. It only supplies the injected
 * mapper.
 */
package com.calvatro.finance.service.platform.impl;

import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingMapper;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingPO;
import com.calvatro.finance.model.vo.platform.PlatformBookkeepingVO;
import com.calvatro.finance.service.platform.PlatformBookkeepingService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PlatformBookkeepingServiceImpl extends OdyEntityService<PlatformBookkeepingPO, PlatformBookkeepingVO, PageQueryArgs, QueryArgs, PlatformBookkeepingMapper> implements PlatformBookkeepingService {
    @Resource
    private PlatformBookkeepingMapper platformBookkeepingMapper;

    /**
     * Returns the injected mapper, which the base class uses for each inherited operation on
     * bookkeeping records.
     */
    @Override
    protected PlatformBookkeepingMapper getMapper() {
        return platformBookkeepingMapper;
    }
}
