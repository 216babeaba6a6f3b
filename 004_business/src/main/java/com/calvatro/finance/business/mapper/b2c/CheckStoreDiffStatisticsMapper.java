/*
 * Reads store diff statistics by a common query DTO and inherits generic operations and the shared
 * delete-by-map call.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckStoreDiffStatisticsPO;

import java.util.List;

public interface CheckStoreDiffStatisticsMapper extends BaseJdbcMapper<CheckStoreDiffStatisticsPO,Long>,BaseCheckDelDataMapper {
    /**
     * 查询门店全渠道统计 根据条件
     * @param checkCommonQueryDTO
     * @return
     */
    List<CheckStoreDiffStatisticsPO> selectPage(CheckCommonQueryDTO checkCommonQueryDTO);
}
