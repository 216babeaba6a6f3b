/*
 * Holds one amount split into its tax-inclusive, tax-exclusive and tax parts as BigDecimal values.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChannelTaxSplitDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The three amounts are set separately and nothing here ties them together. BigDecimal.equals
     * also compares scale, so 6.0 and 6.00 are not equal; use compareTo when checking them against
     * each other.
     */
    private BigDecimal includeTaxAmount;

    private BigDecimal notIncludeTaxAmount;

    private BigDecimal taxAmount;

    public BigDecimal getIncludeTaxAmount() {
        return includeTaxAmount;
    }

    public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
        this.includeTaxAmount = includeTaxAmount;
    }

    public BigDecimal getNotIncludeTaxAmount() {
        return notIncludeTaxAmount;
    }

    public void setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
        this.notIncludeTaxAmount = notIncludeTaxAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }
}
