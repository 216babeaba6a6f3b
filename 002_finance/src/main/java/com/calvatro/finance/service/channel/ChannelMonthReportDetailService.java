/*
 * Declares the service for ChannelMonthReportDetailPO records. On top of the CRUD inherited from
 * IBaseService, with Long ids and ChannelMonthReportDetailVO views, it adds four operations. A
 * list query and a totals query both take one ChannelCollectionStatisticsQueryDTO filter, and a
 * delete and a store and business-type report call both take one ChannelReportParamDTO.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.b2c.ChannelReportParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelCollectionStatisticsQueryDTO;
import com.calvatro.finance.model.po.channel.ChannelMonthReportDetailPO;
import com.calvatro.finance.model.vo.channel.ChannelMonthReportDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.Map;

public interface ChannelMonthReportDetailService extends IBaseService<Long, ChannelMonthReportDetailPO, IEntity, ChannelMonthReportDetailVO, PageQueryArgs, QueryArgs> {

    List<ChannelMonthReportDetailVO> queryList(ChannelCollectionStatisticsQueryDTO channelCollectionStatisticsQueryDTO);

    /**
     * Totals come back as a String-to-String map, so any sums reach callers as text rather than as
     * numbers.
     */
    Map<String,String> count(ChannelCollectionStatisticsQueryDTO channelCollectionStatisticsQueryDTO);
    @MethodLog
    int deleteByParams(ChannelReportParamDTO channelReportParamDTO);
    @MethodLog
    void reportByStoreAndBusinessType(ChannelReportParamDTO channelReportParamDTO);

}
