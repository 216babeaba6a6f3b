/*
 * Carries fee type query and display properties, on top of what BaseVO declares: name, code,
 * transaction type, a superior code, a level, and paging numbers. Accessors only read or replace
 * fields, so a filter left unset stays null.
 */
package com.calvatro.finance.model.vo.ap.fee;

import com.calvatro.project.support.base.model.BaseVO;

public class ComFeeTypeVO extends BaseVO {

    private String feeTypeName;
    private String feeTypeCode;
    /**
     * transactionType and feeTypeLevel are bare Integers with no ranges defined here. Null is
     * stored as is, and unboxing it into an int throws NullPointerException.
     */
    private Integer transactionType;

    // The page sends these too; the controller copies them into ComFeeTypeDTO by name.
    private String superfeeTypeCode;
    private Integer feeTypeLevel;
    /**
     * currentPage and itemPerPage are not defaulted or bounded, so zero, negative and null values
     * pass through unchanged to whoever reads them.
     */
    private Integer currentPage;
    private Integer itemPerPage;

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public void setFeeTypeName(String feeTypeName) {
        this.feeTypeName = feeTypeName;
    }

    public String getFeeTypeCode() {
        return feeTypeCode;
    }

    public void setFeeTypeCode(String feeTypeCode) {
        this.feeTypeCode = feeTypeCode;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }

    public String getSuperfeeTypeCode() {
        return superfeeTypeCode;
    }

    public void setSuperfeeTypeCode(String superfeeTypeCode) {
        this.superfeeTypeCode = superfeeTypeCode;
    }

    public Integer getFeeTypeLevel() {
        return feeTypeLevel;
    }

    public void setFeeTypeLevel(Integer feeTypeLevel) {
        this.feeTypeLevel = feeTypeLevel;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemPerPage() {
        return itemPerPage;
    }

    public void setItemPerPage(Integer itemPerPage) {
        this.itemPerPage = itemPerPage;
    }
}
