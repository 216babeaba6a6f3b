/*
 * Mapper for summary reconciliation result rows on BaseJdbcMapper typed on ReconciliationResultPO,
 * with one extra list query filtered by SoBaseParam.
 */
package com.calvatro.finance.business.mapper.fin;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.fin.ReconciliationResultPO;

import java.util.List;

/**
 * 对账结果汇总 Mapper
 */
public interface ReconciliationResultMapper extends BaseJdbcMapper<ReconciliationResultPO, Long> {
    List<ReconciliationResultPO> getAddReconciliationResultPOList(SoBaseParam param);
}
