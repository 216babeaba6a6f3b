/*
 * Assigns one store to a contract by holding the store's id, code and name beside the contract's
 * id and code, with old and new contract ids. Values pass through the accessors unchanged, and
 * nothing keeps the store code and name consistent with storeId.
 */
package com.calvatro.finance.model.po.customer;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table contract_store; the audit columns come from BasePO.
 */
public class ContractStorePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The three contract ids are independent fields; setting newContractId leaves contractId as it
     * was, and the reverse holds as well.
     */
    private Long contractId;

    private Long oldContractId;

    private Long newContractId;

    private String contractCode;

    /**
     * storeId, storeCode and storeName start null and each is set separately, so a record may hold
     * an id with no code or name.
     */
    private Long storeId;

    private String storeCode;

    private String storeName;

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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
