/*
 * Plain mutable carrier for one ERP bookkeeping result line: subject code and name, direction,
 * separate debit and credit amounts, check-project data in both JSON and text form, a main project
 * code, cash type and a summary. It has no constructor logic and no validation. Every field starts
 * null, and each getter returns exactly what its setter last stored.
 */
package com.calvatro.finance.model.dto.erp;

import java.math.BigDecimal;

public class ErpBookkeepingResultDTO {

    private String bookkeepingSubjectCode;
    private String subjectName;
    private Integer bookkeepingDirection;
    /**
     * Debit and credit are two independent BigDecimal fields, so nothing here requires that only
     * one side is filled or that the filled side agrees with bookkeepingDirection.
     */
    private BigDecimal debitAmount;
    private BigDecimal creditAmount;
    /**
     * The JSON and text forms of the check projects are set separately; changing one does not
     * update the other.
     */
    private String checkProjectJson;
    private String checkProjectText;
    private String mainProjectCode;
    private Integer cashType;
    private String summary;

    public String getBookkeepingSubjectCode() {
        return bookkeepingSubjectCode;
    }

    public void setBookkeepingSubjectCode(String bookkeepingSubjectCode) {
        this.bookkeepingSubjectCode = bookkeepingSubjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getBookkeepingDirection() {
        return bookkeepingDirection;
    }

    public void setBookkeepingDirection(Integer bookkeepingDirection) {
        this.bookkeepingDirection = bookkeepingDirection;
    }

    public BigDecimal getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(BigDecimal debitAmount) {
        this.debitAmount = debitAmount;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getCheckProjectJson() {
        return checkProjectJson;
    }

    public void setCheckProjectJson(String checkProjectJson) {
        this.checkProjectJson = checkProjectJson;
    }

    public String getCheckProjectText() {
        return checkProjectText;
    }

    public void setCheckProjectText(String checkProjectText) {
        this.checkProjectText = checkProjectText;
    }

    public String getMainProjectCode() {
        return mainProjectCode;
    }

    public void setMainProjectCode(String mainProjectCode) {
        this.mainProjectCode = mainProjectCode;
    }

    public Integer getCashType() {
        return cashType;
    }

    public void setCashType(Integer cashType) {
        this.cashType = cashType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
