/*
 * Declares the service for ChannelActualPayFlowPO records. It adds a reconciliation file list with
 * a matching count, both filtered by ActualPayFlowDTO, and a refresh that returns a DataTask.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.vo.channel.ChannelActualPayFlowVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.task.DataTask;

import java.util.List;

public interface ChannelActualPayFlowService extends IBaseService<Long, ChannelActualPayFlowPO, IEntity, ChannelActualPayFlowVO, PageQueryArgs, QueryArgs> {

    /**
     * Takes the same ActualPayFlowDTO as the count query below, so a page of rows and the total
     * come from one filter.
     */
    List<ChannelActualPayFlowVO> queryReconciliationFileList(ActualPayFlowDTO query);

    Integer queryReconciliationFileListCount(ActualPayFlowDTO query);

    /**
     * Returns a DataTask rather than rows, so the caller gets a task handle back from the refresh.
     */
    DataTask refreshWithTx(ActualPayFlowDTO param);
}
