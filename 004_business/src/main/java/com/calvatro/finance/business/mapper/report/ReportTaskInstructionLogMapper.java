/*
 * Gives the report task instruction log entity generic data access through BaseJdbcMapper, with a
 * Long key.
 */
package com.calvatro.finance.business.mapper.report;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.report.ReportTaskInstructionLogPO;

public interface ReportTaskInstructionLogMapper extends BaseJdbcMapper<ReportTaskInstructionLogPO, Long> {

}
