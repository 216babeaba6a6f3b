/*
 * Holds one computed accounting entry line for a channel settlement: subject code and name, entry
 * direction, debit and credit amounts, the main check-dimension JSON, text and value, and a cash
 * type. Each field is a nullable wrapper reached through a plain getter and setter, with no
 * validation or defaults. Nothing here links the direction to which of the two amounts is filled,
 * so whoever builds the line must keep them consistent.
 */
package com.calvatro.finance.model.dto.channel;

import java.math.BigDecimal;

/**
 * <p>
 * 渠道结算单Result对象
 * </p>
 */
public class ChannelBookkeepingResultDTO{
	/**
     * 财务科目编码
     */
    private String bookkeepingSubjectCode;

    /**
     * 财务科目名称
     */
    private String subjectName;

    /**
     * 记账方向 0.借 1.贷
     */
    private Integer bookkeepingDirection;

    /**
     * 借方金额
     */
    private BigDecimal debitAmount;

    /**
     * 贷方金额
     */
    private BigDecimal creditAmount;



    /** 借贷主表维度检查项 */

    /**
     * 记账主维度检查项json
     */
    private String checkProjectJson;

    /**
     * 记账主维度检查项文本
     */
    private String checkProjectText;

    /**
     * 记账主维度检查项对应值
     */
    private String mainProjectCode;

    /**
     * Integer code whose values are not defined in this class; it is stored and returned unchanged
     * and may be null.
     */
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

    /**
     * The amount is kept by reference with no check on scale or sign, so a null or negative value
     * passes through as given.
     */
    public void setDebitAmount(BigDecimal debitAmount) {
        this.debitAmount = debitAmount;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    /**
     * Works the same way as the debit setter; setting one amount never clears or adjusts the
     * other.
     */
    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getCheckProjectJson() {
        return checkProjectJson;
    }

    /**
     * The JSON is kept as an opaque string and is never parsed here, nor checked against the
     * check-project text or the main project code.
     */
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
