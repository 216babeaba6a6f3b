/*
 * Declares access to order commission rows through OrderCommissionPO. Every method declares
 * SQLException, so callers must catch or rethrow it. The query methods return raw Lists.
 */
package com.calvatro.finance.business.mapper.commission;

import com.calvatro.finance.model.po.commission.OrderCommissionPO;

import java.sql.SQLException;
import java.util.List;

/**
 * 订单分佣详情(OrderCommission) Mapper 接口
 * </p>
 */
public interface CommissionOrderDetailMapper {

    /**
     * Returns a Long, while the single update returns an int.
     */
    Long insert(OrderCommissionPO record) throws SQLException;

    void batchInsert(List<OrderCommissionPO> orderCommissionPOList) throws SQLException;

    int updateByPrimaryKeySelective(OrderCommissionPO record) throws SQLException;

    void batchUpdateByPrimaryKeySelective(List<OrderCommissionPO> commissionList) throws SQLException;

    /**
     * Raw List return, so callers cast each element; the PO's fields form the match criteria.
     */
    List selectByExample(OrderCommissionPO orderCommission) throws SQLException;

    /**
     * Takes the same PO type as selectByExample, so one filter object can drive both the list and
     * its count.
     */
    int countByExample(OrderCommissionPO query) throws SQLException;

    /**
     * Also returns a raw List.
     */
    List selectWhereDistributorNameisNull(OrderCommissionPO query) throws SQLException;
}
