/*
 * Describes a red packet transfer event from a paying user to a receiving user, with an amount and
 * a remark.
 */
package com.calvatro.finance.model.ajax;

import java.math.BigDecimal;

/**
 * @Description: 发红包事件请求参数
 **/
public class RedPacketRewardReq {

    /**
     * 接收方用户id
     */
    private Long receiptUserId;

    /**
     * 付款方用户id
     */
    private Long payerUserId;

    /**
     * 备注（发红包）
     */
    private String remark;

    /**
     * 转账金额
     */
    private BigDecimal transferAmount;


    public Long getReceiptUserId() {
        return receiptUserId;
    }

    public void setReceiptUserId(Long receiptUserId) {
        this.receiptUserId = receiptUserId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getTransferAmount() {
        return transferAmount;
    }

    /**
     * Stores the amount as given; nothing here checks for null, zero or negative values or scale,
     * so callers must validate it before moving money.
     */
    public void setTransferAmount(BigDecimal transferAmount) {
        this.transferAmount = transferAmount;
    }

    public Long getPayerUserId() {
        return payerUserId;
    }

    /**
     * Nothing in the class prevents the payer and receiver ids from being equal.
     */
    public void setPayerUserId(Long payerUserId) {
        this.payerUserId = payerUserId;
    }
}
