/*
 * Holds one reconciliation outcome for an order on a date: the payable, receivable, received and
 * paid totals, the task id, a difference flag, a manual-reconciliation flag and a remark. Each is
 * a private field with a plain getter and setter. Nothing is computed here; in particular,
 * checkResults is not derived from the four amounts. Presence and length rules are Bean Validation
 * annotations that apply only when a validator runs.
 */
package com.calvatro.finance.model.dto.fin;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * <p>
 * DTO-实体类
 * </p>
 *
 */
@ApiModel(value = "reconciliation_resultDTO")
public class ReconciliationResultDTO implements IEntity, IBaseId<Long>
,ISheetRow
{

    /**
     * 主键
     */
    @ApiModelProperty
    private Long id;

    /**
     * 订单code
     */
    @Size(min = 0, max = 50, message = "订单code输入不正确")
    @ApiModelProperty(value = "订单code", notes = "最大长度：50")
    private String orderCode;

    /**
     * 对账日期
     */
    @NotNull
    @ApiModelProperty(value = "对账日期", notes = "最大长度：26")
    private Date reconciliationDate;

    /**
     * 应付款总额
     */
    @ApiModelProperty(value = "应付款总额", notes = "最大长度：9")
    private java.math.BigDecimal payableAmount;

    /**
     * 应收款总额
     */
    @ApiModelProperty(value = "应收款总额", notes = "最大长度：9")
    private java.math.BigDecimal receivablesAmount;

    /**
     * 实收款总额
     */
    @ApiModelProperty(value = "实收款总额", notes = "最大长度：9")
    private java.math.BigDecimal netreceiptsAmount;

    /**
     * 实付款总额
     */
    @ApiModelProperty(value = "实付款总额", notes = "最大长度：9")
    private java.math.BigDecimal paidinAmount;

    /**
     * 任务id
     */
    @NotNull
    @ApiModelProperty(value = "任务id", notes = "最大长度：19")
    private Long taskId;

    /**
     * 核对状态0无差异1、有差异
     */
    @ApiModelProperty(value = "核对状态0无差异1、有差异", notes = "最大长度：10")
    private Integer checkResults;

    /**
     * 是否人工对账0-不是，1-是
     */
    @NotNull
    @ApiModelProperty(value = "是否人工对账0-不是，1-是", notes = "最大长度：3")
    private Integer isArtificial;

    /**
     * 最后一次审核原因
     */
    @Size(min = 0, max = 255, message = "最后一次审核原因输入不正确")
    @ApiModelProperty(value = "最后一次审核原因", notes = "最大长度：255")
    private String remark;

    /**
     * 错误信息行
     */
    private int row;

    @Override
    public void setId (Long id){
        this.id = id;
    }

    @Override
    public Long getId () {
        return id;
    }

    public void setOrderCode(String orderCode){
        this.orderCode = orderCode;
    }

    public String getOrderCode(){
        return this.orderCode;
    }

    public void setReconciliationDate(Date reconciliationDate){
        this.reconciliationDate = reconciliationDate;
    }

    public Date getReconciliationDate(){
        return this.reconciliationDate;
    }

    /**
     * The four amount fields are unconstrained BigDecimal values that may be null. Compare them
     * with compareTo, because equals also compares scale.
     */
    public void setPayableAmount(java.math.BigDecimal payableAmount){
        this.payableAmount = payableAmount;
    }

    public java.math.BigDecimal getPayableAmount(){
        return this.payableAmount;
    }

    public void setReceivablesAmount(java.math.BigDecimal receivablesAmount){
        this.receivablesAmount = receivablesAmount;
    }

    public java.math.BigDecimal getReceivablesAmount(){
        return this.receivablesAmount;
    }

    public void setNetreceiptsAmount(java.math.BigDecimal netreceiptsAmount){
        this.netreceiptsAmount = netreceiptsAmount;
    }

    public java.math.BigDecimal getNetreceiptsAmount(){
        return this.netreceiptsAmount;
    }

    public void setPaidinAmount(java.math.BigDecimal paidinAmount){
        this.paidinAmount = paidinAmount;
    }

    public java.math.BigDecimal getPaidinAmount(){
        return this.paidinAmount;
    }

    public void setTaskId(Long taskId){
        this.taskId = taskId;
    }

    public Long getTaskId(){
        return this.taskId;
    }

    /**
     * Per its field comment, 0 means no difference and 1 means a difference. The value is stored
     * as given and may be null.
     */
    public void setCheckResults(Integer checkResults){
        this.checkResults = checkResults;
    }

    public Integer getCheckResults(){
        return this.checkResults;
    }

    public void setIsArtificial(Integer isArtificial){
        this.isArtificial = isArtificial;
    }

    public Integer getIsArtificial(){
        return this.isArtificial;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    public String getRemark(){
        return this.remark;
    }

    /**
     * row is a primitive int that reads 0 until it is set, so an unset row looks the same as row
     * 0.
     */
    public int getRow() {
        return row;
    }

    public void setRow(int row) {
     this.row=row;
    }
}
