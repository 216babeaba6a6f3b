/*
 * Extends BaseJdbcMapper on OmsB2bSoPO with a min-id query and a list query that share one
 * parameter map.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2b.OmsB2bSoDTO;
import com.calvatro.finance.model.po.b2b.OmsB2bSoPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = {"oms_b2b_so", "oms_b2b_so_status"},type = "b2bCheck")
public interface OmsB2bSoMapper extends BaseJdbcMapper<OmsB2bSoPO, Long> {

    // Returns null when no row matches. Both calls read map entries as param.key.
    Long getMinId(@Param("param") Map<String, Object> params);

    List<OmsB2bSoDTO> omsSoList(@Param("param") Map<String, Object> params);
}
