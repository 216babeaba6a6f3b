/*
 * First settlement step. It turns the payment type keys of the channel map into bookkeeping
 * objects and stores them on the shared DTO. The merge and bookkeeping steps later iterate that
 * stored list, so this step must run on the same DTO before them.
 */
package com.calvatro.finance.process.task.platform.chain.settlement;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;
import com.calvatro.finance.process.task.platform.PlatformBeanFactory;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.process.task.platform.chain.PlatformSettlementChainHandler;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
@Chain(type = "platformChainTypeSettlement", sort = 1)
public class PlatformBookkeepingBuildChainHandler extends PlatformSettlementChainHandler {

    @Resource
    private PlatformBeanFactory platformBeanFactory;

    @Override
    @MethodLog
    public String handle(PlatformSettlementParamDTO settlementParamDTO) throws Exception {
        try {
            // Each key is mapped to its enum and sorted ascending by getSort. For example, types
            // with sorts 2 and 1 come out as the sort-1 type first.
            List<PlatformPaymentTypeEnum> platformPaymentTypeEnums = settlementParamDTO.getPlatformParamDTO().getBusinessChannelPOMapGroup()
                    .keySet().stream()
                    .map(PlatformPaymentTypeEnum::getByKey)
                    .sorted(Comparator.comparing(PlatformPaymentTypeEnum::getSort))
                    .collect(Collectors.toList());
            // This replaces the DTO's bookkeeping list with one factory-built object per payment
            // type, in that sorted order.
            settlementParamDTO.setPlatformBookkeepings(platformPaymentTypeEnums.stream()
                    .map(x -> platformBeanFactory.createChannelBookkeeping(x))
                    .collect(Collectors.toList()));
        } catch (Exception e) {
            String localeErrMessage =
                    "平台构建记账对象出现异常:" + e.getMessage();
            // The new exception carries a prefixed message and the original stack trace, but it is
            // not given the original as its cause.
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
