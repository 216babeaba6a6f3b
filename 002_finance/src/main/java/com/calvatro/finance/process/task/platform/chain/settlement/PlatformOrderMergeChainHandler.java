/*
 * Second settlement step. It runs merge on each bookkeeping object that the build step stored on
 * the shared DTO. On normal runs it merges every day, while history reruns merge only on month-end
 * bill dates.
 */
package com.calvatro.finance.process.task.platform.chain.settlement;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.process.task.platform.chain.PlatformSettlementChainHandler;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import org.springframework.stereotype.Component;

/**
 * 平台记账合并
 *
 */
@Component
@Chain(type = "platformChainTypeSettlement", sort = 2)
public class PlatformOrderMergeChainHandler extends PlatformSettlementChainHandler {

    @Override
    @MethodLog
    public boolean support(PlatformSettlementParamDTO settlementParamDTO) {
        // When the history flag is off, the step always runs and the bill date is not checked.
        if (!settlementParamDTO.getDoHistoryFlag()) {
            return true;
        }
        Date billDate = settlementParamDTO.getBillDate();
        // During a history rerun, any bill date that is not a month end is skipped.
        if (DateUtils.isMonthEnd(billDate)) {
            return true;
        }
        return false;
    }

    @Override
    @MethodLog
    public String handle(PlatformSettlementParamDTO settlementParamDTO) throws Exception {
        try {
            // The step needs the build step to have set the list on this same DTO. Objects are
            // merged in the list's sorted order.
            settlementParamDTO.getPlatformBookkeepings().forEach(x -> x.merge(settlementParamDTO));
        } catch (Exception e) {
            String localeErrMessage =
                    "平台记账订单合并出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }


}
