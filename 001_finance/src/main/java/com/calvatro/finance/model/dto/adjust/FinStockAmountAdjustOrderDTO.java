package com.calvatro.finance.model.dto.adjust;

import java.io.Serializable;

public class FinStockAmountAdjustOrderDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String approvalStatusStr;

    private Integer approvalStatus;

    public String getApprovalStatusStr() {
        return approvalStatusStr;
    }

    public void setApprovalStatusStr(String approvalStatusStr) {
        this.approvalStatusStr = approvalStatusStr;
    }

    public Integer getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Integer approvalStatus) {
        this.approvalStatus = approvalStatus;
    }
}
