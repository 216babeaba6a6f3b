/*
 * Reads diff statistics through a selectPage query and inherits the shared delete-by-map call.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckDiffStatisticsPO;

import java.util.List;

public interface CheckDiffStatisticsMapper extends BaseJdbcMapper<CheckDiffStatisticsPO, Long>, BaseCheckDelDataMapper {

    List<CheckDiffStatisticsPO> selectPage(CheckCommonQueryDTO checkCommonQueryDTO);
}
