// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.math.BigDecimal;

import ody.soa.util.SoaDTO;

public class UserAccountCreditAccountPayOrderRequest extends SoaDTO {

    private Long userId;
    private Long merchantId;
    private String orderCode;
    private BigDecimal payAmount;
    private Boolean isBatchPay;
    private String tradeBatchNo;

    public Long getUserId() {
        return userId;
    }

    public UserAccountCreditAccountPayOrderRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public UserAccountCreditAccountPayOrderRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public UserAccountCreditAccountPayOrderRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public UserAccountCreditAccountPayOrderRequest setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    public Boolean getIsBatchPay() {
        return isBatchPay;
    }

    public UserAccountCreditAccountPayOrderRequest setIsBatchPay(Boolean isBatchPay) {
        this.isBatchPay = isBatchPay;
        return this;
    }

    public String getTradeBatchNo() {
        return tradeBatchNo;
    }

    public UserAccountCreditAccountPayOrderRequest setTradeBatchNo(String tradeBatchNo) {
        this.tradeBatchNo = tradeBatchNo;
        return this;
    }
}
