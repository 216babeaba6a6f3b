/*
 * Stores a merchant's credit check settings as a generic rule through RuleConfigManage, under a
 * rule code built from a fixed prefix plus the merchant id. Queries read the rule details back
 * into a ComCreditCheckRuleDTO. Saves read first, then either update the existing details or
 * insert a new rule header together with its details.
 */
package com.calvatro.finance.business.manage.common.rule;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.model.dto.com.rule.ComCreditCheckRuleDTO;
import com.calvatro.finance.model.dto.common.rule.RuleDTO;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("creditCheckRuleManage")
public class CreditCheckRuleManageImpl implements CreditCheckRuleManage {

    @Resource
    private RuleConfigManage configRuleManage;

    @Override
    public ComCreditCheckRuleDTO queryRuleInfo( ComCreditCheckRuleDTO queryDTO ) throws Exception {
        if( queryDTO == null || queryDTO.getMerchantId() == null ) {
            throw OdyExceptionFactory.businessException("060325");
        }
        // Returns null when the merchant has nothing stored; for example, merchant 1001 with no
        // rows under COAR001_1001 gets null.
        ComCreditCheckRuleDTO ruleDetail = configRuleManage.getRuleDetails("COAR001_"+queryDTO.getMerchantId(), ComCreditCheckRuleDTO.class);
        return ruleDetail;
    }

    @Override
    public void saveRuleInfo( ComCreditCheckRuleDTO requestDTO ) throws Exception {
        if( requestDTO == null || requestDTO.getMerchantId() == null ) {
            throw OdyExceptionFactory.businessException("060325");
        }
        if( requestDTO.getAcceptable() == null ) {
            throw OdyExceptionFactory.businessException("060326");
        }
        String ruleCode = "COAR001_" + requestDTO.getMerchantId();
        // Non-null details are taken to mean the rule already exists, so only the detail rows are
        // written. Otherwise the header and its details are inserted together.
        ComCreditCheckRuleDTO ruleDetail = configRuleManage.getRuleDetails(ruleCode, ComCreditCheckRuleDTO.class);
        if (ruleDetail != null) {
            configRuleManage.updateRuleDetailWithTx(ruleCode, requestDTO);
        } else {
            RuleDTO rule = new RuleDTO();
            rule.setRuleTypeCode("COAR001");
            rule.setRuleTypeName("信用额度配置");
            rule.setRuleCode(ruleCode);
            configRuleManage.insertRulesWithTx(rule, requestDTO);
        }

    }
}
