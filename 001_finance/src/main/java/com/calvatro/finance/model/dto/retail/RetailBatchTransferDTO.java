package com.calvatro.finance.model.dto.retail;

import java.io.Serializable;

public class RetailBatchTransferDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer type;

    private String codes;

    private String remark;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
