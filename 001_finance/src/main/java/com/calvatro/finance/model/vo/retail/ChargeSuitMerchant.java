/*
 * Links one merchant, given by id, code and name, to a charge rule id, on top of the BaseVO
 * fields.
 */
package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;

public class ChargeSuitMerchant extends BaseVO {

    private String merchantCode;
    private String merchantName;
    /**
     * merchantId and merchantCode are held side by side; nothing here checks that they match.
     */
    private Long merchantId;
    /**
     * Boxed Long, so a null here means no rule id was set; the accessors pass it through
     * unchanged.
     */
    private Long chargeRuleId;

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getChargeRuleId() {
        return chargeRuleId;
    }

    public void setChargeRuleId(Long chargeRuleId) {
        this.chargeRuleId = chargeRuleId;
    }
}
