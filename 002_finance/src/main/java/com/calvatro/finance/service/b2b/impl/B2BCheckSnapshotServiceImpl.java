/*
 * Exposes snapshot rows only through the inherited entity service operations; the only code here
 * binds the snapshot mapper to that base class through getMapper.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.finance.business.mapper.b2b.B2bCheckSnapshotMapper;
import com.calvatro.finance.model.po.b2b.B2bCheckSnapshotPO;
import com.calvatro.finance.model.vo.b2b.B2bCheckSnapshotVO;
import com.calvatro.finance.service.b2b.B2bCheckSnapshotService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class B2BCheckSnapshotServiceImpl extends OdyEntityService<B2bCheckSnapshotPO, B2bCheckSnapshotVO, PageQueryArgs, QueryArgs, B2bCheckSnapshotMapper> implements B2bCheckSnapshotService {

    @Resource
    private B2bCheckSnapshotMapper b2BCheckSnapshotMapper;

    @Override
    protected B2bCheckSnapshotMapper getMapper() {
        return b2BCheckSnapshotMapper;
    }
}
