/*
 * Rule headers (RulePO) are inserted, looked up by Long id with an isLock flag, or queried by a
 * RulePO filter that the list and count queries share; every method declares SQLException.
 */
package com.calvatro.finance.business.mapper.common.rule;

import com.calvatro.finance.model.po.common.rule.RulePO;

import java.sql.SQLException;
import java.util.List;

public interface RuleConfigMapper {

    void insert(RulePO rulePO) throws SQLException;

    RulePO selectByPrimaryKey(Long id,boolean isLock) throws SQLException;

    List<RulePO> selectByCondition(RulePO rulePO) throws SQLException;

    Integer selectCountByCondition(RulePO rulePO) throws SQLException;
}
