/*
 * Spring service that stores and updates report task instruction log rows through one injected
 * mapper. Saving wraps the given record in an insert parameter. Updating writes the record back,
 * matched on its id field. getMapper returns the same mapper, so the inherited entity-service base
 * and these two methods work against one mapper.
 */
package com.calvatro.finance.report.service.Impl;

import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.mapper.report.ReportTaskInstructionLogMapper;
import com.calvatro.finance.model.po.report.ReportTaskInstructionLogPO;
import com.calvatro.finance.model.vo.report.ReportTaskInstructionLogVO;
import com.calvatro.finance.report.service.ReportTaskInstructionLogService;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("reportTaskInstructionLogService")
public class ReportTaskInstructionLogServiceImpl extends OdyEntityService<ReportTaskInstructionLogPO, ReportTaskInstructionLogVO, PageQueryArgs, QueryArgs, ReportTaskInstructionLogMapper> implements IBaseService<Long, ReportTaskInstructionLogPO, IEntity, ReportTaskInstructionLogVO, PageQueryArgs, QueryArgs>, ReportTaskInstructionLogService {

	@Resource
	private ReportTaskInstructionLogMapper mapper;
	@Override
	protected ReportTaskInstructionLogMapper getMapper() {
		return mapper;
	}

	@Override
	public void saveReportTaskInstructionLogPO(ReportTaskInstructionLogPO reportTaskInstructionLogPO) {
		this.mapper.add(new InsertParam<ReportTaskInstructionLogPO>(reportTaskInstructionLogPO));
	}

	@Override
	public void updateReportTaskInstructionLogPO(ReportTaskInstructionLogPO reportTaskInstructionLogPO) {
		// Rows are matched only on the id field, so the record passed in must already carry the id
		// of the row to change.
		this.mapper.update(new UpdateParam<>(reportTaskInstructionLogPO).eqField("id"));
	}
}
