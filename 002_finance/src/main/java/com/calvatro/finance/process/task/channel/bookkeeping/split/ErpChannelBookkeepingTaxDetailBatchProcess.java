/*
 * The simplest split variant: it books each merged order's own total with no extra query and no
 * filtering. Every order is passed straight to the inherited buildInnerTaxDetailList, and all
 * resulting entries are collected in input order.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.split;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.dto.channel.ChannelErpOrderInfoDTO;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderMergePO;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderTaxDetailPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.BaseChannelBookkeepingTaxDetailBatchProcess;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ErpChannelBookkeepingTaxDetailBatchProcess extends BaseChannelBookkeepingTaxDetailBatchProcess {


    public ErpChannelBookkeepingTaxDetailBatchProcess(ChannelSettlementParamDTO dto, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(dto, channelPaymentTypeEnum);
    }

    @Override
    public List<ChannelBookkeepingOrderTaxDetailPO> buildTaxDetailList(List<ChannelBookkeepingOrderMergePO> mergePOS, Map<String, List<ChannelErpOrderInfoDTO>> erpOrderInfoGroup) {
        List<ChannelBookkeepingOrderTaxDetailPO> saveList = new ArrayList<>();
        for (ChannelBookkeepingOrderMergePO mergePO : mergePOS) {
            // A null total becomes zero. Zero and negative totals are still passed on, so any
            // filtering is up to buildInnerTaxDetailList.
            BigDecimal totalAmount = ObjectUtil.defaultIfNull(mergePO.getTotalAmount(), BigDecimal.ZERO);
            saveList.addAll(buildInnerTaxDetailList(totalAmount, mergePO, erpOrderInfoGroup));
        }
        return saveList;
    }


}
