/*
 * Adds no methods to BaseJdbcMapper on B2bErpBillPO and BaseCheckDelDataMapper. Its ReplaceTable
 * annotation names b2b_erp_bill.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2b.B2bErpBillPO;

@ReplaceTable(tableNames = "b2b_erp_bill",type = "b2bCheck")
public interface B2bErpBillMapper extends BaseJdbcMapper<B2bErpBillPO, Long>,BaseCheckDelDataMapper {
}
