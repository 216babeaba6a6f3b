/*
 * Carries one discount entry that links a contract, by both id and code, to a category and a
 * brand. It uses plain getters and setters over the fields inherited from BaseVO, and no setter
 * checks its argument.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

/**
 * A contract's category-brand discount as the list, page and get answers show it (the stored row's fields).
 */
public class ContractCategoryBrandRelationVO extends BaseVO {

    /**
     * contractId and contractCode are stored separately and never checked against each other. They
     * can therefore disagree when only one of them is set.
     */
    private Long contractId;
    private String contractCode;
    private Long categoryId;
    private Long brandId;
    /**
     * BigDecimal keeps the rate exact. No range or scale is enforced here, so the form of the
     * value is whatever the caller stores.
     */
    private BigDecimal discountRate;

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

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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
}
