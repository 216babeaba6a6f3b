/*
 * Generates the collection settlement bill for a channel by passing the whole
 * ChannelSettlementParamDTO to ChannelSettlementBillService.generateSettlementBill. Its support
 * check passes only when DateUtils.isMonthEnd is true, and it declares no sort value. A failure is
 * rethrown as a plain Exception whose message carries a prefix and which keeps the original stack
 * trace.
 */
package com.calvatro.finance.process.task.channel.chain.settlement;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.service.channel.ChannelSettlementBillService;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
@Chain(type = "channelChainTypeSettlement")
public class ChannelGenerateSettlementChainHandler extends SettlementChainHandler {

    @Resource
    private ChannelSettlementBillService channelSettlementBillService;

    @Override
    @MethodLog
    public boolean support(ChannelSettlementParamDTO channelSettlementParamDTO) {
        // 不是月末不执行
        Date billDate = channelSettlementParamDTO.getBillDate();
        // Month end is judged by isMonthEnd, not by the exact Date.equals test the bookkeeping
        // handlers use.
        return DateUtils.isMonthEnd(billDate);
    }

    @Override
    @MethodLog
    public String handle(ChannelSettlementParamDTO settlementParamDTO) throws Exception {
        try {
            channelSettlementBillService.generateSettlementBill(settlementParamDTO);
        } catch (Exception e) {
            String localeErrMessage = "渠道记账生成回款结算单出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
