/*
 * Implements the receipt pay-detail manage API over FinSalesOrderPayMapper, with each method
 * delegating to a single mapper call. updateRelationSaleDayReportByPayTimeWithTx first fills in
 * the company id, using 11 when SystemContext has none. getRelationSaleDayReportByPayTime replaces
 * a null or empty result with a new empty list.
 */
package com.calvatro.finance.business.manage.stm.store;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.business.mapper.FinSalesOrderPayMapper;
import com.calvatro.finance.model.dto.stm.store.FinPosDepositsDTO;
import com.calvatro.finance.model.po.sale.FinSalesOrderPayPO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 应收账款销售支付动账数据api
 */
@Service("posPayDetailManage")
public class StorePosPayManageImpl implements StorePosPayManage {
	
	@Autowired
	private FinSalesOrderPayMapper finSalesOrderPayMapper;
	
	@Override
	public void batchInsertWithTx(List<FinSalesOrderPayPO> detailList) {
		finSalesOrderPayMapper.batchInsert(detailList);
	}

	@Override
	public void updateRelationSaleDayReportByPayTimeWithTx(FinPosDepositsDTO record) {
		// The caller's record is changed in place before the update runs, so the company id is
		// also visible to the caller afterwards.
		Long companyId = SystemContext.getCompanyId();
		companyId = companyId == null ? 11 : companyId;
		record.setCompanyId(companyId);
		finSalesOrderPayMapper.updateRelationSaleDayReportByPayTime(record);
	}

	@Override
	public int insertWithTx(FinSalesOrderPayPO record) {
		return finSalesOrderPayMapper.insert(record);
	}

	@Override
	public List<FinSalesOrderPayPO> getPosPayListByBatchUniqCheck(List<String> uniqCheckList) {
		return finSalesOrderPayMapper.getPosPayListByBatchUniqCheck(uniqCheckList);
	}

	@Override
	public List<Long> getRelationSaleDayReportByPayTime() {
		// Callers can loop over the result without a null check, because a null or empty mapper
		// result is replaced by a new list.
		List<Long> retList = finSalesOrderPayMapper.getRelationSaleDayReportByPayTime();
		if(CollectionUtils.isEmpty(retList)) {
			retList = new ArrayList<Long>();
		}
		return retList;
	} 
	 
}
