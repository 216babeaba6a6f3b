/*
 * Produces transaction-total records in two parts from the same params. Tax detail rows grouped by
 * type and rate are each split into tax records. Per-store flow sums are reduced by that store's
 * tax-detail total, relabelled as goods payment return income and kept only when non-zero. This
 * class overrides innerCompute itself, so the base class's fetch-and-map path is bypassed.
 */
package com.calvatro.finance.process.task.platform.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.dto.platform.PlatformBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingPO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 交易合计部分逻辑
 */
public class FlowSubDetailPlatformBookkeepingAmountCompute extends FlowBasePlatformBookkeepingAmountCompute{

    public FlowSubDetailPlatformBookkeepingAmountCompute(PlatformPaymentTypeEnum platformPaymentTypeEnum) {
        super(platformPaymentTypeEnum);
    }

    @Override
    public List<PlatformBookkeepingPO> innerCompute() {
        //1.计算税金
        List<PlatformBookkeepingProcessDTO> orderTaxProcessDTOList = platformBookkeepingOrderTaxDetailMapper.groupSumAmountByTypeAndRate(params);
        // Empty rows are dropped before summing so none of them reaches the store map or the tax
        // split.
        orderTaxProcessDTOList = orderTaxProcessDTOList.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());

        // Maps each store id to the sum of its tax-detail amounts, with a null amount counted as
        // zero; two rows for store 7 holding 30 and 20 give 50.
        Map<Long, BigDecimal> storeTotalAmountMap = new HashMap<>();
        for (PlatformBookkeepingProcessDTO platformBookkeepingProcessDTO : orderTaxProcessDTOList) {
            Long storeId  = platformBookkeepingProcessDTO.getStoreId();
            BigDecimal totalAmount = ObjectUtil.defaultIfNull(platformBookkeepingProcessDTO.getTotalAmount(), BigDecimal.ZERO);
            if (storeTotalAmountMap.containsKey(platformBookkeepingProcessDTO.getStoreId())){
                totalAmount = storeTotalAmountMap.get(storeId).add(totalAmount);
            }
            storeTotalAmountMap.put(storeId, totalAmount);
        }

        //2.流水 按店铺合计流水
        List<PlatformBookkeepingProcessDTO> flowProcessDTOList = platformActualPayFlowMapper.sumAmountByStore(params);
        // Each store's flow sum has its tax-detail total subtracted, and a store with no tax rows
        // subtracts zero; a flow sum of 200 against 50 leaves 150.
        flowProcessDTOList = flowProcessDTOList.stream().filter(ObjectUtil::isNotEmpty)
                .map(o1 -> {
                    BigDecimal totalAmount = ObjectUtil.defaultIfNull(storeTotalAmountMap.get(o1.getStoreId()), BigDecimal.ZERO);
                    o1.setTotalAmount(o1.getTotalAmount().subtract(totalAmount));
                    // The payment type is set to the goods payment return key whatever type this
                    // instance was built with.
                    o1.setPlatformPaymentType(PlatformPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME.getKey());
                    return o1;
                })
                .collect(Collectors.toList());
        List<PlatformBookkeepingPO> bookkeepingPOS = new ArrayList<>();
        // Tax records come first in the result, and each grouped row may expand into several
        // records through taxAmountSplit.
        orderTaxProcessDTOList.forEach(channelBookkeepingProcessDTO -> {
            bookkeepingPOS.addAll(taxAmountSplit(channelBookkeepingProcessDTO));
        });
        flowProcessDTOList.forEach(channelBookkeepingProcessDTO -> {
            // compareTo ignores scale, so a remainder of 0.00 also counts as zero, and stores
            // whose flows exactly match their tax total produce no record.
            if (channelBookkeepingProcessDTO.getTotalAmount().compareTo(BigDecimal.ZERO) != 0) {
                bookkeepingPOS.add(buildChannelBookkeepingPO(AmountTypeEnum.INNER_OUT_TOTAL, channelBookkeepingProcessDTO));
            }
        });
        return bookkeepingPOS;
    }

    @Override
    public List<PlatformBookkeepingPO> getBookkeepingPOs(List<PlatformBookkeepingProcessDTO> processDTOList) {
        return null;
    }

}
