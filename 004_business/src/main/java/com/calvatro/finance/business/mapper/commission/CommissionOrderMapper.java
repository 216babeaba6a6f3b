package com.calvatro.finance.business.mapper.commission;

import com.calvatro.finance.model.po.commission.OrderInfoPO;

import java.sql.SQLException;
import java.util.List;

/**
 * 佣金订单信息(OrderInfo) Mapper 接口
 * </p>
 */
public interface CommissionOrderMapper {

    /**
     * Under MyBatis the Long is the affected row count, not a generated id.
     */
    Long insert(OrderInfoPO record) throws SQLException;

    int updateByPrimaryKeySelective(OrderInfoPO record) throws SQLException;

    void batchUpdateByPrimaryKeySelective(List<OrderInfoPO> commissionList) throws SQLException;

    int updateByOrderCode(OrderInfoPO orderInfoPO) throws SQLException;

    List selectByExample(OrderInfoPO orderInfoPO) throws SQLException;

    OrderInfoPO selectByPrimaryKey(Long id) throws SQLException;

    /**
     * Paged rows come back here and the total from countListPage; both read the same query object,
     * so their filters must stay in step for page totals to agree.
     */
    List selectListPage(OrderInfoPO query) throws SQLException;

    int countListPage(OrderInfoPO query) throws SQLException;

    List selectDetailPage(OrderInfoPO query) throws SQLException;

    int countDetailPage(OrderInfoPO query) throws SQLException;

    /**
     * Single value: null when the statement yields no row or a NULL column.
     */
    Long getCanReturnAmount(OrderInfoPO query)throws SQLException;

    /**
     * 查询对接SAP订单信息
     * @param orderInfoPO
     * @return
     * @throws SQLException
     */
    List<OrderInfoPO> getSAPCommissionInfo(OrderInfoPO orderInfoPO) throws SQLException;

    /**
     * 更新订单对接SAP状态
     * @param orderInfoPO
     * @throws SQLException
     */
    void updateSAPSyscStatus(OrderInfoPO orderInfoPO)throws SQLException;

    /**
     * 推广-佣金列表
     * @param orderInfoPO
     * @return
     * @throws SQLException
     */
    List selectCommissionList(OrderInfoPO orderInfoPO) throws SQLException;

    /**
     * 推广-佣金列表
     * @param query
     * @return
     * @throws SQLException
     */
    int countCommissionList(OrderInfoPO query) throws SQLException;

    /**
     * 推广-佣金详情
     *
     * @param orderInfoPO
     * @return
     * @throws SQLException
     */
    List selectCommissionDetail(OrderInfoPO orderInfoPO) throws SQLException;

    /**
     * 推广-佣金详情
     * @param query
     * @return
     * @throws SQLException
     */
    int countCommissionDetail(OrderInfoPO query) throws SQLException;

}
