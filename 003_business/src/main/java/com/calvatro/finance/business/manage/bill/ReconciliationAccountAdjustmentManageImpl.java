/*
 * Implements the adjustment service on OdyEntityService, which gets its generic CRUD through
 * getMapper. Each added method makes exactly one call on the injected mapper and returns its
 * result unchanged.
 */
package com.calvatro.finance.business.manage.bill;

import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.mapper.ar.bill.ReconciliationAccountAdjustmentMapper;
import com.calvatro.finance.model.dto.bill.ReconciliationAccountAdjustmentDTO;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.bill.ReconciliationAccountAdjustmentPO;
import com.calvatro.finance.model.vo.bill.ReconciliationAccountAdjustmentVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("reconciliationAccountAdjustmentManage")
public class ReconciliationAccountAdjustmentManageImpl
        extends OdyEntityService<ReconciliationAccountAdjustmentPO, ReconciliationAccountAdjustmentVO, PageQueryArgs, QueryArgs, ReconciliationAccountAdjustmentMapper>
        implements ReconciliationAccountAdjustmentManage {

	@Resource
	private ReconciliationAccountAdjustmentMapper adjustmentMapper;

	@Override
	protected ReconciliationAccountAdjustmentMapper getMapper() {
		return adjustmentMapper;
	}

	@Override
	public List<ReconciliationAccountAdjustmentVO> queryByOrderCodes(List<String> orderCodeList) {
		return adjustmentMapper.queryByOrderCode(orderCodeList);
	}

	@Override
	public List<ReconciliationAccountAdjustmentPO> getAdjustmentCheckFlag(SoBaseParam soBaseParam) {
		return adjustmentMapper.getAdjustmentCheckFlag(soBaseParam);
	}

	@Override
	public void batchUpdateCheckFlagWithTx(List<ReconciliationAccountAdjustmentPO> list) {
		// Only checkFlag, checkTime and taskId are written; other fields of the list entries are
		// ignored. Rows are located by orderCode, so each entry needs its order code set.
		adjustmentMapper.batchUpdate(new BatchUpdateParam(list)
				.withUpdateFields("checkFlag","checkTime","taskId")
				.eqField("orderCode"));
	}

	@Override
	public List<ReconciliationAccountAdjustmentPO> getReconciliationAccountAdjustmentPOList(ReconciliationAccountAdjustmentDTO params) {
		return adjustmentMapper.getReconciliationAccountAdjustmentPOList(params);
	}
}
