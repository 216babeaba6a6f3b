/*
 * Books a split payment type from two sources. Order tax detail rows grouped by group and rate are
 * each expanded through taxAmountSplit. The flow total from flowSumAmount, reduced by the sum of
 * those detail rows, is booked as a single INNER_OUT_TOTAL record. The settlement rule for this
 * payment type supplies the split-out payment type used for that remainder.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelPaymentTypeSettlementRule;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SplitFlowSumAmtGroupCompute extends FlowSumAmtCompute {

    public SplitFlowSumAmtGroupCompute(ChannelSettlementParamDTO settlementParamDTO, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(settlementParamDTO, channelPaymentTypeEnum);
    }

    @Override
    protected List<ChannelBookkeepingPO> innerCompute() {
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        // The rule for this payment type must exist, because its split-out payment type is read
        // below without a check.
        ChannelPaymentTypeSettlementRule channelPaymentTypeSettlementRule = settlementConfig
                .getChannelPaymentTypeSettlementRuleMap().get(channelPaymentTypeEnum);

        List<ChannelBookkeepingProcessDTO> orderTaxProcessDTOList = channelBookkeepingOrderTaxDetailMapper.groupSumAmountByGroupAndRate(splitDetailQueryParams);
        // Null rows are dropped before summing, so they add nothing to detailTotalAmount.
        orderTaxProcessDTOList = orderTaxProcessDTOList.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        BigDecimal detailTotalAmount = BigDecimal.ZERO;
        for (ChannelBookkeepingProcessDTO channelBookkeepingProcessDTO : orderTaxProcessDTOList) {
            detailTotalAmount = detailTotalAmount.add(channelBookkeepingProcessDTO.getTotalAmount());
        }
        BigDecimal totalAmount = flowSumAmount();
        // the part of the flow total not covered by the split details goes to the split-out payment type
        ChannelBookkeepingProcessDTO otherProcessDTO = new ChannelBookkeepingProcessDTO();
        otherProcessDTO.setChannelPaymentType(channelPaymentTypeSettlementRule.getSplitOutChannelPaymentTypeEnum().getKey());
        // For example, a flow total of 1000 with details of 300 and 450 leaves 250. If the details
        // add up to more than the flow total, the remainder is negative and is still booked.
        otherProcessDTO.setTotalAmount(totalAmount.subtract(detailTotalAmount));

        List<ChannelBookkeepingPO> bookkeepingPOS = new ArrayList<>();

        orderTaxProcessDTOList.forEach(channelBookkeepingProcessDTO -> {
            bookkeepingPOS.addAll(taxAmountSplit(channelBookkeepingProcessDTO));
        });

        // A remainder of exactly zero produces no record; a negative remainder is still booked.
        if (BigDecimal.ZERO.compareTo(otherProcessDTO.getTotalAmount()) != 0) {
            bookkeepingPOS.add(buildChannelBookkeepingPO(AmountTypeEnum.INNER_OUT_TOTAL, otherProcessDTO));
        }
        return bookkeepingPOS;
    }
}
