/*
 * Declares storage of configurable rules: a rule header carrying a rule code and type code, plus
 * detail rows per rule code that are written from an arbitrary object's fields and read back into
 * a given class.
 */
package com.calvatro.finance.business.manage.common.rule;

import com.calvatro.finance.model.dto.common.rule.RuleDTO;
import com.calvatro.finance.model.po.common.rule.RuleDetailPO;
import com.calvatro.finance.model.po.common.rule.RulePO;

import java.util.List;

public interface RuleConfigManage {

    void insertRuleWithTx(RulePO po) throws Exception;

    void insertRuleDetailWithTx(RuleDetailPO po) throws Exception;

    void updateRuleDetailWithTx(String ruleCode, Object obj) throws Exception;

    void insertRulesWithTx(RuleDTO rule, Object obj) throws Exception;

    <T> T getRuleDetails(String ruleCode, Class<T> clazz) throws Exception;

    List<RulePO> getRules(String ruleTypeCode) throws Exception;

    List<RulePO> getRules(RulePO po) throws Exception;

    Integer getRuleCounts(RulePO queryRule) throws Exception;
}
