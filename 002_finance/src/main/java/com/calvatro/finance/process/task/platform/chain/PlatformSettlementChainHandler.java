/*
 * Base for the settlement chain steps. Each step takes the shared PlatformSettlementParamDTO and
 * returns a String, and by default support accepts every call. The logger is named after the
 * concrete subclass.
 */
package com.calvatro.finance.process.task.platform.chain;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.common.IHandler;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;

import org.slf4j.Logger;

public abstract class PlatformSettlementChainHandler implements IHandler<PlatformSettlementParamDTO, String> {

    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Override
    public boolean support(PlatformSettlementParamDTO settlementParamDTO) {
        return true;
    }

}
