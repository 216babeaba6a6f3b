/*
 * Describes one order line of a manual reconciliation check task: the order's receivable, actually
 * received and difference amounts, its check and handling status, who handled it and when, and the
 * tasks it was moved in from or out to. A few unannotated fields at the end carry lookup and
 * paging inputs, so the same object can be filled as a result row or as query criteria. All
 * members are plain accessors over private fields; no amount, status or date is derived or
 * validated here.
 */
package com.calvatro.finance.model.vo.fin;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ApiModel("reconciliation_check_task_detailVO")
public class ManualCheckTaskDetailVO extends BaseVO {

	@ApiModelProperty("账务任务id")
	private Long taskId;

	@ApiModelProperty("订单号")
	private String orderCode;

	@ApiModelProperty("外部单号")
	private String outOrderCode;

	/**
	 * The three amounts are stored independently: with receivable 100.00 and received 98.50 the
	 * difference is not computed as 1.50 here but stays null unless setDiffAmount is called.
	 */
	@ApiModelProperty("应收金额")
	private BigDecimal receivableAmount;

	@ApiModelProperty("实收金额")
	private BigDecimal practicalAmount;

	@ApiModelProperty("差异金额")
	private BigDecimal diffAmount;

	/**
	 * Only codes 1 and 2 are described; the field accepts any Integer or null.
	 */
	@ApiModelProperty("订单核对状态1-账务核对有差异、2-账务核对无差异")
	private Integer orderCheckStatus;

	/**
	 * Raw Integer code with the four handling states listed; no transition order between them is
	 * enforced in this class.
	 */
	@ApiModelProperty("当前处理状态1-未处理、2-已处理、3-待转出、4-已转出")
	private Integer operatorType;

	@ApiModelProperty("处理说明")
	private String operatorDesc;

	/**
	 * Setters store and getters return the same Date instance for this and the other date fields,
	 * so changing a returned Date changes this object too.
	 */
	@ApiModelProperty("处理时间")
	private Date operatorTime;

	@ApiModelProperty("处理人")
	private String operatorUser;

	/**
	 * The roll-in id, time and user form one group and the roll-out id, time and user another;
	 * each field is set on its own, so nothing keeps a group complete.
	 */
	@ApiModelProperty("转入任务id(由那个任务转过来的数据)")
	private Long rollInTaskId;

	@ApiModelProperty("转入时间")
	private Date rollInTaskTime;

	@ApiModelProperty("转入人")
	private String rollInTaskUser;

	@ApiModelProperty("转出任务id(转换到哪个任务)")
	private Long rollOutTaskId;

	@ApiModelProperty("转出时间")
	private Date rollOutTaskTime;

	@ApiModelProperty("转出人")
	private String rollOutTaskUser;

	@ApiModelProperty("差异类型")
	private Integer diffType;

	@ApiModelProperty("差异说明")
	private String diffDesc;
	/**
	 * These fields have no ApiModelProperty text, so generated API docs list them without
	 * descriptions; page and size are boxed and unchecked, so they may be null, zero or negative.
	 */
	private Long checkDetailRecordId;
	private Integer queryType;
	private Integer page;
	private Integer size;
	private Integer rollInTaskFlag;

	public Integer getRollInTaskFlag() {
		return rollInTaskFlag;
	}

	public void setRollInTaskFlag(Integer rollInTaskFlag) {
		this.rollInTaskFlag = rollInTaskFlag;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public Long getCheckDetailRecordId() {
		return checkDetailRecordId;
	}

	public void setCheckDetailRecordId(Long checkDetailRecordId) {
		this.checkDetailRecordId = checkDetailRecordId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public Long getTaskId() {
		return taskId;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOutOrderCode(String outOrderCode) {
		this.outOrderCode = outOrderCode;
	}

	public String getOutOrderCode() {
		return outOrderCode;
	}

	public void setReceivableAmount(BigDecimal receivableAmount) {
		this.receivableAmount = receivableAmount;
	}

	public BigDecimal getReceivableAmount() {
		return receivableAmount;
	}

	public void setPracticalAmount(BigDecimal practicalAmount) {
		this.practicalAmount = practicalAmount;
	}

	public BigDecimal getPracticalAmount() {
		return practicalAmount;
	}

	public void setDiffAmount(BigDecimal diffAmount) {
		this.diffAmount = diffAmount;
	}

	public BigDecimal getDiffAmount() {
		return diffAmount;
	}

	public void setOrderCheckStatus(Integer orderCheckStatus) {
		this.orderCheckStatus = orderCheckStatus;
	}

	public Integer getOrderCheckStatus() {
		return orderCheckStatus;
	}

	public void setOperatorType(Integer operatorType) {
		this.operatorType = operatorType;
	}

	public Integer getOperatorType() {
		return operatorType;
	}

	public void setOperatorDesc(String operatorDesc) {
		this.operatorDesc = operatorDesc;
	}

	public String getOperatorDesc() {
		return operatorDesc;
	}

	public void setOperatorTime(Date operatorTime) {
		this.operatorTime = operatorTime;
	}

	public Date getOperatorTime() {
		return operatorTime;
	}

	public void setOperatorUser(String operatorUser) {
		this.operatorUser = operatorUser;
	}

	public String getOperatorUser() {
		return operatorUser;
	}

	public void setRollInTaskId(Long rollInTaskId) {
		this.rollInTaskId = rollInTaskId;
	}

	public Long getRollInTaskId() {
		return rollInTaskId;
	}

	public void setRollInTaskTime(Date rollInTaskTime) {
		this.rollInTaskTime = rollInTaskTime;
	}

	public Date getRollInTaskTime() {
		return rollInTaskTime;
	}

	public void setRollInTaskUser(String rollInTaskUser) {
		this.rollInTaskUser = rollInTaskUser;
	}

	public String getRollInTaskUser() {
		return rollInTaskUser;
	}

	public void setRollOutTaskId(Long rollOutTaskId) {
		this.rollOutTaskId = rollOutTaskId;
	}

	public Long getRollOutTaskId() {
		return rollOutTaskId;
	}

	public void setRollOutTaskTime(Date rollOutTaskTime) {
		this.rollOutTaskTime = rollOutTaskTime;
	}

	public Date getRollOutTaskTime() {
		return rollOutTaskTime;
	}

	public void setRollOutTaskUser(String rollOutTaskUser) {
		this.rollOutTaskUser = rollOutTaskUser;
	}

	public String getRollOutTaskUser() {
		return rollOutTaskUser;
	}

	public void setDiffType(Integer diffType) {
		this.diffType = diffType;
	}

	public Integer getDiffType() {
		return diffType;
	}

	public void setDiffDesc(String diffDesc) {
		this.diffDesc = diffDesc;
	}

	public String getDiffDesc() {
		return diffDesc;
	}

    public Integer getQueryType() {
        return queryType;
    }

    public void setQueryType(Integer queryType) {
        this.queryType = queryType;
    }
}
