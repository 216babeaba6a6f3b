/*
 * Turns the request's list of bill dates into one CheckIteratorDTO per date, each pairing that
 * date with the store setting of the enclosing loop, so the nodes iterated over it run once per
 * store and date.
 */
package com.calvatro.finance.process.task.b2c.common;

import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIteratorComponent;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 按账单日期迭代当前店铺配置
 */
@LiteflowComponent("billDateIteratorNode")
public class BillDateIteratorNode extends NodeIteratorComponent {
    @Override
    public Iterator<CheckIteratorDTO> processIterator() throws Exception {
        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();
        StoreSettingDTO storeSettingDTO = this.getCurrLoopObj();

        List<Date> billDates = erpPaymentChainDTO.getDateList();

        // All items share the same StoreSettingDTO instance; an empty date list yields an empty
        // iterator and no iterations, while a null list fails on stream().
        return billDates.stream().map(date -> {
            CheckIteratorDTO checkIteratorDTO = new CheckIteratorDTO();
            checkIteratorDTO.setBillDate(date);
            checkIteratorDTO.setStoreSettingDTO(storeSettingDTO);
            return checkIteratorDTO;
        }).collect(Collectors.toList()).iterator();
    }
}
