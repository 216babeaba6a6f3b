/*
 * Produces a single bookkeeping entry whose amount is the platform pay-flow total plus the
 * imported flow total. getProcessDTOList is overridden to exclude the settlement's no-business
 * types and to use an ungrouped sum. getBookkeepingPOs adds the imported sums and returns null
 * when the combined total is zero. Otherwise it wraps the total in one INNER_OUT_TOTAL entry.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 渠道支付平台流水合计 + 导入流水合计，生成一条合计分账
 */
public class FlowAndImportTotalBookkeepingAmountCompute extends FlowBaseBookkeepingAmountCompute {


    private ChannelActualFlowImportMapper channelActualFlowImportMapper;

    public FlowAndImportTotalBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }

    @Override
    public void initSelfField(ChannelSettlementParamDTO dto) {
        channelActualFlowImportMapper = (ChannelActualFlowImportMapper) SpringApplicationContext.getBean(ChannelActualFlowImportMapper.class);
        super.initSelfField(dto);
    }


    @Override
    public List<ChannelBookkeepingProcessDTO> getProcessDTOList() {
        // Puts the settlement's excluded business types into the shared params (for Tmall,
        // recharge and withdrawal) so the sum query can leave those types out.
        params.put("noBusinessTypeEnums", channelSettlement.listNoBusinessTypeEnums());
        return channelActualPayFlowMapper.sumAmountByType(params);
    }

    @Override
    public List<ChannelBookkeepingPO> getBookkeepingPOs(List<ChannelBookkeepingProcessDTO> processDTOList) {
        params.put("billingTypeList", channelSettlement.listInBillingTypeEnums());

        List<ChannelBookkeepingProcessDTO> importFlowProcessDTOList = channelActualFlowImportMapper.sumAmountByBillingTypeAndBusinessType(params);
        importFlowProcessDTOList = importFlowProcessDTOList.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());

        // Totals are added across both lists. For example, flow rows totalling 100.00 and an
        // import row of 20.50 give 120.50.
        BigDecimal totalAmount = BigDecimal.ZERO;
        for (ChannelBookkeepingProcessDTO processDTO : processDTOList) {
            totalAmount = totalAmount.add(processDTO.getTotalAmount());
        }
        for (ChannelBookkeepingProcessDTO processDTO : importFlowProcessDTOList) {
            totalAmount = totalAmount.add(processDTO.getTotalAmount());
        }

        List<ChannelBookkeepingProcessDTO> resultProcessDTO = new ArrayList<>();

        //总金额为0时不生成分账
        if(BigDecimal.ZERO.compareTo(totalAmount) == 0){
            // The zero check uses compareTo, so 0.00 counts as zero at any scale. Callers receive
            // null in that case, not an empty list.
            return null;
        }

        // The result DTO carries only the payment type and the total; no business type or rate is
        // set.
        ChannelBookkeepingProcessDTO processDTO = new ChannelBookkeepingProcessDTO();
        processDTO.setChannelPaymentType(channelPaymentTypeEnum.getKey());
        processDTO.setTotalAmount(totalAmount);
        resultProcessDTO.add(processDTO);

        return resultProcessDTO.stream().map(channelBookkeepingProcessDTO -> buildChannelBookkeepingPO(AmountTypeEnum.INNER_OUT_TOTAL, channelBookkeepingProcessDTO)).collect(Collectors.toList());
    }


}
