/*
 * Pairs one sale rebate rule with its list of detail entries, so a rule and its details travel
 * together; both fields start null and are replaced wholesale by the setters.
 */
package com.calvatro.finance.model.vo.common.rule;

import java.util.List;

public class SaleRebateRuleInfoVO {

    private SaleRebateRuleVO saleRebateRuleVO;

    private List<SaleRebateRuleDetailVO> saleRebateRuleDetailVOs;

    public SaleRebateRuleVO getSaleRebateRuleVO() {
        return saleRebateRuleVO;
    }

    public void setSaleRebateRuleVO(SaleRebateRuleVO saleRebateRuleVO) {
        this.saleRebateRuleVO = saleRebateRuleVO;
    }

    public List<SaleRebateRuleDetailVO> getSaleRebateRuleDetailVOs() {
        return saleRebateRuleDetailVOs;
    }

    public void setSaleRebateRuleDetailVOs(List<SaleRebateRuleDetailVO> saleRebateRuleDetailVOs) {
        this.saleRebateRuleDetailVOs = saleRebateRuleDetailVOs;
    }
}
