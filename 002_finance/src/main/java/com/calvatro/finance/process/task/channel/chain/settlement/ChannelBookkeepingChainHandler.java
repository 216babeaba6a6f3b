/*
 * Settlement chain step, sorted 4 in channelChainTypeSettlement, that runs bookkeeping only when
 * the bill date is the last day of its month. It first runs every per-business bookkeeping held in
 * the settlement parameters, then a unified bookkeeping built by channelBeanFactory for the
 * channel code. Any failure is rethrown as a new exception with a fixed message prefix.
 */
package com.calvatro.finance.process.task.channel.chain.settlement;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.channel.ChannelBeanFactory;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelBookkeeping;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 核算记账
 */
@Component
@Chain(type = "channelChainTypeSettlement", sort = 4)
public class ChannelBookkeepingChainHandler extends SettlementChainHandler {

    @Resource
    private ChannelBeanFactory channelBeanFactory;

    @MethodLog
    @Override
    public boolean support(ChannelSettlementParamDTO settlementParamDTO) {

        Date billDate = settlementParamDTO.getBillDate();
        Date date = DateUtils.getLastDayOfMonth(billDate);
        // Date.equals compares exact milliseconds, so support holds only if getLastDayOfMonth
        // returns the same instant as billDate, time of day included.
        if (!date.equals(billDate)) {
            return false;
        }
        return true;
    }

    @MethodLog
    @Override
    public String handle(ChannelSettlementParamDTO settlementParamDTO) throws Exception {

        try {
            // 1.不同业务的核算记账(事前)
            settlementParamDTO.getChannelBookkeepings().forEach((x) -> x.bookkeeping(settlementParamDTO));
            // 2.统一核算记账(事后)
            ChannelBookkeeping channelBookkeeping = channelBeanFactory.createChannelBookkeeping(settlementParamDTO.getChannelParamDTO().getChannelCode(), null);
            channelBookkeeping.bookkeeping(settlementParamDTO);
        } catch (Exception e) {
            String localeErrMessage = "\u6e20\u9053\u8bb0\u8d26\u5b8c\u5584\u8bb0\u8d26\u51ed\u8bc1\u57fa\u672c\u4fe1\u606f\u51fa\u73b0\u5f02\u5e38:"
                    + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            // Copying the original stack trace keeps the failure location while the message gets
            // the prefix; the cause itself is not attached.
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        // Null is returned on success.
        return null;
    }
}
