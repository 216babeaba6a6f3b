/*
 * Checks imported repayment bills against the rolling check results, as the sort-3 step of the
 * "channelChainTypeCheckRolling" chain, by running ImportRollingCheckBatchProcess over the
 * parameter object.
 */
package com.calvatro.finance.process.task.channel.chain.check.rolling;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.bean.diffprocess.ImportRollingCheckBatchProcess;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;

import org.springframework.stereotype.Component;

/**
 * @Description: 导入回款账单与滚动核对结果核对
 **/
@Component
@Chain(type = "channelChainTypeCheckRolling",sort = 3)
public class ImportRollingCheckChainHandler extends CheckProcessChainHandler {

	@MethodLog
	@Override
	public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
		try {
			// A new batch process is created on each call rather than injected, and deepPagination
			// receives the full parameter object.
			new ImportRollingCheckBatchProcess().deepPagination(channelCheckParamDTO);
		} catch (Exception e) {
			// The prefix names this step, so an error from the batch run can be told apart from
			// the other rolling steps.
			String localeErrMessage = " 导入回款账单与滚动核对结果核对出现异常:" + e.getMessage();
			Exception ex = new Exception(localeErrMessage);
			ex.setStackTrace(e.getStackTrace());
			throw ex;
		}
		return null;
	}
}
