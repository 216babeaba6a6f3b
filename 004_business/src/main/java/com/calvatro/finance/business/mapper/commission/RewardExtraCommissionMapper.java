/*
 * Declares access to reward extra commission rows, with each method declaring SQLException. Insert
 * and selective update are each overloaded for one PO or a list. Example and list queries come
 * with count methods. Four methods are marked @Deprecated.
 */
package com.calvatro.finance.business.mapper.commission;

import com.calvatro.finance.business.facade.client.agent.DistributorDTO;
import com.calvatro.finance.model.po.commission.RewardExtraCommissionPO;

import java.sql.SQLException;
import java.util.List;

/**
 * (RewardExtraCommission) Mapper 接口
 * </p>
 */
public interface RewardExtraCommissionMapper {

    /**
     * The single-PO insert returns a Long, while the list overload below returns void.
     */
    Long insert(RewardExtraCommissionPO record) throws SQLException;

    void insert(List<RewardExtraCommissionPO> rewardExtraCommissionPOList) throws SQLException;

    int updateByPrimaryKeySelective(RewardExtraCommissionPO record) throws SQLException;

    /**
     * The list overload returns void, while the single-PO form above returns an int.
     */
    void updateByPrimaryKeySelective(List<RewardExtraCommissionPO> record) throws SQLException;

    /**
     * Raw List return; callers cast elements.
     */
    List selectByExample(RewardExtraCommissionPO rewardExtraCommissionPO) throws SQLException;

    RewardExtraCommissionPO selectByPrimaryKey(Long id) throws SQLException;

    int countByExample(RewardExtraCommissionPO query) throws SQLException;

    /**
     * Paired with countRewardExtra, which takes the same PO type.
     */
    List<RewardExtraCommissionPO> selectRewardExtraList(RewardExtraCommissionPO query) throws SQLException;

    int countRewardExtra(RewardExtraCommissionPO query) throws SQLException;

    /**
     * Deprecated, like the three methods after it.
     */
    @Deprecated
    void createDistributors(RewardExtraCommissionPO rewardExtraCommissionPO) throws SQLException;

    @Deprecated
    void updateDistributorName(List<DistributorDTO> distributorDTOList) throws SQLException;

    @Deprecated
    void deleteByDatePeriodId(Long datePeriodId) throws SQLException;

    @Deprecated
    void updateRewardExtraDistributorName() throws SQLException;
}
