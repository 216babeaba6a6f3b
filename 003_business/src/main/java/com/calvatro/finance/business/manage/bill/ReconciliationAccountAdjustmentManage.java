/*
 * Service contract for reconciliation account adjustment records. It adds lookups by order codes,
 * by SoBaseParam and by DTO to the generic CRUD of IBaseService, plus a batch update of check
 * flags.
 */
package com.calvatro.finance.business.manage.bill;

import com.calvatro.finance.model.dto.bill.ReconciliationAccountAdjustmentDTO;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.bill.ReconciliationAccountAdjustmentPO;
import com.calvatro.finance.model.vo.bill.ReconciliationAccountAdjustmentVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface ReconciliationAccountAdjustmentManage extends IBaseService<Long, ReconciliationAccountAdjustmentPO, IEntity, ReconciliationAccountAdjustmentVO, PageQueryArgs, QueryArgs> {

	List<ReconciliationAccountAdjustmentVO> queryByOrderCodes(List<String> orderCodeList);

	List<ReconciliationAccountAdjustmentPO> getAdjustmentCheckFlag(SoBaseParam soBaseParam);

	/**
	 * Rows are matched by order code, not id. See the implementation for the fields written.
	 */
	void batchUpdateCheckFlagWithTx(List<ReconciliationAccountAdjustmentPO> list);

	List<ReconciliationAccountAdjustmentPO> getReconciliationAccountAdjustmentPOList(ReconciliationAccountAdjustmentDTO params);
}
