/*
 * Lists platform actual pay-flow rows and counts them from the same ActualPayFlowDTO filter, so a
 * page of rows can be paired with its total; the base service is bound to the flow PO and VO
 * types.
 */
package com.calvatro.finance.service.platform;

import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;
import com.calvatro.finance.model.vo.platform.PlatformActualPayFlowVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.task.DataTask;

import java.util.List;

public interface PlatformActualPayFlowService extends
        IBaseService<Long, PlatformActualPayFlowPO, IEntity, PlatformActualPayFlowVO, PageQueryArgs, QueryArgs> {


    /**
     * 查询平台服务费明细流水列表（用于导出和页面展示）
     * @param dto
     * @return
     */
    List<PlatformActualPayFlowVO> queryPlatformActualPayFlowList(ActualPayFlowDTO dto);

    /**
     * 获取平台服务费明细流水数据条数
     * @param dto
     * @return
     */
    Integer queryPlatformActualPayFlowListCount(ActualPayFlowDTO dto);

    /**
     * Takes the same ActualPayFlowDTO filter as the two queries but returns a DataTask instead of
     * rows, so its result is reported through that object.
     */
    DataTask refreshWithTx(ActualPayFlowDTO dto);
}
