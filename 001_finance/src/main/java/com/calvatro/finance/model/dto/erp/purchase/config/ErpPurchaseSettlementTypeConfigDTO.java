/*
 * Groups settlement company configurations under one purchase config type, holding one enum value
 * and a list of ErpPurchaseSettlementCompanyConfigDTO. Each listed item also stores its own
 * purchaseConfigType, and nothing here checks that those match this one.
 */
package com.calvatro.finance.model.dto.erp.purchase.config;

import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseConfigTypeEnum;

import java.util.List;

public class ErpPurchaseSettlementTypeConfigDTO {
    private ErpPurchaseConfigTypeEnum purchaseConfigType;

    private List<ErpPurchaseSettlementCompanyConfigDTO> purchaseSettlementCompanyConfigDTOList;

    public ErpPurchaseConfigTypeEnum getPurchaseConfigType() {
        return purchaseConfigType;
    }

    public void setPurchaseConfigType(ErpPurchaseConfigTypeEnum purchaseConfigType) {
        this.purchaseConfigType = purchaseConfigType;
    }

    /**
     * Returns the list reference itself, so changes made through it alter this object; it is null
     * until set.
     */
    public List<ErpPurchaseSettlementCompanyConfigDTO> getPurchaseSettlementCompanyConfigDTOList() {
        return purchaseSettlementCompanyConfigDTOList;
    }

    public void setPurchaseSettlementCompanyConfigDTOList(List<ErpPurchaseSettlementCompanyConfigDTO> purchaseSettlementCompanyConfigDTOList) {
        this.purchaseSettlementCompanyConfigDTOList = purchaseSettlementCompanyConfigDTOList;
    }
}
