/*
 * Declares the service for check agreement records. It adds one paged query that wraps
 * ChannelCheckPoolListParamsDTO in a PagerRequestVO and returns a PageVO of views.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.channel.ChannelCheckPoolListParamsDTO;
import com.calvatro.finance.model.po.channel.ChannelCheckAgreementPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckAgreementVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface ChannelCheckAgreementService extends IBaseService<Long, ChannelCheckAgreementPO, IEntity, ChannelCheckAgreementVO, PageQueryArgs, QueryArgs> {

    /**
     * Uses the same list parameter DTO as the check pool service's queryList, so one filter shape
     * serves both the pool and agreement listings.
     */
    public PageVO<ChannelCheckAgreementVO> queryList(PagerRequestVO<ChannelCheckPoolListParamsDTO> pagerRequestVO);

}
