/*
 * Reconciliation adjustments, with generic row operations from BaseJdbcMapper keyed by Long. The
 * extra reads return adjustment VOs for a list of order codes, POs for the check flag from a
 * SoBaseParam, and POs filtered by a DTO.
 */
package com.calvatro.finance.business.mapper.ar.bill;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.bill.ReconciliationAccountAdjustmentDTO;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.bill.ReconciliationAccountAdjustmentPO;
import com.calvatro.finance.model.vo.bill.ReconciliationAccountAdjustmentVO;

import java.util.List;

/**
 * 对账调账 Mapper
 */
public interface ReconciliationAccountAdjustmentMapper extends BaseJdbcMapper<ReconciliationAccountAdjustmentPO, Long> {
    List<ReconciliationAccountAdjustmentVO> queryByOrderCode(List<String> orderCodes);

    /**
     * Takes the same SoBaseParam as the check-flag reads on the statement file and result mappers.
     */
    List<ReconciliationAccountAdjustmentPO> getAdjustmentCheckFlag(SoBaseParam param);

    List<ReconciliationAccountAdjustmentPO> getReconciliationAccountAdjustmentPOList(ReconciliationAccountAdjustmentDTO param);
}
