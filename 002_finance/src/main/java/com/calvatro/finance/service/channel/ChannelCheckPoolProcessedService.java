/*
 * Declares the service for processed check pool records. It adds a paged query that takes
 * ProcessedDifferencesDTO wrapped in a PagerRequestVO and returns a PageVO.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.channel.ProcessedDifferencesDTO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolProcessedPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolProcessedVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface ChannelCheckPoolProcessedService extends IBaseService<Long, ChannelCheckPoolProcessedPO, IEntity, ChannelCheckPoolProcessedVO, PageQueryArgs, QueryArgs> {

    /**
     * The filter type here is ProcessedDifferencesDTO, not the pool's list parameter DTO, so
     * processed entries are filtered on their own fields.
     */
    public PageVO<ChannelCheckPoolProcessedVO> queryList(PagerRequestVO<ProcessedDifferencesDTO> pagerRequestVO);
}
