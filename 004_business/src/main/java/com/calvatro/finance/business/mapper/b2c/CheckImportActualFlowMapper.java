/*
 * Reads imported actual flow rows through generic operations and one query filtered by a channel
 * import DTO.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.channel.ChannelImportActualFlowDTO;
import com.calvatro.finance.model.po.b2c.CheckImportActualFlowPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper接口
 * </p>
 */
@ReplaceTable(tableNames = "check_import_actual_flow", type = "check", replaceArg = "platformCode")
public interface CheckImportActualFlowMapper extends BaseJdbcMapper<CheckImportActualFlowPO, Long> {

    /**
     * Bound as param, so the SQL reads the DTO's fields as param.field; results come back as POs,
     * not the DTO.
     */
    List<CheckImportActualFlowPO> selectPage(@Param("param") ChannelImportActualFlowDTO channelImportActualFlowDTO);
}
