/*
 * Declares access to person accounts: filtered list and single-row selects, a selectOneForUpdate
 * variant, an update keyed by account number, and aggregate queries returning amounts for one
 * person over a time range. Several calls bind Java arguments under different names, so the bound
 * names are what the SQL sees.
 */
package com.calvatro.finance.business.mapper.cap.account;

import com.calvatro.finance.model.po.cap.account.AccountStatisticsAmtPO;
import com.calvatro.finance.model.po.cap.account.CapPersonAccountPO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CapPersonAccountMapper {

    List<CapPersonAccountPO> selectAccounts(CapPersonAccountPO record);

    int updateAccountByNo(CapPersonAccountPO capPersonAccountPO);

    /**
     * personType and id are bound as accountType and personId, and the day is passed as
     * createTime; the income comes back as a BigDecimal.
     */
    BigDecimal queryYesterdayIncome(@Param("accountType") Integer personType, @Param("personId") Long id, @Param("createTime") Date yesterday);

    /**
     * Uses the same five bound names as selectTodayCompleteAmt, so one set of arguments can serve
     * both; this one returns an AccountStatisticsAmtPO instead of a single amount.
     */
    AccountStatisticsAmtPO selectStatisticsAmt(@Param("beginTime") Date startTime, @Param("endTime") Date endTime, @Param("accountType") Integer personType, @Param("personId") Long id, @Param("accountNo") String accountNo);

    BigDecimal selectTodayCompleteAmt(@Param("beginTime") Date startTime, @Param("endTime") Date endTime, @Param("accountType") Integer personType, @Param("personId") Long id, @Param("accountNo") String accountNo);

    int deleteByPrimaryKey(Long id);

    int insert(CapPersonAccountPO record);

    int insertSelective(CapPersonAccountPO record);

    int updateByPrimaryKey(CapPersonAccountPO record);

    CapPersonAccountPO selectOne(CapPersonAccountPO record);

    /**
     * Takes the same record filter as selectOne and also returns a single CapPersonAccountPO.
     */
    CapPersonAccountPO selectOneForUpdate(CapPersonAccountPO record);
}
