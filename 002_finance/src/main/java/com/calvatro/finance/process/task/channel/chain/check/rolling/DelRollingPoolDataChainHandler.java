/*
 * Deletes pool rows marked with the rolling check type for the channel, as a step of the
 * "channelChainTypeCheckRolling" chain that declares no sort value. Only the channel parameters
 * are taken from the input, and the bill date is not passed on.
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
 * @Description: 删除核对池的滚动标识的数据
 **/
@Component
@Chain(type = "channelChainTypeCheckRolling")
public class DelRollingPoolDataChainHandler extends CheckProcessChainHandler {

	@Resource
	private ChannelCheckPoolService channelCheckPoolService;

	@MethodLog
	@Override
	public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
		try {
			// The type is given as the ROLLING key, and null goes in the check-status position, so
			// the delete gets no status value.
			channelCheckPoolService.delPoolDataByCheckTypeAndCheckStatus(CheckTypeEnum.ROLLING.getKey(), null, channelCheckParamDTO.getChannelParamDTO());
		} catch (Exception e) {
			String localeErrMessage = " 删除核对池的滚动标识的数据出现异常:" + e.getMessage();
			Exception ex = new Exception(localeErrMessage);
			ex.setStackTrace(e.getStackTrace());
			throw ex;
		}
		return null;
	}
}
