/*
 * Holds the base payment rule row under a company rule. The row carries a base payment type and
 * its name, the ledger subject code and name, the debit or credit direction, the accounting-item
 * type and name, and a main business code. Unlike the channel rule rows, it is keyed by
 * companyRuleId alone and has no rule-type field. All state is plain fields: it is written through
 * the ten-argument constructor or the setters and read through the getters, and no values are
 * validated.
 */
package com.calvatro.finance.model.po.channel.config;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

public class ChannelBookkeepingRulePaymentBasePO extends BasePO implements Serializable{
    /**
     * Row identifier, accessed through the overridden id methods.
     */
    private Long id;

    /**
     * Links this base payment row to its company rule. No separate type field qualifies this id.
     */
    private Long companyRuleId;


    /**
     * 支付方式基础 10.面单收款 20.售后项收款[ChannelPaymentBaseType]
     */
    private Integer basePaymentType;

    /**
     * 基础支付名称
     */
    private String basePaymentTypeName;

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
     * 主营业务编码
     */
    private String mainProjectCode;

    /**
     * Overrides the inherited id getter to return the field declared here.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyRuleId() {
        return companyRuleId;
    }

    public void setCompanyRuleId(Long companyRuleId) {
        this.companyRuleId = companyRuleId;
    }

    /**
     * Returns the base payment type code as stored. Per the field note, 10 and 20 are expected,
     * but the value is not range-checked.
     */
    public Integer getBasePaymentType() {
        return basePaymentType;
    }

    public void setBasePaymentType(Integer basePaymentType) {
        this.basePaymentType = basePaymentType;
    }

    public String getBasePaymentTypeName() {
        return basePaymentTypeName;
    }

    public void setBasePaymentTypeName(String basePaymentTypeName) {
        this.basePaymentTypeName = basePaymentTypeName;
    }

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

    public String getMainProjectCode() {
        return mainProjectCode;
    }

    public void setMainProjectCode(String mainProjectCode) {
        this.mainProjectCode = mainProjectCode;
    }

    /**
     * Arguments follow field order. subjectName, checkProjectType, checkProjectName and
     * mainProjectCode are adjacent Strings, so swapped values compile silently.
     */
    public ChannelBookkeepingRulePaymentBasePO(Long id, Long companyRuleId, Integer basePaymentType, String basePaymentTypeName, String bookkeepingSubjectCode, String subjectName, Integer bookkeepingDirection, String checkProjectType, String checkProjectName, String mainProjectCode) {
        this.id = id;
        this.companyRuleId = companyRuleId;
        this.basePaymentType = basePaymentType;
        this.basePaymentTypeName = basePaymentTypeName;
        this.bookkeepingSubjectCode = bookkeepingSubjectCode;
        this.subjectName = subjectName;
        this.bookkeepingDirection = bookkeepingDirection;
        this.checkProjectType = checkProjectType;
        this.checkProjectName = checkProjectName;
        this.mainProjectCode = mainProjectCode;
    }

    /**
     * Creates an empty row with every field null.
     */
    public ChannelBookkeepingRulePaymentBasePO() {
    }
}
