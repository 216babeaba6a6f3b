/*
 * Moves the pool rows found to agree on the bill date into the agreement table, as the sort-2 step
 * of the "channelChainTypeCheckCurrent" chain. It passes the CURRENT check-type key to
 * ChannelCheckPoolService along with the bill date and the channel parameters.
 */
package com.calvatro.finance.process.task.channel.chain.check.current;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;
import com.calvatro.finance.service.channel.ChannelCheckPoolService;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @Description: 将当天核对一致数据移动到一致表
 **/
@Component
@Chain(type = "channelChainTypeCheckCurrent", sort = 2)
public class CurrentMoveToAgreementChainHandler extends CheckProcessChainHandler  {
    @Resource
    private ChannelCheckPoolService channelCheckPoolService;

    @MethodLog
    @Override
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
        // Both values are read outside the try block, so a null parameter object throws
        // NullPointerException without this step's prefixed message.
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        Date billDate = channelCheckParamDTO.getBillDate();
        try {
            channelCheckPoolService.moveToAgreement(billDate, CheckTypeEnum.CURRENT.getKey(), channelParamDTO);
        } catch (Exception e) {
            // Failures are rethrown with a prefix naming this step and with the original stack
            // trace, so the message shows which step broke.
            String localeErrMessage = " 将当天核对一致数据移动到一致表出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
