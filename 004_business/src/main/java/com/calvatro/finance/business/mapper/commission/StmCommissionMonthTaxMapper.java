/*
 * Declares access to monthly commission tax rows. Id-based insert, select, update and delete sit
 * beside a series of void steps, each taking the same StmCommissionMonthTaxPO. Those steps cover
 * pump data, tax amounts on order, reward and extra commission rows, share info and its precision,
 * and a capital operation status. Paged month and month-detail queries return lists paired with
 * Long counts.
 */
package com.calvatro.finance.business.mapper.commission;

import com.calvatro.finance.model.po.commission.StmCommissionMonthTaxPO;

import java.math.BigDecimal;
import java.util.List;

/**
 * (StmCommissionMonthTax) Mapper 接口
 * </p>
 */
public interface StmCommissionMonthTaxMapper {

    int deleteByPrimaryKey(Long id);

    int insert(StmCommissionMonthTaxPO record);

    int insertSelective(StmCommissionMonthTaxPO record);

    StmCommissionMonthTaxPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(StmCommissionMonthTaxPO record);

    int updateByPrimaryKey(StmCommissionMonthTaxPO record);

    /**
     * Each step from here through updateCapOprStatus returns void and takes only the PO, so no
     * affected-row count reaches the caller.
     */
    void  deletePumpData(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    void insertPumpData(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    void transferPumpData(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    void updateCommissionAmountFromPump(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    void calculateMontTaxAmount(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    /**
     * Order, reward and reward extra commission rows each have their own tax-amount update.
     */
    void updateOrderCommissionTaxAmount(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    void updateRewardCommissionTaxAmount(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    void updateRewardExtraCommissionTaxAmount(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    void updateShareInfo(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    void fixSharePrecision(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    void  updateCapOprStatus(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    /**
     * Paired with countCommissionMonthByParams on the same PO.
     */
    List<StmCommissionMonthTaxPO> selectCommissionMonthByParams(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    /**
     * Counts here return Long, not the int used by the other mappers.
     */
    Long countCommissionMonthByParams(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    /**
     * Paired with countCommissionMonthDetailByParams.
     */
    List<StmCommissionMonthTaxPO> selectCommissionMonthDetailByParams(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    Long countCommissionMonthDetailByParams(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);

    /**
     * Returns a BigDecimal amount, while the other count methods here return Long.
     */
    BigDecimal countAmountCommissionMonthByParams(StmCommissionMonthTaxPO stmCommissionMonthTaxPO);
}
