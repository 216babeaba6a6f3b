/*
 * A Spring service that hands the check request straight to RepSoDeliversService and logs the row
 * count; it adds no logic of its own.
 */
package com.calvatro.finance.process.task.chk;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.fin.RepSoDeliversService;
import com.calvatro.finance.model.dto.fin.QueryCheckDTO;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * Runs the delivery report's order status check (RepSoDeliversService.updateCheckWithTx).
 */
@Service
public class MdtAndErpOrderStatusManageImpl implements MdtAndErpOrderStatusManage {

    private static final Logger logger = LogUtils.getLogger(MdtAndErpOrderStatusManageImpl.class);

    @Resource
    private RepSoDeliversService repSoDeliversService;

    @Override
    public void checkERPOrderStatus(QueryCheckDTO queryCheckDTO) {
        // The Long count is only logged here, not returned to the caller.
        Long count = repSoDeliversService.updateCheckWithTx(queryCheckDTO);
        logger.info("checkERPOrderStatus updated rows: {}", count);
    }
}
