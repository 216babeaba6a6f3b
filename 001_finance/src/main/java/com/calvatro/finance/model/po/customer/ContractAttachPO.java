/*
 * Records one attachment of a contract, namely its display name and stored path, keyed by the
 * contract's id and code, with two further contract ids kept beside them. Fields are set and read
 * directly through plain accessors that copy nothing and check nothing.
 */
package com.calvatro.finance.model.po.customer;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table contract_attach; the audit columns come from BasePO.
 */
public class ContractAttachPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * contractId, oldContractId and newContractId are independent; setting one never changes the
     * others, so a caller moving an attachment between contracts must set each one it needs.
     */
    private Long contractId;

    private Long oldContractId;

    private Long newContractId;

    private String contractCode;

    private String attachName;

    private String attachPath;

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

    public String getAttachName() {
        return attachName;
    }

    public void setAttachName(String attachName) {
        this.attachName = attachName;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }
}
