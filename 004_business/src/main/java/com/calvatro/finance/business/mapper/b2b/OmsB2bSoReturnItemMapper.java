/*
 * Reads B2B sales-order return items on top of the generic BaseJdbcMapper operations, adding one
 * query that returns item DTOs by channel and return codes.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2b.OmsB2bSoReturnItemDTO;
import com.calvatro.finance.model.po.b2b.OmsB2bSoReturnItemPO;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = {"oms_b2b_so_return_item","oms_b2b_so_return", "oms_b2b_so_return_status"}, type = "b2bCheck")
public interface OmsB2bSoReturnItemMapper extends BaseJdbcMapper<OmsB2bSoReturnItemPO, java.lang.Long> {
    // @Param exposes the arguments to the SQL as channelCode and returnCodeSet.
    List<OmsB2bSoReturnItemDTO> omsSoReturnItemList(@Param("channelCode") String channelCode, @Param("returnCodeSet") Set<String> returnCodeSet);
}
