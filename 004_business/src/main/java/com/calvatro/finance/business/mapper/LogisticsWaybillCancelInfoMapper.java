/*
 * Adds two map-driven queries over finished waybill cancel info to the generic
 * LogisticsWaybillCancelInfoPO base mapper.
 */
package com.calvatro.finance.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2c.LogisticsWaybillCancelInfoPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * OmsSoMapper and OmsSoReturnMapper carry the same type and replaceArg values, each naming its own
 * table.
 */
@ReplaceTable(tableNames = "logistics_waybill_cancel_info", type = "check", replaceArg = "platformCode")
public interface LogisticsWaybillCancelInfoMapper extends BaseJdbcMapper<LogisticsWaybillCancelInfoPO, Long> {

    Long getFinishedMinId(@Param("param") Map<String, Object> param);

    List<LogisticsWaybillCancelInfoPO> queryFinished(@Param("param") Map<String, Object> param);
}
