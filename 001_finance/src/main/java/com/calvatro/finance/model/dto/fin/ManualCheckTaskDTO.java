/*
 * Holds the data for one reconciliation check task as it moves through the service and its API:
 * the kind of task, its status, the channel or channels it covers, the bill period text, the
 * assignee, an imported document with its row counts, and timing. Every accessor reads or writes
 * its field directly, with no checks and no copying. The annotations are the only rules attached,
 * and they act only when Bean Validation, Swagger or Jackson processes the object. The class
 * extends BaseDTO and implements IEntity, IBaseId<Long> and ISheetRow, and the overridden getId
 * and setId tie the Long id to the id contract.
 */
package com.calvatro.finance.model.dto.fin;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.Size;

import ody.soa.util.BaseDTO;

@ApiModel("reconciliation_check_taskDTO")
public class ManualCheckTaskDTO extends BaseDTO implements IEntity, IBaseId<Long>, ISheetRow {

    /**
     * The id carries no validation constraint, so a null id passes validation; it is read and
     * written only through the overridden getId and setId.
     */
    @ApiModelProperty
    private Long id;

    /**
     * 账单任务类型1-自定义账单对账2-导入账单对账
     */
    @ApiModelProperty(value = "账单任务类型1-自定义账单对账2-导入账单对账", notes = "最大长度：10")
    private Integer taskType;

    /**
     * 任务名称
     */
    @Size(min = 1, max = 50, message = "任务名称输入不正确")
    @ApiModelProperty(value = "任务名称", notes = "最大长度：50")
    private String taskName;

    /**
     * 任务状态0-初始状态 1-未开始2-进行中3-已完成4-已废弃
     */
    @ApiModelProperty(value = "任务状态0-初始状态 1-未开始2-进行中3-已完成4-已废弃", notes = "最大长度：10")
    private Integer taskStatus;

    /**
     * 渠道编码
     */
    @Size(min = 0, max = 10, message = "渠道编码输入不正确")
    @ApiModelProperty(value = "渠道编码", notes = "最大长度：10")
    private String channelCode;

    /**
     * 渠道编码
     */
    private List<String> channelCodeList;


    /**
     * 渠道名称
     */
    @Size(min = 0, max = 50, message = "渠道名称输入不正确")
    @ApiModelProperty(value = "渠道名称", notes = "最大长度：45")
    private String channelName;

    /**
     * 账单时间
     */
    @ApiModelProperty(value = "账单时间", notes = "最大长度：26")
    private String billTime;

    /**
     * 对账指定执行人
     */
    @Size(min = 0, max = 45, message = "对账指定执行人输入不正确")
    @ApiModelProperty(value = "对账指定执行人", notes = "最大长度：45")
    private String executeUser;

    /**
     * 导入文件名
     */
    @Size(min = 0, max = 50, message = "导入文件名输入不正确")
    @ApiModelProperty(value = "导入文件名", notes = "最大长度：255")
    private String documentName;

    /**
     * 总条数
     */
    @ApiModelProperty(value = "总条数", notes = "最大长度：19")
    private Long rowNumber;

    /**
     * 成功条数
     */
    @ApiModelProperty(value = "成功条数", notes = "最大长度：19")
    private Long successRowNumber;

    /**
     * 失败条数
     */
    @ApiModelProperty(value = "失败条数", notes = "最大长度：19")
    private Long failedRowNumber;

    /**
     * 任务开始时间
     */
    @ApiModelProperty(value = "任务开始时间", notes = "最大长度：26")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date startTime;

    /**
     * 任务结束时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "任务结束时间", notes = "最大长度：26")
    private Date endTime;


    /**
     * 上传文件的下载路径
     */
    @Size(min = 0, max = 255, message = "上传文件的下载路径输入不正确")
    @ApiModelProperty(value = "上传文件的下载路径", notes = "最大长度：255")
    private String documentUrl;

    /**
     * Primitive int, so it reads 0 until setRow is called, while the Long counters and other
     * wrapper fields stay null by default.
     */
    private int row;


    /**
     * 任务结束时间
     */
    private Date taskFinishTime;




    public List<String> getChannelCodeList() {
        return channelCodeList;
    }

    public void setChannelCodeList(List<String> channelCodeList) {
        this.channelCodeList = channelCodeList;
    }

    public Date getTaskFinishTime() {
        return taskFinishTime;
    }

    public void setTaskFinishTime(Date taskFinishTime) {
        this.taskFinishTime = taskFinishTime;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public Integer getTaskType() {
        return this.taskType;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return this.taskName;
    }

    /**
     * Any Integer is accepted; nothing in this class limits the status to the codes listed on the
     * field.
     */
    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Integer getTaskStatus() {
        return this.taskStatus;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return this.channelName;
    }

    /**
     * billTime is a plain String, so Jackson applies no date parsing or time-zone conversion to
     * it, unlike startTime and endTime.
     */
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
        return this.executeUser;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentName() {
        return this.documentName;
    }

    /**
     * The total, success and failed counts are independent fields; nothing here checks that they
     * add up, so a total of 10 with 7 succeeded and 2 failed is stored as given.
     */
    public void setRowNumber(Long rowNumber) {
        this.rowNumber = rowNumber;
    }

    public Long getRowNumber() {
        return this.rowNumber;
    }

    public void setSuccessRowNumber(Long successRowNumber) {
        this.successRowNumber = successRowNumber;
    }

    public Long getSuccessRowNumber() {
        return this.successRowNumber;
    }

    public void setFailedRowNumber(Long failedRowNumber) {
        this.failedRowNumber = failedRowNumber;
    }

    public Long getFailedRowNumber() {
        return this.failedRowNumber;
    }

    /**
     * startTime and endTime are written as yyyy-MM-dd HH:mm:ss in GMT+8, so an instant at 00:30
     * UTC appears as 08:30, and JSON input in that pattern is read in the same zone.
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getEndTime() {
        return this.endTime;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public String getDocumentUrl() {
        return this.documentUrl;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }


    private String createsUername;


    public String getCreatesUername() {
        return createsUername;
    }

    public void setCreatesUername(String createsUername) {
        this.createsUername = createsUername;
    }

}
