/*
 * MyBatis mapper for imported actual payment flow rows that adds one filtered listing to
 * BaseJdbcMapper.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.channel.ChannelImportActualFlowDTO;
import com.calvatro.finance.model.po.ChannelImportActualFlowPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = "channel_import_actual_flow")
public interface ChannelImportActualFlowMapper extends BaseJdbcMapper<ChannelImportActualFlowPO,Long> {

    /**
     * The DTO is bound as param, so its fields are read as param.field.
     */
    List<ChannelImportActualFlowPO> selectPage(@Param("param") ChannelImportActualFlowDTO params);
}
