/*
 * Spring component that moves third-party business bills into the check pool by calling
 * RetailThirdBusinessBillService.thirdCheckIntoPool, with log lines before and after.
 */
package com.calvatro.finance.process.task.retail.instruction;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.service.retail.RetailThirdBusinessBillService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class IntoCheckPoolInstruction {

    private static final Logger logger = LogUtils.getLogger(IntoCheckPoolInstruction.class);
    @Resource
    RetailThirdBusinessBillService retailThirdBusinessBillService;

    /**
     * The end message is logged only if thirdCheckIntoPool returns normally, because an exception
     * skips it and propagates to the caller.
     */
    public void  check (){
        logger.info("OriginBillChargeInstruction 入核对池开始");
        retailThirdBusinessBillService.thirdCheckIntoPool();
        logger.info("OriginBillChargeInstruction 入核对池结束");
    }
}
