/*
 * Checks source data against the rolling check results, as the sort-1 step of the
 * "channelChainTypeCheckRolling" chain. It shares poolDataProcess with the current-difference step
 * and differs only in passing CheckTypeEnum.SOURCE.
 */
package com.calvatro.finance.process.task.channel.chain.check.rolling;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;
import com.calvatro.finance.service.channel.ChannelCheckPoolService;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @Description: 源数据与滚动核对结果核对结果核对
 **/
@Component
@Chain(type = "channelChainTypeCheckRolling",sort = 1)
public class SourceRollingCheckChainHandler extends CheckProcessChainHandler {

	@Resource
	private ChannelCheckPoolService channelCheckPoolService;

	@Override
	@MethodLog
	public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
		try {
			// The whole parameter object goes to the service, which receives the SOURCE constant
			// itself rather than its key.
			channelCheckPoolService.poolDataProcess(CheckTypeEnum.SOURCE, channelCheckParamDTO);
		} catch (Exception e) {
			// The exception is rethrown with this step's prefix and the original stack trace, and
			// the original exception is not kept as the cause.
			String localeErrMessage = " 源数据与滚动核对结果核对出现异常:" + e.getMessage();
			Exception ex = new Exception(localeErrMessage);
			ex.setStackTrace(e.getStackTrace());
			throw ex;
		}
		return null;
	}

}
