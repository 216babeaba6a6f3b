/*
 * MyBatis mapper for merged freight records that adds only a min-id lookup filtered by map keys.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.channel.ChannelFreightMergePO;

import java.util.Map;

@ReplaceTable(tableNames = "channel_freight_merge")
public interface ChannelFreightMergeMapper extends BaseJdbcMapper<ChannelFreightMergePO, Long>, ChannelBaseDeleteMapper {

    /**
     * Boxed Long: null when no row matches.
     */
    @MethodLog
    Long selectMinIdByParams(Map<String, Object> stringObjectMap);
}
