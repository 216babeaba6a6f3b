/*
 * MyBatis mapper for daily report rows, with an amount total returned as PO rows and a delete by
 * parameter map.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.po.channel.ChannelDayReportPO;

import java.util.List;
import java.util.Map;

public interface ChannelDayReportMapper extends BaseJdbcMapper<ChannelDayReportPO, Long>, BaseMapper<ChannelDayReportPO, Long> {

    /**
     * 按交易类型及收支方向汇总金额
     */
    @MethodLog
    List<ChannelDayReportPO> sumAmount(Map<String, Object> params);

    /**
     * Map keys are read directly by name; returns the affected-row count.
     */
    @MethodLog
    int deleteByParams(Map<String, Object> params);

}
