/*
 * Gives diff process import detail rows the generic operations of both BaseJdbcMapper and
 * BaseMapper, each typed by the same PO and a Long key, with nothing added.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2c.CheckDiffProcessImportDetailPO;

@ReplaceTable(tableNames = "check_diff_process_import_detail", type = "check", replaceArg = "platformCode")
public interface CheckDiffProcessImportDetailMapper extends BaseJdbcMapper<CheckDiffProcessImportDetailPO, Long>, BaseMapper<CheckDiffProcessImportDetailPO, Long> {
}
