/*
 * Implements order net-receipts persistence over OrderNetReceiptsMapper. It offers filter
 * pass-through queries, a batch insert without a field list, a cost-type driven batch update of
 * amount columns, and a batch update of check flags. Both kinds of update match rows by orderCode.
 * Amount updates also require checkFlag to be 0, so rows already flagged keep their amounts.
 */
package com.calvatro.finance.report.service.Impl;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.mapper.fin.OrderNetReceiptsMapper;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.fin.OrderNetReceiptsPO;
import com.calvatro.finance.model.vo.fin.NetReceiptsSumAmountVO;
import com.calvatro.finance.model.vo.fin.OrderNetReceiptsVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.report.service.OrderNetReceiptsService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("orderNetReceiptsService")
public class OrderNetReceiptsServiceImpl
		extends OdyEntityService<OrderNetReceiptsPO, OrderNetReceiptsVO, PageQueryArgs, QueryArgs, OrderNetReceiptsMapper>
		implements OrderNetReceiptsService {

	@Resource
	private OrderNetReceiptsMapper mapper;

	@Override
	protected OrderNetReceiptsMapper getMapper() {
		return mapper;
	}

	/**
	 * 批量插入向订单实收表
	 * 
	 * @param orderNetReceiptsVOS
	 */
	@Override
	public int batchAddOrderNetReceiptsWithTx(List<OrderNetReceiptsPO> orderNetReceiptsVOS) {
		// Unlike the business ledger inserts, no insert field list is given here, so the column
		// choice is left to BatchInsertParam itself.
		return mapper.batchAdd(new BatchInsertParam(orderNetReceiptsVOS));
	}

	/**
	 * 某个维度下应收账实付金额和
	 *
	 * @param paramsPageData
	 * @return
	 */
	@Override
	public List<NetReceiptsSumAmountVO> queryNetReceiptsSumAmount(ParamsPageData paramsPageData) {
		return mapper.getNetReceiptsSumAmountList(paramsPageData);
	}

	/**
	 * 获取应收实收对账不平数据
	 *
	 * @return
	 */
	@Override
	public List<NetReceiptsSumAmountVO> getBusinessNetReceiptsSumAmountList(ParamsPageData paramsPageData) {
		return mapper.getBusinessNetReceiptsSumAmountList(paramsPageData);
	}

	/**
	 * 批量更新订单实收表
	 * 
	 * @param costType  1 用户实付款变化   2 商家优惠金额变化 4 平台佣金变化 5抹零实付变化
	 * @param updateList
	 */
	@Override
	public void batchUpdateOrderNetReceiptsWithTx(Integer costType, List<OrderNetReceiptsPO> updateList) {
		// costType picks which columns are copied from each PO. Any value other than 1, 2, 4 or 5
		// falls through every branch and updates nothing. A null costType throws a
		// NullPointerException at intValue().
		if (costType.intValue() == 1) {
			// For example, costType 1 rewrites userPayPrice, netReceiptsSumAmount and
			// priceUpdateTime for each orderCode in updateList whose row still has checkFlag 0.
			mapper.batchUpdate(new BatchUpdateParam(updateList)
					.withUpdateFields("userPayPrice", "netReceiptsSumAmount", "priceUpdateTime")
					.eqField("orderCode").eq("checkFlag", 0));
		} else if (costType.intValue() == 2) {
			mapper.batchUpdate(new BatchUpdateParam(updateList)
					.withUpdateFields("platformClaimsAmount", "netReceiptsSumAmount", "claimsUpdateTime")
					.eqField("orderCode").eq("checkFlag", 0));
		} else if (costType.intValue() == 4) {
			// The commission branch leaves netReceiptsSumAmount untouched, unlike branches 1, 2
			// and 5.
			mapper.batchUpdate(new BatchUpdateParam(updateList)
					.withUpdateFields("platformCommissionAmount", "commissionUpdateTime" )
					.eqField("orderCode").eq("checkFlag", 0));
		}else if (costType.intValue() == 5) {
			// Type 5 writes the paid price, the sum and the commission together in one statement,
			// stamping wxPriceUpdateTime.
			mapper.batchUpdate(new BatchUpdateParam(updateList)
					.withUpdateFields("userPayPrice", "netReceiptsSumAmount", "platformCommissionAmount","wxPriceUpdateTime" )
					.eqField("orderCode").eq("checkFlag", 0));
		}
	}

	/**
	 * 更新网银日终，结算单，三方对账的状状态
	 *
	 * @param orderNetReceipts
	 * @return
	 */
	@Override
	public int updateStstusWithTx(OrderNetReceiptsVO orderNetReceipts) {
		return mapper.updateReconciliationStatus(orderNetReceipts);
	}

	@Override
	public List<OrderNetReceiptsPO> getOrderNetReceiptsCheckFlag(SoBaseParam baseParam) {
		return mapper.getOrderNetReceiptsCheckFlag(baseParam);
	}

	@Override
	public void batchUpdateCheckFlagWithTx(List<OrderNetReceiptsPO> updateList) {
		// This update matches on orderCode alone, with no checkFlag condition, so rows already
		// flagged are overwritten too.
		mapper.batchUpdate(new BatchUpdateParam(updateList)
				.withUpdateFields("checkFlag", "checkTime", "taskId")
				.eqField("orderCode"));
	}
}
