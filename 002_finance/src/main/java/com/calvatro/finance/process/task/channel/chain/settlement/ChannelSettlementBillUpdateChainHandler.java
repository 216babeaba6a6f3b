/*
 * Marks the channel settlement bill as successfully generated, as sort-6 step of the
 * channelChainTypeSettlement chain, and only when the bill date ends its month. handle builds a
 * partial bill record from the parameters and passes it to the bill service's update. Any failure
 * is rethrown with a Chinese context prefix and the original stack trace.
 */
package com.calvatro.finance.process.task.channel.chain.settlement;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.service.channel.ChannelSettlementBillService;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 渠道对账结算单更新
 */
@Component
@Chain(type = "channelChainTypeSettlement",sort = 6)
public class ChannelSettlementBillUpdateChainHandler extends SettlementChainHandler {

    @Resource
    private ChannelSettlementBillService channelSettlementBillService;

    @Override
    @MethodLog
    public boolean support(ChannelSettlementParamDTO channelSettlementParamDTO) {
        // Overrides the base class, which accepts every parameter: this step accepts one only when
        // DateUtils.isMonthEnd reports that the bill date is the last day of its month.
        Date billDate = channelSettlementParamDTO.getBillDate();
        return DateUtils.isMonthEnd(billDate);
    }

    @Override
    @MethodLog
    public String handle(ChannelSettlementParamDTO settlementParamDTO) throws Exception {
        try{
            // The record carries only the settlement bill code, the channel code, the new status
            // and timestamps; updateChannelSettlementBill decides which of these it matches on and
            // which it writes.
            ChannelSettlementBillPO channelSettlementBillPO = new ChannelSettlementBillPO();
            channelSettlementBillPO.setCode(settlementParamDTO.getSettlementBillCode());
            channelSettlementBillPO.setChannelCode(settlementParamDTO.getChannelParamDTO().getChannelCode());
            channelSettlementBillPO.setGenerateStatus(TaskStatusEnum.SUCCESS.getKey());
            // The re-creation time is set only on a regeneration run, so a first generation leaves
            // that field unset.
            if(settlementParamDTO.getRegenerateFlag()){
                channelSettlementBillPO.setAgainCreateTime(new Date());
            }
            channelSettlementBillPO.setUpdateTime(new Date());
            channelSettlementBillService.updateChannelSettlementBill(channelSettlementBillPO);
            // A null String is the result on success.
            return null;
        } catch (Exception e) {
            // Wraps the failure in a plain Exception and copies the stack trace rather than
            // chaining a cause, so the trace still points to the throw site but the original
            // exception type is lost.
            String localeErrMessage = "渠道记账更新结算单生成状态:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
    }
}
