/*
 * Declares the operations on reward item records; every method takes or returns StmSoRewardItemPO
 * except three status updates that take SaleRebateRuleGoodsDTO. The same PO type is the input for
 * every single-record query and update, so a caller fills only the fields a given operation reads.
 * The Pre-named methods mirror plain ones with the same parameter types. Only this mapper declares
 * the checked SQLException, on every method, so callers must catch it or pass it on.
 */
package com.calvatro.finance.business.mapper.reward;

import com.calvatro.finance.model.dto.common.rule.SaleRebateRuleGoodsDTO;
import com.calvatro.finance.model.po.stm.reward.StmSoRewardItemPO;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public interface StmSoRewardItemMapper {

    /**
     * Returns one Date rather than a list, as do selectLastRefundTime and
     * selectLastOrderCreateDateFromPre.
     */
    Date selectLastPayTime(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    Date selectLastRefundTime(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    /**
     * Returns only order codes as strings, not full records; selectUnPayStatusOrderCode has the
     * identical signature and differs only by name.
     */
    List<String> selectPayStatusOrderCode(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    List<String> selectUnPayStatusOrderCode(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    List<StmSoRewardItemPO> selectStmSoRewardItems(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    void batchInsert(List<StmSoRewardItemPO> stmSoRewardItemPOList) throws SQLException;

    void updateParentDistributorId(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    void updatePreParentDistributorId(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    void updateParentDistributorName(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    /**
     * Takes a whole list in one call, like batchInsert, batchInsertForPre and
     * updatePreSoRewardItemByOrderCode; the other updates take one PO.
     */
    void updateSoRewardItemByOrderCode(List<StmSoRewardItemPO> stmSoRewardItemPOList) throws SQLException;

    void frozenRewardCommissionRewardStatus(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    void frozenRewardExtraCommissionRewardStatus(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    List<StmSoRewardItemPO> selectStmPreSoRewardItems(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    void batchInsertForPre(List<StmSoRewardItemPO> stmPreSoRewardItemPOList) throws SQLException;

    Date selectLastOrderCreateDateFromPre(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    void updatePayStatusForPre(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    void updatePreSoRewardItemByOrderCode(List<StmSoRewardItemPO> stmSoRewardItemPOList) throws SQLException;

    void updateRewardCommissionId(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    void updateRewardExtraCommissionId(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    void updateNoRewardExtraAndInsertCommission(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    void updateNoPreRewardExtraAndInsertCommission(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    void updateNoRewardAndInsertCommission(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    void updatePreRewardExtraCommissionId(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;

    /**
     * These three status updates take a SaleRebateRuleGoodsDTO instead of the reward item PO.
     */
    void updateRewardCommissionStatus(SaleRebateRuleGoodsDTO saleRebateRuleGoodsDTO) throws SQLException;

    void updateExtraRewardCommissionStatus(SaleRebateRuleGoodsDTO saleRebateRuleGoodsDTO) throws SQLException;

    void updatePreExtraRewardCommissionStatus(SaleRebateRuleGoodsDTO saleRebateRuleGoodsDTO) throws SQLException;

    void updateSelfCommissionAmount(StmSoRewardItemPO stmSoRewardItemPO) throws SQLException;
}
