/*
 * MyBatis mapper for daily report detail rows: two grouped amount totals come back as detail PO
 * lists, and a delete removes rows chosen by a parameter map.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.channel.ChannelDayReportDetailPO;

import java.util.List;
import java.util.Map;

@ReplaceTable(tableNames ="channel_actual_pay_flow")
public interface ChannelDayReportDetailMapper extends BaseJdbcMapper<ChannelDayReportDetailPO, Long>, BaseMapper<ChannelDayReportDetailPO, Long> {

    /**
     * 按交易类型及收支方向汇总金额
     */
    @MethodLog
    List<ChannelDayReportDetailPO> sumAmountGroupByBusinessType(Map<String, Object> params);
    /**
     * 按店铺汇总金额
     */
    @MethodLog
    List<ChannelDayReportDetailPO> sumAmountGroupByStore(Map<String, Object> params);


    /**
     * Declared here, since this interface does not extend ChannelBaseDeleteMapper; the int is the
     * affected-row count.
     */
    @MethodLog
    int deleteByParams(Map<String, Object> params);

}
