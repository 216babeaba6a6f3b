/*
 * Produces at most one bookkeeping row holding the summed flow amount for the channel, store and
 * period, filtered by parameters the base class prepares. flowSumAmount adds the online pay-flow
 * total, the imported-flow total, or both, as configured, and innerCompute turns a non-zero sum
 * into a single row for the given payment type.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.SettlementFlowTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.BaseBookkeepingAmountCompute;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 流出-总额
 */
public class FlowSumAmtCompute extends BaseBookkeepingAmountCompute {
    public FlowSumAmtCompute(ChannelSettlementParamDTO settlementParamDTO, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(settlementParamDTO, channelPaymentTypeEnum);
    }

    /**
     * Sums sumAmountByParams over the configured sources and skips any that return null, so it
     * returns zero when nothing matches or no source is listed.
     */
    protected BigDecimal flowSumAmount() {
        List<SettlementFlowTypeEnum> settlementFlowTypeEnums = settlementParamDTO.getSettlementConfig().getSettlementFlowTypeEnums();
        BigDecimal totalAmountSum = BigDecimal.ZERO;
        BigDecimal totalAmount;
        for (SettlementFlowTypeEnum settlementFlowTypeEnum : settlementFlowTypeEnums) {
            if (SettlementFlowTypeEnum.ONLINE_FLOW.equals(settlementFlowTypeEnum)) {
                totalAmount = channelActualPayFlowMapper.sumAmountByParams(onlineFlowParams);
            } else {
                totalAmount = channelActualFlowImportMapper.sumAmountByParams(offlineFlowParams);
            }

            if (ObjectUtil.isNotEmpty(totalAmount)) {
                totalAmountSum = totalAmountSum.add(totalAmount);
            }
        }

        return totalAmountSum;
    }

    @Override
    protected List<ChannelBookkeepingPO> innerCompute() {
        List<ChannelBookkeepingPO> result = new ArrayList<>();
        BigDecimal totalAmount = flowSumAmount();
        // A zero sum produces no row at all rather than a zero-amount row; compareTo also treats a
        // value such as 0.00 as zero.
        if (BigDecimal.ZERO.compareTo(totalAmount) == 0) {
            return result;
        }

        ChannelBookkeepingProcessDTO processDTO = new ChannelBookkeepingProcessDTO();
        processDTO.setChannelPaymentType(channelPaymentTypeEnum.getKey());
        processDTO.setTotalAmount(totalAmount);
        ChannelBookkeepingPO bookkeepingPO = buildChannelBookkeepingPO(AmountTypeEnum.INNER_OUT_TOTAL, processDTO);
        result.add(bookkeepingPO);
        return result;
    }
}
