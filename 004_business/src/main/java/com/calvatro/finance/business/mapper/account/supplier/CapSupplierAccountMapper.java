/*
 * Declares persistence for supplier accounts in the same shape as the user account mapper: insert,
 * update, a DTO list query, and a single lookup by PO condition with a variant that runs in its
 * own transaction. It also declares a DTO list and count pair that throws no checked exception.
 */
package com.calvatro.finance.business.mapper.account.supplier;

import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountDTO;
import com.calvatro.finance.model.po.account.supplier.CapSupplierAccountPO;

import java.sql.SQLException;
import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public interface CapSupplierAccountMapper {
    Long insert(CapSupplierAccountPO record) throws SQLException;

    int update(CapSupplierAccountPO record) throws SQLException;

    /**
     * 根据条件获取
     * @param condition
     * @return
     * @throws SQLException
     */
    List<CapSupplierAccountDTO> queryCapSupplierAccountList(CapSupplierAccountDTO condition) throws SQLException;

    /**
     * 根据条件获取
     * @param condition
     * @return
     * @throws SQLException
     */
    CapSupplierAccountPO queryCapSupplierAccount(CapSupplierAccountPO condition) throws SQLException;

    /**
     * 根据条件获取, 开启事务
     * @param condition
     * @return
     * @throws SQLException
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    CapSupplierAccountPO queryCapSupplierAccountWithTx(CapSupplierAccountPO condition) throws SQLException;


    List<CapSupplierAccountDTO> querySupplierBalanceAndWithdrawAcct(CapSupplierAccountDTO condition);

    /**
     * Takes the same DTO type as querySupplierBalanceAndWithdrawAcct, so one condition object can
     * drive both the list and its total.
     */
    Integer countSupplierBalanceAndWithdrawAcct(CapSupplierAccountDTO record);

}
