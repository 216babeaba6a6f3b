/*
 * Declares the service for ChannelMonthReportPO records, extending IBaseService with Long ids and
 * ChannelMonthReportVO views. Paging, row counting and page totals all take one
 * ChannelCollectionStatisticsQueryDTO, so a page, its count and its totals can be built from the
 * same filter. Deletion and the channel-code report share ChannelReportParamDTO.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.b2c.ChannelReportParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelCollectionStatisticsQueryDTO;
import com.calvatro.finance.model.po.channel.ChannelMonthReportPO;
import com.calvatro.finance.model.vo.channel.ChannelMonthReportVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ChannelMonthReportService extends IBaseService<Long, ChannelMonthReportPO, IEntity, ChannelMonthReportVO, PageQueryArgs, QueryArgs> {
    List<ChannelMonthReportVO> queryListPage(ChannelCollectionStatisticsQueryDTO channelCollectionStatisticsQueryDTO);
    Integer queryListPageCount(ChannelCollectionStatisticsQueryDTO channelCollectionStatisticsQueryDTO);

    /**
     * 查询页面合计数据
     */
    Map<String,String> listSum(ChannelCollectionStatisticsQueryDTO channelCollectionStatisticsQueryDTO);
    @MethodLog
    int deleteByParams(ChannelReportParamDTO channelReportParamDTO);
    @MethodLog
    void reportByChannelCode(ChannelReportParamDTO channelReportParamDTO);
    /**
     * Takes an untyped String-to-Object map rather than a DTO, so the keys it reads are not fixed
     * by this signature.
     */
    @MethodLog
    Date getEndDateByParams(Map<String,Object> params);
}
