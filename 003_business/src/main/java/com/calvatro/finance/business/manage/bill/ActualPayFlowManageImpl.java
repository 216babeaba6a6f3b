/*
 * Service for uploaded actual-payment flow records. The base entity service supplies the generic
 * operations through the mapper returned by getMapper, and the duplicate-import check passes the
 * whole batch straight to the mapper's filter query.
 */
package com.calvatro.finance.business.manage.bill;

import com.calvatro.finance.business.mapper.merchant.ActualPayFlowMapper;
import com.calvatro.finance.model.po.bill.ActualPayFlowPO;
import com.calvatro.finance.model.vo.merchant.ActualPayFlowVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 实际打款上传流水账单 
*/
@Service("actualPayFlowManage")
public class ActualPayFlowManageImpl extends OdyEntityService<ActualPayFlowPO, ActualPayFlowVO, PageQueryArgs, QueryArgs, ActualPayFlowMapper> implements ActualPayFlowManage {

	
	@Resource
	private ActualPayFlowMapper actualPayFlowMapper;
	@Override
	protected ActualPayFlowMapper getMapper() {
		return actualPayFlowMapper;
	}
	@Override
	public List<ActualPayFlowPO> repeatList(List<ActualPayFlowPO> jsons) {
		// Returns whatever the mapper's filterList yields for the batch; the mapper query decides
		// which records match.
		return actualPayFlowMapper.filterList(jsons);
	}

}
