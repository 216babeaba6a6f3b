/*
 * A serializable bean for reward commission records: code, entity, month, status, audit level and
 * several Long amounts. It extends Pagination, so it carries any paging state inherited from that
 * class, plus its own limit-clause start and count fields. Every accessor reads or writes one
 * field directly with no validation, so unset values stay null. No method derives rewardAmount or
 * any other amount from the other fields.
 */
package com.calvatro.finance.model.dto.commission;

import com.calvatro.page.Pagination;

import java.io.Serializable;

public class RewardCommissionDTO  extends Pagination implements Serializable {
	private static final long serialVersionUID = -7068441573728349996L;
	private Long id;

	private String rewardCommissionCode;

	private Long entityId;

	private String entityName;

	private Integer rewardMonth;

	private Integer rewardStatus;

	/**
	 * Amounts are Long rather than BigDecimal, so they hold whole numbers only, and the code here
	 * states no unit for them.
	 */
	private Long saleAmount;

	private Long frozenAmount;

	/**
	 * Stored as a Long like the amounts, and no method here applies it to saleAmount.
	 */
	private Long rewardScale;

	private Long rewardAmount;

	private Long commissionAmount;

	private Long reconciliateAmount;

	private Long rewardExtraCommissionId;

	private Integer auditLevel;

	/**
	 * Returns only the stored name, which setAuditLevel never updates, so the level and its name
	 * can disagree unless both are set.
	 */
	public String getAuditLevelName() {
		return auditLevelName;
	}

	public void setAuditLevelName(String auditLevelName) {
		this.auditLevelName = auditLevelName;
	}

	private String auditLevelName;

	public Integer getAuditLevel() {
		return auditLevel;
	}

	public void setAuditLevel(Integer auditLevel) {
		this.auditLevel = auditLevel;
	}

	public Long getLimitClauseStart() {
		return limitClauseStart;
	}

	public void setLimitClauseStart(Long limitClauseStart) {
		this.limitClauseStart = limitClauseStart;
	}

	public Long getLimitClauseCount() {
		return limitClauseCount;
	}

	public void setLimitClauseCount(Long limitClauseCount) {
		this.limitClauseCount = limitClauseCount;
	}

	/**
	 * Declared between accessors like several other fields; source order has no effect on
	 * behaviour or on serialized form.
	 */
	private Long limitClauseStart;
	/**
	 * 每页显示数量
	 */
	private Long limitClauseCount;

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	private Long companyId;//渠道Id

	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	/**
	 * Boxed Integer flag, so it stays null unless set, and callers comparing it must handle that.
	 */
	private Integer isDeleted;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getRewardCommissionCode() {
		return rewardCommissionCode;
	}

	public void setRewardCommissionCode(String rewardCommissionCode) {
		this.rewardCommissionCode = rewardCommissionCode;
	}

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public Integer getRewardMonth() {
		return rewardMonth;
	}

	public void setRewardMonth(Integer rewardMonth) {
		this.rewardMonth = rewardMonth;
	}

	public Integer getRewardStatus() {
		return rewardStatus;
	}

	public void setRewardStatus(Integer rewardStatus) {
		this.rewardStatus = rewardStatus;
	}

	public Long getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(Long saleAmount) {
		this.saleAmount = saleAmount;
	}

	public Long getFrozenAmount() {
		return frozenAmount;
	}

	public void setFrozenAmount(Long frozenAmount) {
		this.frozenAmount = frozenAmount;
	}

	public Long getRewardScale() {
		return rewardScale;
	}

	public void setRewardScale(Long rewardScale) {
		this.rewardScale = rewardScale;
	}

	public Long getRewardAmount() {
		return rewardAmount;
	}

	public void setRewardAmount(Long rewardAmount) {
		this.rewardAmount = rewardAmount;
	}

	public Long getCommissionAmount() {
		return commissionAmount;
	}

	public void setCommissionAmount(Long commissionAmount) {
		this.commissionAmount = commissionAmount;
	}

	public Long getReconciliateAmount() {
		return reconciliateAmount;
	}

	public void setReconciliateAmount(Long reconciliateAmount) {
		this.reconciliateAmount = reconciliateAmount;
	}

	public Long getRewardExtraCommissionId() {
		return rewardExtraCommissionId;
	}

	/**
	 * Stores only an id reference, not the linked record, so the record itself must be loaded
	 * separately.
	 */
	public void setRewardExtraCommissionId(Long rewardExtraCommissionId) {
		this.rewardExtraCommissionId = rewardExtraCommissionId;
	}
}
