/*
 * Declares the service for pool snapshot statistics. It adds a current-statistics listing, a map
 * query, a paged list, rollback to a bill month, and deletes by check time, snapshot type and
 * company. The generic delete takes a mapper and a column name, so the same deletion can run
 * against different tables.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.channel.ChannelBaseDeleteMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelCheckRollbackDTO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotStatisticsPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotStatisticsVO;
import com.calvatro.finance.model.vo.channel.PoolSnapshotStatisticsQueryVO;
import com.calvatro.finance.model.vo.channel.PoolSnapshotStatisticsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;
import java.util.Map;

public interface ChannelCheckPoolSnapshotStatisticsService extends IBaseService<Long, ChannelCheckPoolSnapshotStatisticsPO, IEntity, ChannelCheckPoolSnapshotStatisticsVO, PageQueryArgs, QueryArgs> {

    /**
     * Wraps its results in PoolSnapshotStatisticsVO rather than a plain PageVO, with the query
     * given as a PagerRequestVO.
     */
    PoolSnapshotStatisticsVO<ChannelCheckPoolSnapshotStatisticsVO> listCurrentPoolSnapshotStatistics(PagerRequestVO<PoolSnapshotStatisticsQueryVO> pageQueryArgs);

    /**
     * Returns a String-to-String map for the filter held in a statistics VO.
     */
    Map<String, String> listSum(ChannelCheckPoolSnapshotStatisticsVO channelCheckPoolSnapshotStatisticsVO);

    PageVO<ChannelCheckPoolSnapshotStatisticsVO> queryList(PageQueryArgs pageQueryArgs);

    /**
     * Takes a rollback DTO, a target bill month and a map of rollback period strings.
     */
    void rollBackToBillMonth(ChannelCheckRollbackDTO param, String billMonth, Map<String, String> rollbackPeriod);

    @MethodLog
    void delDataToTargetBillMonth(Date checkTime,String snapshotType,Long companyId);

    /**
     * Takes a ChannelBaseDeleteMapper and a column name, so one routine can delete by check time,
     * snapshot type and company across different tables.
     */
    void delByMapperAndParams(Date checkTime, String snapshotType, Long companyId, ChannelBaseDeleteMapper mapper, String columnMn);
}
