// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.math.BigDecimal;

import ody.soa.util.SoaDTO;

public class RechargeRechargeNotifyRequest extends SoaDTO {

    private String rechargeCode;
    private Integer rechargeStatus;
    private BigDecimal rechargeAmount;
    private String rechargeSourcePlatform;
    private Integer payType;

    public String getRechargeCode() {
        return rechargeCode;
    }

    public RechargeRechargeNotifyRequest setRechargeCode(String rechargeCode) {
        this.rechargeCode = rechargeCode;
        return this;
    }

    public Integer getRechargeStatus() {
        return rechargeStatus;
    }

    public RechargeRechargeNotifyRequest setRechargeStatus(Integer rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
        return this;
    }

    public BigDecimal getRechargeAmount() {
        return rechargeAmount;
    }

    public RechargeRechargeNotifyRequest setRechargeAmount(BigDecimal rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
        return this;
    }

    public String getRechargeSourcePlatform() {
        return rechargeSourcePlatform;
    }

    public RechargeRechargeNotifyRequest setRechargeSourcePlatform(String rechargeSourcePlatform) {
        this.rechargeSourcePlatform = rechargeSourcePlatform;
        return this;
    }

    public Integer getPayType() {
        return payType;
    }

    public RechargeRechargeNotifyRequest setPayType(Integer payType) {
        this.payType = payType;
        return this;
    }
}
