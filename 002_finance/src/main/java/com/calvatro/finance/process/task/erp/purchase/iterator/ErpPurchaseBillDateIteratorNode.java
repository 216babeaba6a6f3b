/*
 * Expands the company config being looped over into one item per date in the chain's date list,
 * for a LiteFlow iterator. Each ErpPurchaseSettlementDateIteratorDTO pairs one bill date with the
 * same config object taken from the current loop. The node therefore has to run inside a loop
 * whose items are company configs.
 */
package com.calvatro.finance.process.task.erp.purchase.iterator;

import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementDateIteratorDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIteratorComponent;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

@LiteflowComponent("erpPurchaseBillDateIteratorNode")
public class ErpPurchaseBillDateIteratorNode extends NodeIteratorComponent {

    @Override
    public Iterator<?> processIterator() throws Exception {
        ErpPurchaseSettlementChainDTO chainDTO = this.getRequestData();
        // The current loop object is cast to a company config, so a loop over any other type fails
        // here with a ClassCastException.
        ErpPurchaseSettlementCompanyConfigDTO configDTO = (ErpPurchaseSettlementCompanyConfigDTO) this.getCurrLoopObj();

        List<Date> billDates = chainDTO.getDateList();
        // Dates keep their list order. Two dates give two DTOs that share one config reference,
        // and an empty date list gives an empty iterator.
        return billDates.stream().map(billDate -> {
            ErpPurchaseSettlementDateIteratorDTO dateIteratorDTO = new ErpPurchaseSettlementDateIteratorDTO();
            dateIteratorDTO.setBillDate(billDate);
            dateIteratorDTO.setErpPurchaseSettlementCompanyConfigDTO(configDTO);
            return dateIteratorDTO;
        }).collect(Collectors.toList()).iterator();
    }
}
