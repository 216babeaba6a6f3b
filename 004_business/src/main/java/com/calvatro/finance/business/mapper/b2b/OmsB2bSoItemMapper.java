/*
 * Extends BaseJdbcMapper on OmsB2bSoItemPO with one item lookup. Its ReplaceTable annotation names
 * the item, order and status tables.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2b.OmsB2bSoItemDTO;
import com.calvatro.finance.model.po.b2b.OmsB2bSoItemPO;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = {"oms_b2b_so_item", "oms_b2b_so", "oms_b2b_so_status"},type = "b2bCheck")
public interface OmsB2bSoItemMapper extends BaseJdbcMapper<OmsB2bSoItemPO, Long> {

    // Because the order codes arrive as a Set, duplicate codes never reach the query.
    List<OmsB2bSoItemDTO> omsSoItemList(@Param("channelCode") String channelCode, @Param("orderCodeSet") Set<String> orderCodeSet);


}
