/*
 * Loads ERP bills into the check pool as the sort-1 step of the "channelChainTypeCheckCurrent"
 * chain. It shares one parameter object with the other current-check handlers and passes it to
 * ChannelErpBillService.
 */
package com.calvatro.finance.process.task.channel.chain.check.current;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;
import com.calvatro.finance.service.channel.ChannelErpBillService;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @Description:erp进核对池
 **/
@Component
@Chain(type = "channelChainTypeCheckCurrent", sort = 1)
public class ErpBillIntoPoolChainHandler extends CheckProcessChainHandler {

    @Resource
    private ChannelErpBillService channelErpBillService;

    @MethodLog
    @Override
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
        // The service call is the only work done here. Any exception thrown inside it is wrapped
        // with the "erp" prefix and the original stack trace.
        try {
            channelErpBillService.erpBillIntoPool(channelCheckParamDTO);
        } catch (Exception e) {
            String localeErrMessage = " erp进核对池出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        // Returns null whenever the service call completes without throwing.
        return null;
    }
}
