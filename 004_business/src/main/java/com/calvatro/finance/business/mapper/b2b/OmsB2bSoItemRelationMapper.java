/*
 * Adds nothing to BaseJdbcMapper on OmsB2bSoItemRelationPO. Its ReplaceTable annotation names one
 * table.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2b.OmsB2bSoItemRelationPO;

@ReplaceTable(tableNames ="oms_b2b_so_item_relation",type = "b2bCheck")
public interface OmsB2bSoItemRelationMapper extends BaseJdbcMapper<OmsB2bSoItemRelationPO, Long> {

}
