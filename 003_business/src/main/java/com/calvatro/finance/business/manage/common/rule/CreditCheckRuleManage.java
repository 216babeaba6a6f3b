/*
 * Declares reading and saving of a per-merchant credit check rule, both exchanged as a
 * ComCreditCheckRuleDTO.
 */
package com.calvatro.finance.business.manage.common.rule;

import com.calvatro.finance.model.dto.com.rule.ComCreditCheckRuleDTO;

public interface CreditCheckRuleManage {

    ComCreditCheckRuleDTO queryRuleInfo( ComCreditCheckRuleDTO queryDTO ) throws Exception;

    void saveRuleInfo( ComCreditCheckRuleDTO requestDTO ) throws Exception;
}
