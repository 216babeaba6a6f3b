/*
 * Holds one rate setting per channel code, deduction item type and merchant id, together with a
 * formula mode, a rate value and an integer flag. It only stores and returns these values.
 */
package com.calvatro.finance.model.po.bill;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table reconciliation_commission_rate; columns as in its sibling ReconciliationCommissionRateVO; the audit columns come from BasePO.
 */
public class ReconciliationCommissionRatePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;

    private String deductionItemType;

    /**
     * Typed as Integer here, unlike the Long merchant ids of the account and cashier classes in
     * this document, so values taken from those need converting before being set.
     */
    private Integer merchantId;

    /**
     * formulaMode and isInvoke are raw integer codes; this class assigns them no meaning and
     * accepts null.
     */
    private Integer formulaMode;

    /**
     * rateValue is kept exactly as given; no scale, rounding or range is applied here.
     */
    private BigDecimal rateValue;

    private Integer isInvoke;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getDeductionItemType() {
        return deductionItemType;
    }

    public void setDeductionItemType(String deductionItemType) {
        this.deductionItemType = deductionItemType;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getFormulaMode() {
        return formulaMode;
    }

    public void setFormulaMode(Integer formulaMode) {
        this.formulaMode = formulaMode;
    }

    public BigDecimal getRateValue() {
        return rateValue;
    }

    public void setRateValue(BigDecimal rateValue) {
        this.rateValue = rateValue;
    }

    public Integer getIsInvoke() {
        return isInvoke;
    }

    public void setIsInvoke(Integer isInvoke) {
        this.isInvoke = isInvoke;
    }
}
