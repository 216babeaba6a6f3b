/*
 * Declares persistence for user accounts: insert, update, list and single lookups driven by a
 * CapUserAccountPO condition, and a DTO list query with a matching count that declares no checked
 * exception.
 */
package com.calvatro.finance.business.mapper.account;

import com.calvatro.finance.model.dto.account.user.CapUserAccountDTO;
import com.calvatro.finance.model.po.account.user.CapUserAccountPO;

import java.sql.SQLException;
import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public interface CapUserAccountMapper {
    Long insert(CapUserAccountPO record) throws SQLException;

    int update(CapUserAccountPO record) throws SQLException;

    List<CapUserAccountPO> queryCapUserAccountList(CapUserAccountPO condition) throws SQLException;

    CapUserAccountPO queryCapUserAccount(CapUserAccountPO condition) throws SQLException;

    /**
     * REQUIRES_NEW runs this lookup in its own transaction and suspends any caller transaction
     * while it runs.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    CapUserAccountPO queryCapUserAccountWithTx(CapUserAccountPO condition) throws SQLException;

    List<CapUserAccountDTO> queryUserBalanceAndWithdrawAcct(CapUserAccountDTO record);

    Integer countUserBalanceAndWithdrawAcct(CapUserAccountDTO capUserAccount);
}
