/*
 * Holds a distributor's reward record as a serializable, mutable object extending FinanceBasePo:
 * amounts, status, audit level, rebate period, dates, an id list and paging values. Every instance
 * method is a plain getter or setter over one field with no validation or copying, and one static
 * method returns the serial version constant. All amounts are Long, so unset ones are null and
 * unboxing them throws NullPointerException.
 */
package com.calvatro.finance.model.po.commission;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RewardCommissionPO extends FinanceBasePo implements Serializable{

	/**
	 * Fixed value; changing it stops earlier serialized instances from deserializing, while adding
	 * fields with it unchanged makes them read back as null.
	 */
	private static final long serialVersionUID = -7068441573728349996L;
  /**
   * Backs the overridden getId and setId, so base-class code calling getId on an instance gets
   * this field through dynamic dispatch.
   */
  private Long id;
  private Long entityId;            //分销商id
  private String entityName;        //分销商名称
  private Integer rewardStatus;    //返佣状态
  private Long saleAmount;    //销售金额
  private Long rewardTaxAmount;    //含税返佣金额

    /**
     * Paired with rewardTaxAmount above; both are Long and no code here derives one from the
     * other.
     */
    private Long rewardTaxIncludeAmount;    //不含税返佣金额
  private Long frozenAmount;  //冻结金额
  private Long rewardScale;  //返佣比例
  private Long rewardAmount;  //佣金金额
  private Long commissionAmount;  //返佣总金额
  private Long reconciliateAmount;  //打款

  private Integer auditLevel;

  private String auditLevelName;

  private Long limitClauseStart;
  private Long limitClauseCount;
  private Long saleRebateRuleDateperiodId;	//阶梯返利规则时间段id

  /**
   * beginDate and endDate are independent fields; no check keeps beginDate at or before endDate.
   */
  private Date beginDate;	//返佣开始时间
  private Date endDate;		//返佣结束时间

  private Date auditTime;		//审核时间

  private Date settleExpireTime;		//结算过期时间
  private List<Long> idList;

    private Integer isShwoZero;


    public Date getSettleExpireTime() {
        return settleExpireTime;
    }

    public void setSettleExpireTime(Date settleExpireTime) {
        this.settleExpireTime = settleExpireTime;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * Returns the stored mutable Date itself, so calling setTime on the result changes this
     * object's field.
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

	public Long getSaleRebateRuleDateperiodId() {
		return saleRebateRuleDateperiodId;
	}

	public void setSaleRebateRuleDateperiodId(Long saleRebateRuleDateperiodId) {
		this.saleRebateRuleDateperiodId = saleRebateRuleDateperiodId;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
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
	 * Returns the same value as serialVersionUID above; being static, it needs no instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public Long getRewardScale() {
		return rewardScale;
	}

	public void setRewardScale(Long rewardScale) {
		this.rewardScale = rewardScale;
	}

	/**
	 * Paging bounds are Long with no range check, so null or negative values pass unchanged to
	 * whatever code reads them.
	 */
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
	 * Returns the stored list itself, not a copy, so callers share it with this object; null until
	 * a list is set.
	 */
	public List<Long> getIdList() {
		return idList;
	}

	public void setIdList(List<Long> idList) {
		this.idList = idList;
	}

    public Integer getIsShwoZero() {
        return isShwoZero;
    }

    public void setIsShwoZero(Integer isShwoZero) {
        this.isShwoZero = isShwoZero;
    }

    /**
     * Returns the stored Long as is; the tax amounts are not linked to rewardAmount or
     * commissionAmount anywhere in this class.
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
}
