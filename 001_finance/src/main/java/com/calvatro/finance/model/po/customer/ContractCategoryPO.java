/*
 * Ties a category, given by code and name, to a contract referred to both by id and by code, with
 * old and new contract ids alongside. Accessors pass values through unchanged, and nothing keeps
 * contractCode in step with contractId.
 */
package com.calvatro.finance.model.po.customer;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table contract_category; the audit columns come from BasePO.
 */
public class ContractCategoryPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String categoryCode;

    private String categoryName;

    private Long contractId;

    private String contractCode;

    /**
     * As in the other contract-linked records here, oldContractId and newContractId are plain
     * values; no code in this class fills them from contractId, so a record built with only
     * contractId set returns null for both.
     */
    private Long oldContractId;

    private Long newContractId;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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
}
