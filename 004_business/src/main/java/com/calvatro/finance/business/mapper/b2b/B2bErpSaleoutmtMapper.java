/*
 * Extends BaseJdbcMapper on B2bErpSaleoutmtPO with a max-id query and a list query, both driven by
 * one parameter map.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2b.ErpSaleoutmtDTO;
import com.calvatro.finance.model.po.b2b.B2bErpSaleoutmtPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = "b2b_erp_saleoutmt",type = "b2bCheck")
public interface B2bErpSaleoutmtMapper extends BaseJdbcMapper<B2bErpSaleoutmtPO, Long> {

    /**
     * Returns a boxed Long, which is null when the query yields no row.
     */
    Long getMaxId(@Param("param") Map<String, Object> params);

    List<ErpSaleoutmtDTO> erpSaleoutmtList(@Param("param") Map<String, Object> params);
}
