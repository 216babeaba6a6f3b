/*
 * Exposes the logistics waybill cancel info entity through the generic base service. The class
 * fixes the PO and VO types, the standard page and query argument types, and its mapper. Beyond
 * supplying that mapper, all behaviour is inherited.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.finance.business.mapper.LogisticsWaybillCancelInfoMapper;
import com.calvatro.finance.model.po.b2c.LogisticsWaybillCancelInfoPO;
import com.calvatro.finance.model.vo.b2c.LogisticsWaybillCancelInfoVO;
import com.calvatro.finance.service.b2c.ILogisticsWaybillCancelInfoService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class LogisticsWaybillCancelInfoServiceImpl extends OdyEntityService<LogisticsWaybillCancelInfoPO, LogisticsWaybillCancelInfoVO, PageQueryArgs , QueryArgs , LogisticsWaybillCancelInfoMapper> implements ILogisticsWaybillCancelInfoService {

    @Resource
    private LogisticsWaybillCancelInfoMapper logisticsWaybillCancelInfoMapper;

    /**
     * Hands the field-injected mapper to the base class, so it is only available once the bean has
     * been wired.
     */
    @Override
    protected LogisticsWaybillCancelInfoMapper getMapper() {
        return logisticsWaybillCancelInfoMapper;
    }

}
