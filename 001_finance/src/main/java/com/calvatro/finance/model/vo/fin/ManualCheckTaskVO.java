/*
 * Describes a reconciliation check task as listed or filtered: its type, name and status, the
 * channel and bill period, the assigned executor, an imported file's name and download location
 * with row counts, its timing, a merchant account number, and paging inputs. Jackson annotations
 * fix how three of its dates are written and read; otherwise it holds plain accessors over private
 * fields with no checks.
 */
package com.calvatro.finance.model.vo.fin;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel("reconciliation_check_taskVO")
public class ManualCheckTaskVO extends BaseVO {

	@ApiModelProperty("账单任务类型1-自定义账单对账2-导入账单对账")
	private Integer taskType;

	@ApiModelProperty("任务名称")
	private String taskName;

	/**
	 * Raw Integer code covering the five listed states; the class does not restrict values or
	 * transitions.
	 */
	@ApiModelProperty("任务状态0-初始状态 1-未开始2-进行中3-已完成4-已废弃")
	private Integer taskStatus;

	@ApiModelProperty("渠道编码")
	private String channelCode;

	@ApiModelProperty("渠道名称")
	private String channelName;

	/**
	 * Kept as free text rather than a Date, so no date parsing or format applies to it here.
	 */
	@ApiModelProperty("账单时间")
	private String billTime;

	@ApiModelProperty("对账指定执行人")
	private String executeUser;

	@ApiModelProperty("导入文件名")
	private String documentName;

	/**
	 * The three counts are set independently: a total of 100 with 97 successes is not turned into
	 * 3 failures here, and nothing checks that successes plus failures equal the total.
	 */
	@ApiModelProperty("总条数")
	private Long rowNumber;

	@ApiModelProperty("成功条数")
	private Long successRowNumber;

	@ApiModelProperty("失败条数")
	private Long failedRowNumber;

	/**
	 * Jackson writes and reads this as yyyy-MM-dd HH:mm:ss in UTC+8 whatever the server zone, so
	 * an instant at 16:00 UTC appears as 00:00 of the following day.
	 */
	@ApiModelProperty("任务开始时间")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone="GMT+8")
	private Date startTime;

	@ApiModelProperty("任务结束时间")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone="GMT+8")
	private Date endTime;

	@ApiModelProperty("任务创建时间")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone="GMT+8")
	private Date createTimeDb;

	@ApiModelProperty("上传文件的下载路径")
	private String documentUrl;

	/**
	 * Unlike the three dates above, this one has no JsonFormat, so it follows the ObjectMapper's
	 * global date settings rather than the fixed pattern and zone.
	 */
	@ApiModelProperty("完成时间")
	private Date taskFinishTime;

	@ApiModelProperty("商户号（应用id）")
	private String merchantAccountNo;

	/**
	 * Boxed and unchecked, so page and size may be null, zero or negative when they reach the code
	 * that reads them.
	 */
	@ApiModelProperty("页码")
	private Integer page;

	@ApiModelProperty("页数")
	private Integer size;

	public Date getTaskFinishTime() {
		return taskFinishTime;
	}

	public void setTaskFinishTime(Date taskFinishTime) {
		this.taskFinishTime = taskFinishTime;
	}

	public void setTaskType(Integer taskType) {
		this.taskType = taskType;
	}

	public Integer getTaskType() {
		return taskType;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskStatus(Integer taskStatus) {
		this.taskStatus = taskStatus;
	}

	public Integer getTaskStatus() {
		return taskStatus;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelName() {
		return channelName;
	}

	public String getBillTime() {
		return billTime;
	}

	public void setBillTime(String billTime) {
		this.billTime = billTime;
	}

	public void setExecuteUser(String executeUser) {
		this.executeUser = executeUser;
	}

	public String getExecuteUser() {
		return executeUser;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setRowNumber(Long rowNumber) {
		this.rowNumber = rowNumber;
	}

	public Long getRowNumber() {
		return rowNumber;
	}

	public void setSuccessRowNumber(Long successRowNumber) {
		this.successRowNumber = successRowNumber;
	}

	public Long getSuccessRowNumber() {
		return successRowNumber;
	}

	public void setFailedRowNumber(Long failedRowNumber) {
		this.failedRowNumber = failedRowNumber;
	}

	public Long getFailedRowNumber() {
		return failedRowNumber;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setDocumentUrl(String documentUrl) {
		this.documentUrl = documentUrl;
	}

	public String getDocumentUrl() {
		return documentUrl;
	}

	public Date getCreateTimeDb() {
		return createTimeDb;
	}

	public void setCreateTimeDb(Date createTimeDb) {
		this.createTimeDb = createTimeDb;
	}

	public String getMerchantAccountNo() {
		return merchantAccountNo;
	}

	public void setMerchantAccountNo(String merchantAccountNo) {
		this.merchantAccountNo = merchantAccountNo;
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
}
