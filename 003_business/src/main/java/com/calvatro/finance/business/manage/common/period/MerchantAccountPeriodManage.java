package com.calvatro.finance.business.manage.common.period;

import com.calvatro.finance.model.dto.common.rule.merchant.AccountPeriodRuleDTO;
import com.calvatro.page.PageResult;

/**
 * Franchise store account period rules, one per merchant code. Insert, query and update all
 * address a rule by the code ACCOUNT_PERIOD_RULE_ plus merchant code.
 */
public interface MerchantAccountPeriodManage {

    /**
     * 保存加盟店账期规则
     * @param requestDTO
     * @throws Exception
     */
    public void insertMerchantAccountPeriodRuleWithTx(AccountPeriodRuleDTO requestDTO) throws Exception;

    /**
     * 查询加盟店账期规则
     * @param requestDTO
     * @return
     * @throws Exception
     */
    public PageResult<AccountPeriodRuleDTO> queryMerchantAccountPeriodRule(AccountPeriodRuleDTO requestDTO) throws Exception;

    /**
     * 更新加盟店账期规则
     * @param requestDTO
     * @throws Exception
     */
    public void updateMerchantAccountPeriodRuleWithTx(AccountPeriodRuleDTO requestDTO) throws Exception;

}
