/*
 * Binds the generic OdyEntityService base to B2bOmsBillItemPO rows and their VO. It adds no
 * methods beyond getMapper, so every operation it offers comes from the base class through the
 * injected mapper.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.B2bOmsBillItemMapper;
import com.calvatro.finance.model.po.b2b.B2bOmsBillItemPO;
import com.calvatro.finance.model.vo.b2b.B2bOmsBillItemVO;
import com.calvatro.finance.service.b2b.B2bOmsBillItemService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class B2BOmsBillItemServiceImpl extends OdyEntityService<B2bOmsBillItemPO, B2bOmsBillItemVO, PageQueryArgs, QueryArgs, B2bOmsBillItemMapper> implements B2bOmsBillItemService {

    @Resource
    private B2bOmsBillItemMapper b2BOmsBillItemMapper;

    @Override
    protected B2bOmsBillItemMapper getMapper() {
        return b2BOmsBillItemMapper;
    }
}
