/*
 * Carries one bookkeeping result entry: a subject code and name, a direction, separate debit and
 * credit amounts, check-item data as JSON and as text, a main project code and a cash type. It is
 * a plain bean with no logic. Nothing ties the direction to which amount is filled, and nothing
 * checks that the JSON string parses.
 */
package com.calvatro.finance.model.dto.platform;

import java.math.BigDecimal;

public class PlatformBookkeepingResultDTO {

    /*** 科目编码 ***/
    private String bookkeepingSubjectCode;

    /**
     * Stored apart from the subject code, and the bean does not look one up from the other.
     */
    private String subjectName;

    /*** 记账方向 ***/
    private Integer bookkeepingDirection;

    /*** 借方 ***/
    private BigDecimal debitAmount;

    /*** 贷方 ***/
    private BigDecimal creditAmount;

    /*** 表头核算项目JSON ***/
    private String checkProjectJson;

    /**
     * Kept beside checkProjectJson with no link between them, so updating one leaves the other
     * unchanged.
     */
    private String checkProjectText;

    private String mainProjectCode;

    private Integer cashType;//现金流量表 1：主营业务现金流量 2:本年其他现金流量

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

    /**
     * Debit and credit are independent: either may be null, and no balance or sign rule is applied
     * here.
     */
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
}
