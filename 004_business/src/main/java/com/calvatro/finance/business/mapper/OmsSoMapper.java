/*
 * Adds two map-driven queries for paid orders to the generic OmsSoPO base mapper.
 */
package com.calvatro.finance.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2c.OmsSoPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 订单表
 */
@ReplaceTable(tableNames = "oms_so", type = "check", replaceArg = "platformCode")
public interface OmsSoMapper extends BaseJdbcMapper<OmsSoPO, Long> {

    /**
     * The map is bound under the name param. The result is a boxed Long id.
     */
    Long getPaidOrderMinId(@Param("param")Map<String, Object> param);

    List<OmsSoPO> queryPaidOrders(@Param("param")Map<String, Object> param);
}
