/*
 * Reads snapshot statistics through two queries that share one CheckCommonQueryDTO filter, and
 * inherits the shared delete-by-map call.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckSnapshotStatisticsPO;

import java.util.List;

/**
 * <p>
 *  履约管理统计 Mapper
 * </p>
 *
 **/
public interface CheckSnapshotStatisticsMapper extends BaseJdbcMapper<CheckSnapshotStatisticsPO, Long>,BaseCheckDelDataMapper {
    /**
     * 查询数据
     * @param param
     * @return
     */
    List<CheckSnapshotStatisticsPO> selectPage(CheckCommonQueryDTO param);

    /**
     * Returns a list, so more than one row can come back.
     */
    List<CheckSnapshotStatisticsPO> queryMaxMonth(CheckCommonQueryDTO param);
}
