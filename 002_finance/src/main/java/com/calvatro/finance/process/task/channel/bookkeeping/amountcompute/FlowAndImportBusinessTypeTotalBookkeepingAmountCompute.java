/*
 * Builds one bookkeeping entry per business-type row, drawing rows from both the platform pay flow
 * and imported flows. The inherited innerCompute supplies platform rows grouped by type.
 * getBookkeepingPOs then queries imported flows grouped by billing and business type and removes
 * the JD transfer and withdrawal types from them. It appends the remaining rows and maps every row
 * to an INNER_OUT_TOTAL entry.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.JdFlowBusinessTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 渠道支付平台流水按业务类型分账 + 按计费类型及业务类型汇总导入流水分账
 */
public class FlowAndImportBusinessTypeTotalBookkeepingAmountCompute extends FlowBaseBookkeepingAmountCompute {


    private ChannelActualFlowImportMapper channelActualFlowImportMapper;

    public FlowAndImportBusinessTypeTotalBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }

    @Override
    public void initSelfField(ChannelSettlementParamDTO dto) {
        // The mapper is taken from the Spring context rather than injected, and it must be set
        // before getBookkeepingPOs runs.
        channelActualFlowImportMapper = (ChannelActualFlowImportMapper) SpringApplicationContext.getBean(ChannelActualFlowImportMapper.class);
        super.initSelfField(dto);
    }


    @Override
    public List<ChannelBookkeepingPO> getBookkeepingPOs(List<ChannelBookkeepingProcessDTO> processDTOList) {
        // Writes into the shared params map, so the key stays in place for any later query made
        // with this instance.
        params.put("billingTypeList", channelSettlement.listInBillingTypeEnums());
        List<ChannelBookkeepingProcessDTO> processDTOListAll = new ArrayList<>();

        List<ChannelBookkeepingProcessDTO> importFlowProcessDTOList = channelActualFlowImportMapper.groupSumAmountByBillingTypeAndBusinessType(params);
        // Imported rows get the channel payment type here because the base class stamps only the
        // platform rows.
        importFlowProcessDTOList = importFlowProcessDTOList.stream().filter(ObjectUtil::isNotEmpty).map(o1 -> {
            o1.setChannelPaymentType(channelPaymentTypeEnum.getKey());
            return o1;
        }).collect(Collectors.toList());

        processDTOListAll.addAll(processDTOList);

        //导入流水中排除京东的转账和提现业务类型
        List<Integer> filterBusinessType = new ArrayList<>();
        filterBusinessType.add(JdFlowBusinessTypeEnum.BUSINESS_TRANSFER.getValue());
        filterBusinessType.add(JdFlowBusinessTypeEnum.CASH_WITHDRAWAL.getValue());

        // The exclusion applies only to imported rows. The kept rows are appended to the caller's
        // list, which changes that list in place.
        processDTOList.addAll(importFlowProcessDTOList.stream().filter(processDTO -> !filterBusinessType.contains(processDTO.getBusinessTypeEnum())).collect(Collectors.toList()));

        return processDTOList.stream().map(channelBookkeepingProcessDTO -> buildChannelBookkeepingPO(AmountTypeEnum.INNER_OUT_TOTAL, channelBookkeepingProcessDTO)).collect(Collectors.toList());
    }


}
