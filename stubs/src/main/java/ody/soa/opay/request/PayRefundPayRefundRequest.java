// Stand-in for the vendor's opay request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with PayRefundPayRefundResponse from the opay stand-in.
package ody.soa.opay.request;

import java.math.BigDecimal;
import ody.soa.SoaSdkRequest;
import ody.soa.opay.response.PayRefundPayRefundResponse;

public class PayRefundPayRefundRequest extends SoaSdkRequest<PayRefundPayRefundResponse> {

    private String deviceNo;
    private String orderCode;
    private String orderCodeInner;
    private BigDecimal payCouponAmount;
    private String refundApplyNo;
    private Integer refundAsyncType;
    private String refundDesc;
    private BigDecimal refundMoney;
    private String refundmentCode;

    public String getDeviceNo() {
        return deviceNo;
    }

    public PayRefundPayRefundRequest setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public PayRefundPayRefundRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public String getOrderCodeInner() {
        return orderCodeInner;
    }

    public PayRefundPayRefundRequest setOrderCodeInner(String orderCodeInner) {
        this.orderCodeInner = orderCodeInner;
        return this;
    }

    public BigDecimal getPayCouponAmount() {
        return payCouponAmount;
    }

    public PayRefundPayRefundRequest setPayCouponAmount(BigDecimal payCouponAmount) {
        this.payCouponAmount = payCouponAmount;
        return this;
    }

    public String getRefundApplyNo() {
        return refundApplyNo;
    }

    public PayRefundPayRefundRequest setRefundApplyNo(String refundApplyNo) {
        this.refundApplyNo = refundApplyNo;
        return this;
    }

    public Integer getRefundAsyncType() {
        return refundAsyncType;
    }

    public PayRefundPayRefundRequest setRefundAsyncType(Integer refundAsyncType) {
        this.refundAsyncType = refundAsyncType;
        return this;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public PayRefundPayRefundRequest setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
        return this;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public PayRefundPayRefundRequest setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
        return this;
    }

    public String getRefundmentCode() {
        return refundmentCode;
    }

    public PayRefundPayRefundRequest setRefundmentCode(String refundmentCode) {
        this.refundmentCode = refundmentCode;
        return this;
    }
}
