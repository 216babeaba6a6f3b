/*
 * Holds one account-adjustment request tied to an order and a reconciliation task, with a row
 * field for the spreadsheet row it was read from. It extends BasePO and implements ISheetRow and
 * Serializable, and adds only plain fields with getters and setters. Checks on amounts, types or
 * audit state must therefore happen in its callers.
 */
package com.calvatro.finance.model.dto.bill;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

public class ReconciliationAccountAdjustmentDTO extends BasePO implements ISheetRow, Serializable {

    /**
     * 读取订单信息excel 行号
     */
    @Transient
    private int row;

    /**
     * The ApiModelProperty labels only describe fields for Swagger API documentation; they do not
     * validate or convert values.
     */
    @ApiModelProperty(value = "订单号")
    private String orderCode;

    @ApiModelProperty(value = "外部订单号")
    private String outsideNo;

    @ApiModelProperty(value = "渠道编码")
    private String channelCode;

    /**
     * Operation type, job type and audit status are Integer codes that start as null; unboxing
     * them to int without a null check throws.
     */
    @ApiModelProperty(value = "操作类型")
    private Integer accountAdjustmentType;

    @ApiModelProperty(value = "作业类型")
    private Integer amountDirection;

    /**
     * The amount is stored as given, with no check of its sign or scale against amountDirection.
     */
    @ApiModelProperty(value = "变动金额")
    private BigDecimal accountAdjustmentAmount;

    @ApiModelProperty(value = "申请理由")
    private String accountAdjustmentReson;

    @ApiModelProperty(value = "对账taskId")
    private Long taskId;

    @ApiModelProperty(value = "审核状态")
    private Integer auditType;

    /**
     * row is a primitive int, so it reads 0 rather than null until setRow is called.
     */
    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutsideNo() {
        return outsideNo;
    }

    public void setOutsideNo(String outsideNo) {
        this.outsideNo = outsideNo;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getAccountAdjustmentType() {
        return accountAdjustmentType;
    }

    public void setAccountAdjustmentType(Integer accountAdjustmentType) {
        this.accountAdjustmentType = accountAdjustmentType;
    }

    public Integer getAmountDirection() {
        return amountDirection;
    }

    public void setAmountDirection(Integer amountDirection) {
        this.amountDirection = amountDirection;
    }

    public BigDecimal getAccountAdjustmentAmount() {
        return accountAdjustmentAmount;
    }

    public void setAccountAdjustmentAmount(BigDecimal accountAdjustmentAmount) {
        this.accountAdjustmentAmount = accountAdjustmentAmount;
    }

    public String getAccountAdjustmentReson() {
        return accountAdjustmentReson;
    }

    public void setAccountAdjustmentReson(String accountAdjustmentReson) {
        this.accountAdjustmentReson = accountAdjustmentReson;
    }

    /**
     * taskId is a Long wrapper and stays null until set.
     */
    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Integer getAuditType() {
        return auditType;
    }

    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }


}
