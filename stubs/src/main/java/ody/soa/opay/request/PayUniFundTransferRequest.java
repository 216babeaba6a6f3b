// Stand-in for the vendor's opay request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with PayUniFundTransferResponse from the opay stand-in.
package ody.soa.opay.request;

import java.math.BigDecimal;
import ody.soa.SoaSdkRequest;
import ody.soa.opay.response.PayUniFundTransferResponse;

public class PayUniFundTransferRequest extends SoaSdkRequest<PayUniFundTransferResponse> {

    private String payeeAccount;
    private String payeeName;
    private Long paymentGatewayId;
    private BigDecimal transferAmount;
    private String transferCode;
    private String transferRemark;

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public PayUniFundTransferRequest setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
        return this;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public PayUniFundTransferRequest setPayeeName(String payeeName) {
        this.payeeName = payeeName;
        return this;
    }

    public Long getPaymentGatewayId() {
        return paymentGatewayId;
    }

    public PayUniFundTransferRequest setPaymentGatewayId(Long paymentGatewayId) {
        this.paymentGatewayId = paymentGatewayId;
        return this;
    }

    public BigDecimal getTransferAmount() {
        return transferAmount;
    }

    public PayUniFundTransferRequest setTransferAmount(BigDecimal transferAmount) {
        this.transferAmount = transferAmount;
        return this;
    }

    public String getTransferCode() {
        return transferCode;
    }

    public PayUniFundTransferRequest setTransferCode(String transferCode) {
        this.transferCode = transferCode;
        return this;
    }

    public String getTransferRemark() {
        return transferRemark;
    }

    public PayUniFundTransferRequest setTransferRemark(String transferRemark) {
        this.transferRemark = transferRemark;
        return this;
    }
}
