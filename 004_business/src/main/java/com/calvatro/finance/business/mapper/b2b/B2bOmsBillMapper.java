/*
 * Adds no methods to BaseJdbcMapper on B2bOmsBillPO and BaseCheckDelDataMapper. Its ReplaceTable
 * annotation names b2b_oms_bill only.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2b.B2bOmsBillPO;

@ReplaceTable(tableNames = "b2b_oms_bill",type = "b2bCheck")
public interface B2bOmsBillMapper extends BaseJdbcMapper<B2bOmsBillPO, Long>,BaseCheckDelDataMapper {
}
