/*
 * Checks the current accumulated differences against the rolling check results, as the sort-2 step
 * of the "channelChainTypeCheckRolling" chain. It calls the same
 * ChannelCheckPoolService.poolDataProcess as the source step, but passes CheckTypeEnum.CURRENT
 * instead of SOURCE.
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
 * @Description: 当前累计差异与滚动核对结果核对结果核对
 **/
@Component
@Chain(type = "channelChainTypeCheckRolling",sort = 2)
public class CurrentRollingCheckChainHandler extends CheckProcessChainHandler {

	@Resource
	private ChannelCheckPoolService channelCheckPoolService;

	@MethodLog
	@Override
	public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
		try {
			// The enum constant itself is passed here, not its key, unlike the delete and move
			// steps, which pass getKey().
			channelCheckPoolService.poolDataProcess(CheckTypeEnum.CURRENT, channelCheckParamDTO);
		} catch (Exception e) {
			String localeErrMessage = " 当前累计差异与滚动核对结果核对出现异常:" + e.getMessage();
			Exception ex = new Exception(localeErrMessage);
			ex.setStackTrace(e.getStackTrace());
			throw ex;
		}
		return null;
	}
}
