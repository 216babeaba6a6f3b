/*
 * Gives basic entity service operations over the OMS bill detail records. The base class uses the
 * mapper returned here for all of its persistence calls.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.finance.business.mapper.CheckOmsBillMapper;
import com.calvatro.finance.model.po.b2c.CheckOmsBillPO;
import com.calvatro.finance.model.vo.b2c.CheckOmsBillVO;
import com.calvatro.finance.service.b2c.ICheckOmsBillService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * b2c系统：订单账单给第三方方账（oms_bill）：oms订单详单表 服务实现类
 * </p>
 *
 */
@Service
public class CheckOmsBillServiceImpl extends OdyEntityService<CheckOmsBillPO, CheckOmsBillVO, PageQueryArgs, QueryArgs, CheckOmsBillMapper> implements ICheckOmsBillService {

    @Resource
    private CheckOmsBillMapper checkOmsBillMapper;

    @Override
    protected CheckOmsBillMapper getMapper() {
        return checkOmsBillMapper;
    }

}
