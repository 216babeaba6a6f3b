/*
 * Settlement chain step, sorted 6 and so after bookkeeping at 4, that runs the business statistics
 * summary through ChannelBookkeepingBusinessStaticsService when the bill date is a month end.
 */
package com.calvatro.finance.process.task.channel.chain.settlement;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.service.channel.ChannelBookkeepingBusinessStaticsService;
import com.calvatro.finance.utils.DateUtils;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 记账汇总
 */
@Component
@Chain(type = "channelChainTypeSettlement", sort = 6)
public class ChannelBusinessStaticsChainHandler extends SettlementChainHandler {

    @Resource
    private ChannelBookkeepingBusinessStaticsService channelBookkeepingBusinessStaticsService;

    /**
     * 月末处理汇总记账
     */
    @MethodLog
    @Override
    public boolean support(ChannelSettlementParamDTO settlementParamDTO) {
        // Month end is decided by DateUtils.isMonthEnd, not by the exact Date comparison the
        // bookkeeping step uses.
        return DateUtils.isMonthEnd(settlementParamDTO.getBillDate());
    }

    @MethodLog
    @Override
    public String handle(ChannelSettlementParamDTO settlementParamDTO) throws Exception {

        try {
            channelBookkeepingBusinessStaticsService.businessStatics(settlementParamDTO);
        } catch (Exception e) {
            // Failures become a plain Exception whose message is a fixed prefix plus the original
            // message.
            String localeErrMessage = "\u8bb0\u8d26\u8d26\u5355\u6c47\u603b\u51fa\u73b0\u5f02\u5e38:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            // The original stack trace is copied so logs still point at the failing line, though
            // the original exception is not kept as the cause.
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        // Null is returned on success.
        return null;
    }

}
