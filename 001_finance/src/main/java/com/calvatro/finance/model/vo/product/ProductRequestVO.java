/*
 * Serializable request holder with a single nullable parent id, read and written through one
 * accessor pair.
 */
package com.calvatro.finance.model.vo.product;

import java.io.Serializable;

public class ProductRequestVO implements Serializable {

    private Long parentId;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
