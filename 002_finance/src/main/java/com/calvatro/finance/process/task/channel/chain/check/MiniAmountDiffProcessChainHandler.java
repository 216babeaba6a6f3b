/*
 * Handles very small difference amounts on month-end bill dates by running a
 * MiniAmountDiffBatchProcess over the request. The amount comes from the channel.diff.mini.amount
 * property as text. It is turned into a BigDecimal on every call and passed to a fresh batch
 * process, whose deepPagination walks the data.
 */
package com.calvatro.finance.process.task.channel.chain.check;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.bean.diffprocess.MiniAmountDiffBatchProcess;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;
import com.calvatro.finance.utils.DateUtils;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@Chain(type = "channelChainTypeCheck", sort = 3)
public class MiniAmountDiffProcessChainHandler extends CheckProcessChainHandler {

    /**
     * The property is parsed only inside handle. A non-numeric value therefore surfaces there as a
     * NumberFormatException, which the catch wraps with the prefixed message.
     */
    @Value("${channel.diff.mini.amount}")
    private String channelDiffMiniAmount;

    @Override
    public boolean support(ChannelCheckParamDTO channelCheckParamDTO) {
        Date billDate = channelCheckParamDTO.getBillDate();
        if(!DateUtils.isMonthEnd(billDate)){
            return false;
        }
        return true;
    }

    @Override
    @MethodLog
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {


        try {

            // Building the BigDecimal from a string keeps the exact decimal. For example, "0.01"
            // stays 0.01 rather than becoming a binary approximation.
            MiniAmountDiffBatchProcess miniAmountDiffBatchProcess = new MiniAmountDiffBatchProcess(new BigDecimal(channelDiffMiniAmount));
            miniAmountDiffBatchProcess.deepPagination(channelCheckParamDTO);
        } catch (Exception e) {
            String localeErrMessage = "极小差异金额处理异常:"+e.getMessage();
            Exception ex  = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }

        return null;
    }
}
