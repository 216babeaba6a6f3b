// Stand-in for the vendor's finance response class: a plain bean with the fields this program uses.
package ody.soa.finance.response;

import java.math.BigDecimal;

import ody.soa.util.SoaDTO;

public class UserAccountCreditCheckForPayOrderResponse extends SoaDTO {

    private Long userId;
    private BigDecimal creditLinesAmount;
    private BigDecimal availableCreditAmount;
    private String creditCheckResultCode;
    private String creditCheckMsg;

    public Long getUserId() {
        return userId;
    }

    public UserAccountCreditCheckForPayOrderResponse setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public BigDecimal getCreditLinesAmount() {
        return creditLinesAmount;
    }

    public UserAccountCreditCheckForPayOrderResponse setCreditLinesAmount(BigDecimal creditLinesAmount) {
        this.creditLinesAmount = creditLinesAmount;
        return this;
    }

    public BigDecimal getAvailableCreditAmount() {
        return availableCreditAmount;
    }

    public UserAccountCreditCheckForPayOrderResponse setAvailableCreditAmount(BigDecimal availableCreditAmount) {
        this.availableCreditAmount = availableCreditAmount;
        return this;
    }

    public String getCreditCheckResultCode() {
        return creditCheckResultCode;
    }

    public UserAccountCreditCheckForPayOrderResponse setCreditCheckResultCode(String creditCheckResultCode) {
        this.creditCheckResultCode = creditCheckResultCode;
        return this;
    }

    public String getCreditCheckMsg() {
        return creditCheckMsg;
    }

    public UserAccountCreditCheckForPayOrderResponse setCreditCheckMsg(String creditCheckMsg) {
        this.creditCheckMsg = creditCheckMsg;
        return this;
    }
}
