/*
 * Takes the transaction total from the actual pay flow sum over the shared params, defaulting to
 * zero.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

public class TotalByFlowBookkeepingAmountCompute extends TotalBaseBookkeepingAmountCompute {
    public TotalByFlowBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }


    @Override
    public BigDecimal getTotalAmount() {
        BigDecimal totalAmount = BigDecimal.ZERO;
        // Null rows are dropped and only the first remaining row's amount is used. With no rows
        // the total stays zero, which innerCompute turns into no record.
        List<ChannelBookkeepingProcessDTO> processDTOList = channelActualPayFlowMapper.sumAmountByType(params);
        processDTOList = processDTOList.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(processDTOList)) {
            totalAmount = processDTOList.get(0).getTotalAmount();
        }
        return totalAmount;
    }
}
