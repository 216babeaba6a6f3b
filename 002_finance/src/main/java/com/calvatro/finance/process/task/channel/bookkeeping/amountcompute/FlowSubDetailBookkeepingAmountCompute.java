/*
 * Splits a flow amount into tax-rate detail records plus a remainder record. innerCompute sums
 * order tax detail grouped by type and rate, and sums actual pay flow with the same params. It
 * subtracts the detail total from each flow row, so the difference is booked under the
 * goods-payment-return payment type. Detail rows are expanded by taxAmountSplit and remainder rows
 * become INNER_OUT_TOTAL records, all returned in one list without going through
 * getBookkeepingPOs.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 流水拆分子科目计算
 */
public class FlowSubDetailBookkeepingAmountCompute extends FlowBaseBookkeepingAmountCompute {

    public FlowSubDetailBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }

    @Override
    public List<ChannelBookkeepingPO> innerCompute() {
        // 计算订单税率明细的值
        List<ChannelBookkeepingProcessDTO> orderTaxProcessDTOList = channelBookkeepingOrderTaxDetailMapper.groupSumAmountByTypeAndRate(params);
        // Null entries from the grouped query are dropped before summing, because getTotalAmount
        // is called on every entry.
        orderTaxProcessDTOList = orderTaxProcessDTOList.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());

        // 获取到详细结果的金额之和
        BigDecimal detailTotalAmount = BigDecimal.ZERO;
        // For example, detail rows of 300.00 at one rate and 200.00 at another give a detail total
        // of 500.00.
        for (ChannelBookkeepingProcessDTO channelBookkeepingProcessDTO : orderTaxProcessDTOList) {
            detailTotalAmount = detailTotalAmount.add(channelBookkeepingProcessDTO.getTotalAmount());
        }
        BigDecimal detailTotalAmountTemp = detailTotalAmount;

        // 计算得到对应流水的值
        List<ChannelBookkeepingProcessDTO> flowProcessDTOList = channelActualPayFlowMapper.sumAmountByType(params);
        // Each flow row loses the whole detail total and is changed in place; for example, a flow
        // sum of 520.00 minus a detail total of 500.00 leaves 20.00.
        flowProcessDTOList = flowProcessDTOList.stream().filter(ObjectUtil::isNotEmpty).map(processDTO -> {
            processDTO.setTotalAmount(processDTO.getTotalAmount().subtract(detailTotalAmountTemp));
            // 流水减去明细后的差额记为商品退款
            processDTO.setChannelPaymentType(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN.getKey());
            return processDTO;
        }).collect(Collectors.toList());

        // Detail split records come first in the list, followed by the remainder records.
        List<ChannelBookkeepingPO> bookkeepingPOS = new ArrayList<>();
        orderTaxProcessDTOList.forEach(orderTaxProcessDTO -> bookkeepingPOS.addAll(taxAmountSplit(orderTaxProcessDTO)));
        flowProcessDTOList.forEach(flowProcessDTO -> bookkeepingPOS.add(buildChannelBookkeepingPO(AmountTypeEnum.INNER_OUT_TOTAL, flowProcessDTO)));
        return bookkeepingPOS;
    }

    /**
     * 不使用，计算在 innerCompute 中完成
     * @param processDTOList
     * @return null
     */
    @Override
    public List<ChannelBookkeepingPO> getBookkeepingPOs(List<ChannelBookkeepingProcessDTO> processDTOList) {
        return null;
    }
}
