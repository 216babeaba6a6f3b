/*
 * Emits one inner-out total record for each type group of the month's pay flows. The base class's
 * innerCompute does the fetching, empty filtering and payment type stamping; this class only
 * chooses the query and the mapping.
 */
package com.calvatro.finance.process.task.platform.bookkeeping.amountcompute;

import com.calvatro.finance.model.dto.platform.PlatformBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingPO;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 合计部分逻辑
 */
public class FlowTotalBusinessPlatformBookkeepingAmountCompute extends FlowBasePlatformBookkeepingAmountCompute{

    public FlowTotalBusinessPlatformBookkeepingAmountCompute(PlatformPaymentTypeEnum platformPaymentTypeEnum) {
        super(platformPaymentTypeEnum);
    }

    @Override
    public List<PlatformBookkeepingProcessDTO> getProcessDTOList(){

        // Runs the same grouped-by-type query as the base default.
        List<PlatformBookkeepingProcessDTO> deductProcessDTOList = platformActualPayFlowMapper.groupSumAmountByType(params);
        return deductProcessDTOList;
    }

    @Override
    public List<PlatformBookkeepingPO> getBookkeepingPOs(List<PlatformBookkeepingProcessDTO> processDTOList){

        // Every row becomes a record, and zero amounts are not filtered out here.
        return processDTOList.stream().map(channelBookkeepingProcessDTO -> buildChannelBookkeepingPO(AmountTypeEnum.INNER_OUT_TOTAL,channelBookkeepingProcessDTO)).collect(Collectors.toList());
    }
}
