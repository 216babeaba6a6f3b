/*
 * Implements the reconciliation result service by delegating to ReconciliationResultMapper.
 * getMapper hands that same mapper to the OdyEntityService base class, and the two added methods
 * call it directly.
 */
package com.calvatro.finance.business.manage.fin;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.mapper.fin.ReconciliationResultMapper;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.fin.ReconciliationResultPO;
import com.calvatro.finance.model.vo.fin.ReconciliationResultVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 会计核算 auto自动对账结果
 */
@Service("reconciliationResultService")
public class ReconciliationResultServiceImpl extends OdyEntityService<ReconciliationResultPO, ReconciliationResultVO, PageQueryArgs, QueryArgs, ReconciliationResultMapper> implements ReconciliationResultService {

    @Resource
    private ReconciliationResultMapper mapper;

    @Override
    protected ReconciliationResultMapper getMapper() {
        return mapper;
    }

    @Override
    public List<ReconciliationResultPO> getAddReconciliationResultPOList(SoBaseParam baseParam) {
        return mapper.getAddReconciliationResultPOList(baseParam);
    }

    @Override
    public void batchAddReconciliationResultWithTx(List<ReconciliationResultPO> addPOList) {
        // The whole list goes to batchAdd in one BatchInsertParam; nothing here splits it into
        // chunks or checks for an empty list.
        mapper.batchAdd(new BatchInsertParam<>(addPOList));
    }
}
