/*
 * Builds an example FinMqInvokeLog from the requested topic and a fixed finStatus, pages the
 * mapper's select through PageHelper, and copies the rows and the total into a PageResult.
 */
package com.calvatro.finance.business.manage.fin;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.finance.business.mapper.fin.mq.FinMqInvokeLogMapper;
import com.calvatro.finance.model.po.fin.mq.FinMqInvokeLog;
import com.calvatro.finance.model.po.fin.mq.FinMqInvokeLogWithBLOBs;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FinMqInvokeLogManageImpl implements FinMqInvokeLogManage {
	@Autowired
	private FinMqInvokeLogMapper finMqInvokeLogMapper;
	@Override
	public PageResult<FinMqInvokeLogWithBLOBs> findUnProcessedFinMqInvokeLogList(PagerRequestVO<String> searchVO){
		FinMqInvokeLog finMqInvokeLog =  new FinMqInvokeLog();
		finMqInvokeLog.setTopic(searchVO.getObj());
		// Only logs whose finStatus equals "1" are returned.
		finMqInvokeLog.setFinStatus("1");
		// startPage binds to the next query on this thread, so it must stay directly before the
		// select; a null page number or page size throws on intValue.
		PageHelper.startPage(searchVO.getCurrentPage().intValue(), searchVO.getItemsPerPage().intValue());
		Page<FinMqInvokeLogWithBLOBs> page = (Page<FinMqInvokeLogWithBLOBs>)finMqInvokeLogMapper.select(finMqInvokeLog);
		PageResult<FinMqInvokeLogWithBLOBs> pageResult = new PageResult<FinMqInvokeLogWithBLOBs>();
		pageResult.setListObj(page.getResult());
		pageResult.setTotal((int)page.getTotal());
		return pageResult;
	}
}
