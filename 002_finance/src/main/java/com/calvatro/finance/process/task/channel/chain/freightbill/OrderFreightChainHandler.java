/*
 * Runs the order-level freight calculation of the freight chain, registered with sort 1, but only
 * when the bill date is the last day of its month.
 */
package com.calvatro.finance.process.task.channel.chain.freightbill;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.bean.diffprocess.OrderFreightBillProcess;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import org.springframework.stereotype.Component;

/**
 * 订单维度运费计算，仅在账单日为当月最后一天时执行
 */
@Component
@Chain(type = "channelChainTypeCheckFreight", sort = 1)
public class OrderFreightChainHandler extends CheckProcessChainHandler {

    @Override
    public boolean support(ChannelCheckParamDTO channelCheckParamDTO) {
        Date billDate = channelCheckParamDTO.getBillDate();
        Date date = DateUtils.getLastDayOfMonth(billDate);
        // Date.equals compares exact millisecond values, so the bill date must match the instant
        // returned by getLastDayOfMonth, time of day included; a bill date of the 30th in a 31-day
        // month gives false.
        if (!date.equals(billDate)) {
            return false;
        }
        return true;
    }

    @Override
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
        OrderFreightBillProcess orderFreightBillProcess = new OrderFreightBillProcess();
        orderFreightBillProcess.deepPagination(channelCheckParamDTO);
        return null;
    }
}
