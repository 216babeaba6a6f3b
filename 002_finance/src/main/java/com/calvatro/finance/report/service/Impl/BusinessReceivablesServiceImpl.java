/*
 * Implements the receivables service over BusinessReceivablesMapper. It reads receivable rows for
 * a filter and normalizes their amounts, batch-inserts rows with a fixed field list, and forwards
 * status updates to the mapper.
 */
package com.calvatro.finance.report.service.Impl;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.mapper.fin.BusinessReceivablesMapper;
import com.calvatro.finance.model.po.fin.BusinessReceivablesPO;
import com.calvatro.finance.model.vo.fin.BusinessReceivablesVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.report.service.BusinessReceivablesService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("businessReceivablesService")
public class BusinessReceivablesServiceImpl extends OdyEntityService<BusinessReceivablesPO, BusinessReceivablesVO, PageQueryArgs, QueryArgs, BusinessReceivablesMapper> implements
		BusinessReceivablesService {

	@Resource
	private BusinessReceivablesMapper mapper;

	@Override
	protected BusinessReceivablesMapper getMapper() {
		return mapper;
	}

	/**
	 * 获取应收账sql执行方式
	 * 
	 * @return
	 */
	@Override
	public List<BusinessReceivablesPO> getReceivabData(ParamsPageData paramsPageData) {
		List<BusinessReceivablesPO> businessReceivables = mapper.getBusinessReceivables(paramsPageData);
		for (BusinessReceivablesPO businessReceivable : businessReceivables) {
			// A null receivables amount is replaced in place with BigDecimal.ZERO on each returned
			// PO, so callers can sum or compare without null checks. For example, a row read with
			// no amount comes back with 0. An empty result skips the loop and is returned as is.
			if (businessReceivable.getReceivablesAmount() == null) {
				businessReceivable.setReceivablesAmount(BigDecimal.ZERO);
			}
		}
		return businessReceivables;
	}

	@Override
	public int batchAddReceivabWithTx(List<BusinessReceivablesPO> businessReceivablesPOS) {
		// Uses the same field layout as the net-receipts insert, but with receivablesAmount and
		// payableAmount in place of netreceiptsAmount and paidinAmount. Only these seventeen
		// fields are named for the insert.
		return mapper.batchAdd(new BatchInsertParam(businessReceivablesPOS).withInsertFields("channelCode", "taskId", "orderCode", "receivablesAmount",
				"payableAmount", "reconciliationType", "columnsDesc", "reconciliationStatus","id","companyId","isDeleted",
				"createUserid", "createUsername", "createTime", "updateUserid", "updateUsername", "updateTime"));
	}

	/**
	 * 更新应收单数据到订单应收表 sql执行方式
	 * 
	 * @param receivablesVO
	 * @return
	 */
	@Override
	public int updateBusinessReceivablesStatusWithTx(BusinessReceivablesVO receivablesVO) {
		return mapper.updateBusinessReceivablesStatus(receivablesVO);
	}
}
