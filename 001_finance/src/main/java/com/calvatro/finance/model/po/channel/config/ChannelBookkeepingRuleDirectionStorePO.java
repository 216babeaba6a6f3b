/*
 * Holds one posting line of a channel bookkeeping rule. The line names the rule it belongs to
 * (ruleId, ruleType) and the business it applies to, then records the ledger subject code and
 * name, the debit or credit direction, the accounting-item type and name, and the cash
 * classification. It is a plain state holder: values go in through the eleven-argument constructor
 * or the setters and come back unchanged from the getters. Coded fields such as direction and cash
 * type keep whatever Integer they are given, and nothing here checks them against the ranges
 * listed in the field notes.
 */
package com.calvatro.finance.model.po.channel.config;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

public class ChannelBookkeepingRuleDirectionStorePO  extends BasePO implements Serializable {
    /**
     * Row identifier, reached only through the overridden id accessors.
     */
    private Long id;

    /**
     * 策略编码
     */
    private Long ruleId;

    /**
     * 规则类型 10.基础规则 20.个性化规则[ChannelRuleType]
     */
    private Integer ruleType;

    /**
     * 记账业务类型 10.收款【10】 20.退货【30】 30.退款【40】  范围：配置的基础规则为10,20,30，其余按业务类型[PaymentBusinessTypeIsInEnum]
     */
    private Integer bookkeepingBusinessType;

    /**
     * 记账业务名称
     */
    private String bookkeepingBusinessName;

    /**
     * 记账科目编码
     */
    private String bookkeepingSubjectCode;

    /**
     * 记账科目名称
     */
    private String subjectName;

    /**
     * 记账方向 10.借 20.贷 [BookkeepingDirection]
     */
    private Integer bookkeepingDirection;

    /**
     * 核算项目类型
     */
    private String checkProjectType;

    /**
     * 核算项目名称
     */
    private String checkProjectName;

    /**
     *现金类型 10：无 20：现金 30：现金等价物[FinancePlatformCashType]
     */
    private Integer cashType;

    /**
     * Parameters follow field-declaration order. bookkeepingBusinessName, bookkeepingSubjectCode,
     * subjectName, checkProjectType and checkProjectName sit as a run of String arguments, so a
     * misplaced argument, such as the subject code passed as the subject name, is not caught by
     * the compiler.
     */
    public ChannelBookkeepingRuleDirectionStorePO(Long id, Long ruleId, Integer ruleType, Integer bookkeepingBusinessType, String bookkeepingBusinessName, String bookkeepingSubjectCode, String subjectName, Integer bookkeepingDirection, String checkProjectType, String checkProjectName,Integer cashType) {
        this.id = id;
        this.ruleId = ruleId;
        this.ruleType = ruleType;
        this.bookkeepingBusinessType = bookkeepingBusinessType;
        this.bookkeepingBusinessName = bookkeepingBusinessName;
        this.bookkeepingSubjectCode = bookkeepingSubjectCode;
        this.subjectName = subjectName;
        this.bookkeepingDirection = bookkeepingDirection;
        this.checkProjectType = checkProjectType;
        this.checkProjectName = checkProjectName;
        this.cashType=cashType;
    }


    /**
     * Overrides the base type's id getter so that it returns this class's field.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public Integer getBookkeepingBusinessType() {
        return bookkeepingBusinessType;
    }

    public void setBookkeepingBusinessType(Integer bookkeepingBusinessType) {
        this.bookkeepingBusinessType = bookkeepingBusinessType;
    }

    public String getBookkeepingBusinessName() {
        return bookkeepingBusinessName;
    }

    public void setBookkeepingBusinessName(String bookkeepingBusinessName) {
        this.bookkeepingBusinessName = bookkeepingBusinessName;
    }

    public String getBookkeepingSubjectCode() {
        return bookkeepingSubjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Returns the stored code as is. Per the field note, 10 means debit and 20 means credit, but
     * any other Integer, or null, passes through unchecked.
     */
    public Integer getBookkeepingDirection() {
        return bookkeepingDirection;
    }

    public void setBookkeepingDirection(Integer bookkeepingDirection) {
        this.bookkeepingDirection = bookkeepingDirection;
    }

    public String getCheckProjectType() {
        return checkProjectType;
    }

    public void setCheckProjectType(String checkProjectType) {
        this.checkProjectType = checkProjectType;
    }

    public String getCheckProjectName() {
        return checkProjectName;
    }

    public void setCheckProjectName(String checkProjectName) {
        this.checkProjectName = checkProjectName;
    }

    /**
     * Returns the cash classification unchanged. It is null when the no-argument constructor was
     * used and no setter has been called since.
     */
    public Integer getCashType() {
        return cashType;
    }

    public void setCashType(Integer cashType) {
        this.cashType = cashType;
    }

    public void setBookkeepingSubjectCode(String bookkeepingSubjectCode) {
        this.bookkeepingSubjectCode = bookkeepingSubjectCode;
    }

    /**
     * Leaves every field null; each value must then be set separately.
     */
    public ChannelBookkeepingRuleDirectionStorePO() {
    }
}
