/*
 * Wraps a single Long id in a serializable bean; the id is null until setId is called.
 */
package com.calvatro.finance.model.dto.erp.purchase;

import java.io.Serializable;

public class PurchaseBookkeepingConfigDeleteDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
