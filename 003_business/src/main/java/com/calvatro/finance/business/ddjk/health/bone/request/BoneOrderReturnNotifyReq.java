/*
 * Carries a refund notice for an orthopedic rehab after-sale order: the after-sale order number,
 * refund status, refund amount, refund time and a failure message. It has plain fields with
 * getters and setters, so JSON binding and the Swagger model both work through them.
 */
package com.calvatro.finance.business.ddjk.health.bone.request;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(value = "骨科康复售后单退款通知请求对象", description = "骨科康复售后单退款通知请求对象")
public class BoneOrderReturnNotifyReq {

    @ApiModelProperty(value = "售后单号")
    private String returnOrderNo;

    @ApiModelProperty(value = "退款状态")
    private Integer refundStatus;

    /**
     * The amount is kept as text rather than as a number, so whatever reads it must parse it into
     * yuan itself.
     */
    @ApiModelProperty(value = "退款金额（元，两位小数）")
    private String refundAmount;

    /**
     * Jackson reads and writes this date as text in the given pattern at GMT+8, not in Jackson's
     * default zone, so a zoneless time is taken as UTC+8.
     */
    @ApiModelProperty(value = "退款时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date refundDate;

    @ApiModelProperty(value = "失败原因")
    private String message;

    public String getReturnOrderNo() {
        return returnOrderNo;
    }

    public void setReturnOrderNo(String returnOrderNo) {
        this.returnOrderNo = returnOrderNo;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Date getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(Date refundDate) {
        this.refundDate = refundDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
