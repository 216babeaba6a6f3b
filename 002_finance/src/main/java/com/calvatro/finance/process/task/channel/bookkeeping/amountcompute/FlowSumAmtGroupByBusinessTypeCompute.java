/*
 * Sums channel flow amounts per business type across the configured flow sources and books each
 * non-zero sum as one INNER_OUT_TOTAL record. flowSumAmountGroupByBusinessType reads online pay
 * flows or imported flows for each configured flow type and merges rows that share a business
 * type. innerCompute then stamps the payment type on each group and builds the records. The
 * mappers, query parameters and settlement config come from the base class, and subclasses reuse
 * the grouping method.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class FlowSumAmtGroupByBusinessTypeCompute extends BaseBookkeepingAmountCompute {

    public FlowSumAmtGroupByBusinessTypeCompute(ChannelSettlementParamDTO settlementParamDTO, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(settlementParamDTO, channelPaymentTypeEnum);
    }

    /**
     * Rows are merged by their integer business type key, so online and imported sums for the same
     * type end up in one DTO. For example, online type 1 = 100 and imported type 1 = 30 give a
     * single group of 130. The returned list follows HashMap order, so callers must not rely on
     * its ordering.
     */
    protected List<ChannelBookkeepingProcessDTO> flowSumAmountGroupByBusinessType() {
        List<SettlementFlowTypeEnum> settlementFlowTypeEnums = settlementParamDTO.getSettlementConfig().getSettlementFlowTypeEnums();
        Map<Integer, ChannelBookkeepingProcessDTO> businessSumProcessDTOMap = new HashMap<>();
        for (SettlementFlowTypeEnum settlementFlowTypeEnum : settlementFlowTypeEnums) {
            List<ChannelBookkeepingProcessDTO> sumProcessDTO;
            // Any flow type other than ONLINE_FLOW reads imported flows with offlineFlowParams,
            // and a flow type listed twice queries and adds its source twice.
            if (SettlementFlowTypeEnum.ONLINE_FLOW.equals(settlementFlowTypeEnum)) {
                sumProcessDTO = channelActualPayFlowMapper.sumAmountGroupByBusinessType(onlineFlowParams);
            } else {
                sumProcessDTO = channelActualFlowImportMapper.sumAmountGroupByBusinessType(offlineFlowParams);
            }
            if (ObjectUtil.isNotEmpty(sumProcessDTO)) {
                // Drops null rows so the loop below can read each row's business type and amount.
                sumProcessDTO = sumProcessDTO.stream()
                        .filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
                sumProcessDTO.forEach(channelBookkeepingProcessDTO -> {
                    BigDecimal totalAmount = channelBookkeepingProcessDTO.getTotalAmount();
                    if (businessSumProcessDTOMap.containsKey(channelBookkeepingProcessDTO.getBusinessTypeEnum())) {
                        ChannelBookkeepingProcessDTO processDTO = businessSumProcessDTOMap.get(channelBookkeepingProcessDTO.getBusinessTypeEnum());
                        processDTO.setTotalAmount(processDTO.getTotalAmount().add(totalAmount));
                    } else {
                        // The first row for a type is copied into a new DTO, so later additions
                        // change this copy and not the mapper's row.
                        ChannelBookkeepingProcessDTO processDTO = new ChannelBookkeepingProcessDTO();
                        processDTO.setBusinessType(channelBookkeepingProcessDTO.getBusinessType());
                        processDTO.setBusinessTypeEnum(channelBookkeepingProcessDTO.getBusinessTypeEnum());
                        processDTO.setTotalAmount(channelBookkeepingProcessDTO.getTotalAmount());
                        businessSumProcessDTOMap.put(channelBookkeepingProcessDTO.getBusinessTypeEnum(), processDTO);
                    }
                });
            }
        }
        return new ArrayList<>(businessSumProcessDTOMap.values());
    }

    @Override
    protected List<ChannelBookkeepingPO> innerCompute() {
        List<ChannelBookkeepingProcessDTO> totalAmountProcessDTOs = flowSumAmountGroupByBusinessType();
        // Only zero totals are skipped; negative sums still produce a record.
        return totalAmountProcessDTOs.stream().filter(o -> BigDecimal.ZERO.compareTo(o.getTotalAmount()) != 0).map(processDTO -> {
            processDTO.setChannelPaymentType(channelPaymentTypeEnum.getKey());
            return buildChannelBookkeepingPO(AmountTypeEnum.INNER_OUT_TOTAL, processDTO);
        }).collect(Collectors.toList());
    }
}
