package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.b2c.SettingCheckRulePO;

/**
 * <p>
 * 对账设置规则表 Mapper 接口
 * </p>
 */
public interface SettingCheckRuleMapper extends BaseJdbcMapper<SettingCheckRulePO, Long> {

}
