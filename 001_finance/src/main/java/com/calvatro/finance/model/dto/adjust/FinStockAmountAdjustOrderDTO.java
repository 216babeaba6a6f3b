package com.calvatro.finance.model.dto.adjust;

import com.calvatro.finance.model.vo.adjust.FinStockAmountAdjustOrderVO;

/**
 * A stock amount adjustment order as the order pages show it: the order with its status text.
 */
public class FinStockAmountAdjustOrderDTO extends FinStockAmountAdjustOrderVO {
    private static final long serialVersionUID = 1L;

    private String approvalStatusStr;

    public String getApprovalStatusStr() {
        return approvalStatusStr;
    }

    public void setApprovalStatusStr(String approvalStatusStr) {
        this.approvalStatusStr = approvalStatusStr;
    }
}
