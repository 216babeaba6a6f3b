/*
 * Declares access to reward commission rows, with every method declaring SQLException. insert
 * takes a list, selective updates are overloaded for one PO or a list, and example queries return
 * a raw List with a matching count. The goods queries take and return view objects in count and
 * list pairs. Twelve methods are marked @Deprecated, and several of those take no argument, so the
 * caller supplies no filter to them.
 */
package com.calvatro.finance.business.mapper.commission;

import com.calvatro.finance.business.facade.client.agent.DistributorDTO;
import com.calvatro.finance.model.po.commission.RewardCommissionPO;
import com.calvatro.finance.model.vo.commission.RewardCommissionGoodsVO;
import com.calvatro.finance.model.vo.commission.RewardExtraCommissionGoodsVO;

import java.sql.SQLException;
import java.util.List;

/**
 * 奖励账期（预提/发放）佣金信息(RewardCommission) Mapper 接口
 * </p>
 */
public interface RewardCommissionMapper{

    /**
     * Named insert but takes a list, so even one row is passed wrapped in a list; returns void.
     */
    void insert(List<RewardCommissionPO> rewardCommissionPOlist) throws SQLException;

    void createDistributors(RewardCommissionPO rewardCommissionPO) throws SQLException;

    /**
     * Overloaded with the list form below; Java picks by static argument type, and only this
     * single-PO form returns an int.
     */
    int updateByPrimaryKeySelective(RewardCommissionPO record) throws SQLException;

    void updateByPrimaryKeySelective(List<RewardCommissionPO> record) throws SQLException;

    /**
     * Raw List return; callers cast elements to the expected type.
     */
    List selectByExample(RewardCommissionPO rewardCommissionPO) throws SQLException;

    RewardCommissionPO selectByPrimaryKey(Long id) throws SQLException;

    int countByExample(RewardCommissionPO record) throws SQLException;

    /**
     * Paired with queryRewardGoods; both take the same view object as filter.
     */
    int queryRewardGoodsCount(RewardCommissionGoodsVO query) throws SQLException;

    List<RewardCommissionGoodsVO> queryRewardGoods(RewardCommissionGoodsVO query) throws SQLException;

    /**
     * Paired with queryRewardExtraGoods on the extra view object.
     */
    int queryRewardExtraGoodsCount(RewardExtraCommissionGoodsVO query) throws SQLException;

    List<RewardExtraCommissionGoodsVO> queryRewardExtraGoods(RewardExtraCommissionGoodsVO query) throws SQLException;

    /**
     * Takes no argument, like the other deprecated updates that follow.
     */
    @Deprecated
    void updateSaleAmountAndCommissionSelf() throws SQLException;

    @Deprecated
    void updateSaleAmountGroup() throws SQLException;

    @Deprecated
    void updateScaleSelf() throws SQLException;

    @Deprecated
    void updateScaleGroup() throws SQLException;

    @Deprecated
    void updateRewardAmountSelf() throws SQLException;

    @Deprecated
    void updateRewardAmountGroup() throws SQLException;

    @Deprecated
    void updateRewardCommissionSelf() throws SQLException;

    @Deprecated
    void updateRewardCommissionGroup() throws SQLException;

    /**
     * Returns distributor ids; updateDistributorName takes DistributorDTOs from the agent client
     * facade.
     */
    @Deprecated
    List<Long> getDistributorsWithoutName() throws SQLException;

    @Deprecated
    void updateDistributorName(List<DistributorDTO> distributorDTOList) throws SQLException;

    /**
     * Takes a date period id directly instead of a PO.
     */
    @Deprecated
    void deleteByDatePeriodId(Long datePeriodId) throws SQLException;

    @Deprecated
    void updateRewardDistributorName() throws SQLException;
}
