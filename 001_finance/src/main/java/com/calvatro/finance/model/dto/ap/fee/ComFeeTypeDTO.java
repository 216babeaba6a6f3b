/*
 * Holds one fee type's values as a serializable bean: its code, name, level and transaction type,
 * its parent's code and name, a code list, and paging numbers. Each accessor reads or writes its
 * field directly, with no checks or defaults, so any field stays null until set.
 */
package com.calvatro.finance.model.dto.ap.fee;

import java.io.Serializable;
import java.util.List;

public class ComFeeTypeDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No check ties feeTypeLevel to whether superfeeTypeCode is set, so a level and a parent code
     * may disagree.
     */
    private Integer feeTypeLevel;

    private String feeTypeCode;

    private Long id;

    private String superfeeTypeName;

    /**
     * The stored list is the caller's own reference, so changes to it after the setter show here;
     * null and empty are kept distinct.
     */
    private List<String> feeTypeCodeList;

    /**
     * itemPerPage and currentPage have no default, bound or base here; a null, zero or negative
     * value passes through unchanged to whatever reads it.
     */
    private Integer itemPerPage;

    private Integer currentPage;

    private String feeTypeName;

    // Copied on by name into ComFeeTypePO when a fee type is saved or updated.
    private String superfeeTypeCode;

    private Integer transactionType;

    public Integer getFeeTypeLevel() {
        return feeTypeLevel;
    }

    public void setFeeTypeLevel(Integer feeTypeLevel) {
        this.feeTypeLevel = feeTypeLevel;
    }

    public String getFeeTypeCode() {
        return feeTypeCode;
    }

    public void setFeeTypeCode(String feeTypeCode) {
        this.feeTypeCode = feeTypeCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSuperfeeTypeName() {
        return superfeeTypeName;
    }

    public void setSuperfeeTypeName(String superfeeTypeName) {
        this.superfeeTypeName = superfeeTypeName;
    }

    public List<String> getFeeTypeCodeList() {
        return feeTypeCodeList;
    }

    public void setFeeTypeCodeList(List<String> feeTypeCodeList) {
        this.feeTypeCodeList = feeTypeCodeList;
    }

    public Integer getItemPerPage() {
        return itemPerPage;
    }

    public void setItemPerPage(Integer itemPerPage) {
        this.itemPerPage = itemPerPage;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public void setFeeTypeName(String feeTypeName) {
        this.feeTypeName = feeTypeName;
    }

    public String getSuperfeeTypeCode() {
        return superfeeTypeCode;
    }

    public void setSuperfeeTypeCode(String superfeeTypeCode) {
        this.superfeeTypeCode = superfeeTypeCode;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }
}
