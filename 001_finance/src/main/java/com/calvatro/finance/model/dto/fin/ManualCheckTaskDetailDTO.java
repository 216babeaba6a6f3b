/*
 * Holds one order line of a reconciliation check task: the order and external order numbers, the
 * receivable, received and difference amounts, the check and handling status, who handled it and
 * when, and the tasks it was moved in from or out to. Like the task DTO, it is a flat holder whose
 * accessors assign and return fields directly. Unlike the task DTO, it does not extend BaseDTO,
 * and none of its dates carry a @JsonFormat. The overridden getId and setId satisfy IBaseId<Long>,
 * while taskId refers to the owning task by id only, with no object link.
 */
package com.calvatro.finance.model.dto.fin;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Size;

@ApiModel("reconciliation_check_task_detailDTO")
public class ManualCheckTaskDetailDTO implements IEntity, IBaseId<Long>, ISheetRow {

    /**
     * No constraint is placed on id, so a null id passes validation.
     */
    @ApiModelProperty
    private Long id;

    /**
     * 账务任务id
     */
    @ApiModelProperty(value = "账务任务id", notes = "最大长度：19")
    private Long taskId;

    /**
     * 订单号
     */
    @Size(min = 0, max = 255, message = "订单号输入不正确")
    @ApiModelProperty(value = "订单号", notes = "最大长度：255")
    private String orderCode;

    /**
     * 外部单号
     */
    @Size(min = 0, max = 255, message = "外部单号输入不正确")
    @ApiModelProperty(value = "外部单号", notes = "最大长度：255")
    private String outOrderCode;

    /**
     * 应收金额
     */
    @ApiModelProperty(value = "应收金额", notes = "最大长度：18")
    private BigDecimal receivableAmount;

    /**
     * 实收金额
     */
    @ApiModelProperty(value = "实收金额", notes = "最大长度：18")
    private BigDecimal practicalAmount;

    /**
     * 差异金额
     */
    @ApiModelProperty(value = "差异金额", notes = "最大长度：18")
    private BigDecimal diffAmount;

    /**
     * 订单核对状态1-账务核对有差异、2-账务核对无差异
     */
    @ApiModelProperty(value = "订单核对状态1-账务核对有差异、2-账务核对无差异", notes = "最大长度：10")
    private Integer orderCheckStatus;

    /**
     * 当前处理状态1-未处理、2-已处理、3-待转出、4-已转出
     */
    @ApiModelProperty(value = "当前处理状态1-未处理、2-已处理、3-待转出、4-已转出", notes = "最大长度：10")

    private Integer operatorType;

    /**
     * 处理说明
     */
    @Size(min = 0, max = 255, message = "处理说明输入不正确")
    @ApiModelProperty(value = "处理说明", notes = "最大长度：255")
    private String operatorDesc;

    /**
     * 处理时间
     */
    @ApiModelProperty(value = "处理时间", notes = "最大长度：26")
    private Date operatorTime;

    /**
     * 处理人
     */
    @Size(min = 0, max = 255, message = "处理人输入不正确")
    @ApiModelProperty(value = "处理人", notes = "最大长度：255")
    private String operatorUser;

    /**
     * 转入任务id(由那个任务转过来的数据)
     */
    @ApiModelProperty(value = "转入任务id(由那个任务转过来的数据)", notes = "最大长度：19")
    private Long rollInTaskId;

    /**
     * 转入时间
     */
    @ApiModelProperty(value = "转入时间", notes = "最大长度：26")
    private Date rollInTaskTime;

    /**
     * 转入人
     */
    @Size(min = 0, max = 255, message = "转入人输入不正确")
    @ApiModelProperty(value = "转入人", notes = "最大长度：255")
    private String rollInTaskUser;

    /**
     * 转出任务id(转换到哪个任务)
     */
    @ApiModelProperty(value = "转出任务id(转换到哪个任务)", notes = "最大长度：19")
    private Long rollOutTaskId;

    /**
     * 转出时间
     */
    @ApiModelProperty(value = "转出时间", notes = "最大长度：26")
    private Date rollOutTaskTime;

    /**
     * 转出人
     */
    @Size(min = 0, max = 45, message = "转出人输入不正确")
    @ApiModelProperty(value = "转出人", notes = "最大长度：45")
    private String rollOutTaskUser;

    /**
     * 差异类型
     */
    @ApiModelProperty(value = "差异类型", notes = "最大长度：10")
    private Integer diffType;

    /**
     * 差异说明
     */
    @Size(min = 0, max = 255, message = "差异说明输入不正确")
    @ApiModelProperty(value = "差异说明", notes = "最大长度：255")
    private String diffDesc;

    /**
     * Primitive int defaulting to 0, unlike the wrapper fields, which start as null.
     */
    private int row;

    /**
     * checkDetailRecordId is declared below its accessors, which Java allows because field order
     * has no effect here; it is a separate value from both id and taskId.
     */
    public Long getCheckDetailRecordId() {
        return checkDetailRecordId;
    }

    public void setCheckDetailRecordId(Long checkDetailRecordId) {
        this.checkDetailRecordId = checkDetailRecordId;
    }

    private Long checkDetailRecordId;


    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getTaskId() {
        return this.taskId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOutOrderCode() {
        return this.outOrderCode;
    }

    /**
     * The three amounts are stored as given, and this class never computes diffAmount. With 100.00
     * receivable and 98.50 received, diffAmount stays null until a caller sets 1.50 or another
     * value.
     */
    public void setReceivableAmount(BigDecimal receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public BigDecimal getReceivableAmount() {
        return this.receivableAmount;
    }

    public void setPracticalAmount(BigDecimal practicalAmount) {
        this.practicalAmount = practicalAmount;
    }

    public BigDecimal getPracticalAmount() {
        return this.practicalAmount;
    }

    /**
     * Compare amounts with compareTo, not equals, because BigDecimal.equals also compares scale,
     * so 1.5 and 1.50 are not equal.
     */
    public void setDiffAmount(BigDecimal diffAmount) {
        this.diffAmount = diffAmount;
    }

    public BigDecimal getDiffAmount() {
        return this.diffAmount;
    }

    /**
     * Any Integer is accepted; nothing here limits orderCheckStatus or operatorType to their
     * documented codes or ties the two fields together.
     */
    public void setOrderCheckStatus(Integer orderCheckStatus) {
        this.orderCheckStatus = orderCheckStatus;
    }

    public Integer getOrderCheckStatus() {
        return this.orderCheckStatus;
    }

    public void setOperatorType(Integer operatorType) {
        this.operatorType = operatorType;
    }

    public Integer getOperatorType() {
        return this.operatorType;
    }

    public void setOperatorDesc(String operatorDesc) {
        this.operatorDesc = operatorDesc;
    }

    public String getOperatorDesc() {
        return this.operatorDesc;
    }

    public void setOperatorTime(Date operatorTime) {
        this.operatorTime = operatorTime;
    }

    public Date getOperatorTime() {
        return this.operatorTime;
    }

    public void setOperatorUser(String operatorUser) {
        this.operatorUser = operatorUser;
    }

    public String getOperatorUser() {
        return this.operatorUser;
    }

    /**
     * The roll-in fields record the task this line came from, and the roll-out fields record the
     * task it went to. Each field is set on its own, so nothing here makes rollInTaskId, its time
     * and its user move together.
     */
    public void setRollInTaskId(Long rollInTaskId) {
        this.rollInTaskId = rollInTaskId;
    }

    public Long getRollInTaskId() {
        return this.rollInTaskId;
    }

    public void setRollInTaskTime(Date rollInTaskTime) {
        this.rollInTaskTime = rollInTaskTime;
    }

    public Date getRollInTaskTime() {
        return this.rollInTaskTime;
    }

    public void setRollInTaskUser(String rollInTaskUser) {
        this.rollInTaskUser = rollInTaskUser;
    }

    public String getRollInTaskUser() {
        return this.rollInTaskUser;
    }

    public void setRollOutTaskId(Long rollOutTaskId) {
        this.rollOutTaskId = rollOutTaskId;
    }

    public Long getRollOutTaskId() {
        return this.rollOutTaskId;
    }

    public void setRollOutTaskTime(Date rollOutTaskTime) {
        this.rollOutTaskTime = rollOutTaskTime;
    }

    public Date getRollOutTaskTime() {
        return this.rollOutTaskTime;
    }

    public void setRollOutTaskUser(String rollOutTaskUser) {
        this.rollOutTaskUser = rollOutTaskUser;
    }

    public String getRollOutTaskUser() {
        return this.rollOutTaskUser;
    }

    public void setDiffType(Integer diffType) {
        this.diffType = diffType;
    }

    public Integer getDiffType() {
        return this.diffType;
    }

    /**
     * diffType is an unconstrained Integer code, and diffDesc allows up to 255 characters, with
     * null passing validation.
     */
    public void setDiffDesc(String diffDesc) {
        this.diffDesc = diffDesc;
    }

    public String getDiffDesc() {
        return this.diffDesc;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

}
