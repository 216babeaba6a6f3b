/*
 * Declares the service for the daily net-bank receipts ledger. It has two lookups that read ledger
 * rows from a page-data filter, one keyed by order code and one by return code, and a batch insert
 * that writes such rows back. These sit on top of what IBaseService provides.
 */
package com.calvatro.finance.report.service;

import com.calvatro.finance.model.po.fin.BusinessNetreceiptsPO;
import com.calvatro.finance.model.vo.fin.BusinessNetreceiptsVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface BusinessNetreceiptsService extends IBaseService<Long, BusinessNetreceiptsPO, IEntity, BusinessNetreceiptsVO, PageQueryArgs, QueryArgs> {
	/**
	 * 根据订单号维度查询获取网银日账
	 * 
	 * @return
	 */
	List<BusinessNetreceiptsPO> queryinsterBusinessNetreceiptsByorderCode(ParamsPageData pageData);

	/**
	 * 根据退单号维度查询网银日账
	 * 
	 * @return
	 */
	List<BusinessNetreceiptsPO> queryinsterBusinessNetreceiptsByReturnCode(ParamsPageData pageData);

	/**
	 * 网银日账批量插入
	 *
	 */
	int batchInsterBusinessNetreceiptsWithTx(List<BusinessNetreceiptsPO> businessNetreceiptsPOList);

}
