/*
 * Month-end settlement step that runs the business summary for the shared DTO through the statics
 * service. Any failure is rethrown as a plain Exception with a prefixed message and the original
 * stack trace. The step returns null, so it contributes no result string.
 */
package com.calvatro.finance.process.task.platform.chain.settlement;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.process.task.platform.chain.PlatformSettlementChainHandler;
import com.calvatro.finance.service.platform.PlatformBookkeepingBusinessStaticsService;
import com.calvatro.finance.utils.DateUtils;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
@Chain(type = "platformChainTypeSettlement", sort = 6)
public class PlatformBusinessStaticsChainHandler extends PlatformSettlementChainHandler {

    @Resource
    private PlatformBookkeepingBusinessStaticsService platformBookkeepingBusinessStaticsService;

    @Override
    @MethodLog
    public boolean support(PlatformSettlementParamDTO settlementParamDTO) {
        // Uses DateUtils.isMonthEnd, whereas the bookkeeping and check-info steps compare the bill
        // date with getLastDayOfMonth using exact Date equality.
        return DateUtils.isMonthEnd(settlementParamDTO.getBillDate());
    }

    @Override
    @MethodLog
    public String handle(PlatformSettlementParamDTO settlementParamDTO) throws Exception {
        try {
            // The whole settlement DTO is passed as is, and this step reads nothing back from it.
            platformBookkeepingBusinessStaticsService.businessStatics(settlementParamDTO);
        } catch (Exception e) {
            String localeErrMessage = "记账账单汇总出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
