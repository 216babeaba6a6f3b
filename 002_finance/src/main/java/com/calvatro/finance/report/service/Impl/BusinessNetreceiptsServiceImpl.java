/*
 * Implements the net-bank receipts service as a thin Spring bean over BusinessNetreceiptsMapper.
 * Each query passes the ParamsPageData filter straight to a mapper select and returns that list
 * unchanged. The batch insert wraps the given list in a BatchInsertParam with an explicit field
 * list.
 */
package com.calvatro.finance.report.service.Impl;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.mapper.fin.BusinessNetreceiptsMapper;
import com.calvatro.finance.model.po.fin.BusinessNetreceiptsPO;
import com.calvatro.finance.model.vo.fin.BusinessNetreceiptsVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.report.service.BusinessNetreceiptsService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("businessNetreceiptsService")
public class BusinessNetreceiptsServiceImpl extends OdyEntityService<BusinessNetreceiptsPO, BusinessNetreceiptsVO, PageQueryArgs, QueryArgs, BusinessNetreceiptsMapper>
		implements BusinessNetreceiptsService {

	@Resource
	private BusinessNetreceiptsMapper mapper;

	/**
	 * Hands the injected mapper to the OdyEntityService base, so inherited operations and the
	 * methods below share one mapper.
	 */
	@Override
	protected BusinessNetreceiptsMapper getMapper() {
		return mapper;
	}

	/**
	 * 根据订单号维度查询获取网银日账
	 *
	 */
	@Override
	public List<BusinessNetreceiptsPO> queryinsterBusinessNetreceiptsByorderCode(ParamsPageData pageData) {
		List<BusinessNetreceiptsPO> instlist = mapper.queryBusinessNetreceiptsByorderCode(pageData);
		return instlist;
	}

	@Override
	public List<BusinessNetreceiptsPO> queryinsterBusinessNetreceiptsByReturnCode(ParamsPageData pageData) {
		List<BusinessNetreceiptsPO> instlist = mapper.queryBusinessNetreceiptsByReturnCode(pageData);
		return instlist;
	}

	@Override
	public int batchInsterBusinessNetreceiptsWithTx(List<BusinessNetreceiptsPO> businessNetreceiptsPOList) {
		// The insert names seventeen fields, among them id, companyId, isDeleted and the
		// create/update audit fields. A new PO field is written here only once its name is added
		// to this list.
		return mapper.batchAdd(new BatchInsertParam(businessNetreceiptsPOList).withInsertFields("channelCode", "taskId", "orderCode", "netreceiptsAmount",
				"paidinAmount", "reconciliationType", "columnsDesc", "reconciliationStatus","id","companyId","isDeleted",
				"createUserid", "createUsername", "createTime", "updateUserid", "updateUsername", "updateTime"));
	}
}
