/*
 * Maintains check rule detail rows, adding a batch update over a list of rule POs.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.b2c.SettingCheckRuleDetailPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 对账设置规则表 Mapper 接口
 * </p>
 */
public interface SettingCheckRuleDetailMapper extends BaseJdbcMapper<SettingCheckRuleDetailPO, Long> {
    /**
     * The list is bound as ruleList; an empty list reaches the SQL unchanged.
     */
    void batchUpdateRule(@Param("ruleList") List<SettingCheckRuleDetailPO> insertOrUpdateList);
}
