/*
 * Gives return-item relation rows only the generic BaseJdbcMapper operations, typed by their PO
 * and a Long key, with no queries of its own.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2b.OmsB2bSoReturnItemRelationPO;

@ReplaceTable(tableNames = "oms_b2b_so_return_item_relation", type = "b2bCheck")
public interface OmsB2bSoReturnItemRelationMapper extends BaseJdbcMapper<OmsB2bSoReturnItemRelationPO, java.lang.Long> {
}
