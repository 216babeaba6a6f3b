/*
 * One row of a personal account's detail listing. It ties an order code or after-sales code to its
 * amounts, its income or expense type, its source channel, its creation time and its status.
 * Amounts and the time are held as strings, so any formatting or rounding happens before they are
 * set here. The class only stores values.
 */
package com.calvatro.finance.model.ajax;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class PersonAccountDetailRes {

    @ApiModelProperty("订单编号")
    private String orderCode;

    @ApiModelProperty("售后单号")
    private String returnCode;

    /**
     * Stored as text rather than as a number, so callers must parse these amounts before they can
     * add or compare them.
     */
    @ApiModelProperty("总金额")
    private String productAmount;

    @ApiModelProperty("权益金额")
    private String interestsAmt;

    /**
     * A numeric code with no mapping in this class; whoever sets it defines the meaning of each
     * value, and the same holds for status.
     */
    @ApiModelProperty("收支类型")
    private Integer operationType;

    @ApiModelProperty("来源渠道")
    private String sysSource;

    @ApiModelProperty("创建时间")
    private String createTime;

    @ApiModelProperty("状态")
    private Integer status;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getInterestsAmt() {
        return interestsAmt;
    }

    public void setInterestsAmt(String interestsAmt) {
        this.interestsAmt = interestsAmt;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
