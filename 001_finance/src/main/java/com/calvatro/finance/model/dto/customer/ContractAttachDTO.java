/*
 * Serializable carrier of four nullable values (id, contractId, contractCode and versionNo), set
 * and read through accessors that store and return them unchanged.
 */
package com.calvatro.finance.model.dto.customer;

import java.io.Serializable;

public class ContractAttachDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String contractCode;

    /**
     * Boxed Integer, so null is allowed, and comparing two values with == tests identity rather
     * than value.
     */
    private Integer versionNo;

    private Long id;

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

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
