/*
 * Gives diff operation log rows only generic BaseJdbcMapper operations; unlike every other
 * check-type mapper here, its ReplaceTable entry sets no replaceArg.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2c.CheckDiffOperationLogPO;

@ReplaceTable(tableNames = "check_diff_operation_log", type = "check")
public interface CheckDiffOperationLogMapper extends BaseJdbcMapper<CheckDiffOperationLogPO, Long> {

}
