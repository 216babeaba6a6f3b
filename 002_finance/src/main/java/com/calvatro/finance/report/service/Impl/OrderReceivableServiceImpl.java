/*
 * Implements order receivable persistence over OrderReceivableMapper. It offers pass-through
 * queries, a batch insert, a check-flag batch update keyed by orderCode, and one status update
 * applied to a list of ids. The query listing OrderNetReceiptsPO rows for insertion also goes
 * through this receivable mapper, not the net-receipts one.
 */
package com.calvatro.finance.report.service.Impl;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.mapper.fin.OrderReceivableMapper;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.fin.OrderNetReceiptsPO;
import com.calvatro.finance.model.po.fin.OrderReceivablePO;
import com.calvatro.finance.model.vo.fin.OrderReceivableVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.report.service.OrderReceivableService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("orderReceivableService")
public class OrderReceivableServiceImpl
		extends OdyEntityService<OrderReceivablePO, OrderReceivableVO, PageQueryArgs, QueryArgs, OrderReceivableMapper>
		implements OrderReceivableService {

	@Resource
	private OrderReceivableMapper mapper;

	@Override
	protected OrderReceivableMapper getMapper() {
		return mapper;
	}

	/**
	 * 批量插入订单应收表
	 *
	 * @param saveList
	 * @return
	 */
	@Override
	public int batchAddOrderReceivableWithTx(List<OrderReceivablePO> saveList) {
		return mapper.batchAdd(new BatchInsertParam(saveList));
	}

	@Override
	public int updateOrderReceivableReconciliationStatusWithTx(OrderReceivableVO orderReceivableVO) {
		return mapper.updateOrderReceivableReconciliationStatus(orderReceivableVO);
	}

	/**
	 * 查询订单实收表数据，应收账数据，业务异常数据，若订单中无数据则插入订单实收表
	 *
	 * @param baseParam
	 * @return
	 */
	@Override
	public List<OrderNetReceiptsPO> getOrderNetReceiptsInsterList(SoBaseParam baseParam) {
		return mapper.queryOrderNetReceiptsInsterList(baseParam);
	}

	@Override
	public List<OrderReceivablePO> getOrderReceivableCheckFlag(SoBaseParam baseParam) {
		return mapper.getOrderReceivableCheckFlag(baseParam);
	}

	@Override
	public void batchUpdateCheckFlagWithTx(List<OrderReceivablePO> updateList) {
		// Copies checkFlag, checkTime and taskId from each PO onto the row with the same
		// orderCode.
		mapper.batchUpdate(new BatchUpdateParam(updateList)
				.withUpdateFields("checkFlag", "checkTime", "taskId")
				.eqField("orderCode"));
	}

	/**
	 * 查询按应收账纬订单的数据
	 *
	 * @return
	 */

	@Override
	public List<OrderReceivablePO> getReceivableFinId(ParamsPageData paramsPageData) {
		return mapper.getReceivableFinId(paramsPageData);
	}

	/**
	 * 批量更新应收、实收对账状态为无效
	 *
	 * @param ids
	 * @return
	 */
	@Override
	public Integer batchUpdateReceivableStatusWithTx(List<Long> ids, Integer status) {
		// A blank PO carries only the new status. Because the update fields are limited to
		// reconciliationStatus, no other column is taken from it.
		OrderReceivablePO po = new OrderReceivablePO();
		po.setReconciliationStatus(status);
		// One update statement sets the status on every row whose id is in ids. For example, ids
		// [7, 9] with status 2 sets both rows to 2. The value written is whatever status the
		// caller passes.
		return mapper.update(new UpdateParam(po)
				.withUpdateFields("reconciliationStatus")
				.in("id", ids));
	}
}
