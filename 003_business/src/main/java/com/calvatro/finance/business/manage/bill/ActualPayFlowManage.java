package com.calvatro.finance.business.manage.bill;

import com.calvatro.finance.model.po.bill.ActualPayFlowPO;
import com.calvatro.finance.model.vo.merchant.ActualPayFlowVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * 实际打款上传流水账单 
*/
public interface ActualPayFlowManage extends IBaseService<Long, ActualPayFlowPO, IEntity, ActualPayFlowVO, PageQueryArgs, QueryArgs> {
	
	/**
	 * 查询是否重复导入数据
	 * @param jsons
	 */
	public List<ActualPayFlowPO> repeatList(List<ActualPayFlowPO> jsons);
}
