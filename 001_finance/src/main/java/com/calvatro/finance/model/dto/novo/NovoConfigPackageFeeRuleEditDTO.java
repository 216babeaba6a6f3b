/*
 * Holds a record id and a new price for editing a package fee rule; the BigDecimal price keeps its
 * scale and sign exactly as passed.
 */
package com.calvatro.finance.model.dto.novo;

import java.io.Serializable;
import java.math.BigDecimal;

public class NovoConfigPackageFeeRuleEditDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private BigDecimal price;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
