/*
 * Declares snapshot statistics for B2B checks in the same shape as the agreement service. It has a
 * paged listing and a single-object statistics query, both filtered by B2bCheckCommonQueryDTO.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckSnapshotStatisticsPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckSnapshotStatisticsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface B2bCheckSnapshotStatisticsService extends IBaseService<Long, B2bCheckSnapshotStatisticsPO, IEntity, B2bCheckSnapshotStatisticsVO, PageQueryArgs, QueryArgs> {

    PageVO<B2bCheckSnapshotStatisticsVO> pageList(PageRequestVO<B2bCheckCommonQueryDTO> request);

    /**
     * Returns one VO of the same type as the page rows, so the totals reuse that view shape.
     */
    B2bCheckSnapshotStatisticsVO listStatistics(B2bCheckCommonQueryDTO query);
}
