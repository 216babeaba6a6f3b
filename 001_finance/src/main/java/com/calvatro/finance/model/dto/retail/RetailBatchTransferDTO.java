/*
 * Bundles an Integer type, a list of code strings and a remark into one mutable serializable
 * value, with plain accessors and no validation.
 */
package com.calvatro.finance.model.dto.retail;

import java.io.Serializable;
import java.util.List;

public class RetailBatchTransferDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer type;

    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * here.
     */
    private List<String> codes;

    private String remark;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<String> getCodes() {
        return codes;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
