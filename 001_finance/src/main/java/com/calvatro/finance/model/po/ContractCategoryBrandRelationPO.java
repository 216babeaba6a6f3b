/*
 * Holds one contract's link to a category and a brand together with a discount rate. It is a plain
 * mutable bean, and nothing here checks that the ids or the rate are set or consistent with each
 * other.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table contract_category_brand_relation; the audit columns come from BasePO.
 */
public class ContractCategoryBrandRelationPO extends BasePO implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String contractCode;

    private Long categoryId;

    private Long brandId;

    /**
     * BigDecimal equals also compares scale, so 0.9 and 0.90 differ under equals; compare rates
     * with compareTo.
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
