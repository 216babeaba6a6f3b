/*
 * Adds a paged query by CheckDiffClassifyStatisticsQueryDTO and an unfiltered bulk delete to the
 * generic statistics base mapper.
 */
package com.calvatro.finance.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.b2c.CheckDiffClassifyStatisticsQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckDiffClassifyStatisticsPO;

import java.util.List;

public interface CheckDiffClassifyStatisticsMapper extends BaseJdbcMapper<CheckDiffClassifyStatisticsPO, Long> {

    /**
     * 分页查询
     */
    List<CheckDiffClassifyStatisticsPO> selectPage(CheckDiffClassifyStatisticsQueryDTO dto);

    /**
     * Takes no argument, so no filter narrows which rows it removes.
     */
    int deleteAll();
}
