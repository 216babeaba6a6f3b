/*
 * Moves rolling check-pool rows whose check agreed into the agreement table for the given bill
 * date, as the step registered with sort 3 in the snapshot chain.
 */
package com.calvatro.finance.process.task.channel.chain.check.snapshot;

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
 * 将滚动库核对一致的数据移动到一致表
 */
@Component
@Chain(type = "channelChainTypeCheckSnapshot",sort = 3)
public class RollingMoveToAgreementChainHandler extends CheckProcessChainHandler {

    @Resource
    private ChannelCheckPoolService channelCheckPoolService;

    @Override
    @MethodLog
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        // Unlike the snapshot handlers, the raw bill date is passed on without being normalised to
        // the first day of its month.
        Date billDate = channelCheckParamDTO.getBillDate();
        try {
            // The check type goes as the ROLLING enum key, and errors are rethrown as a plain
            // Exception with a step-specific message and the original stack trace.
            channelCheckPoolService.moveToAgreement(billDate, CheckTypeEnum.ROLLING.getKey(), channelParamDTO);
        } catch (Exception e) {
            String localeErrMessage = " 将滚动核对一致数据移动到一致表出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
       return null;
    }
}
