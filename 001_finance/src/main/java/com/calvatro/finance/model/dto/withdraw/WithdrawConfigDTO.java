/*
 * Holds one company's withdrawal rules: withdrawal type, minimum amount, monthly count limit,
 * contingent income tax amount, time restriction, allowed pay types and fee detail lists. It is a
 * plain mutable bean whose setters store values unchanged, so limits such as the minimum or the
 * count are not enforced here.
 */
package com.calvatro.finance.model.dto.withdraw;

import java.math.BigDecimal;
import java.util.List;

public class WithdrawConfigDTO {
    private Long id;
    /** 提现类型 1-普通提现 2-充值提现 3-账户提现 */
    private Integer withdrawType;
    /** 最小提现额度（分） */
    private Long minAmount;
    /** 每月最大提现次数 */
    private Integer maxCount;
    /** 应急个税额度 */
    private BigDecimal contingentIncomeTax;
    /** 提现限制：1：不限 2：提现日每日0点开放，整点结束 */
    private Integer withdrawRestrict;
    /**
     * isDeleted is an Integer, so it can be null as well as any numeric code.
     */
    private Long companyId;
    private Integer isDeleted;

    /**
     * Lists are held by reference and start as null, so callers must check for null before
     * iterating.
     */
    private List<Integer> payTypeList;
    private List<WithdrawFeeDetailDTO> feeDetailList;
    /**
     * feeDetailList and feeFixedDetailList share one element type; nothing in this class chooses
     * between them by withdrawFeeType.
     */
    private List<WithdrawFeeDetailDTO> feeFixedDetailList;
    private Integer withdrawFeeType;
    public List<WithdrawFeeDetailDTO> getFeeFixedDetailList() {
        return feeFixedDetailList;
    }

    public void setFeeFixedDetailList(List<WithdrawFeeDetailDTO> feeFixedDetailList) {
        this.feeFixedDetailList = feeFixedDetailList;
    }
    public Integer getWithdrawFeeType() {
        return withdrawFeeType;
    }

    public void setWithdrawFeeType(Integer withdrawFeeType) {
        this.withdrawFeeType = withdrawFeeType;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(Integer withdrawType) {
        this.withdrawType = withdrawType;
    }

    public Long getMinAmount() {
        return minAmount;
    }

    /**
     * The minimum is a whole number of fen, so 10000 means 100.00 yuan, and fractions of a fen
     * cannot be stored.
     */
    public void setMinAmount(Long minAmount) {
        this.minAmount = minAmount;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public BigDecimal getContingentIncomeTax() {
        return contingentIncomeTax;
    }

    /**
     * Unlike minAmount this is a BigDecimal with no stated unit, so check the unit before
     * comparing the two.
     */
    public void setContingentIncomeTax(BigDecimal contingentIncomeTax) {
        this.contingentIncomeTax = contingentIncomeTax;
    }

    public Integer getWithdrawRestrict() {
        return withdrawRestrict;
    }

    public void setWithdrawRestrict(Integer withdrawRestrict) {
        this.withdrawRestrict = withdrawRestrict;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public List<Integer> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<Integer> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public List<WithdrawFeeDetailDTO> getFeeDetailList() {
        return feeDetailList;
    }

    public void setFeeDetailList(List<WithdrawFeeDetailDTO> feeDetailList) {
        this.feeDetailList = feeDetailList;
    }
}
