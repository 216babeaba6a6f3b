/*
 * Rule detail records (RuleDetailPO) are inserted, updated, selected by a filter object, or looked
 * up by id together with an isLock flag; every method declares SQLException.
 */
package com.calvatro.finance.business.mapper.common.rule;

import com.calvatro.finance.model.po.common.rule.RuleDetailPO;

import java.sql.SQLException;
import java.util.List;

public interface RuleConfigDetailMapper {

    void insert(RuleDetailPO ruleDetailPO)throws SQLException;

    RuleDetailPO selectByPrimaryKey(Long id,boolean isLock)throws SQLException;

    List<RuleDetailPO> selectByCondition(RuleDetailPO ruleDetailPO)throws SQLException;

    void update(RuleDetailPO ruleDetailPO)throws SQLException;
}
