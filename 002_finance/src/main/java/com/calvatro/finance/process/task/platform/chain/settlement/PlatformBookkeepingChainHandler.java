/*
 * On month-end bill dates only, runs bookkeeping on every object that the build step stored on the
 * DTO. It then runs one more bookkeeping from the factory, created with a null payment type.
 * Failures are rethrown with a prefixed message and the original stack trace.
 */
package com.calvatro.finance.process.task.platform.chain.settlement;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.platform.PlatformBeanFactory;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.process.task.platform.bookkeeping.PlatformBookkeeping;
import com.calvatro.finance.process.task.platform.chain.PlatformSettlementChainHandler;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 平台记账生成记账凭证
 *
 */
@Component
@Chain(type = "platformChainTypeSettlement", sort = 4)
public class PlatformBookkeepingChainHandler extends PlatformSettlementChainHandler {

    @Resource
    private PlatformBeanFactory platformBeanFactory;

    @Override
    @MethodLog
    public boolean support(PlatformSettlementParamDTO settlementParamDTO) {
        Date billDate = settlementParamDTO.getBillDate();
        // Date.equals compares exact milliseconds, so support is true only when the bill date is
        // identical to what getLastDayOfMonth returns, including any time part.
        Date date = DateUtils.getLastDayOfMonth(billDate);
        if (!date.equals(billDate)) {
            return false;
        }
        return true;
    }

    @Override
    @MethodLog
    public String handle(PlatformSettlementParamDTO settlementParamDTO) throws Exception {
        try {
            // The per-type objects run first, in the order the build step sorted them.
            settlementParamDTO.getPlatformBookkeepings().forEach(x -> x.bookkeeping(settlementParamDTO));
            // The factory is called with a null payment type, and the object it returns runs after
            // all per-type ones.
            PlatformBookkeeping channelBookkeeping = platformBeanFactory.createChannelBookkeeping(null);
            channelBookkeeping.bookkeeping(settlementParamDTO);
        } catch (Exception e) {
            String localeErrMessage =
                    "平台记账生成记账单出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
