package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table retail_merchant_settlement; the audit columns come from BasePO.
 */
public class RetailMerchantSettlementPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String batchNo;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
}
