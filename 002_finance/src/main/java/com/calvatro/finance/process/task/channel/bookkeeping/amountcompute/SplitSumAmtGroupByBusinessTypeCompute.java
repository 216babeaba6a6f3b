/*
 * Books only split detail data. Rows from the order tax detail table, grouped by type and rate,
 * are each expanded through the base class's taxAmountSplit. No flow totals are read, so nothing
 * here is left over as a remainder.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.BaseBookkeepingAmountCompute;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SplitSumAmtGroupByBusinessTypeCompute extends BaseBookkeepingAmountCompute {

    public SplitSumAmtGroupByBusinessTypeCompute(ChannelSettlementParamDTO settlementParamDTO, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(settlementParamDTO, channelPaymentTypeEnum);
    }

    @Override
    public List<ChannelBookkeepingPO> innerCompute() {
        List<ChannelBookkeepingProcessDTO> orderTaxProcessDTOList = channelBookkeepingOrderTaxDetailMapper.groupSumAmountByTypeAndRate(splitDetailQueryParams);
        // Null rows are dropped, and an empty query result gives an empty record list.
        orderTaxProcessDTOList = orderTaxProcessDTOList.stream()
                .filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        List<ChannelBookkeepingPO> bookkeepingPOS = new ArrayList<>();
        // Each grouped row can expand into several records, which are collected in query order.
        orderTaxProcessDTOList.forEach(channelBookkeepingProcessDTO -> {
            bookkeepingPOS.addAll(taxAmountSplit(channelBookkeepingProcessDTO));
        });
        return bookkeepingPOS;
    }
}
