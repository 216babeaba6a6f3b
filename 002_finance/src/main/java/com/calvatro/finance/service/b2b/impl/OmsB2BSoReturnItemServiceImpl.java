/*
 * Spring service for SO return item records built on the generic OdyEntityService base, typed by
 * the PO, VO and page and query argument classes. Its only own code supplies the injected mapper
 * to that base class.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.OmsB2bSoReturnItemMapper;
import com.calvatro.finance.model.po.b2b.OmsB2bSoReturnItemPO;
import com.calvatro.finance.model.vo.b2b.OmsB2bSoReturnItemVO;
import com.calvatro.finance.service.b2b.OmsB2bSoReturnItemService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OmsB2BSoReturnItemServiceImpl extends OdyEntityService<OmsB2bSoReturnItemPO, OmsB2bSoReturnItemVO, PageQueryArgs, QueryArgs, OmsB2bSoReturnItemMapper> implements OmsB2bSoReturnItemService {

    @Resource
    private OmsB2bSoReturnItemMapper omsB2BSoReturnItemMapper;

    @Override
    protected OmsB2bSoReturnItemMapper getMapper() {
        // Returns the mapper field that Spring fills through @Resource.
        return omsB2BSoReturnItemMapper;
    }
}
