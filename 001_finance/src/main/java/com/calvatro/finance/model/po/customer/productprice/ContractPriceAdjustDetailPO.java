/*
 * Holds one line of a price adjustment: an adjust code, a supplier by code and name, a contract id
 * and an mpId, and a sale tax rate with sale unit prices with and without tax. It declares its own
 * id, tenant, delete flag, version and audit fields rather than inheriting them. It also holds a
 * list of ids in idList, the only field carrying the @Transient annotation.
 */
package com.calvatro.finance.model.po.customer.productprice;

import com.calvatro.db.annotation.Transient;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.math.BigDecimal;

/**
 * Row of table contract_price_adjust_detail; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class ContractPriceAdjustDetailPO implements Serializable {

    /**
     * serialVersionUID stays 1L, so older serialized detail lines still deserialize; fields new to
     * the class read back as null.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long companyId;

    /**
     * isDeleted is a Long and versionNo an Integer; both start null, and neither is set by this
     * class.
     */
    private Long isDeleted;

    private Integer versionNo;

    private Long createUserid;

    private String createUsername;

    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    private String supplierCode;

    private String supplierName;

    /**
     * adjustCode is a plain string; no numeric id of an adjustment is kept here.
     */
    private String adjustCode;

    @Transient
    private List<Long> idList;

    /**
     * contractId and mpId are single values, so one detail line refers to at most one contract and
     * one mpId.
     */
    private Long contractId;

    private Long mpId;

    /**
     * saleTaxRate, saleWithoutTaxUnitAmt and saleWithTaxUnitAmt are stored independently. Setting
     * saleTaxRate to 0.13 leaves both amounts unchanged, and nothing checks the with-tax amount
     * against the other amount and the rate.
     */
    private BigDecimal saleTaxRate;

    private BigDecimal saleWithoutTaxUnitAmt;

    private BigDecimal saleWithTaxUnitAmt;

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

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getAdjustCode() {
        return adjustCode;
    }

    public void setAdjustCode(String adjustCode) {
        this.adjustCode = adjustCode;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public BigDecimal getSaleTaxRate() {
        return saleTaxRate;
    }

    public void setSaleTaxRate(BigDecimal saleTaxRate) {
        this.saleTaxRate = saleTaxRate;
    }

    public BigDecimal getSaleWithoutTaxUnitAmt() {
        return saleWithoutTaxUnitAmt;
    }

    public void setSaleWithoutTaxUnitAmt(BigDecimal saleWithoutTaxUnitAmt) {
        this.saleWithoutTaxUnitAmt = saleWithoutTaxUnitAmt;
    }

    public BigDecimal getSaleWithTaxUnitAmt() {
        return saleWithTaxUnitAmt;
    }

    public void setSaleWithTaxUnitAmt(BigDecimal saleWithTaxUnitAmt) {
        this.saleWithTaxUnitAmt = saleWithTaxUnitAmt;
    }
}
