/*
 * Declares the report task instruction log service, which adds one insert and one update of a log
 * row to IBaseService. Both methods take the persistence object directly and return nothing, so
 * callers get no count back from them.
 */
package com.calvatro.finance.report.service;

import com.calvatro.finance.model.po.report.ReportTaskInstructionLogPO;
import com.calvatro.finance.model.vo.report.ReportTaskInstructionLogVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface ReportTaskInstructionLogService  extends IBaseService<Long, ReportTaskInstructionLogPO, IEntity, ReportTaskInstructionLogVO, PageQueryArgs, QueryArgs>{

    /**
     *报表任务指令日志表插入
     * @param reportTaskInstructionLogPO:
     * @return void
     */
    void saveReportTaskInstructionLogPO(ReportTaskInstructionLogPO reportTaskInstructionLogPO);

    /**
     * 报表任务日志表更新
     * @param reportTaskInstructionLogPO:
     * @return void
     */
    void updateReportTaskInstructionLogPO(ReportTaskInstructionLogPO reportTaskInstructionLogPO);
}
