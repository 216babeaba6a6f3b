/*
 * Merges orders inside each ChannelBookkeeping built earlier in the settlement chain by calling
 * its merge method in list order. Whether the step applies depends on the run mode and the bill
 * date.
 */
package com.calvatro.finance.process.task.channel.chain.settlement;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelBookkeeping;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import org.springframework.stereotype.Component;

/**
 * 订单合并责任链
 */
@Component
@Chain(type = "channelChainTypeSettlement", sort = 2)
public class ChannelOrderMergeChainHandler extends SettlementChainHandler {

    @Override
    @MethodLog
    public boolean support(ChannelSettlementParamDTO settlementParamDTO) {
        // 非补跑时执行
        if (!settlementParamDTO.getDoHistoryFlag()) {
            return true;
        }
        // 补跑时仅月末执行
        Date billDate = settlementParamDTO.getBillDate();
        if (DateUtils.isMonthEnd(billDate)) {
            return true;
        }

        return false;
    }

    @Override
    @MethodLog
    public String handle(ChannelSettlementParamDTO settlementParamDTO) throws Exception {
        try {
            settlementParamDTO
                    .getChannelBookkeepings()
                    .forEach(ChannelBookkeeping::merge);
        } catch (Exception e) {
            String localeErrMessage = "渠道记账订单合并出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
