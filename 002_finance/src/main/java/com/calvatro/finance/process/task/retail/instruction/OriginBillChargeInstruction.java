/*
 * Spring component that runs third-party charging by delegating to
 * RetailThirdBusinessBillService.charge, with log lines around the call.
 */
package com.calvatro.finance.process.task.retail.instruction;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.service.retail.RetailOmsOriginBillService;
import com.calvatro.finance.service.retail.RetailThirdBusinessBillService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class OriginBillChargeInstruction {
    private static final Logger logger = LogUtils.getLogger(OriginBillChargeInstruction.class);
    @Resource
    private RetailOmsOriginBillService retailOmsOriginBillService;
    @Resource
    private RetailThirdBusinessBillService retailThirdBusinessBillService;

    /**
     * Charging goes only through the third business bill service. The start log always appears,
     * but the end log appears only when charge returns without throwing; any exception passes
     * straight to the caller.
     */
    public void charge(){
        logger.info("OriginBillChargeInstruction 三方计费开始");
        retailThirdBusinessBillService.charge();
        logger.info("OriginBillChargeInstruction 三方计费结束");
    }

}
