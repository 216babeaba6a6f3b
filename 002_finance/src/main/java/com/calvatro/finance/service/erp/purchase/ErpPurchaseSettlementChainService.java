/*
 * Declares the purchase settlement chain steps: convertByStr turns an order number into a
 * parameter DTO, generate builds chain DTOs from either form, and executeChain runs one chain.
 */
package com.calvatro.finance.service.erp.purchase;

import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainParamDTO;

import java.util.List;

public interface ErpPurchaseSettlementChainService {

    ErpPurchaseSettlementChainParamDTO convertByStr(String orderNo);

    List<ErpPurchaseSettlementChainDTO> generate(String orderNo) throws Exception;
    List<ErpPurchaseSettlementChainDTO> generate(ErpPurchaseSettlementChainParamDTO chainParamDTO) throws Exception;
    void executeChain(ErpPurchaseSettlementChainDTO chain, Boolean... asyncFlag);
}
