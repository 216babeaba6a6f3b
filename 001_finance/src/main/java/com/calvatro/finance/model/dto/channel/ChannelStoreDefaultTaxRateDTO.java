/*
 * Pairs a store id with its default tax rate, both held as given.
 */
package com.calvatro.finance.model.dto.channel;

public class ChannelStoreDefaultTaxRateDTO {
    private Long storeId;
    /**
     * The rate is a string, so arithmetic needs a parse first.
     */
    private String taxRate;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }
}
