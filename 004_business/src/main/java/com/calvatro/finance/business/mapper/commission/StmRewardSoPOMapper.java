/*
 * Declares the data operations for reward sales-order records (StmRewardSoPO). These are a list
 * insert, many targeted writes that each take one StmRewardSoPO carrying the record's key and the
 * fields to change, and one filtered list query. Only updateByPrimaryKey returns a count. Every
 * other write returns void, so a caller cannot tell from the result whether any record matched.
 */
package com.calvatro.finance.business.mapper.commission;

import com.calvatro.finance.model.dto.commission.StmRewardSoDTO;
import com.calvatro.finance.model.po.stm.reward.StmRewardSoPO;

import java.util.List;

public interface StmRewardSoPOMapper {

    void batchInsert(List<StmRewardSoPO> rewardSoPOList);

    int updateByPrimaryKey(StmRewardSoPO record);

    void updateStmRewardSoOrderStatus(StmRewardSoPO rewardSo);

    void updateStmRewardSoEnterpriseInfo(StmRewardSoPO stmRewardSoPO);

    void updateRewardRule(StmRewardSoPO stmRewardSoPO) ;

    void updateRewardSettleStatus(StmRewardSoPO stmRewardSoPO) ;

    void updateRewardSettleType(StmRewardSoPO soPO) ;

    void updateBillId(StmRewardSoPO po);

    /**
     * Named as an insert of a team bill, yet it takes the same StmRewardSoPO as the updates around
     * it.
     */
    void insertStmRewardTeamBill(StmRewardSoPO po);

    void updateRewardBillAmount(StmRewardSoPO po);

    void updateStmRewardBillInfo(StmRewardSoPO po);

    void frozenStmRewardSoStatus(StmRewardSoPO po);

    void frozenRefundStmRewardSoStatus(StmRewardSoPO po);

    void frozenStmRewardBillStatus(StmRewardSoPO po);

    /**
     * Both the filter and the results are StmRewardSoDTO, even though the parameter is named like
     * a PO.
     */
    List<StmRewardSoDTO> queryStmRewadSoInfoList(StmRewardSoDTO stmRewardSoPO);

    void updateOrderRewardAmount(StmRewardSoPO po);

    /**
     * One of only two methods here that take a DTO instead of a PO.
     */
    void updateStmRewardSoById(StmRewardSoDTO stmRewardSoPO);

    void updateRewardSoActualAmount(StmRewardSoPO stmRewardSoPO);

    void updateAftersaleRewardSoActualAmount(StmRewardSoPO po);

    void resetRewardSoActualAmount(StmRewardSoPO stmRewardSoPO);

    void updateStmRewardTeamBillCode(StmRewardSoPO po);
}
