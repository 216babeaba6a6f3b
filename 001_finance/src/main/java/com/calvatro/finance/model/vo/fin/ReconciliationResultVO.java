/*
 * Holds the outcome of reconciling one order on one date: the payable, receivable, received and
 * paid totals side by side, whether they differed, whether reconciliation was manual, and the last
 * review reason. Fields are nullable wrappers set and read through plain accessors. Nothing is
 * computed, so checkResults is not derived from the amounts here.
 */
package com.calvatro.finance.model.vo.fin;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ApiModel("reconciliation_resultVO")
public class ReconciliationResultVO extends BaseVO {

	  	@ApiModelProperty("订单code")
	private String orderCode;
	  	@ApiModelProperty("对账日期")
	private java.util.Date reconciliationDate;
	  	/**
	  	 * These property names differ from those in the source VOs; for example, netreceiptsAmount
	  	 * has a lower-case r. Copying by bean property name from netReceiptsSumAmount or
	  	 * receivableSumAmount will therefore not fill them.
	  	 */
	  	@ApiModelProperty("应付款总额")
	private java.math.BigDecimal payableAmount;
	  	@ApiModelProperty("应收款总额")
	private java.math.BigDecimal receivablesAmount;
	  	@ApiModelProperty("实收款总额")
	private java.math.BigDecimal netreceiptsAmount;
	  	@ApiModelProperty("实付款总额")
	private java.math.BigDecimal paidinAmount;
	  	@ApiModelProperty("任务id")
	private Long taskId;
	  	/**
	  	 * 0 means no difference and 1 a difference. A caller deciding this from the BigDecimal
	  	 * totals should use compareTo, since equals treats 10.0 and 10.00 as different.
	  	 */
	  	@ApiModelProperty("核对状态0无差异1、有差异")
	private Integer checkResults;
	  	/**
	  	 * An Integer flag rather than a boolean, with 0 for not manual and 1 for manual, so its
	  	 * accessors are getIsArtificial and setIsArtificial.
	  	 */
	  	@ApiModelProperty("是否人工对账0-不是，1-是")
	private Integer isArtificial;
	  	@ApiModelProperty("最后一次审核原因")
	private String remark;

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderCode() {
		return this.orderCode;
	}

	public void setReconciliationDate(java.util.Date reconciliationDate) {
		this.reconciliationDate = reconciliationDate;
	}

	public java.util.Date getReconciliationDate() {
		return this.reconciliationDate;
	}

	public void setPayableAmount(java.math.BigDecimal payableAmount) {
		this.payableAmount = payableAmount;
	}

	public java.math.BigDecimal getPayableAmount() {
		return this.payableAmount;
	}

	public void setReceivablesAmount(java.math.BigDecimal receivablesAmount) {
		this.receivablesAmount = receivablesAmount;
	}

	public java.math.BigDecimal getReceivablesAmount() {
		return this.receivablesAmount;
	}

	public void setNetreceiptsAmount(java.math.BigDecimal netreceiptsAmount) {
		this.netreceiptsAmount = netreceiptsAmount;
	}

	public java.math.BigDecimal getNetreceiptsAmount() {
		return this.netreceiptsAmount;
	}

	public void setPaidinAmount(java.math.BigDecimal paidinAmount) {
		this.paidinAmount = paidinAmount;
	}

	public java.math.BigDecimal getPaidinAmount() {
		return this.paidinAmount;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public Long getTaskId() {
		return this.taskId;
	}

	public void setCheckResults(Integer checkResults) {
		this.checkResults = checkResults;
	}

	public Integer getCheckResults() {
		return this.checkResults;
	}

	public void setIsArtificial(Integer isArtificial) {
		this.isArtificial = isArtificial;
	}

	public Integer getIsArtificial() {
		return this.isArtificial;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return this.remark;
	}

}
