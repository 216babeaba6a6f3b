/*
 * Serializable transfer bean for one product line carrying a distribution code and mpId, a source
 * code, two Integer codes and a cost without tax, each stored as given.
 */
package com.calvatro.finance.model.client.opms;

import java.io.Serializable;
import java.math.BigDecimal;

public class DistributionProductDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String distributionCode;

    private Long mpId;

    private String sourceCode;

    /**
     * Integer codes are boxed, so compare them with equals; == on Integer compares references and
     * fails for values outside the cached range of -128 to 127.
     */
    private Integer distributionType;

    private Integer deliveryStatus;

    /**
     * Only the without-tax cost is carried; no tax rate or with-tax amount exists here to derive
     * one from.
     */
    private BigDecimal costWithoutTaxAmt;

    public String getDistributionCode() {
        return distributionCode;
    }

    public void setDistributionCode(String distributionCode) {
        this.distributionCode = distributionCode;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public Integer getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(Integer distributionType) {
        this.distributionType = distributionType;
    }

    public Integer getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(Integer deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public BigDecimal getCostWithoutTaxAmt() {
        return costWithoutTaxAmt;
    }

    public void setCostWithoutTaxAmt(BigDecimal costWithoutTaxAmt) {
        this.costWithoutTaxAmt = costWithoutTaxAmt;
    }
}
