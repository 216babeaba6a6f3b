/*
 * Describes one dated period of a sale rebate rule: begin and end dates, its order among periods,
 * a bill-generation code and the owning rule id, plus the rule's name and rebate type. As a
 * FinanceBasePo it overrides the id accessors with its own field.
 */
package com.calvatro.finance.model.dto.common.rule;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.util.Date;

public class SaleRebateRuleDateRangeDTO extends FinanceBasePo implements Serializable {

	private Long id;
	private Date beginDate;
	private Date endDate;
    //排序号
    private Integer periodOrder;
    //出账单类型: 1 逐月, 2 季度
    private Integer generateBillStatus;
	private Long saleRebateRuleId;

	//以下为不持久化字段
	private String saleRebateRuleName;
	private Integer saleRebateType;

	/**
	 * Neither id accessor calls super, so even through a FinanceBasePo reference they read and
	 * write only this class's id field.
	 */
	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Returns the stored Date itself, so changing it with setTime alters this range too.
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

	public Integer getPeriodOrder() {
		return periodOrder;
	}

	public void setPeriodOrder(Integer periodOrder) {
		this.periodOrder = periodOrder;
	}

	public Integer getGenerateBillStatus() {
		return generateBillStatus;
	}

	public void setGenerateBillStatus(Integer generateBillStatus) {
		this.generateBillStatus = generateBillStatus;
	}

	public Long getSaleRebateRuleId() {
		return saleRebateRuleId;
	}

	public void setSaleRebateRuleId(Long saleRebateRuleId) {
		this.saleRebateRuleId = saleRebateRuleId;
	}

	public String getSaleRebateRuleName() {
		return saleRebateRuleName;
	}

	public void setSaleRebateRuleName(String saleRebateRuleName) {
		this.saleRebateRuleName = saleRebateRuleName;
	}

	public Integer getSaleRebateType() {
		return saleRebateType;
	}

	public void setSaleRebateType(Integer saleRebateType) {
		this.saleRebateType = saleRebateType;
	}
}
