/*
 * Spring service for SO item records built on the generic OdyEntityService base, typed by the PO,
 * VO and page and query argument classes. Its only own code hands the injected mapper to that base
 * class.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.OmsB2bSoItemMapper;
import com.calvatro.finance.model.po.b2b.OmsB2bSoItemPO;
import com.calvatro.finance.model.vo.b2b.OmsB2bSoItemVO;
import com.calvatro.finance.service.b2b.OmsB2bSoItemService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OmsB2BSoItemServiceImpl extends OdyEntityService<OmsB2bSoItemPO, OmsB2bSoItemVO, PageQueryArgs, QueryArgs, OmsB2bSoItemMapper>
        implements OmsB2bSoItemService {
    @Resource
    private OmsB2bSoItemMapper omsB2BSoItemMapper;

    @Override
    protected OmsB2bSoItemMapper getMapper() {
        // Returns the mapper field that Spring fills through @Resource.
        return this.omsB2BSoItemMapper;
    }
}
