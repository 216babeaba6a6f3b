/*
 * Stores, lists and updates per-merchant account period rules through the generic rule storage in
 * RuleConfigManage. Each rule's code is "ACCOUNT_PERIOD_RULE_" plus the merchant code, so insert,
 * lookup and update reach the same record only when given the same merchant code. Listing either
 * fetches that one rule or pages over all rules of that type and adds the pay standard's
 * dictionary text.
 */
package com.calvatro.finance.business.manage.common.period;

import com.github.pagehelper.util.StringUtil;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.manage.common.rule.RuleConfigManage;
import com.calvatro.finance.model.dto.common.rule.RuleDTO;
import com.calvatro.finance.model.dto.common.rule.merchant.AccountPeriodRuleDTO;
import com.calvatro.finance.model.po.common.rule.RulePO;
import com.calvatro.page.PageResult;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("merchantAccountPeriodManage")
public class MerchantAccountPeriodManageImpl implements MerchantAccountPeriodManage {

    @Resource
    private RuleConfigManage configRuleManage;

    @Override
    public void insertMerchantAccountPeriodRuleWithTx(AccountPeriodRuleDTO requestDTO) throws Exception {
        // 设置规则基本信息
        RuleDTO rule = new RuleDTO();
        rule.setRuleTypeCode("ACCOUNT_PERIOD_RULE");
        rule.setRuleTypeName("加盟店账期配置");
        // The merchant code alone makes the rule code, so a second insert for the same merchant
        // code targets the same code as the first.
        rule.setRuleCode("ACCOUNT_PERIOD_RULE_"+requestDTO.getMerchantCode());
        // 插入规则表数据
        configRuleManage.insertRulesWithTx(rule,requestDTO);
    }

    /**
     * 查询规则
     * @param requestDTO
     * @return
     * @throws Exception
     */
    @Override
    public PageResult<AccountPeriodRuleDTO> queryMerchantAccountPeriodRule(AccountPeriodRuleDTO requestDTO) throws Exception {
        List<AccountPeriodRuleDTO> accountPeriodRuleList = new ArrayList<AccountPeriodRuleDTO>();
        Integer ruleCounts = 0;
        // With a merchant code the result is that merchant's single rule or nothing, so the total
        // is 1 or 0 and the paging fields are ignored.
        if (StringUtil.isNotEmpty(requestDTO.getMerchantCode())){
            // 查询规则
            AccountPeriodRuleDTO ruleDetail = configRuleManage.getRuleDetails("ACCOUNT_PERIOD_RULE_" + requestDTO.getMerchantCode(), AccountPeriodRuleDTO.class);
            if (ruleDetail != null){
                ruleDetail.setPayStandardText(DictionaryUtil.getDicValue("payStandard",ruleDetail.getPayStandard()));
                accountPeriodRuleList.add(ruleDetail);
                ruleCounts = accountPeriodRuleList.size();
            }
        }else {
            RulePO queryRule = new RulePO();
            // 设置分页信息
            Integer limitClauseStart=0;
            // Page 0 is read as the first page: page 0 or 1 starts at row 0, and page 3 with 10
            // per page starts at row 20.
            if (requestDTO.getCurrentPage() == 0) {
                limitClauseStart = (requestDTO.getCurrentPage()) * (requestDTO.getItemsPerPage());
            } else {
                limitClauseStart = (requestDTO.getCurrentPage() - 1) * (requestDTO.getItemsPerPage());
            }
            queryRule.setLimitClauseStart(limitClauseStart);
            queryRule.setLimitClauseCount(requestDTO.getItemsPerPage());
            queryRule.setRuleTypeCode("ACCOUNT_PERIOD_RULE");
            List<RulePO> rules = configRuleManage.getRules(queryRule);
            // This total counts every rule of the type, before the filters below, so it can exceed
            // the listed items and a page can hold fewer rows than asked for.
            ruleCounts = configRuleManage.getRuleCounts(queryRule);
            for (RulePO rule : rules){
                String ruleCode = rule.getRuleCode();
                AccountPeriodRuleDTO ruleDetail = configRuleManage.getRuleDetails(ruleCode, AccountPeriodRuleDTO.class);
                // A rule is kept only for the caller's root merchant; the name filter applies only
                // when a merchant name is given, and then keeps names containing it.
                if (ruleDetail != null
                        && ruleDetail.getRootMerchantId().equals(requestDTO.getRootMerchantId())
                        && (!StringUtil.isNotEmpty(requestDTO.getMerchantName()) || ruleDetail.getMerchantName().contains(requestDTO.getMerchantName()))){
                    ruleDetail.setPayStandardText(DictionaryUtil.getDicValue("payStandard",ruleDetail.getPayStandard()));
                    accountPeriodRuleList.add(ruleDetail);
                }
            }
        }
        PageResult<AccountPeriodRuleDTO> pageResult = new PageResult<>();
        pageResult.setListObj(accountPeriodRuleList);
        pageResult.setTotal(ruleCounts);
        return pageResult;
    }

    @Override
    public void updateMerchantAccountPeriodRuleWithTx(AccountPeriodRuleDTO requestDTO) throws Exception {
        // Built as at insert, so the update reaches the rule only with the merchant code it was
        // created with.
        String ruleCode = "ACCOUNT_PERIOD_RULE_" + requestDTO.getMerchantCode();
        configRuleManage.updateRuleDetailWithTx(ruleCode,requestDTO);
    }

}
