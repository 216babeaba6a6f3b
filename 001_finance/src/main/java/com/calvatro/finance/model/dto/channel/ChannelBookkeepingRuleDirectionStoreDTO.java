/*
 * Describes one direction line of a channel bookkeeping rule: the parent rule it belongs to, a
 * receipt-flow type, a business type and name, the accounting subject, the entry direction,
 * check-project types and a cash type. It is a plain mutable holder with getters and setters and
 * no logic. Reading and writing happen only through those accessors, and no call order is
 * required.
 */
package com.calvatro.finance.model.dto.channel;

import java.util.List;

/**
 * Every field starts as null, and the setters accept null.
 */
public class ChannelBookkeepingRuleDirectionStoreDTO {

    /**
     * Key of this line itself, kept separate from ruleId, which links the line to its parent rule.
     */
    private Long id;

    /**
     * 父类ID
     */
    private Long ruleId;

    /**
     * 收款流水类型
     */
    private Integer ruleType;

    /**
     * 借方业务类型
     */
    private Integer bookkeepingBusinessType;
    /**
     * 借方业务类型名称
     */
    private String bookkeepingBusinessName;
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
    
    /**检查项名称*/
    private String checkProjectName;

    /**
     * Integer code with no values defined in this class; it is copied through unchanged.
     */
    private Integer cashType;

	public Long getId() {
		return id;
	}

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
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show up
	 * through getCheckProjectType; null and empty lists are both accepted.
	 */
	public void setCheckProjectType(List<Integer> checkProjectType) {
		this.checkProjectType = checkProjectType;
	}

	/**
	 * Display text kept apart from checkProjectType; nothing here keeps the two in step.
	 */
	public String getCheckProjectName() {
		return checkProjectName;
	}

	public void setCheckProjectName(String checkProjectName) {
		this.checkProjectName = checkProjectName;
	}

	public Integer getCashType() {
		return cashType;
	}

	public void setCashType(Integer cashType) {
		this.cashType = cashType;
	}
}
