/*
 * Checks freight bills against the rolling check results, as the sort-4 step of the
 * "channelChainTypeCheckRolling" chain. Unlike the pool-based steps, it injects no service and
 * hands the whole parameter object to a FreightRollingCheckBatchProcess.
 */
package com.calvatro.finance.process.task.channel.chain.check.rolling;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.bean.diffprocess.FreightRollingCheckBatchProcess;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;

import org.springframework.stereotype.Component;

/**
 * @Description: 运费账单与滚动核对结果核对
 **/
@Component
@Chain(type = "channelChainTypeCheckRolling",sort = 4)
public class FreightRollingCheckChainHandler extends CheckProcessChainHandler {


	@MethodLog
	@Override
	public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
		try {
			// A new batch process object is built with new on each call. Nothing on that object
			// carries over between calls, and it does not come from the Spring container.
			new FreightRollingCheckBatchProcess().deepPagination(channelCheckParamDTO);
		} catch (Exception e) {
			String localeErrMessage = " 运费账单与滚动核对结果核对出现异常:" + e.getMessage();
			Exception ex = new Exception(localeErrMessage);
			ex.setStackTrace(e.getStackTrace());
			throw ex;
		}
		return null;
	}
}
