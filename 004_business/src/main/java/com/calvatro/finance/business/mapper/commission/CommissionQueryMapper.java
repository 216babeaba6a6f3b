/*
 * Declares read queries over commission data plus one write, each declaring SQLException. Most
 * methods take a CommissionQueryPO as filter. The account operation log queries take and return
 * AccountOprLogManagePO instead. List queries are paired with int count methods taking the same
 * object, so one filter can fetch a page and its total. The sum methods return a single PO whose
 * fields hold the totals.
 */
package com.calvatro.finance.business.mapper.commission;

import com.calvatro.finance.model.po.account.AccountOprLogManagePO;
import com.calvatro.finance.model.po.commission.CommissionQueryPO;

import java.sql.SQLException;
import java.util.List;

/**
 * 分佣信息查询(CommissionQuery) Mapper 接口
 * </p>
 */
public interface CommissionQueryMapper {

    /**
     * Returns a list even though it is a total, so the caller reads totals from the rows.
     */
    List<CommissionQueryPO> commissonAmountTotalCount(CommissionQueryPO query)throws SQLException;

    List<CommissionQueryPO> commissionMonthCount(CommissionQueryPO query)throws SQLException ;

    List<CommissionQueryPO> queryCommissionDetail(CommissionQueryPO query)throws SQLException ;

    /**
     * Paired with countSettledCommissionOrders, which takes the same PO type.
     */
    List<CommissionQueryPO> querySettledCommissionOrders(CommissionQueryPO query)throws SQLException;

    int countSettledCommissionOrders(CommissionQueryPO query)throws SQLException ;

    /**
     * Returns one PO rather than a list, so totals come back in that PO's fields.
     */
    CommissionQueryPO sumSettledCommissionOrders(CommissionQueryPO query)throws SQLException ;

    /**
     * Unsettled counterpart of sumSettledCommissionOrders, also returning a single PO.
     */
    CommissionQueryPO sumUnSettledCommissionOrders(CommissionQueryPO query)throws SQLException;

    /**
     * Paired with countUnSettledCommissionOrders below.
     */
    List<CommissionQueryPO> queryUnSettledCommissionOrders(CommissionQueryPO query)throws SQLException ;

    int countUnSettledCommissionOrders(CommissionQueryPO query)throws SQLException ;

   /**
    * Reward and extra reward each have a list query here and a matching detail query further down.
    */
   List<CommissionQueryPO> queryRewardCommissions(CommissionQueryPO query)throws SQLException ;
   List<CommissionQueryPO> queryRewardExtraCommissions(CommissionQueryPO query)throws SQLException ;

    List<CommissionQueryPO> queryRewardExtraDetail(CommissionQueryPO query)throws SQLException ;

    List<CommissionQueryPO> queryRewardDetail(CommissionQueryPO query)throws SQLException ;

    List<CommissionQueryPO> querySubDistributorRewardExtraDetail(CommissionQueryPO query)throws SQLException ;

    List<CommissionQueryPO> queryRewardRoyaltyRate(CommissionQueryPO query) throws SQLException;

    /**
     * Reward, extra and pre-extra order lists each have a count method below taking the same PO.
     */
    List<CommissionQueryPO> queryRewardCommissionOrders(CommissionQueryPO query)throws SQLException ;
    List<CommissionQueryPO> queryRewardExtraCommissionOrders(CommissionQueryPO query)throws SQLException ;
    List<CommissionQueryPO> queryPreRewardExtraCommissionOrders(CommissionQueryPO query)throws SQLException ;

    int countRewardCommissionOrders(CommissionQueryPO query)throws SQLException ;

    int countRewardExtraCommissionOrders(CommissionQueryPO query)throws SQLException ;
    int countPreRewardExtraCommissionOrders(CommissionQueryPO query)throws SQLException ;


    /**
     * The only write in this interface; it returns void, so no row count reaches the caller.
     */
    void confirmRewardType(CommissionQueryPO forUpdate)throws SQLException ;

    /**
     * Uses AccountOprLogManagePO as both filter and row type; paired with the count below and the
     * sum query further down.
     */
    List<AccountOprLogManagePO> queryCommissionAccountOprLogList(AccountOprLogManagePO query)throws SQLException ;

    int countCommissionAccountOprLogList(AccountOprLogManagePO query)throws SQLException ;

    /**
     * Returns one PO for the period, whereas querySalesAmountByMonth returns one row per entry.
     */
    CommissionQueryPO querySalesAmountByPeriod(CommissionQueryPO query)throws SQLException ;

    List<CommissionQueryPO> querySalesAmountByMonth(CommissionQueryPO query)throws SQLException;

    List<CommissionQueryPO> querySaleOrders(CommissionQueryPO query)throws SQLException ;

    int countSaleOrders(CommissionQueryPO query)throws SQLException ;

    /**
     * Paired with countSubSalesAmountDetail.
     */
    List<CommissionQueryPO> querySubSalesAmountDetail(CommissionQueryPO query)throws SQLException ;

    int countSubSalesAmountDetail(CommissionQueryPO query)throws SQLException ;

    /**
     * Returns a list even though the matching sales query returns a single PO.
     */
    List<CommissionQueryPO> queryCommisionAmountByPeriod(CommissionQueryPO query)throws SQLException ;

    List<CommissionQueryPO> queryIncomeRankList(CommissionQueryPO query)throws SQLException ;

    List<CommissionQueryPO> queryRecentCommissionInfo(CommissionQueryPO query)throws SQLException ;

    /**
     * Returns one log PO holding the sums, taking the same type as the log list query.
     */
    AccountOprLogManagePO querySumCommissionAccountOprLogList(AccountOprLogManagePO curOprLog)throws SQLException;

    /**
     * Returns a single PO, like the other sum-style queries.
     */
    CommissionQueryPO queryPreCommissionAmount(CommissionQueryPO query)throws SQLException ;

}
