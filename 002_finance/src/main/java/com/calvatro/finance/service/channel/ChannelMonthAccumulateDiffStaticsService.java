package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.dto.channel.ChannelMonthAccumulateDiffStaticsDTO;
import com.calvatro.finance.model.po.channel.ChannelMonthAccumulateDiffStaticsPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelMonthAccumulateDiffStaticsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * 月累计金额相减统计
 *
 */
public interface ChannelMonthAccumulateDiffStaticsService extends IBaseService<Long, ChannelMonthAccumulateDiffStaticsPO, IEntity, ChannelMonthAccumulateDiffStaticsVO, PageQueryArgs, QueryArgs> {

    /**
     * 分页列表
     */
    List<ChannelMonthAccumulateDiffStaticsPO> queryListPage(PagerRequestVO<ChannelMonthAccumulateDiffStaticsDTO> pager);

    /**
     * 分页求和
     */
    Object amountCount(PagerRequestVO<ChannelMonthAccumulateDiffStaticsDTO> pager);
}
