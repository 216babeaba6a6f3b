/*
 * Puts the current period's actual-receipt bills into the check pool as one step of the
 * "channelChainTypeCheckCurrent" chain, handing the whole job to ChannelActualPayBillService.
 */
package com.calvatro.finance.process.task.channel.chain.check.current;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;
import com.calvatro.finance.service.channel.ChannelActualPayBillService;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @Description: 当期实收进入核对池
 **/
@Component
@Chain(type = "channelChainTypeCheckCurrent")
public class ActualBillIntoPoolChainHandler extends CheckProcessChainHandler {

	@Resource
	private ChannelActualPayBillService channelActualPayBillService;

	@MethodLog
	@Override
	public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
		try {
			channelActualPayBillService.actualBillIntoPool(channelCheckParamDTO);
		} catch (Exception e) {
			// If the caught exception has no message, the concatenation writes the text "null".
			// The new Exception copies only the stack trace and does not keep the original as its
			// cause.
			String localeErrMessage = " 实收进核对池出现异常:" + e.getMessage();
			Exception ex = new Exception(localeErrMessage);
			ex.setStackTrace(e.getStackTrace());
			throw ex;
		}
		return null;
	}
}
