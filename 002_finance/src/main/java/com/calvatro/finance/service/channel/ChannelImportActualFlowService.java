/*
 * Declares the service for imported actual flow records. It adds one paged query driven by a
 * ChannelImportActualFlowDTO.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.dto.channel.ChannelImportActualFlowDTO;
import com.calvatro.finance.model.po.ChannelImportActualFlowPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * The view type parameter is the PO itself, so base operations return persistence objects
 * directly.
 */
public interface ChannelImportActualFlowService extends IBaseService<Long, ChannelImportActualFlowPO, IEntity, ChannelImportActualFlowPO, PageQueryArgs, QueryArgs> {


    /**
     * Returns a plain List rather than a PageVO, so no total count comes back with the page.
     */
    List<ChannelImportActualFlowPO> queryListPage(PagerRequestVO<ChannelImportActualFlowDTO> pagerQuery);

}
