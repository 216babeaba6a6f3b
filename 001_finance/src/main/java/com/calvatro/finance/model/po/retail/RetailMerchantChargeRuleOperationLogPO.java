/*
 * Records one operation on a charge rule as free text plus an Integer type code; values are stored
 * exactly as given, with no validation or defaulting.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table retail_merchant_charge_rule_operation_log; the audit columns come from BasePO.
 */
public class RetailMerchantChargeRuleOperationLogPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String operateContent;

    /**
     * Any Integer or null is accepted, and the allowed codes are not defined in this class.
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
