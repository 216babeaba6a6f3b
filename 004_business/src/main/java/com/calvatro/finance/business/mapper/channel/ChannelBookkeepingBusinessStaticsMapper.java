/*
 * Adds only a map-driven delete to the generic BaseJdbcMapper and BaseMapper calls for bookkeeping
 * business statistics records. It declares delByParams itself with the same signature as
 * ChannelBaseDeleteMapper instead of extending it, so batchUpdateCheckInfos is not part of this
 * mapper.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingBusinessStaticsPO;

import java.util.Map;

@ReplaceTable(tableNames = "channel_bookkeeping_business_statics")
public interface ChannelBookkeepingBusinessStaticsMapper extends BaseJdbcMapper<ChannelBookkeepingBusinessStaticsPO, Long>, BaseMapper<ChannelBookkeepingBusinessStaticsPO, Long> {
    @MethodLog
    int delByParams(Map<String, Object> params);
}
