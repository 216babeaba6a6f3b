/*
 * Declares service operations on CheckDiffClassifyStatisticsPO records: a paged list, a single
 * view object for a query, a delete with no filter, and a statistics run chosen by check type.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.CheckDiffClassifyStatisticsQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckDiffClassifyStatisticsPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckDiffClassifyStatisticsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 * 核对差异分类统计表 服务类
 * </p>
 */
public interface ICheckDiffClassifyStatisticsService extends IBaseService<Long, CheckDiffClassifyStatisticsPO, IEntity, CheckDiffClassifyStatisticsVO, PageQueryArgs, QueryArgs> {

    /**
     * Wraps the CheckDiffClassifyStatisticsQueryDTO in a PageRequestVO, while listStatistics below
     * takes the same DTO unwrapped.
     */
    PageVO<CheckDiffClassifyStatisticsVO> pageList(PageRequestVO<CheckDiffClassifyStatisticsQueryDTO> queryDTO);

    /**
     * Returns one CheckDiffClassifyStatisticsVO, not a list or a page, for the query DTO.
     */
    CheckDiffClassifyStatisticsVO listStatistics(CheckDiffClassifyStatisticsQueryDTO queryDTO);

    /**
     * Takes no filter argument and returns a primitive int count.
     */
    int deleteAll();

    /**
     * Is chosen by an Integer check type and returns nothing, so its result is visible only in
     * stored data.
     */
    void statistics(Integer checkType);
}
