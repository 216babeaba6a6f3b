/*
 * Serializable holder linking stores to a contract: single contractId and storeId with matching id
 * lists, store code and name, a deletion flag, paging values, companyId and a nested list of more
 * ContractStoreDTO objects. Accessors pass values straight through.
 */
package com.calvatro.finance.model.dto.customer;

import java.io.Serializable;
import java.util.List;

public class ContractStoreDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long contractId;

    /**
     * Integer flag that may be null; the class itself does not act on it.
     */
    private Integer isDeleted;

    private Integer currentPage;

    private Integer itemsPerPage;

    private String storeCode;

    /**
     * storeId and storeIdList, like contractId and contractIdList, are independent fields; filling
     * both is allowed and nothing here merges them.
     */
    private Long storeId;

    private List<Long> storeIdList;

    private List<Long> contractIdList;

    private Long companyId;

    private String storeName;

    /**
     * Self-typed nested list held by reference; placing this object inside it forms a cycle, which
     * Java serialization handles but recursive traversal does not.
     */
    private List<ContractStoreDTO> list;

    private Long id;

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public List<Long> getStoreIdList() {
        return storeIdList;
    }

    public void setStoreIdList(List<Long> storeIdList) {
        this.storeIdList = storeIdList;
    }

    public List<Long> getContractIdList() {
        return contractIdList;
    }

    public void setContractIdList(List<Long> contractIdList) {
        this.contractIdList = contractIdList;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public List<ContractStoreDTO> getList() {
        return list;
    }

    public void setList(List<ContractStoreDTO> list) {
        this.list = list;
    }

    /**
     * Own record id, distinct from contractId and storeId; null until set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
