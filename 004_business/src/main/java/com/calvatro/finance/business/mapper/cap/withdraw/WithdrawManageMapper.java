/*
 * Declares data access for withdraw management records: insert, selective updates for one record
 * or a list, and lookups, lists and counts by example. Every query and count takes an isActive
 * flag next to its example or id, while the insert and updates do not.
 */
package com.calvatro.finance.business.mapper.cap.withdraw;

import com.calvatro.finance.model.po.commission.WithdrawManagePO;

import java.sql.SQLException;
import java.util.List;

public interface WithdrawManageMapper  {

    /**
     * insert declares the broad Exception rather than SQLException, so callers must catch or
     * rethrow Exception.
     */
    Long insert(WithdrawManagePO withdrawManagePO)throws Exception;
    
    int updateByPrimaryKeySelective(WithdrawManagePO withdrawManagePO)throws SQLException;

    void updateByPrimaryKeySelective(List<WithdrawManagePO> withdrawManageList) throws SQLException;

    List selectByExample(WithdrawManagePO withdrawManagePO, boolean isActive)throws SQLException;

    WithdrawManagePO selectByPrimaryKey(Long id, boolean isActive)throws SQLException;

    int countByExample(WithdrawManagePO withdrawManagePO, boolean isActive)throws SQLException;

    List<WithdrawManagePO> selectAllByExample(WithdrawManagePO withdrawManagePO, boolean isActive) throws SQLException;

    /**
     * The tax list and selectCountTaxByExample take the same arguments, so one example and flag
     * can drive both a list and its total.
     */
    List<WithdrawManagePO> selectAllTaxByExample(WithdrawManagePO withdrawManagePO, boolean isActive) throws SQLException;

    int selectCountTaxByExample(WithdrawManagePO withdrawManagePO, boolean isActive) throws SQLException;

    int selectCountwithdrawByExample(WithdrawManagePO withdrawManagePO, boolean isActive) throws SQLException;
	

}
