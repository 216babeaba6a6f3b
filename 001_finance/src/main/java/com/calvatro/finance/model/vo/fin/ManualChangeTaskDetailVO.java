/*
 * Bundles the inputs for acting on task detail records: a single change task id or a list of ids,
 * an order code, a difference type, an operator type and description, and two further flags. It
 * holds only state with plain accessors and no Swagger property text, so the meaning and
 * precedence of the fields rest with the code that reads them.
 */
package com.calvatro.finance.model.vo.fin;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;

import java.util.List;

@ApiModel("reconciliation_check_task_detailVO")
public class ManualChangeTaskDetailVO extends BaseVO {

	/**
	 * Both the list and the single id can be set at once; nothing here makes them agree or chooses
	 * between them.
	 */
	private List<Long> changeTaskIds;
	private Long changeTaskId;
	private String operatorDesc;
	private Integer operatorType;
	private String orderCode;
	private Integer otherTask;
	private Integer diffType;
	/**
	 * Boxed Boolean, so it has three states: true, false, and null when never set.
	 */
	private Boolean handleAll;

	public List<Long> getChangeTaskIds() {
		return changeTaskIds;
	}

	public void setChangeTaskIds(List<Long> changeTaskIds) {
		this.changeTaskIds = changeTaskIds;
	}

	public Long getChangeTaskId() {
		return changeTaskId;
	}

	public void setChangeTaskId(Long changeTaskId) {
		this.changeTaskId = changeTaskId;
	}

	public String getOperatorDesc() {
		return operatorDesc;
	}

	public void setOperatorDesc(String operatorDesc) {
		this.operatorDesc = operatorDesc;
	}

	public Integer getOperatorType() {
		return operatorType;
	}

	public void setOperatorType(Integer operatorType) {
		this.operatorType = operatorType;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Integer getOtherTask() {
		return otherTask;
	}

	public void setOtherTask(Integer otherTask) {
		this.otherTask = otherTask;
	}

	public Integer getDiffType() {
		return diffType;
	}

	public void setDiffType(Integer diffType) {
		this.diffType = diffType;
	}

	public Boolean getHandleAll() {
		return handleAll;
	}

	public void setHandleAll(Boolean handleAll) {
		this.handleAll = handleAll;
	}
}
