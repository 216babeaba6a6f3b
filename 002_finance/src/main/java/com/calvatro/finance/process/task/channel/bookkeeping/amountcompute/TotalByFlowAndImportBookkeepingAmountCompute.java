/*
 * Adds the amounts of imported flow records, limited to the billing types the settlement includes,
 * to the flow-based transaction total.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;

public class TotalByFlowAndImportBookkeepingAmountCompute extends TotalByFlowBookkeepingAmountCompute {

    private ChannelActualFlowImportMapper channelActualFlowImportMapper;

    public TotalByFlowAndImportBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }

    @Override
    public void initSelfField(ChannelSettlementParamDTO dto) {
        // The import mapper is fetched before super.initSelfField, so it is already set when
        // params is built.
        channelActualFlowImportMapper = SpringApplicationContext.getBean(ChannelActualFlowImportMapper.class);
        super.initSelfField(dto);
    }

    @Override
    public BigDecimal getTotalAmount() {
        BigDecimal totalAmount = super.getTotalAmount();
        // 加上流水导入中指定开票类型的金额
        params.put("billingTypeList", channelSettlement.listInBillingTypeEnums());
        BigDecimal importTotalAmount = channelActualFlowImportMapper.sumAmountByParams(params);
        // An empty import sum is skipped; for example, a flow total of 800.00 plus an import total
        // of 200.00 gives 1000.00.
        if (ObjectUtil.isNotEmpty(importTotalAmount)) {
            totalAmount = totalAmount.add(importTotalAmount);
        }
        return totalAmount;
    }
}
