/*
 * Spring service that gives PlatformBookkeepingOrderTaxDetailPO records the generic entity
 * operations of OdyEntityService, with PlatformBookkeepingOrderTaxDetailVO as the view type. It
 * adds no behaviour of its own beyond supplying the injected mapper.
 */
package com.calvatro.finance.service.platform.impl;

import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingOrderTaxDetailMapper;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingOrderTaxDetailPO;
import com.calvatro.finance.model.vo.platform.PlatformBookkeepingOrderTaxDetailVO;
import com.calvatro.finance.service.platform.PlatformBookkeepingOrderTaxDetailService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PlatformBookkeepingOrderTaxDetailServiceImpl extends OdyEntityService<PlatformBookkeepingOrderTaxDetailPO, PlatformBookkeepingOrderTaxDetailVO, PageQueryArgs, QueryArgs, PlatformBookkeepingOrderTaxDetailMapper> implements PlatformBookkeepingOrderTaxDetailService {
    @Resource
    private PlatformBookkeepingOrderTaxDetailMapper platformBookkeepingOrderTaxDetailMapper;

    /**
     * Returns the injected mapper so the inherited entity methods run their queries against the
     * order tax detail table mapping.
     */
    @Override
    protected PlatformBookkeepingOrderTaxDetailMapper getMapper() {
        return platformBookkeepingOrderTaxDetailMapper;
    }
}
