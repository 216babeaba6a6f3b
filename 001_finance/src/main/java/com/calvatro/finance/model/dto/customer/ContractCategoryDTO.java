/*
 * Serializable code-and-name pair; ContractDTO holds a list of these, and the accessors pass
 * values through untouched, null included.
 */
package com.calvatro.finance.model.dto.customer;

import java.io.Serializable;

public class ContractCategoryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * equals is not overridden, so two instances with the same code are still distinct objects.
     */
    private String categoryCode;

    private String categoryName;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
