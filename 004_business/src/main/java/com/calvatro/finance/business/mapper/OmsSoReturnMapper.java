/*
 * Adds three map-driven queries over finished returns to the generic OmsSoReturnPO base mapper.
 */
package com.calvatro.finance.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2c.OmsSoReturnPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = "oms_so_return", type = "check", replaceArg = "platformCode")
public interface OmsSoReturnMapper extends BaseJdbcMapper<OmsSoReturnPO, Long> {

    /**
     * Each method here binds the map under the name param. This one yields a boxed Long id.
     */
    Long getFinishedMinId(@Param("param")Map<String, Object> queryMap);

    List<OmsSoReturnPO> queryFinishedReturnOrders(@Param("param")Map<String, Object> queryMap);

    /**
     * Returns a list of PO rows, not one scalar sum.
     */
    List<OmsSoReturnPO> querySumActualReturnAmount(@Param("param")Map<String, Object> queryMap);
}
