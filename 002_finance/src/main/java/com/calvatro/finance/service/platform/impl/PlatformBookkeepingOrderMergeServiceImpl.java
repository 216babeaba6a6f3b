/*
 * Spring service that gives PlatformBookkeepingOrderMergePO records the generic entity operations
 * of OdyEntityService, with PlatformBookkeepingOrderMergeVO as the view type. It has no logic of
 * its own beyond supplying the injected mapper.
 */
package com.calvatro.finance.service.platform.impl;

import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingOrderMergeMapper;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingOrderMergePO;
import com.calvatro.finance.model.vo.platform.PlatformBookkeepingOrderMergeVO;
import com.calvatro.finance.service.platform.PlatformBookkeepingOrderMergeService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PlatformBookkeepingOrderMergeServiceImpl extends OdyEntityService<PlatformBookkeepingOrderMergePO, PlatformBookkeepingOrderMergeVO, PageQueryArgs, QueryArgs, PlatformBookkeepingOrderMergeMapper> implements PlatformBookkeepingOrderMergeService {
    @Resource
    private PlatformBookkeepingOrderMergeMapper platformBookkeepingOrderMergeMapper;

    /**
     * Hands the injected mapper to the base class, which needs it for its data access; returning
     * null here would leave the base class without one.
     */
    @Override
    protected PlatformBookkeepingOrderMergeMapper getMapper() {
        return platformBookkeepingOrderMergeMapper;
    }
}
