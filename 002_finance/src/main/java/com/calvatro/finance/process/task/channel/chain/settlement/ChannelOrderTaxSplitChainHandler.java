/*
 * Splits order tax amounts within the settlement chain. It first deletes the tax detail rows
 * already stored for the bill month, channel code and store id. It then calls orderTaxSplit on
 * each ChannelBookkeeping held on the DTO, in list order. Its support check passes only when
 * DateUtils.isMonthEnd is true.
 */
package com.calvatro.finance.process.task.channel.chain.settlement;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelBookkeeping;
import com.calvatro.finance.service.channel.ChannelBookkeepingOrderTaxDetailService;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 订单税额拆分责任链
 */
@Component
@Chain(type = "channelChainTypeSettlement", sort = 3)
public class ChannelOrderTaxSplitChainHandler extends SettlementChainHandler {

    @Resource
    private ChannelBookkeepingOrderTaxDetailService channelBookkeepingOrderTaxDetailService;

    @Override
    @MethodLog
    public boolean support(ChannelSettlementParamDTO settlementParamDTO) {
        // 月末才执行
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
            // 先删除当月该渠道店铺已有的税额拆分明细
            Map<String,Object> params=new HashMap<>();
            // billMonth is normalised to the first day of the month of billDate, so every bill
            // date within one month produces the same delete key.
            params.put("billMonth",DateUtils.getFirstDayOfMonth(settlementParamDTO.getBillDate()));
            ChannelParamDTO channelParamDTO = settlementParamDTO.getChannelParamDTO();
            params.put("channelCode",channelParamDTO.getChannelCode());
            params.put("storeId",channelParamDTO.getStoreId());
            params.put("count",40000);
            // Deleting before splitting means a rerun for the same channel, store and month starts
            // with no earlier detail rows for that key. The delete is not undone here if
            // orderTaxSplit later throws.
            channelBookkeepingOrderTaxDetailService.deleteByParams(params);
            settlementParamDTO
                    .getChannelBookkeepings()
                    .forEach(ChannelBookkeeping::orderTaxSplit);
        } catch (Exception e) {
            // The prefix means "exception while splitting order tax"; the original stack trace is
            // kept but not the exception itself.
            String localeErrMessage = "订单税额拆分出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
