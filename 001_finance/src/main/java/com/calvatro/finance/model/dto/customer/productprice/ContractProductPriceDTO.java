/*
 * Flat serializable bean holding paging numbers, a merchant list alongside a single merchant,
 * product and store descriptors, contract references, two Date validity times plus a String
 * endExpireTime, and cost and sale price figures. Every field is a nullable wrapper or reference
 * with a plain getter and setter, so the object can be partly filled, and no field is computed
 * from another.
 */
package com.calvatro.finance.model.dto.customer.productprice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ContractProductPriceDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both are Integer and null unless set; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    /**
     * merchantId, merchantCode and merchantName are separate fields with no lookup between them;
     * setting the id does not fill the code or name.
     */
    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    /**
     * contractTypeText and contractType are set independently, like the status pair in the adjust
     * header, and nothing here keeps the text in step with the code.
     */
    private String contractTypeText;

    private Integer contractType;

    /**
     * The mp-prefixed strings, categoryName and mpBrandName are descriptive text carried as set,
     * beside the numeric mpId.
     */
    private String mpSpec;

    private String mpName;

    private String mpMeasurementUnit;

    /**
     * mpType and turnoverChannel are raw Integer codes; this class gives them no named values.
     */
    private Integer mpType;

    private String categoryName;

    private String mpBrandName;

    private Integer turnoverChannel;

    /**
     * costTaxAmt, costTaxRate, costWithTaxUnitAmt and costWithoutTaxUnitAmt are four independent
     * BigDecimals; none is derived from the others here, so changing a rate leaves the amounts as
     * they were.
     */
    private BigDecimal costTaxAmt;

    private BigDecimal costTaxRate;

    /**
     * contractCode sits beside contractId; neither is derived from the other.
     */
    private String contractCode;

    private Long storeId;

    private Long mpId;

    /**
     * id, mpId, storeId, contractId and companyId are all Long wrappers and may be null.
     */
    private Long id;

    /**
     * A free String stored as given; the amounts are neither tagged with nor converted by it.
     */
    private String currencyCode;

    private Long contractId;

    /**
     * expireTime and effectiveTime are mutable java.util.Date objects stored by reference, so
     * mutating the Date passed to a setter changes this object's value too.
     */
    private Date expireTime;

    private Date effectiveTime;

    private String mpCode;

    private String mpBarcode;

    /**
     * storeCode sits beside storeId with no link; either may be set alone.
     */
    private String storeCode;

    private BigDecimal costWithTaxUnitAmt;

    private BigDecimal costWithoutTaxUnitAmt;

    /**
     * The sale rate and unit amounts, like id, mpId and contractId, have the same names and types
     * as in ContractProductPriceAdjustDetailDTO, so a copy by property name between the two
     * carries them across.
     */
    private BigDecimal saleTaxRate;

    private BigDecimal saleWithoutTaxUnitAmt;

    private BigDecimal saleWithTaxUnitAmt;

    private Long companyId;

    /**
     * A plain String; nothing here generates or checks it.
     */
    private String uuid;

    /**
     * Held by the caller's reference next to the single merchantId; the class does not merge or
     * check them against each other.
     */
    private List<Long> merchantIds;

    /**
     * A String, unlike the Date-typed expireTime, so its format is whatever the caller supplies
     * and nothing parses it here.
     */
    private String endExpireTime;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getContractTypeText() {
        return contractTypeText;
    }

    public void setContractTypeText(String contractTypeText) {
        this.contractTypeText = contractTypeText;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public String getMpSpec() {
        return mpSpec;
    }

    public void setMpSpec(String mpSpec) {
        this.mpSpec = mpSpec;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpMeasurementUnit() {
        return mpMeasurementUnit;
    }

    public void setMpMeasurementUnit(String mpMeasurementUnit) {
        this.mpMeasurementUnit = mpMeasurementUnit;
    }

    public Integer getMpType() {
        return mpType;
    }

    public void setMpType(Integer mpType) {
        this.mpType = mpType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMpBrandName() {
        return mpBrandName;
    }

    public void setMpBrandName(String mpBrandName) {
        this.mpBrandName = mpBrandName;
    }

    public Integer getTurnoverChannel() {
        return turnoverChannel;
    }

    public void setTurnoverChannel(Integer turnoverChannel) {
        this.turnoverChannel = turnoverChannel;
    }

    public BigDecimal getCostTaxAmt() {
        return costTaxAmt;
    }

    public void setCostTaxAmt(BigDecimal costTaxAmt) {
        this.costTaxAmt = costTaxAmt;
    }

    public BigDecimal getCostTaxRate() {
        return costTaxRate;
    }

    public void setCostTaxRate(BigDecimal costTaxRate) {
        this.costTaxRate = costTaxRate;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public Date getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Date effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getMpBarcode() {
        return mpBarcode;
    }

    public void setMpBarcode(String mpBarcode) {
        this.mpBarcode = mpBarcode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public BigDecimal getCostWithTaxUnitAmt() {
        return costWithTaxUnitAmt;
    }

    public void setCostWithTaxUnitAmt(BigDecimal costWithTaxUnitAmt) {
        this.costWithTaxUnitAmt = costWithTaxUnitAmt;
    }

    public BigDecimal getCostWithoutTaxUnitAmt() {
        return costWithoutTaxUnitAmt;
    }

    public void setCostWithoutTaxUnitAmt(BigDecimal costWithoutTaxUnitAmt) {
        this.costWithoutTaxUnitAmt = costWithoutTaxUnitAmt;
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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getEndExpireTime() {
        return endExpireTime;
    }

    public void setEndExpireTime(String endExpireTime) {
        this.endExpireTime = endExpireTime;
    }
}
