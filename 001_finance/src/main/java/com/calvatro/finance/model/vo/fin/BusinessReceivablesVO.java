/*
 * Carries one reconciliation row for an order on a channel, shaped like BusinessNetreceiptsVO but
 * with receivablesAmount and payableAmount as its two totals in place of netreceiptsAmount and
 * paidinAmount. It shares channelCode, taskId, orderCode, reconciliationType, amount1 to amount15,
 * columnsDesc and reconciliationStatus with that class, field for field and type for type. Swagger
 * annotations document the fields. The accessors only store or return values, so every field
 * starts as null and nothing is validated or computed.
 */
package com.calvatro.finance.model.vo.fin;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * vo 类
 */
@ApiModel("business_receivablesVO")
public class BusinessReceivablesVO extends BaseVO {

    /**
     * channelCode, taskId and orderCode have the same names and types as in BusinessNetreceiptsVO,
     * so callers can pair a receivables row with a net receipts row on these three values, but the
     * class itself does no matching.
     */
    @ApiModelProperty(value = "渠道code")
    private String channelCode;

    @ApiModelProperty(value = "对账任务id")
    private Integer taskId;

    @ApiModelProperty(value = "订单号")
    private String orderCode;

    /**
     * Not summed from amount1 to amount15 or checked against payableAmount, so both totals are
     * whatever was last set.
     */
    @ApiModelProperty(value = "应收款总额")
    private BigDecimal receivablesAmount;

    @ApiModelProperty(value = "应付款总额")
    private BigDecimal payableAmount;

    @ApiModelProperty(value = "对账类型")
    private Integer reconciliationType;

    /**
     * The fifteen slots carry no fixed meaning here. When matching a slot against the slot with
     * the same number in BusinessNetreceiptsVO, use compareTo rather than equals, since 2.50 and
     * 2.5 are equal by compareTo but not by equals.
     */
    @ApiModelProperty(value = "款项1")
    private BigDecimal amount1;

    @ApiModelProperty(value = "款项2")
    private BigDecimal amount2;

    @ApiModelProperty(value = "款项3")
    private BigDecimal amount3;

    @ApiModelProperty(value = "款项4")
    private BigDecimal amount4;

    @ApiModelProperty(value = "款项5")
    private BigDecimal amount5;

    @ApiModelProperty(value = "款项6")
    private BigDecimal amount6;

    @ApiModelProperty(value = "款项7")
    private BigDecimal amount7;

    @ApiModelProperty(value = "款项8")
    private BigDecimal amount8;

    @ApiModelProperty(value = "款项9")
    private BigDecimal amount9;

    @ApiModelProperty(value = "款项10")
    private BigDecimal amount10;

    @ApiModelProperty(value = "款项11")
    private BigDecimal amount11;

    @ApiModelProperty(value = "款项12")
    private BigDecimal amount12;

    @ApiModelProperty(value = "款项13")
    private BigDecimal amount13;

    @ApiModelProperty(value = "款项14")
    private BigDecimal amount14;

    @ApiModelProperty(value = "款项15")
    private BigDecimal amount15;

    /**
     * Free-form String that is neither parsed nor checked against amount1 to amount15.
     */
    @ApiModelProperty(value = "字段描述")
    private String columnsDesc;

    /**
     * Documents the same 0, 1 and 2 states as BusinessNetreceiptsVO, with no enforcement: an
     * Integer outside that set, or null, is stored unchanged, and unboxing a null status throws
     * NullPointerException.
     */
    @ApiModelProperty(value = "对账状态0、未就绪1、已就绪.2.已经对")
    private Integer reconciliationStatus;

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setReceivablesAmount(BigDecimal receivablesAmount) {
        this.receivablesAmount = receivablesAmount;
    }

    public BigDecimal getReceivablesAmount() {
        return receivablesAmount;
    }

    public void setPayableAmount(BigDecimal payableAmount) {
        this.payableAmount = payableAmount;
    }

    public BigDecimal getPayableAmount() {
        return payableAmount;
    }

    public void setReconciliationType(Integer reconciliationType) {
        this.reconciliationType = reconciliationType;
    }

    public Integer getReconciliationType() {
        return reconciliationType;
    }

    public void setAmount1(BigDecimal amount1) {
        this.amount1 = amount1;
    }

    public BigDecimal getAmount1() {
        return amount1;
    }

    public void setAmount2(BigDecimal amount2) {
        this.amount2 = amount2;
    }

    public BigDecimal getAmount2() {
        return amount2;
    }

    public void setAmount3(BigDecimal amount3) {
        this.amount3 = amount3;
    }

    public BigDecimal getAmount3() {
        return amount3;
    }

    public void setAmount4(BigDecimal amount4) {
        this.amount4 = amount4;
    }

    public BigDecimal getAmount4() {
        return amount4;
    }

    public void setAmount5(BigDecimal amount5) {
        this.amount5 = amount5;
    }

    public BigDecimal getAmount5() {
        return amount5;
    }

    public void setAmount6(BigDecimal amount6) {
        this.amount6 = amount6;
    }

    public BigDecimal getAmount6() {
        return amount6;
    }

    public void setAmount7(BigDecimal amount7) {
        this.amount7 = amount7;
    }

    public BigDecimal getAmount7() {
        return amount7;
    }

    public void setAmount8(BigDecimal amount8) {
        this.amount8 = amount8;
    }

    public BigDecimal getAmount8() {
        return amount8;
    }

    public void setAmount9(BigDecimal amount9) {
        this.amount9 = amount9;
    }

    public BigDecimal getAmount9() {
        return amount9;
    }

    public void setAmount10(BigDecimal amount10) {
        this.amount10 = amount10;
    }

    public BigDecimal getAmount10() {
        return amount10;
    }

    public void setAmount11(BigDecimal amount11) {
        this.amount11 = amount11;
    }

    public BigDecimal getAmount11() {
        return amount11;
    }

    public void setAmount12(BigDecimal amount12) {
        this.amount12 = amount12;
    }

    public BigDecimal getAmount12() {
        return amount12;
    }

    public void setAmount13(BigDecimal amount13) {
        this.amount13 = amount13;
    }

    public BigDecimal getAmount13() {
        return amount13;
    }

    public void setAmount14(BigDecimal amount14) {
        this.amount14 = amount14;
    }

    public BigDecimal getAmount14() {
        return amount14;
    }

    public void setAmount15(BigDecimal amount15) {
        this.amount15 = amount15;
    }

    public BigDecimal getAmount15() {
        return amount15;
    }

    public void setColumnsDesc(String columnsDesc) {
        this.columnsDesc = columnsDesc;
    }

    public String getColumnsDesc() {
        return columnsDesc;
    }

    /**
     * Status updates go straight to the field with no transition check, so a move from 2 back to 0
     * is accepted.
     */
    public void setReconciliationStatus(Integer reconciliationStatus) {
        this.reconciliationStatus = reconciliationStatus;
    }

    public Integer getReconciliationStatus() {
        return reconciliationStatus;
    }

}
