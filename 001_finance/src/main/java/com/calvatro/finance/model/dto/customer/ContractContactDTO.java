/*
 * Serializable pair of nullable Long ids, the record's own id and a contractId; ContractDTO embeds
 * one instance through its contractContactDTO field.
 */
package com.calvatro.finance.model.dto.customer;

import java.io.Serializable;

public class ContractContactDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long contractId;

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
}
