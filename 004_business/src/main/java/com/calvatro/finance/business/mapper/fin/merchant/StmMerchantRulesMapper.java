package com.calvatro.finance.business.mapper.fin.merchant;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.StmMerchantRulesPO;

/**
 * 商户规则--物流结算
 */
public interface StmMerchantRulesMapper extends BaseJdbcMapper<StmMerchantRulesPO, Long>, BaseMapper<StmMerchantRulesPO,Long>{
    
}
