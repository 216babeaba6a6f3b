/*
 * Combines BaseJdbcMapper on B2bErpBillItemPO with BaseCheckDelDataMapper and adds no methods. Its
 * ReplaceTable annotation names b2b_erp_bill_item.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2b.B2bErpBillItemPO;

@ReplaceTable(tableNames = "b2b_erp_bill_item",type = "b2bCheck")
public interface B2bErpBillItemMapper extends BaseJdbcMapper<B2bErpBillItemPO, Long>,BaseCheckDelDataMapper {

}
