/*
 * Books a split payment type per business type in three parts. Detail rows grouped by type and
 * rate are tax-split. Open amounts limited to the configured commission types are booked as
 * TB_COMMISSION under TB_POPULARIZE. The per-type flow sums, reduced by both, are booked as
 * INNER_OUT_TOTAL. businessTotalAmount collects the first two parts and must be complete before
 * the flow sums are reduced, so the steps run in this order.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.TmallFlowBusinessTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelPaymentTypeSettlementRule;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SplitNotOpenFlowSumAmtGroupByBusinessTypeCompute extends FlowSumAmtGroupByBusinessTypeCompute {

    public SplitNotOpenFlowSumAmtGroupByBusinessTypeCompute(ChannelSettlementParamDTO settlementParamDTO, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(settlementParamDTO, channelPaymentTypeEnum);
    }

    @Override
    protected List<ChannelBookkeepingPO> innerCompute() {
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        ChannelPaymentTypeSettlementRule channelPaymentTypeSettlementRule = settlementConfig
                .getChannelPaymentTypeSettlementRuleMap().get(channelPaymentTypeEnum);
        // Maps each business type to the combined detail and open amounts that are subtracted from
        // that type's flow sum.
        Map<Integer, BigDecimal> businessTotalAmount = new HashMap<>();

        List<ChannelBookkeepingProcessDTO> notOpenProcessDTOList = channelBookkeepingOrderTaxDetailMapper.groupSumAmountByTypeAndRate(splitDetailQueryParams);
        notOpenProcessDTOList = notOpenProcessDTOList.stream()
                .filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        groupBusinessTotalAmount(businessTotalAmount, notOpenProcessDTOList);

        // Works on a shallow copy, so adding inCommissionTypeEnums leaves the shared
        // splitDetailQueryParams unchanged.
        Map<String, Object> openParams = new HashMap<>(splitDetailQueryParams);
        openParams.put("inCommissionTypeEnums", settlementConfig.getInCommissionTypeEnums());
        List<ChannelBookkeepingProcessDTO> waitOpenProcessDTOList = channelBookkeepingOrderMergeMapper.sumOpenAmountByParams(openParams);
        waitOpenProcessDTOList = waitOpenProcessDTOList.stream()
                .filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        // The business type must be set before the grouping below, so open amounts are subtracted
        // from the TB_POPULARIZE flow sum.
        waitOpenProcessDTOList.forEach(o -> {
            o.setBusinessTypeEnum(TmallFlowBusinessTypeEnum.TB_POPULARIZE.getValue());
            o.setChannelPaymentType(channelPaymentTypeSettlementRule.getSplitOutChannelPaymentTypeEnum().getKey());
        });
        groupBusinessTotalAmount(businessTotalAmount, waitOpenProcessDTOList);

        List<ChannelBookkeepingProcessDTO> otherWaitOpenProcessDTO =
                super.flowSumAmountGroupByBusinessType();
        otherWaitOpenProcessDTO.forEach(o -> {
            o.setChannelPaymentType(channelPaymentTypeSettlementRule.getSplitOutChannelPaymentTypeEnum().getKey());
            // For example, a type 5 flow sum of 1000 with type 5 detail rows of 600 leaves 400. A
            // type absent from the map subtracts zero.
            o.setTotalAmount(o.getTotalAmount().subtract(ObjectUtil.defaultIfNull(businessTotalAmount.get(o.getBusinessTypeEnum()), BigDecimal.ZERO)));
        });

        // Zero remainders are dropped, while negative remainders are kept and booked.
        otherWaitOpenProcessDTO = otherWaitOpenProcessDTO.stream()
                .filter(o -> BigDecimal.ZERO.compareTo(o.getTotalAmount()) != 0).collect(Collectors.toList());

        // Records are appended in a fixed order: detail tax splits, then commission records, then
        // flow remainders.
        List<ChannelBookkeepingPO> bookkeepingPOS = new ArrayList<>();
        notOpenProcessDTOList.forEach(channelBookkeepingProcessDTO -> {
            bookkeepingPOS.addAll(taxAmountSplit(channelBookkeepingProcessDTO));
        });
        waitOpenProcessDTOList.forEach(channelBookkeepingProcessDTO -> {
                    bookkeepingPOS.add(buildChannelBookkeepingPO(AmountTypeEnum.TB_COMMISSION, channelBookkeepingProcessDTO));
                }
        );
        otherWaitOpenProcessDTO.forEach(channelBookkeepingProcessDTO -> {
            bookkeepingPOS.add(buildChannelBookkeepingPO(AmountTypeEnum.INNER_OUT_TOTAL, channelBookkeepingProcessDTO));
        });

        return bookkeepingPOS;
    }

    /**
     * Adds each row's amount into the given map under its business type and changes that map in
     * place. A null business type is also stored as a key.
     */
    private static void groupBusinessTotalAmount(Map<Integer, BigDecimal> businessTotal, List<ChannelBookkeepingProcessDTO> notOpenProcessDTOList) {
        for (ChannelBookkeepingProcessDTO processDTO : notOpenProcessDTOList) {
            Integer businessTypeEnum = processDTO.getBusinessTypeEnum();
            if (businessTotal.containsKey(businessTypeEnum)) {
                businessTotal.put(businessTypeEnum, businessTotal.get(businessTypeEnum).add(processDTO.getTotalAmount()));
            } else businessTotal.put(businessTypeEnum, processDTO.getTotalAmount());
        }
    }
}
