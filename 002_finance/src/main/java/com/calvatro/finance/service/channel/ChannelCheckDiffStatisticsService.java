/*
 * Declares the service for check difference statistics. It adds a map-valued count query on a
 * typed DTO and a paged list query on generic PageQueryArgs.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.po.channel.ChannelCheckDiffStatisticsPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDiffStatisticsDTO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDiffStatisticsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Map;

public interface ChannelCheckDiffStatisticsService extends IBaseService<Long, ChannelCheckDiffStatisticsPO, IEntity, ChannelCheckDiffStatisticsVO, PageQueryArgs, QueryArgs> {

    /**
     * Takes a ChannelCheckDiffStatisticsDTO and returns counts keyed by String, with the values
     * also given as Strings.
     */
    Map<String, String> numberCount(ChannelCheckDiffStatisticsDTO channelCheckDiffStatisticsDTO);

    /**
     * Unlike numberCount, this takes the generic PageQueryArgs rather than the typed DTO.
     */
    PageVO<ChannelCheckDiffStatisticsVO> queryList(PageQueryArgs pageQueryArgs);
}
