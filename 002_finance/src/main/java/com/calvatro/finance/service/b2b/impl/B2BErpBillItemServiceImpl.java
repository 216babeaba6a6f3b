/*
 * Exposes ERP bill item rows only through the inherited entity service operations; the only code
 * here binds the bill item mapper to that base class through getMapper.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.B2bErpBillItemMapper;
import com.calvatro.finance.model.po.b2b.B2bErpBillItemPO;
import com.calvatro.finance.model.vo.b2b.B2bErpBillItemVO;
import com.calvatro.finance.service.b2b.B2bErpBillItemService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class B2BErpBillItemServiceImpl extends OdyEntityService<B2bErpBillItemPO, B2bErpBillItemVO, PageQueryArgs, QueryArgs, B2bErpBillItemMapper> implements B2bErpBillItemService {

    @Resource
    private B2bErpBillItemMapper b2BErpBillItemMapper;

    @Override
    protected B2bErpBillItemMapper getMapper() {
        return b2BErpBillItemMapper;
    }
}
