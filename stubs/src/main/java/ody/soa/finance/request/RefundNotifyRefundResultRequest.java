// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class RefundNotifyRefundResultRequest extends SoaDTO {

    private String refundBtachNo;
    private String refundApplyNo;
    private String refundId;
    private Integer refundSubStatus;
    private String refundReason;
    private String refundMsg;

    public String getRefundBtachNo() {
        return refundBtachNo;
    }

    public RefundNotifyRefundResultRequest setRefundBtachNo(String refundBtachNo) {
        this.refundBtachNo = refundBtachNo;
        return this;
    }

    public String getRefundApplyNo() {
        return refundApplyNo;
    }

    public RefundNotifyRefundResultRequest setRefundApplyNo(String refundApplyNo) {
        this.refundApplyNo = refundApplyNo;
        return this;
    }

    public String getRefundId() {
        return refundId;
    }

    public RefundNotifyRefundResultRequest setRefundId(String refundId) {
        this.refundId = refundId;
        return this;
    }

    public Integer getRefundSubStatus() {
        return refundSubStatus;
    }

    public RefundNotifyRefundResultRequest setRefundSubStatus(Integer refundSubStatus) {
        this.refundSubStatus = refundSubStatus;
        return this;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public RefundNotifyRefundResultRequest setRefundReason(String refundReason) {
        this.refundReason = refundReason;
        return this;
    }

    public String getRefundMsg() {
        return refundMsg;
    }

    public RefundNotifyRefundResultRequest setRefundMsg(String refundMsg) {
        this.refundMsg = refundMsg;
        return this;
    }
}
