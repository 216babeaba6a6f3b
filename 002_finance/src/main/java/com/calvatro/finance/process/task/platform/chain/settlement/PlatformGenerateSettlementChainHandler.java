/*
 * Month-end step that generates the payment-return settlement bill from the shared settlement DTO.
 * Its @Chain annotation sets no sort value, unlike the other settlement steps. Any failure is
 * rethrown as a plain Exception with a prefixed message and the original stack trace.
 */
package com.calvatro.finance.process.task.platform.chain.settlement;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.process.task.platform.chain.PlatformSettlementChainHandler;
import com.calvatro.finance.service.platform.PlatformSettlementBillService;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 月末生成回款结算单调度
 *
 */
@Component
@Chain(type = "platformChainTypeSettlement")
public class PlatformGenerateSettlementChainHandler extends PlatformSettlementChainHandler {

    @Resource
    private PlatformSettlementBillService platformSettlementBillService;


    @Override
    @MethodLog
    public boolean support(PlatformSettlementParamDTO platformSettlementParamDTO) {
        Date billDate = platformSettlementParamDTO.getBillDate();
        // On any bill date that isMonthEnd rejects, support returns false and no settlement bill
        // is generated.
        return DateUtils.isMonthEnd(billDate);
    }

    @Override
    @MethodLog
    public String handle(PlatformSettlementParamDTO platformSettlementParamDTO) throws Exception {
        try {
            // The service gets the whole DTO, and the step returns null, so it yields no result
            // string.
            platformSettlementBillService.generateSettlementBill(platformSettlementParamDTO);
        } catch (Exception e) {
            String localeErrMessage = "渠道记账生成回款结算单出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
