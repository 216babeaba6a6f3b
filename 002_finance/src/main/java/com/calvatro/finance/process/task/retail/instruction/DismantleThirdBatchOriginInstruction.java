/*
 * Spring component whose dismantle step delegates entirely to
 * FinThirdOriginBillItemService.dismantle, adding no logic or logging of its own.
 */
package com.calvatro.finance.process.task.retail.instruction;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.service.retail.FinThirdOriginBillItemService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class DismantleThirdBatchOriginInstruction {

    private static final Logger logger = LogUtils.getLogger(DismantleThirdBatchOriginInstruction.class);

    @Resource
    private FinThirdOriginBillItemService finThirdOriginBillItemService;

    /**
     * Takes no arguments, so whatever the service processes is chosen inside the service itself.
     */
    public void dismantle(){
        finThirdOriginBillItemService.dismantle();
    }
}
