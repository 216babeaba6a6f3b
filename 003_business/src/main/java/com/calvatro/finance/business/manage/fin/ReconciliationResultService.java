/*
 * Defines the contract for automatic reconciliation results. It adds a query that builds the
 * result rows to add from a base parameter and a batch insert for those rows.
 */
package com.calvatro.finance.business.manage.fin;

import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.fin.ReconciliationResultPO;
import com.calvatro.finance.model.vo.fin.ReconciliationResultVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * 自动对账结果
 */
public interface ReconciliationResultService extends IBaseService<Long, ReconciliationResultPO, IEntity, ReconciliationResultVO, PageQueryArgs, QueryArgs>{

    /**
     * Builds the candidate result rows for the given base parameter.
     */
    List<ReconciliationResultPO> getAddReconciliationResultPOList(SoBaseParam baseParam);

    /**
     * Inserts the given rows in one batch.
     */
    void batchAddReconciliationResultWithTx(List<ReconciliationResultPO> addPOList);
}
