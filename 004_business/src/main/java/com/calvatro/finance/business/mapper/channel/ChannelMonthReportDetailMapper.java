/*
 * MyBatis mapper for monthly report detail rows: two grouped amount totals, an amount overwrite
 * for a given PO and a delete by parameter map.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.po.channel.ChannelMonthReportDetailPO;

import java.util.List;
import java.util.Map;

public interface ChannelMonthReportDetailMapper extends BaseJdbcMapper<ChannelMonthReportDetailPO, Long>, BaseMapper<ChannelMonthReportDetailPO, Long> {

    /**
     * 按店铺汇总金额
     */
    @MethodLog
    List<ChannelMonthReportDetailPO> sumAmountGroupByStore(Map<String, Object> params);

    /**
     * 按交易类型、收支方向汇总金额
     */
    @MethodLog
    List<ChannelMonthReportDetailPO> sumAmountGroupByBusinessType(Map<String, Object> params);

    /**
     * 针对重复数据，覆盖总金额、总笔数
     */
    @MethodLog
    int updateAmountByParams(ChannelMonthReportDetailPO monthDetailPO);

    /**
     * The int is the affected-row count; this interface does not extend ChannelBaseDeleteMapper.
     */
    @MethodLog
    int deleteByParams(Map<String, Object> params);
}
