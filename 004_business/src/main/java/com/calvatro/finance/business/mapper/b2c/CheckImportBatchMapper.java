package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.CheckImportBatchPO;

/**
 * <p>
 *  Mapper接口
 * </p>
 */
@ReplaceTable(tableNames = "check_import_batch", type = "check", replaceArg = "platformCode")
public interface CheckImportBatchMapper extends BaseJdbcMapper<CheckImportBatchPO, Long> {

}
