/*
 * Expands one store's check settings into one loop item per bill date. It pairs each date in the
 * chain's date list that falls on or after the setting's check start date with that setting. It
 * must run inside the store iterator loop, because getCurrLoopObj has to yield a
 * StoreCheckProjectSettingDTO.
 */
package com.calvatro.finance.process.task.b2b.check;

import com.calvatro.finance.model.dto.b2b.B2bCheckIteratorDTO;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIteratorComponent;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

@LiteflowComponent("b2bBillDateIteratorNode")
public class B2bBillDateIteratorNode extends NodeIteratorComponent {

    @Override
    public Iterator<B2bCheckIteratorDTO> processIterator() throws Exception {
        ErpOmsChainDTO erpOmsChainDTO = this.getRequestData();
        StoreCheckProjectSettingDTO storeCheckProjectSettingDTO = this.getCurrLoopObj();
        List<Date> billDates = erpOmsChainDTO.getDateList();
        // Example: with a start date of the 5th and dates 3rd, 5th and 7th, items are built for
        // the 5th and 7th only. The whole list is collected before the iterator is returned.
        return billDates.stream().filter(o -> o.compareTo(storeCheckProjectSettingDTO.getCheckStartDate()) >= 0).map(o -> {
            B2bCheckIteratorDTO b2bCheckIteratorDTO = new B2bCheckIteratorDTO();
            b2bCheckIteratorDTO.setBillDate(o);
            b2bCheckIteratorDTO.setStoreCheckProjectSettingDTO(storeCheckProjectSettingDTO);
            return b2bCheckIteratorDTO;
        }).collect(Collectors.toList()).iterator();
    }
}
