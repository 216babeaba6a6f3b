/*
 * Declares the service for channel day reports. It adds a delete and a per-channel report build,
 * both driven by ChannelReportParamDTO and annotated with MethodLog.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.b2c.ChannelReportParamDTO;
import com.calvatro.finance.model.po.channel.ChannelDayReportPO;
import com.calvatro.finance.model.vo.channel.ChannelDayReportVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface ChannelDayReportService extends IBaseService<Long, ChannelDayReportPO, IEntity, ChannelDayReportVO, PageQueryArgs, QueryArgs> {

    /**
     * Returns an int count of removed rows, as in the detail service.
     */
    @MethodLog
    int deleteByParams(ChannelReportParamDTO chcannelReportParamDTO);

    /**
     * Uses the same DTO as deleteByParams.
     */
    @MethodLog
    void reportByChannelCode(ChannelReportParamDTO chcannelReportParamDTO);
}
