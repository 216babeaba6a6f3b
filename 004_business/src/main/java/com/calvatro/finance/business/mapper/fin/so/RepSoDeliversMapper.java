/*
 * Mapper on BaseJdbcMapper typed on RepSoDeliversPO for the order synchronization report. A paged
 * list and its count, two summary counts and two export queries all take a Map filter. A batch
 * read and a check update share QueryCheckDTO.
 */
package com.calvatro.finance.business.mapper.fin.so;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.fin.QueryCheckDTO;
import com.calvatro.finance.model.po.RepSoDeliversPO;
import com.calvatro.finance.model.vo.fin.OrderSynchronizationExport;
import com.calvatro.finance.model.vo.fin.RepSoDeliversVO;

import java.util.List;
import java.util.Map;

/**
 * 订单同步报表 Mapper
 */
public interface RepSoDeliversMapper extends BaseJdbcMapper<RepSoDeliversPO, Long> {
    Long getCountBySoType(Integer soType);

    List<RepSoDeliversVO> orderSynchronizationByPage(Map<String, Object> params);

    /**
     * Returns Long, while the two summary counts below return Integer.
     */
    Long orderSynchronizationByPageCount(Map<String, Object> params);

    Integer countOrderSynchronizationAll(Map<String, Object> params);

    Integer countOrderSynchronizationDifferentCount(Map<String, Object> params);

    /**
     * Both export queries return OrderSynchronizationExport rows from one Map filter type.
     */
    List<OrderSynchronizationExport> getOrderSynchronizationExport(Map<String, Object> params);

    List<OrderSynchronizationExport> getReturnSynchronizationExport(Map<String, Object> params);

    List<RepSoDeliversPO> poListByLimit(QueryCheckDTO query);

    /**
     * Takes the same QueryCheckDTO type as poListByLimit, and returns the changed-row count as
     * Long.
     */
    Long updateCheck(QueryCheckDTO param);
}
