/*
 * Serializable holder of one product line under a contract: single product, category and brand ids
 * with matching id lists, sale and cost unit amounts with and without tax, tax, discount and
 * settle rates, contract and customer identifiers, paging values and a list of further
 * ContractProductDTO objects. ContractDTO carries a list of these. Accessors store and return
 * values directly; no amount is computed from another.
 */
package com.calvatro.finance.model.dto.customer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * equals is not overridden, so a list of these can hold two entries with identical fields.
 */
public class ContractProductDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept alongside mpIdList; both may be set and the class does not reconcile them. categoryId
     * with categoryIdList and brandId with brandIdList follow the same pattern.
     */
    private Long mpId;

    /**
     * Free-form String with no format check; the path text supplied is stored unchanged.
     */
    private String fullIdPath;

    private Long categoryId;

    private List<Long> mpIdList;

    private List<Long> categoryIdList;

    private List<Long> brandIdList;

    private Long brandId;

    /**
     * Setting discountRate does not change any unit amount; rates and amounts are independent
     * BigDecimals.
     */
    private BigDecimal discountRate;

    /**
     * With-tax and without-tax sale amounts are stored separately and not derived from
     * saleTaxRate. Example: setting saleWithTaxUnitAmt to 113 leaves saleWithoutTaxUnitAmt at its
     * old value, so a caller changing one updates the other itself.
     */
    private BigDecimal saleWithTaxUnitAmt;

    private BigDecimal saleWithoutTaxUnitAmt;

    private String contractCode;

    private Long merchantId;

    private Long customerId;

    private String customerCode;

    private String currencyCode;

    private Long companyId;

    /**
     * Links the line to a contract by id while contractCode holds the code; both are kept and can
     * disagree without any check here.
     */
    private Long contractId;

    /**
     * Paging values, unchecked; zero, negative and null are stored as given.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    private Long id;

    private Integer settleType;

    /**
     * The cost side mirrors the sale side: costWithTaxUnitAmt and costWithoutTaxUnitAmt are not
     * computed from costTaxRate.
     */
    private BigDecimal costTaxRate;

    private BigDecimal costWithTaxUnitAmt;

    private String mpCode;

    private String mpName;

    private BigDecimal saleTaxRate;

    private BigDecimal costWithoutTaxUnitAmt;

    /**
     * BigDecimal equality depends on scale (0.50 and 0.5 differ under equals); use compareTo when
     * matching rates.
     */
    private BigDecimal settleRate;

    private Integer contractType;

    /**
     * Nests further ContractProductDTO objects by reference. Putting this object into its own list
     * forms a cycle; Java serialization copes through back-references, but recursive traversal
     * without a visited check would not end.
     */
    private List<ContractProductDTO> list;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getFullIdPath() {
        return fullIdPath;
    }

    public void setFullIdPath(String fullIdPath) {
        this.fullIdPath = fullIdPath;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public List<Long> getMpIdList() {
        return mpIdList;
    }

    public void setMpIdList(List<Long> mpIdList) {
        this.mpIdList = mpIdList;
    }

    public List<Long> getCategoryIdList() {
        return categoryIdList;
    }

    public void setCategoryIdList(List<Long> categoryIdList) {
        this.categoryIdList = categoryIdList;
    }

    public List<Long> getBrandIdList() {
        return brandIdList;
    }

    public void setBrandIdList(List<Long> brandIdList) {
        this.brandIdList = brandIdList;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public BigDecimal getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(BigDecimal discountRate) {
        this.discountRate = discountRate;
    }

    public BigDecimal getSaleWithTaxUnitAmt() {
        return saleWithTaxUnitAmt;
    }

    public void setSaleWithTaxUnitAmt(BigDecimal saleWithTaxUnitAmt) {
        this.saleWithTaxUnitAmt = saleWithTaxUnitAmt;
    }

    public BigDecimal getSaleWithoutTaxUnitAmt() {
        return saleWithoutTaxUnitAmt;
    }

    public void setSaleWithoutTaxUnitAmt(BigDecimal saleWithoutTaxUnitAmt) {
        this.saleWithoutTaxUnitAmt = saleWithoutTaxUnitAmt;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public BigDecimal getSaleTaxRate() {
        return saleTaxRate;
    }

    public void setSaleTaxRate(BigDecimal saleTaxRate) {
        this.saleTaxRate = saleTaxRate;
    }

    public BigDecimal getCostWithoutTaxUnitAmt() {
        return costWithoutTaxUnitAmt;
    }

    public void setCostWithoutTaxUnitAmt(BigDecimal costWithoutTaxUnitAmt) {
        this.costWithoutTaxUnitAmt = costWithoutTaxUnitAmt;
    }

    public BigDecimal getSettleRate() {
        return settleRate;
    }

    public void setSettleRate(BigDecimal settleRate) {
        this.settleRate = settleRate;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    /**
     * Returns the nested list itself, null if never set.
     */
    public List<ContractProductDTO> getList() {
        return list;
    }

    /**
     * Keeps the caller's list; later changes to it are seen through getList.
     */
    public void setList(List<ContractProductDTO> list) {
        this.list = list;
    }
}
