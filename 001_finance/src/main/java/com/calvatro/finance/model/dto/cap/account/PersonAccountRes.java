/*
 * Carries a person's account figures for a response: the account number, income totals, the
 * frozen, available and total balances, and the merchant the account belongs to. Every field is a
 * plain value that is read and written through its accessor pair. There is no logic or validation.
 * The Swagger annotations only feed the API documentation.
 */
package com.calvatro.finance.model.dto.cap.account;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class PersonAccountRes {

    /**
     * Account number. Unlike the amount fields, it carries no Swagger description.
     */
    private String accountNo;

    @ApiModelProperty(value = "累计收入")
    private String totalIncomeAmt;

    @ApiModelProperty(value = "冻结总额")
    private String frozenAmount;

    @ApiModelProperty(value = "可用余额")
    private String availableBalance;//余额

    @ApiModelProperty(value = "账户余额")
    private String balanceAmount;//支付额 = 可用余额+冻结总额

    @ApiModelProperty(value = "昨日累计收入")
    private String yesTodayTotalIncomeAmt;

    /*商家名称*/
    private String merchantName;
    /*商家id*/
    private Long merchantId;

    public String getMerchantName() {
        return merchantName;
    }
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
    public Long getMerchantId() {
        return merchantId;
    }
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
    public String getTotalIncomeAmt() {
        return totalIncomeAmt;
    }

    public void setTotalIncomeAmt(String totalIncomeAmt) {
        this.totalIncomeAmt = totalIncomeAmt;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getYesTodayTotalIncomeAmt() {
        return yesTodayTotalIncomeAmt;
    }

    public void setYesTodayTotalIncomeAmt(String yesTodayTotalIncomeAmt) {
        this.yesTodayTotalIncomeAmt = yesTodayTotalIncomeAmt;
    }

    public String getAccountNo() {
	    return accountNo;
    }

    public void setAccountNo(String accountNo) {
	    this.accountNo = accountNo;
    }

}
