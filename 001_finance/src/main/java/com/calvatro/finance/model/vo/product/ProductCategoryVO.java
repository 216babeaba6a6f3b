/*
 * Carries one product category as plain fields with accessors: its id, code, name, tree reference,
 * full id path and parent id, added to what BaseVO provides. No method validates, converts or
 * copies a value.
 */
package com.calvatro.finance.model.vo.product;

import com.calvatro.project.support.base.model.BaseVO;

public class ProductCategoryVO extends BaseVO {

    private Long categoryId;
    private String categoryCode;
    private String categoryName;
    private Long categoryTreeId;
    /**
     * Kept as an opaque string; nothing here parses it or checks that it agrees with parentId or
     * categoryTreeId.
     */
    private String fullIdPath;
    /**
     * Boxed, so null stays distinct from 0 and means the field was never set.
     */
    private Long parentId;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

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

    public Long getCategoryTreeId() {
        return categoryTreeId;
    }

    public void setCategoryTreeId(Long categoryTreeId) {
        this.categoryTreeId = categoryTreeId;
    }

    public String getFullIdPath() {
        return fullIdPath;
    }

    public void setFullIdPath(String fullIdPath) {
        this.fullIdPath = fullIdPath;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
