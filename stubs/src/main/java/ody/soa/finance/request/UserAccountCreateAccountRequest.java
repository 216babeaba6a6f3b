// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.math.BigDecimal;

import ody.soa.util.SoaDTO;

public class UserAccountCreateAccountRequest extends SoaDTO {

    private Long userId;
    private Integer accountType;
    private Long merchantId;
    private String currencyCode;
    private String userName;
    private String userCode;
    private BigDecimal creditLinesAmount;

    public Long getUserId() {
        return userId;
    }

    public UserAccountCreateAccountRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public UserAccountCreateAccountRequest setAccountType(Integer accountType) {
        this.accountType = accountType;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public UserAccountCreateAccountRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public UserAccountCreateAccountRequest setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public UserAccountCreateAccountRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserCode() {
        return userCode;
    }

    public UserAccountCreateAccountRequest setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }

    public BigDecimal getCreditLinesAmount() {
        return creditLinesAmount;
    }

    public UserAccountCreateAccountRequest setCreditLinesAmount(BigDecimal creditLinesAmount) {
        this.creditLinesAmount = creditLinesAmount;
        return this;
    }
}
