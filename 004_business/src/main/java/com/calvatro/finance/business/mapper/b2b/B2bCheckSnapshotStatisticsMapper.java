/*
 * Combines BaseJdbcMapper typed on B2bCheckSnapshotStatisticsPO and Long with
 * BaseCheckDelDataMapper. Unlike the other check mappers that extend BaseCheckDelDataMapper, it
 * carries no ReplaceTable annotation.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckSnapshotStatisticsPO;
import com.calvatro.finance.model.vo.b2b.B2bCheckSnapshotStatisticsVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface B2bCheckSnapshotStatisticsMapper extends BaseJdbcMapper<B2bCheckSnapshotStatisticsPO, Long>,BaseCheckDelDataMapper {
    /**
     * The filters bind under the name param.
     */
    List<B2bCheckSnapshotStatisticsVO> selectExportList(@Param("param") B2bCheckCommonQueryDTO b2bCheckCommonQueryDTO);

}
