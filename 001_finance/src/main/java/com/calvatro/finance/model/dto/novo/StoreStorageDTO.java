/*
 * Holds one storage line for a store: a BigDecimal amount, a product name and a trade remark, all
 * stored as given.
 */
package com.calvatro.finance.model.dto.novo;

import java.io.Serializable;
import java.math.BigDecimal;

public class StoreStorageDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No sign or scale is enforced, so negative or zero amounts are stored like any other value.
     */
    private BigDecimal amount;

    private String storeMpName;

    private String tradeRemark;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getStoreMpName() {
        return storeMpName;
    }

    public void setStoreMpName(String storeMpName) {
        this.storeMpName = storeMpName;
    }

    public String getTradeRemark() {
        return tradeRemark;
    }

    public void setTradeRemark(String tradeRemark) {
        this.tradeRemark = tradeRemark;
    }
}
