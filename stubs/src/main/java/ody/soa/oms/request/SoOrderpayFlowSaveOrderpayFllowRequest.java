// Stand-in for the vendor's oms request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with Object from the oms stand-in.
package ody.soa.oms.request;

import java.math.BigDecimal;
import ody.soa.SoaSdkRequest;

public class SoOrderpayFlowSaveOrderpayFllowRequest extends SoaSdkRequest<Object> {

    private Integer paymentChannel;
    private BigDecimal amount;
    private Long installmentId;
    private String orderCode;
    private Integer orderPaymentSource;
    private String paymentNo;
    private Integer type;

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public SoOrderpayFlowSaveOrderpayFllowRequest setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
        return this;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public SoOrderpayFlowSaveOrderpayFllowRequest setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public Long getInstallmentId() {
        return installmentId;
    }

    public SoOrderpayFlowSaveOrderpayFllowRequest setInstallmentId(Long installmentId) {
        this.installmentId = installmentId;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public SoOrderpayFlowSaveOrderpayFllowRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public Integer getOrderPaymentSource() {
        return orderPaymentSource;
    }

    public SoOrderpayFlowSaveOrderpayFllowRequest setOrderPaymentSource(Integer orderPaymentSource) {
        this.orderPaymentSource = orderPaymentSource;
        return this;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public SoOrderpayFlowSaveOrderpayFllowRequest setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
        return this;
    }

    public Integer getType() {
        return type;
    }

    public SoOrderpayFlowSaveOrderpayFllowRequest setType(Integer type) {
        this.type = type;
        return this;
    }
}
