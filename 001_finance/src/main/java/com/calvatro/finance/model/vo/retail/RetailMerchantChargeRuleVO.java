package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;

public class RetailMerchantChargeRuleVO extends BaseVO {

    private String ruleName;
    private Object[] billRate;
    private String feeUnit;

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public Object[] getBillRate() {
        return billRate;
    }

    public void setBillRate(Object[] billRate) {
        this.billRate = billRate;
    }

    public String getFeeUnit() {
        return feeUnit;
    }

    public void setFeeUnit(String feeUnit) {
        this.feeUnit = feeUnit;
    }
}
