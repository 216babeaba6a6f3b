/*
 * Serializable holder of one fee line tied to a contract: fee type code and name, an amount, a
 * deduction rate, counting period, type and standard codes each paired with display text, audit
 * and bill-creation codes, guarantee settings and a list of loosely typed calculation rules. An
 * ids list and companyId sit beside the single id. Accessors read and write fields directly with
 * no validation.
 */
package com.calvatro.finance.model.dto.customer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class ContractFeeDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Integer flag, not boolean; it may be null, and the class does not filter or act on it.
     */
    private Integer isDeleted;

    private Long contractId;

    private Long id;

    /**
     * Whole-number Long, unlike the BigDecimal guaranteeAmount and deductionRate, so it holds no
     * fractional part.
     */
    private Long feeAmount;

    /**
     * No scale or range check; BigDecimal.equals treats 0.10 and 0.1 as different, so compare
     * rates with compareTo.
     */
    private BigDecimal deductionRate;

    private String remark;

    private String feeTypeCode;

    private String feeTypeName;

    /**
     * countPeriod, countType and countStandard each have a separate Text field; updating a code
     * leaves its text unchanged.
     */
    private Integer countPeriod;

    private String countPeriodText;

    private String countTypeText;

    private Integer countType;

    private Integer auditType;

    private Integer createFeeBillType;

    /**
     * The flag and guaranteeAmount are independent; the DTO allows an amount with the flag unset,
     * or the reverse.
     */
    private Integer isGuarantee;

    private String isGuaranteeText;

    private BigDecimal guaranteeAmount;

    private Integer countStandard;

    private String countStandardText;

    /**
     * Raw List<Map>: keys and values are untyped, so readers cast entries and a wrong cast fails
     * at runtime with ClassCastException. Serializing this DTO also needs the list, maps, keys and
     * values to be serializable.
     */
    private List<Map> feeCalculateRuleList;

    private Long companyId;

    /**
     * Batch counterpart to id; both can be set and neither overrides the other.
     */
    private List<Long> ids;

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(Long feeAmount) {
        this.feeAmount = feeAmount;
    }

    public BigDecimal getDeductionRate() {
        return deductionRate;
    }

    public void setDeductionRate(BigDecimal deductionRate) {
        this.deductionRate = deductionRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFeeTypeCode() {
        return feeTypeCode;
    }

    public void setFeeTypeCode(String feeTypeCode) {
        this.feeTypeCode = feeTypeCode;
    }

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public void setFeeTypeName(String feeTypeName) {
        this.feeTypeName = feeTypeName;
    }

    public Integer getCountPeriod() {
        return countPeriod;
    }

    public void setCountPeriod(Integer countPeriod) {
        this.countPeriod = countPeriod;
    }

    public String getCountPeriodText() {
        return countPeriodText;
    }

    public void setCountPeriodText(String countPeriodText) {
        this.countPeriodText = countPeriodText;
    }

    public String getCountTypeText() {
        return countTypeText;
    }

    public void setCountTypeText(String countTypeText) {
        this.countTypeText = countTypeText;
    }

    public Integer getCountType() {
        return countType;
    }

    public void setCountType(Integer countType) {
        this.countType = countType;
    }

    public Integer getAuditType() {
        return auditType;
    }

    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }

    public Integer getCreateFeeBillType() {
        return createFeeBillType;
    }

    public void setCreateFeeBillType(Integer createFeeBillType) {
        this.createFeeBillType = createFeeBillType;
    }

    public Integer getIsGuarantee() {
        return isGuarantee;
    }

    public void setIsGuarantee(Integer isGuarantee) {
        this.isGuarantee = isGuarantee;
    }

    public String getIsGuaranteeText() {
        return isGuaranteeText;
    }

    public void setIsGuaranteeText(String isGuaranteeText) {
        this.isGuaranteeText = isGuaranteeText;
    }

    public BigDecimal getGuaranteeAmount() {
        return guaranteeAmount;
    }

    public void setGuaranteeAmount(BigDecimal guaranteeAmount) {
        this.guaranteeAmount = guaranteeAmount;
    }

    public Integer getCountStandard() {
        return countStandard;
    }

    public void setCountStandard(Integer countStandard) {
        this.countStandard = countStandard;
    }

    public String getCountStandardText() {
        return countStandardText;
    }

    public void setCountStandardText(String countStandardText) {
        this.countStandardText = countStandardText;
    }

    public List<Map> getFeeCalculateRuleList() {
        return feeCalculateRuleList;
    }

    public void setFeeCalculateRuleList(List<Map> feeCalculateRuleList) {
        this.feeCalculateRuleList = feeCalculateRuleList;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Returns the stored list reference, possibly null.
     */
    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
