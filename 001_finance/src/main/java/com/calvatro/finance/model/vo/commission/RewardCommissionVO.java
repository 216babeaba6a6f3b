/*
 * Carries one settlement-period rebate record together with the filters used to look such records
 * up, as a serializable bean of plain fields and accessors. Most money values appear twice: once
 * as a Long field and once as a BigDecimal field whose name ends in Text. No method here converts
 * one into the other, so the caller fills each of a pair separately. Query fields such as the
 * limit start and count, the id list and the date range sit beside result fields in the same
 * object. Every field is null until set.
 */
package com.calvatro.finance.model.vo.commission;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 结算周期返利佣金VO
 *
 */
public class RewardCommissionVO implements Serializable{

	/**
	 * A fixed serialization id means that adding fields does not by itself stop older serialized
	 * instances from being read; changing this number does.
	 */
	private static final long serialVersionUID = -493171573068730933L;

    /** id. */
    private Long id;
    
    /** 主体主键ID. */
    private Long entityId;
    
    /** 主体名称. */
    private String entityName;
    
    /** 结算状态. */
    private Integer rewardStatus;
    
    /** 销售金额. */
    private Long saleAmount;
    
    /** 冻结金额（保证金）. */
    private Long frozenAmount;
    
    /** 返利比例(%). */
    private Long rewardScale;
    
    /** 返利金额. */
    private Long rewardAmount;
    
    /** 返利税额. */
    private Long rewardTaxAmount;
    
    /** 返利含税金额. */
    private Long rewardTaxIncludeAmount;
    
    /** 佣金抽成金额. */
    private Long commissionAmount;
    
    /** 平台实际结算金额(活动结算 = 返利金额 + 佣金抽成金额). */
    private Long reconciliateAmount;

    /** 实际待结算金额 */
    private BigDecimal actualReconciliateAmountText;

    /** 审核级别. */
    private Integer auditLevel;
    
    /** 审核级别名称. */
    private String auditLevelName;
    
    /** 分批查询条件limit起始位. */
    private Long limitClauseStart;
    
    /** 分批查询条件limit条数. */
    private Long limitClauseCount;
    
    /** 返利规则结算期间ID. */
    private Long saleRebateRuleDateperiodId;
    
    /** 结算状态. */
    private String rewardStatusText;
    
    /** 开始日期. */
    private Date beginDate;
    
    /** 结束日期. */
    private Date endDate;

    /** 结算截止日期. */
    private Date settleExpireTime;

    /** 销售金额(元). */
    private BigDecimal saleAmountText;
    
    /** 返利比例(%). */
    private BigDecimal rewardScaleText;
    
    /** 返利金额(元). */
    private BigDecimal rewardAmountText;
    
    /** 佣金抽成金额(元). */
    private BigDecimal commissionAmountText;
    
    /** 平台实际结算金额(活动结算 = 返利金额 + 佣金抽成金额)(元). */
    private BigDecimal reconciliateAmountText;
    
    /** 返利税额. */
    private BigDecimal rewardTaxAmountText;
    
    /** 返利含税金额. */
    private BigDecimal rewardTaxIncludeAmountText;
    
    /** 时间范围字符串*/
    private String dateRangeText;
    
    /** 主体主键ID字符串. */
    private String entityIdText;
    
    /** id list. */
    private List<Long> idList;
    
    /**
     * String id kept beside the Long id and the id list; nothing here keeps the three consistent.
     */
    private String idText;
    
    /**
     * A String flag, unlike the Integer audit level; this class attaches no meaning to its values.
     */
    private String isAudit;
    
    /** 是否显示结算单为0的记录 1显示 0不显示 */
    private Integer isShwoZero;



    public Date getSettleExpireTime() {
        return settleExpireTime;
    }

    public void setSettleExpireTime(Date settleExpireTime) {
        this.settleExpireTime = settleExpireTime;
    }

    /**
     * Set independently of reconciliateAmountText; no relation between the two values is enforced
     * here.
     */
    public BigDecimal getActualReconciliateAmountText() {
        return actualReconciliateAmountText;
    }

    public void setActualReconciliateAmountText(BigDecimal actualReconciliateAmountText) {
        this.actualReconciliateAmountText = actualReconciliateAmountText;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    /**
     * Leaves every field null, so setters may be called in any order after construction.
     */
    public RewardCommissionVO() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	/**
	 * The Integer codes have no meaning defined in this class; rewardStatusText holds a separately
	 * set display form.
	 */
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

	/**
	 * As a Long this cannot hold a fraction, whereas rewardScaleText can; the two are not kept in
	 * step here.
	 */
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

	/**
	 * The setter stores any value given, so the caller must keep the sum the field comment
	 * describes: rewardAmount 300 and commissionAmount 50 should be stored here as 350.
	 */
	public Long getReconciliateAmount() {
		return reconciliateAmount;
	}

	public void setReconciliateAmount(Long reconciliateAmount) {
		this.reconciliateAmount = reconciliateAmount;
	}

	public Integer getAuditLevel() {
		return auditLevel;
	}

	public void setAuditLevel(Integer auditLevel) {
		this.auditLevel = auditLevel;
	}

    public String getAuditLevelName() {
        return auditLevelName;
    }

    public void setAuditLevelName(String auditLevelName) {
        this.auditLevelName = auditLevelName;
    }

    /**
     * Returns null when no offset was set, and unboxing that null to a primitive long throws
     * NullPointerException, so callers must check it first.
     */
    public Long getLimitClauseStart() {
        return limitClauseStart;
    }

    public void setLimitClauseStart(Long limitClauseStart) {
        this.limitClauseStart = limitClauseStart;
    }

    /**
     * Like the start offset, this may be null, and nothing here checks that the count is positive.
     */
    public Long getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Long limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
    }

    public Long getSaleRebateRuleDateperiodId() {
        return saleRebateRuleDateperiodId;
    }

    public void setSaleRebateRuleDateperiodId(Long saleRebateRuleDateperiodId) {
        this.saleRebateRuleDateperiodId = saleRebateRuleDateperiodId;
    }

    /**
     * The Date reference is stored without copying, so a caller who later mutates that Date object
     * changes this value too. Nothing here checks that beginDate precedes endDate.
     */
    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

	public BigDecimal getSaleAmountText() {
		return saleAmountText;
	}

	public void setSaleAmountText(BigDecimal saleAmountText) {
		this.saleAmountText = saleAmountText;
	}

	public BigDecimal getRewardScaleText() {
		return rewardScaleText;
	}

	public void setRewardScaleText(BigDecimal rewardScaleText) {
		this.rewardScaleText = rewardScaleText;
	}

	public BigDecimal getRewardAmountText() {
		return rewardAmountText;
	}

	public void setRewardAmountText(BigDecimal rewardAmountText) {
		this.rewardAmountText = rewardAmountText;
	}

	public BigDecimal getCommissionAmountText() {
		return commissionAmountText;
	}

	public void setCommissionAmountText(BigDecimal commissionAmountText) {
		this.commissionAmountText = commissionAmountText;
	}

	public BigDecimal getReconciliateAmountText() {
		return reconciliateAmountText;
	}

	public void setReconciliateAmountText(BigDecimal reconciliateAmountText) {
		this.reconciliateAmountText = reconciliateAmountText;
	}

	public String getRewardStatusText() {
		return rewardStatusText;
	}

	public void setRewardStatusText(String rewardStatusText) {
		this.rewardStatusText = rewardStatusText;
	}

    /**
     * Kept separately from beginDate and endDate; setting the dates does not rebuild this string.
     */
    public String getDateRangeText() {
        return dateRangeText;
    }

    public void setDateRangeText(String dateRangeText) {
        this.dateRangeText = dateRangeText;
    }

    /**
     * String form held apart from the Long entityId; no parsing or formatting links the two.
     */
    public String getEntityIdText() {
        return entityIdText;
    }

    public void setEntityIdText(String entityIdText) {
        this.entityIdText = entityIdText;
    }

	/**
	 * Returns the very list object the setter stored, not a copy, so changes made through either
	 * reference show through the other.
	 */
	public List<Long> getIdList() {
		return idList;
	}

	/**
	 * Stores the caller's list reference as it is; a null or empty list is accepted without any
	 * check.
	 */
	public void setIdList(List<Long> idList) {
		this.idList = idList;
	}

    public String getIdText() {
        return idText;
    }

    public void setIdText(String idText) {
        this.idText = idText;
    }

    /**
     * The setter accepts any Integer, including null, and does no range check against the 1 and 0
     * listed on the field.
     */
    public Integer getIsShwoZero() {
        return isShwoZero;
    }

    public void setIsShwoZero(Integer isShwoZero) {
        this.isShwoZero = isShwoZero;
    }

	/**
	 * No relation between rewardAmount, rewardTaxAmount and rewardTaxIncludeAmount is computed or
	 * checked here; each is set on its own.
	 */
	public Long getRewardTaxAmount() {
		return rewardTaxAmount;
	}

	public void setRewardTaxAmount(Long rewardTaxAmount) {
		this.rewardTaxAmount = rewardTaxAmount;
	}

	public Long getRewardTaxIncludeAmount() {
		return rewardTaxIncludeAmount;
	}

	public void setRewardTaxIncludeAmount(Long rewardTaxIncludeAmount) {
		this.rewardTaxIncludeAmount = rewardTaxIncludeAmount;
	}

	public BigDecimal getRewardTaxAmountText() {
		return rewardTaxAmountText;
	}

	public void setRewardTaxAmountText(BigDecimal rewardTaxAmountText) {
		this.rewardTaxAmountText = rewardTaxAmountText;
	}

	public BigDecimal getRewardTaxIncludeAmountText() {
		return rewardTaxIncludeAmountText;
	}

	public void setRewardTaxIncludeAmountText(BigDecimal rewardTaxIncludeAmountText) {
		this.rewardTaxIncludeAmountText = rewardTaxIncludeAmountText;
	}
}
