/*
 * Runs the bookkeeping step of the settlement chain. It calls the bookkeeping method on every
 * ChannelBookkeeping that the build handler placed on the DTO, in list order. Its support check
 * passes only on the last day of the month.
 */
package com.calvatro.finance.process.task.channel.chain.settlement;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelBookkeeping;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import org.springframework.stereotype.Component;

@Component
@Chain(type = "channelChainTypeSettlement", sort = 4)
public class ChannelBookkeepingAnsStaticsChainHandler extends SettlementChainHandler {

    @Override
    @MethodLog
    public boolean support(ChannelSettlementParamDTO settlementParamDTO) {
        // 每月最后一天才执行
        Date billDate = settlementParamDTO.getBillDate();
        // Date.equals compares exact millisecond instants, so this passes only when billDate is
        // identical to what getLastDayOfMonth returns, time of day included. The merge and tax
        // split handlers test month end with DateUtils.isMonthEnd instead.
        Date date = DateUtils.getLastDayOfMonth(billDate);
        if (!date.equals(billDate)) {
            return false;
        }
        return true;
    }

    @Override
    @MethodLog
    public String handle(ChannelSettlementParamDTO settlementParamDTO) throws Exception {
        try {
            // If the list was never set, this throws a NullPointerException, which is wrapped like
            // any other failure.
            settlementParamDTO
                    .getChannelBookkeepings()
                    .forEach(ChannelBookkeeping::bookkeeping);
        } catch (Exception e) {
            String localeErrMessage = "生成记账账单及汇总账单出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
