/*
 * Adds no methods to BaseJdbcMapper on B2bOmsBillItemPO and BaseCheckDelDataMapper. Its
 * ReplaceTable annotation names both the item table and the bill table.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2b.B2bOmsBillItemPO;

@ReplaceTable(tableNames = {"b2b_oms_bill_item", "b2b_oms_bill"},type = "b2bCheck")
public interface B2bOmsBillItemMapper extends BaseJdbcMapper<B2bOmsBillItemPO, Long>,BaseCheckDelDataMapper {
}
