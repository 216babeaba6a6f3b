/*
 * Declares insert, select, update and delete on ComSettlePeriodRulePO records keyed by a Long id,
 * plus list, count, batch insert and rule-name lookups.
 */
package com.calvatro.finance.business.mapper.rule;

import com.calvatro.finance.model.dto.common.rule.ComSettlePeriodRuleDTO;
import com.calvatro.finance.model.po.common.rule.ComSettlePeriodRulePO;

import java.util.List;

public interface ComSettlePeriodRulePOMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ComSettlePeriodRulePO record);

    int insertSelective(ComSettlePeriodRulePO record);

    ComSettlePeriodRulePO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ComSettlePeriodRulePO record);

    int updateByPrimaryKey(ComSettlePeriodRulePO record);

    List<ComSettlePeriodRulePO> selectByParam(ComSettlePeriodRuleDTO comSettlePeriodRuleDTO);

    List<ComSettlePeriodRulePO> selectDetailByParam(ComSettlePeriodRulePO comSettlePeriodRulePO);

    /**
     * Takes the same DTO as selectByParam, so one filter object gives both a list and its count;
     * the boxed Long return can hold null.
     */
    Long countByParam(ComSettlePeriodRuleDTO comSettlePeriodRuleDTO);

    int insertBatch(List<ComSettlePeriodRulePO> list);

    ComSettlePeriodRulePO selectByRuleName(ComSettlePeriodRulePO comSettlePeriodRulePO);
}
