/*
 * Holds a contract's discount rate with the category and brand id lists tied to it, as
 * serializable fields and no logic. Each setter stores its argument as given and each getter
 * returns the stored reference, so nothing is validated, defaulted or copied.
 */
package com.calvatro.finance.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ContractCategoryBrandRelationDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long contractId;

    private String contractCode;

    /**
     * BigDecimal keeps the rate's scale, so 0.1 and 0.10 are unequal under equals and are best
     * compared with compareTo.
     */
    private BigDecimal discountRate;

    /**
     * The setter keeps the caller's list itself, so later edits to that list show through
     * getCategoryList; brandList behaves the same way.
     */
    private List<Long> categoryList;

    private List<Long> brandList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public BigDecimal getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(BigDecimal discountRate) {
        this.discountRate = discountRate;
    }

    public List<Long> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Long> categoryList) {
        this.categoryList = categoryList;
    }

    public List<Long> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<Long> brandList) {
        this.brandList = brandList;
    }
}
