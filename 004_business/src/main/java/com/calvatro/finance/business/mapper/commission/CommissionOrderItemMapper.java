/*
 * Declares access to commission order goods rows through OrderInfoGoodsPO. Each method declares
 * SQLException, and the example query returns a raw List.
 */
package com.calvatro.finance.business.mapper.commission;

import com.calvatro.finance.model.po.commission.OrderInfoGoodsPO;

import java.sql.SQLException;
import java.util.List;

/**
 * 佣金订单商品(OrderInfoGoods) Mapper 接口
 * </p>
 */
public interface CommissionOrderItemMapper {

    /**
     * Returns a Long, unlike the int from the selective update.
     */
    Long insert(OrderInfoGoodsPO record) throws SQLException;

    void batchInsert(List<OrderInfoGoodsPO> orderInfoGoodsPOList) throws SQLException;

    int updateByPrimaryKeySelective(OrderInfoGoodsPO record) throws SQLException;

    void batchUpdateByPrimaryKeySelective(List<OrderInfoGoodsPO> orderGoods) throws SQLException;

    OrderInfoGoodsPO selectByPrimaryKey(Long id) throws SQLException;

    /**
     * Raw List return; callers cast elements themselves.
     */
    List selectByExample(OrderInfoGoodsPO orderInfoPO) throws SQLException;

    int countByExample(OrderInfoGoodsPO query) throws SQLException;
}
