/*
 * Turns the store currently being looped over into one work item per bill date for the next chain
 * step. It reads the date list and the chain enum from the shared request data and pairs each date
 * with the same store object, so every item built for a store refers to one shared store instance.
 */
package com.calvatro.finance.process.task.novo.iterator;

import com.calvatro.finance.model.dto.novo.BaseStoreInfoDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementDateIteratorDTO;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIteratorComponent;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

@LiteflowComponent("novoStoreDateIteratorNode")
public class NovoStoreDateIteratorNode extends NodeIteratorComponent {

    @Override
    public Iterator<NovoSettlementDateIteratorDTO> processIterator() throws Exception {
        NovoSettlementChainDTO novoSettlementChainDTO = getRequestData();
        // The current item of the enclosing loop, cast to a store; this same instance is placed in
        // every item built below.
        BaseStoreInfoDTO baseStoreInfoDTO = getCurrLoopObj();
        List<Date> billDates = novoSettlementChainDTO.getDateList();
        return billDates.stream().map(o -> {
            NovoSettlementDateIteratorDTO dateIteratorDTO = new NovoSettlementDateIteratorDTO();
            dateIteratorDTO.setBillDate(o);
            dateIteratorDTO.setBaseStoreInfoDTO(baseStoreInfoDTO);
            dateIteratorDTO.setNovoSettlementChainEnum(novoSettlementChainDTO.getNovoSettlementChainEnum());
            return dateIteratorDTO;
        }).collect(Collectors.toList()).iterator();
    }
}
