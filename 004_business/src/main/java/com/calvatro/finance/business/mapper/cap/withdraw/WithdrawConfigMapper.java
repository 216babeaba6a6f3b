/*
 * Declares insert, full update by key, key lookup and condition query for withdraw configuration
 * records; the key lookup takes an isActive flag next to the id.
 */
package com.calvatro.finance.business.mapper.cap.withdraw;

import com.calvatro.finance.model.po.withdraw.WithdrawConfigPO;

import java.sql.SQLException;
import java.util.List;

public interface WithdrawConfigMapper {

    Long insert(WithdrawConfigPO withdrawConfigPO) throws SQLException;
    
    void updateByPrimaryKey(WithdrawConfigPO withdrawConfigPO) throws SQLException;

    WithdrawConfigPO selectByPrimaryKey(Long id, boolean isActive) throws SQLException;

    List<WithdrawConfigPO> selectByCondition(WithdrawConfigPO withdrawConfigPO) throws SQLException;

}
