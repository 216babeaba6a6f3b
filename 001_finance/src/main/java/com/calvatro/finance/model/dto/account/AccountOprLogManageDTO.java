/*
 * Holds two transaction-type filter lists, a single outer transaction type and paging inputs, as
 * serializable fields with no defaults or checks.
 */
package com.calvatro.finance.model.dto.account;

import java.io.Serializable;
import java.util.List;

public class AccountOprLogManageDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Outer types are Strings in this list but an Integer in outerTransType, so values cannot move
     * between the two without conversion.
     */
    private List<String> outerTransTypeList;

    private List<Integer> innerTransTypeList;

    /**
     * Both paging inputs are boxed and unchecked, so null, zero or negative values pass through
     * unchanged.
     */
    private Integer itemsPerPage;

    private Integer currentPage;

    private Integer outerTransType;

    public List<String> getOuterTransTypeList() {
        return outerTransTypeList;
    }

    public void setOuterTransTypeList(List<String> outerTransTypeList) {
        this.outerTransTypeList = outerTransTypeList;
    }

    public List<Integer> getInnerTransTypeList() {
        return innerTransTypeList;
    }

    public void setInnerTransTypeList(List<Integer> innerTransTypeList) {
        this.innerTransTypeList = innerTransTypeList;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getOuterTransType() {
        return outerTransType;
    }

    public void setOuterTransType(Integer outerTransType) {
        this.outerTransType = outerTransType;
    }
}
