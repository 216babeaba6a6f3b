/*
 * MyBatis mapper for monthly check-pool snapshot statistics: paged and export listings, a totals
 * query, lookups by month, channel and store, an amount-diff update and a latest-month query.
 * Filters arrive as a query VO bound as query, as a map, or as separate @Param values.
 */
package com.calvatro.finance.business.mapper.channel;

import com.github.pagehelper.Page;
import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotStatisticsPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotStatisticsVO;
import com.calvatro.finance.model.vo.channel.PoolSnapshotStatisticsQueryVO;
import com.calvatro.finance.model.vo.channel.PoolSnapshotStatisticsSumVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = "channel_check_pool_snapshot_statistics")
public interface ChannelCheckPoolSnapshotStatisticsMapper extends BaseJdbcMapper<ChannelCheckPoolSnapshotStatisticsPO, Long>, BaseMapper<ChannelCheckPoolSnapshotStatisticsPO, Long>, ChannelBaseDeleteMapper {

    /**
     * Page is PageHelper's list subtype that also carries page number, size and total.
     */
    Page<ChannelCheckPoolSnapshotStatisticsPO> listCurrentPoolSnapshotStatistics(@Param("query") PoolSnapshotStatisticsQueryVO query);

    PoolSnapshotStatisticsSumVO listSnapshotStatisticsSum(@Param("query") PoolSnapshotStatisticsQueryVO query);

    Map<String, String> listSum(String channelCode, Long storeId, String startMonth, String endMonth);

    List<ChannelCheckPoolSnapshotStatisticsPO> listCurrentPoolSnapshotStatisticsExport(@Param("query") Map<String, Object> query);

    List<ChannelCheckPoolSnapshotStatisticsPO> listByParams(@Param("billMonth") Date billMonth, @Param("channelCode") String channelCode, @Param("storeId") Long storeId);

    List<ChannelCheckPoolSnapshotStatisticsVO> selectPage(@Param("param")Map<String, Object> params);

    /**
     * void discards the affected-row count, so callers cannot see whether a row changed.
     */
    void updateAmountDiffSnapshot(@Param("po") ChannelCheckPoolSnapshotStatisticsPO po);

    /**
     * Null when no row matches the channel and store.
     */
    Date selectMaxMonth(@Param("channelCode") String channelCode, @Param("storeId") Long storeId);
}
