/*
 * Carries the result of a withdrawal step back to the caller: record id and code, fee and donation
 * amounts, currency, and two limits. The fee and donation start at zero, while limitMaxTimes and
 * limitMinFee start as null, so an unset limit cannot be read as zero. Each accessor reads or
 * writes one field directly, with no checks.
 */
package com.calvatro.finance.model.dto.commission;

import java.io.Serializable;
import java.math.BigDecimal;

public class WithdrawOutDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 提现管理id
     */
    private Long withdrawManageId;
    private String withdrawCode;
 	private BigDecimal withdrawFee = BigDecimal.ZERO;
    private BigDecimal donationAmount = BigDecimal.ZERO;
    private String currencyCode;
    private String currencyName;
    /**
     * Limit count and minimum fee have no defaults, unlike withdrawFee, so code that compares a
     * fee or a count with them has to check for null first.
     */
    private Integer limitMaxTimes;
    private BigDecimal limitMinFee;

    public Integer getLimitMaxTimes() {
        return limitMaxTimes;
    }

    public void setLimitMaxTimes(Integer limitMaxTimes) {
        this.limitMaxTimes = limitMaxTimes;
    }

    public BigDecimal getLimitMinFee() {
        return limitMinFee;
    }

    public void setLimitMinFee(BigDecimal limitMinFee) {
        this.limitMinFee = limitMinFee;
    }

    public Long getWithdrawManageId() {
        return withdrawManageId;
    }

    public void setWithdrawManageId(Long withdrawManageId) {
        this.withdrawManageId = withdrawManageId;
    }

    public BigDecimal getWithdrawFee() {
        return withdrawFee;
    }

    public void setWithdrawFee(BigDecimal withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    public BigDecimal getDonationAmount() {
        return donationAmount;
    }

    public void setDonationAmount(BigDecimal donationAmount) {
        this.donationAmount = donationAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getWithdrawCode() {
        return withdrawCode;
    }

    public void setWithdrawCode(String withdrawCode) {
        this.withdrawCode = withdrawCode;
    }
}
