/*
 * Declares the order net-receipts service. It covers a batch insert and two aggregate queries that
 * return NetReceiptsSumAmountVO rows for a filter. It also has a cost-type batch update of amount
 * columns, a status update from a view object, and a read plus batch update of check flags.
 */
package com.calvatro.finance.report.service;

import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.fin.OrderNetReceiptsPO;
import com.calvatro.finance.model.vo.fin.NetReceiptsSumAmountVO;
import com.calvatro.finance.model.vo.fin.OrderNetReceiptsVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface OrderNetReceiptsService extends IBaseService<Long, OrderNetReceiptsPO, IEntity, OrderNetReceiptsVO, PageQueryArgs, QueryArgs> {

	/**
	 * 批量插入向订单实收表
	 * 
	 * @param orderNetReceiptsVOS
	 */
	int batchAddOrderNetReceiptsWithTx(List<OrderNetReceiptsPO> orderNetReceiptsVOS);

	/**
	 * 某个维度下应收账实付金额和
	 * 
	 * @param paramsPageData
	 * @return
	 */
	List<NetReceiptsSumAmountVO> queryNetReceiptsSumAmount(ParamsPageData paramsPageData);

	/**
	 * 获取应收实收对账不平数据
	 * 
	 * @return
	 */
	List<NetReceiptsSumAmountVO> getBusinessNetReceiptsSumAmountList(ParamsPageData paramsPageData);

	/**
	 * 批量更新订单实收表
	 * 
	 * @param costType  1 用户实付款变化   2 商家优惠金额变化  4 平台佣金变化  5 抹零实付变化
	 * @param updateList
	 */
	void batchUpdateOrderNetReceiptsWithTx(Integer costType, List<OrderNetReceiptsPO> updateList);

	/**
	 * 更新网银日终，结算单，三方对账的状状态
	 *
	 * @param orderNetReceipts
	 * @return
	 */
	int updateStstusWithTx(OrderNetReceiptsVO orderNetReceipts);

	/**
	 * Reads order net-receipts rows for a SoBaseParam filter. The shown implementation forwards
	 * the filter to the mapper unchanged.
	 */
	List<OrderNetReceiptsPO> getOrderNetReceiptsCheckFlag(SoBaseParam baseParam);

	/**
	 * Sets checkFlag, checkTime and taskId on each row whose orderCode matches a given PO.
	 */
	void batchUpdateCheckFlagWithTx(List<OrderNetReceiptsPO> updateList);


}
