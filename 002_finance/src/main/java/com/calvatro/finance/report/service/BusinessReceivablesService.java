/*
 * Declares the receivables reconciliation service. It can fetch receivable rows for a page-data
 * filter, batch-insert them, and update receivable status from a view object. Both write methods
 * end in WithTx and return the int that the mapper call yields in the shown implementation.
 */
package com.calvatro.finance.report.service;

import com.calvatro.finance.model.po.fin.BusinessReceivablesPO;
import com.calvatro.finance.model.vo.fin.BusinessReceivablesVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface BusinessReceivablesService extends IBaseService<Long, BusinessReceivablesPO, IEntity, BusinessReceivablesVO, PageQueryArgs, QueryArgs> {
	/**
	 * 获取应收账 sql执行方式
	 * 
	 * @return
	 */
	List<BusinessReceivablesPO> getReceivabData(ParamsPageData paramsPageData);

	/**
	 * 批量插入sql执行方式应收对账
	 * 
	 * @param businessReceivablesPOS
	 * @return
	 */
	int batchAddReceivabWithTx(List<BusinessReceivablesPO> businessReceivablesPOS);

	/**
	 * 更新应收单数据到订单应收表 sql执行方式
	 * 
	 * @param receivablesVO
	 * @return
	 */
	int updateBusinessReceivablesStatusWithTx(BusinessReceivablesVO receivablesVO);
}
