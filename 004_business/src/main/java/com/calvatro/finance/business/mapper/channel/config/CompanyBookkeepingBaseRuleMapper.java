/*
 * Company bookkeeping base settings on BaseJdbcMapper, plus a lookup by account number that
 * returns one VO rather than the stored PO.
 */
package com.calvatro.finance.business.mapper.channel.config;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.channel.config.CompanyBookkeepingBaseRulePO;
import com.calvatro.finance.model.vo.channel.CompanyBookkeepingBaseRuleVo;

/**
 * 记账公司基础配置 Mapper
 */
public interface CompanyBookkeepingBaseRuleMapper extends BaseJdbcMapper<CompanyBookkeepingBaseRulePO, Long> {
    CompanyBookkeepingBaseRuleVo getByAccountNo(String accountNo);
}
