/*
 * Pairs a list of mpIds with a single storeId, both nullable; the class neither deduplicates the
 * list nor rejects an empty one.
 */
package com.calvatro.finance.model.dto.customer.productprice;

import java.io.Serializable;
import java.util.List;

public class QueryProductHasValidContractDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> mpIds;

    private Long storeId;

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
