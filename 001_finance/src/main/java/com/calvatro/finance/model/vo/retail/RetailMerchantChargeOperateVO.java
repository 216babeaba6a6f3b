/*
 * Records one operation on a charge rule: free-text content, a numeric operation type and the rule
 * id it refers to, alongside the BaseVO fields.
 */
package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;

public class RetailMerchantChargeOperateVO extends BaseVO {

    private String operateContent;

    /**
     * Boxed Integer; the class defines no allowed values, so any int or null is stored as given.
     */
    private Integer operateType;

    private Long chargeRuleId;

    public String getOperateContent() {
        return operateContent;
    }

    public void setOperateContent(String operateContent) {
        this.operateContent = operateContent;
    }

    public Integer getOperateType() {
        return operateType;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public Long getChargeRuleId() {
        return chargeRuleId;
    }

    public void setChargeRuleId(Long chargeRuleId) {
        this.chargeRuleId = chargeRuleId;
    }
}
