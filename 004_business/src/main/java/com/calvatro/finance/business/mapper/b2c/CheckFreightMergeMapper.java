/*
 * Gives freight merge rows the generic BaseJdbcMapper operations and the shared delete-by-map
 * call, and declares nothing else.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2c.CheckFreightMergePO;

@ReplaceTable(tableNames = "check_freight_merge", type = "check", replaceArg = "platformCode")
public interface CheckFreightMergeMapper extends BaseJdbcMapper<CheckFreightMergePO, Long>,BaseCheckDelDataMapper {

}
