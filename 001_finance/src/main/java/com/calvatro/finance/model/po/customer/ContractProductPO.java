/*
 * Describes one product line of a contract: an mpId, the contract it belongs to by id and code,
 * old and new contract ids, a settle type, and a cost tax rate with a tax-inclusive unit cost.
 * Like ContractPO it extends nothing and declares its own id, tenant, delete, version and audit
 * fields. Every accessor stores or returns the value untouched.
 */
package com.calvatro.finance.model.po.customer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table contract_product; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class ContractProductPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long companyId;

    /**
     * isDeleted is a Long and starts null; no constructor or initializer sets a default.
     */
    private Long isDeleted;

    private Integer versionNo;

    private Long createUserid;

    private String createUsername;

    /**
     * createTime and updateTime are mutable Date objects shared with callers, not copied.
     */
    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    /**
     * contractId, oldContractId and newContractId are three independent values; none is derived
     * from another.
     */
    private Long contractId;

    private Long oldContractId;

    private Long newContractId;

    /**
     * settleType is an Integer with no meaning assigned here; any value, null included, is kept.
     */
    private Integer settleType;

    /**
     * costTaxRate and costWithTaxUnitAmt are stored as given, with no scale or rounding applied;
     * BigDecimal.equals also compares scale, so 0.13 and 0.130 are not equal, though compareTo
     * returns 0.
     */
    private BigDecimal costTaxRate;

    /**
     * Only the tax-inclusive unit cost is held; nothing here derives a tax-exclusive amount from
     * it and costTaxRate.
     */
    private BigDecimal costWithTaxUnitAmt;

    private String contractCode;

    /**
     * mpId is held alone; no matching code field sits beside it here, unlike
     * ContractProductPricePO, which also keeps mpCode.
     */
    private Long mpId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getOldContractId() {
        return oldContractId;
    }

    public void setOldContractId(Long oldContractId) {
        this.oldContractId = oldContractId;
    }

    public Long getNewContractId() {
        return newContractId;
    }

    public void setNewContractId(Long newContractId) {
        this.newContractId = newContractId;
    }

    public Integer getSettleType() {
        return settleType;
    }

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }

    public BigDecimal getCostTaxRate() {
        return costTaxRate;
    }

    public void setCostTaxRate(BigDecimal costTaxRate) {
        this.costTaxRate = costTaxRate;
    }

    public BigDecimal getCostWithTaxUnitAmt() {
        return costWithTaxUnitAmt;
    }

    public void setCostWithTaxUnitAmt(BigDecimal costWithTaxUnitAmt) {
        this.costWithTaxUnitAmt = costWithTaxUnitAmt;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
}
