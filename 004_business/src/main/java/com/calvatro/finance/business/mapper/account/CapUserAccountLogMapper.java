/*
 * Declares insert and condition-based list queries for user account log records, both using
 * CapUserAccountLogPO and declaring SQLException.
 */
package com.calvatro.finance.business.mapper.account;

import com.calvatro.finance.model.po.account.user.CapUserAccountLogPO;

import java.sql.SQLException;
import java.util.List;

public interface CapUserAccountLogMapper {
    Long insert(CapUserAccountLogPO record) throws SQLException;

    List<CapUserAccountLogPO> queryCapUserAccountLogList(CapUserAccountLogPO condition) throws SQLException;
}
