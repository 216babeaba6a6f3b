/*
 * Carries an online recharge order's code, status, amount, currency code, source platform and pay
 * type as a mutable, serializable bean with plain getters and setters and no validation.
 */
package com.calvatro.finance.model.dto.cap.recharge;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapOnlineRechargeOrderDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String rechargeCode;

    /**
     * Null until set; compare it with equals rather than ==.
     */
    private Integer rechargeStatus;

    /**
     * A BigDecimal, so equals also compares scale: 10.0 and 10.00 are not equal under equals,
     * while compareTo returns 0 for them.
     */
    private BigDecimal rechargeAmount;

    private String rechargeSourcePlatform;

    private Integer payType;

    private String rechargeCurrencyCode;

    public String getRechargeCode() {
        return rechargeCode;
    }

    public void setRechargeCode(String rechargeCode) {
        this.rechargeCode = rechargeCode;
    }

    public Integer getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(Integer rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public BigDecimal getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(BigDecimal rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getRechargeSourcePlatform() {
        return rechargeSourcePlatform;
    }

    public void setRechargeSourcePlatform(String rechargeSourcePlatform) {
        this.rechargeSourcePlatform = rechargeSourcePlatform;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getRechargeCurrencyCode() {
        return rechargeCurrencyCode;
    }

    public void setRechargeCurrencyCode(String rechargeCurrencyCode) {
        this.rechargeCurrencyCode = rechargeCurrencyCode;
    }
}
