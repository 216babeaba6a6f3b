/*
 * Carries one payment-accounting line from a channel's base configuration: the company rule it
 * hangs under, a payment type and its name, the accounting subject, the entry direction, the
 * check-project types and text, and the value of the main check dimension. It is a plain mutable
 * holder whose getters and setters store and return values with no conversion or checking.
 */
package com.calvatro.finance.model.dto.channel;

import java.util.List;

/**
 * <p>
 * 渠道基础配置-付款账务DTO
 * </p>
 *
 */
public class ChannelBookkeepingRulePaymentBaseDTO{
	/**
	 * Key of this payment line; companyRuleId holds the key of the company-level rule it belongs
	 * to.
	 */
	private Long id;

    /**
     * No check ties this id to an existing rule; it is stored exactly as set.
     */
    private Long companyRuleId;

    /**
     * 付款类型
     */
    private Integer basePaymentType;
    
    /**
     * 付款类型名称
     */
    private String basePaymentTypeName;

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

    /**检查项类型*/
    private List<Integer> checkProjectType;

    /** 检查项文本 */
    private String checkProjectName;

    /**
     * 记账主维度检查项对应值
     */
    private String mainProjectCode;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCompanyRuleId() {
		return companyRuleId;
	}

	public void setCompanyRuleId(Long companyRuleId) {
		this.companyRuleId = companyRuleId;
	}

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

	public List<Integer> getCheckProjectType() {
		return checkProjectType;
	}

	/**
	 * The list is stored by reference, so a caller that keeps and changes it also changes what
	 * this object reports.
	 */
	public void setCheckProjectType(List<Integer> checkProjectType) {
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

	/**
	 * Free-form string kept beside the check-project types and text; no parsing or matching is
	 * done here.
	 */
	public void setMainProjectCode(String mainProjectCode) {
		this.mainProjectCode = mainProjectCode;
	}
    
}
