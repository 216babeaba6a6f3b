/*
 * Books every summed flow row as-is as an INNER_OUT_TOTAL record, with no subtraction and no tax
 * split.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 流水总金额计算
 */
public class FlowTotalBookkeepingAmountCompute extends FlowBaseBookkeepingAmountCompute {

    public FlowTotalBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }

    @Override
    public List<ChannelBookkeepingPO> getBookkeepingPOs(List<ChannelBookkeepingProcessDTO> processDTOList) {
        // One record is built per row, in query order, and an empty row list gives an empty
        // result.
        return processDTOList.stream().map(channelBookkeepingProcessDTO ->
                buildChannelBookkeepingPO(AmountTypeEnum.INNER_OUT_TOTAL, channelBookkeepingProcessDTO)).collect(Collectors.toList());
    }
}
