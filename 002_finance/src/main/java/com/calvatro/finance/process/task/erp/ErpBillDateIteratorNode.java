/*
 * Builds one loop element per bill date, each pairing that date with the bookkeeping config taken
 * from the current loop object, so the loop body runs once per date for that config. The dates
 * come from the chain's request data.
 */
package com.calvatro.finance.process.task.erp;

import com.calvatro.finance.model.dto.erp.SaleOutBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementElementDTO;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIteratorComponent;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

@LiteflowComponent("erpBillDateIteratorNode")
public class ErpBillDateIteratorNode extends NodeIteratorComponent {

    @Override
    public Iterator<SaleOutSettlementElementDTO> processIterator() throws Exception {
        SaleOutSettlementChainDTO saleOutSettlementChainDTO = this.getRequestData();

        // The current loop object is cast to a bookkeeping config on assignment, so a different
        // object type fails here with a ClassCastException.
        SaleOutBookkeepingConfigDTO saleOutBookkeepingConfigDTO = this.getCurrLoopObj();

        List<Date> billDates = saleOutSettlementChainDTO.getDateList();

        // The elements are collected into a list before the iterator is returned. An empty date
        // list gives an empty iterator, so the loop body does not run.
        return billDates.stream().map(o->{
            SaleOutSettlementElementDTO checkIteratorDTO = new SaleOutSettlementElementDTO();
            checkIteratorDTO.setBillDate(o);
            checkIteratorDTO.setSaleOutBookkeepingConfigDTO(saleOutBookkeepingConfigDTO);
            return checkIteratorDTO;
        }).collect(Collectors.toList()).iterator();
    }
}
