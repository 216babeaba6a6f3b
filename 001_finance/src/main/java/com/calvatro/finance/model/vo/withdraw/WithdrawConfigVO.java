/*
 * Holds one withdrawal configuration: its fee type, two lists of AuditNodeConfigVO bands, a
 * minimum amount and maximum count, the withdrawal type and restriction, an income tax figure, the
 * allowed pay types, and the id and key it is stored under. It is a Serializable holder of plain
 * get/set fields. Which fee list applies for a given withdrawFeeType, and how a band is matched to
 * an amount, is decided by the code that reads it.
 */
package com.calvatro.finance.model.vo.withdraw;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WithdrawConfigVO implements Serializable {

    private Integer withdrawFeeType;
    /**
     * Both lists are stored and returned by reference, with no sorting or overlap check, so band
     * order is whatever the caller supplied.
     */
    private List<AuditNodeConfigVO> feeDetailList;
    private List<AuditNodeConfigVO> feeFixedDetailList;
    /**
     * minAmount is a Long while the band bounds are BigDecimal, so comparing the two needs a
     * conversion in the caller.
     */
    private Long minAmount;
    private Integer maxCount;
    private String configKey;
    private Long id;
    private Integer withdrawType;
    private BigDecimal contingentIncomeTax;
    private Integer withdrawRestrict;
    /**
     * Pay types are bare Integer codes; a null or empty list is kept as set.
     */
    private List<Integer> payTypeList;

    public Integer getWithdrawFeeType() {
        return withdrawFeeType;
    }

    public void setWithdrawFeeType(Integer withdrawFeeType) {
        this.withdrawFeeType = withdrawFeeType;
    }

    public List<AuditNodeConfigVO> getFeeDetailList() {
        return feeDetailList;
    }

    public void setFeeDetailList(List<AuditNodeConfigVO> feeDetailList) {
        this.feeDetailList = feeDetailList;
    }

    public List<AuditNodeConfigVO> getFeeFixedDetailList() {
        return feeFixedDetailList;
    }

    public void setFeeFixedDetailList(List<AuditNodeConfigVO> feeFixedDetailList) {
        this.feeFixedDetailList = feeFixedDetailList;
    }

    public Long getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(Long minAmount) {
        this.minAmount = minAmount;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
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

    public BigDecimal getContingentIncomeTax() {
        return contingentIncomeTax;
    }

    public void setContingentIncomeTax(BigDecimal contingentIncomeTax) {
        this.contingentIncomeTax = contingentIncomeTax;
    }

    public Integer getWithdrawRestrict() {
        return withdrawRestrict;
    }

    public void setWithdrawRestrict(Integer withdrawRestrict) {
        this.withdrawRestrict = withdrawRestrict;
    }

    public List<Integer> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<Integer> payTypeList) {
        this.payTypeList = payTypeList;
    }
}
