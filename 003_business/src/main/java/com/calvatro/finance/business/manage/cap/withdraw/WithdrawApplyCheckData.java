/*
 * Holds the fields of one withdrawal request while withdrawDataValidate checks it. Both withdrawal
 * services fill in the amount, applicant, pay type, withdraw type and loaded config, and the user
 * flow also fills in the user id. Its package-private scope limits use to the withdraw package.
 */
package com.calvatro.finance.business.manage.cap.withdraw;

import com.calvatro.finance.model.dto.withdraw.WithdrawConfigDTO;

import java.math.BigDecimal;

class WithdrawApplyCheckData {

    /**
     * Every field starts as null, so a validator cannot tell a field that was never set from one
     * explicitly set to null.
     */
    private BigDecimal withdrawMoney = null;
    private BigDecimal withdrawCanMoney = null;
    private Long applicantId = null;
    private Integer payType = null;
    private Long userId = null;
    private Integer withDrawType = null;
    private WithdrawConfigDTO withdrawConfigDTO = null;

    /**
     * Returns true only when both payType and withdrawMoney are non-null. Every other field,
     * including the config, may still be null when this passes.
     */
    public boolean selfCheck(){
        if (payType == null || withdrawMoney == null)
            return false;
        return true;
    }

    public Long getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(Long applicantId) {
        this.applicantId = applicantId;
    }

    public Integer getWithDrawType() {
        return withDrawType;
    }

    public void setWithDrawType(Integer withDrawType) {
        this.withDrawType = withDrawType;
    }

    public BigDecimal getWithdrawCanMoney() {
        return withdrawCanMoney;
    }

    public void setWithdrawCanMoney(BigDecimal withdrawCanMoney) {
        this.withdrawCanMoney = withdrawCanMoney;
    }

    public WithdrawConfigDTO getWithdrawConfigDTO() {
        return withdrawConfigDTO;
    }

    public void setWithdrawConfigDTO(WithdrawConfigDTO withdrawConfigDTO) {
        this.withdrawConfigDTO = withdrawConfigDTO;
    }

    public BigDecimal getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(BigDecimal withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
