/*
 * Queries B2B sales-order returns through a minimum-id lookup and a list query, both driven by the
 * same kind of key-value filter map.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2b.OmsB2bSoReturnDTO;
import com.calvatro.finance.model.po.b2b.OmsB2bSoReturnPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = {"oms_b2b_so_return", "oms_b2b_so_return_status"}, type = "b2bCheck")
public interface OmsB2bSoReturnMapper extends BaseJdbcMapper<OmsB2bSoReturnPO, java.lang.Long>{
    /**
     *
     * @param param
     * @return
     */
    Long getMinId(@Param("param") Map<String,Object> param);

    // Because the map is bound with @Param("param"), the SQL must read its entries as param.key
    // rather than by bare key.
    List<OmsB2bSoReturnDTO> omsSoReturnList(@Param("param")Map<String, Object> param);
}
