/*
 * Declares the service for channel day report detail rows. It adds a delete and a report build,
 * both driven by ChannelReportParamDTO and both annotated with MethodLog.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.b2c.ChannelReportParamDTO;
import com.calvatro.finance.model.po.channel.ChannelDayReportDetailPO;
import com.calvatro.finance.model.vo.channel.ChannelDayReportDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface ChannelDayReportDetailService extends IBaseService<Long, ChannelDayReportDetailPO, IEntity, ChannelDayReportDetailVO, PageQueryArgs, QueryArgs> {

    /**
     * Returns an int, so callers can see how many rows the delete reports.
     */
    @MethodLog
    int deleteByParams(ChannelReportParamDTO chcannelReportParamDTO);

    /**
     * Takes the same parameter DTO as deleteByParams, which lets a caller delete rows and rebuild
     * them with one object.
     */
    @MethodLog
    void reportByStoreAndBusinessType(ChannelReportParamDTO chcannelReportParamDTO);

}
