/*
 * Scheduled job handler that runs two bulk status updates on sale commission rules through the
 * mapper, first the expire update and then the effective update, and logs how many rows each one
 * changed. The job parameter is not read.
 */
package com.calvatro.finance.process.task.sale;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.mapper.common.rule.SaleCommissionRuleMapper;
import com.calvatro.finance.process.FinanceBaseJob;
import com.xxl.job.core.handler.annotation.JobHandler;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@JobHandler(value="saleCommissionRuleTask")
@Service
public class SaleCommissionRuleTask extends FinanceBaseJob {
    private static final transient Logger log = LogUtils.getLogger(SaleCommissionRuleTask.class);


    @Autowired
    private SaleCommissionRuleMapper saleCommissionRuleMapper;

    @Override
    protected void doExecute(String param) throws Exception {
        // The updates run one after the other, and each returns its own affected-row count. The
        // counts are appended to the log text with no separator.
        int count=saleCommissionRuleMapper.updateSaleCommissionRuleStatus();
        int count1=saleCommissionRuleMapper.updateSaleCommissionRuleStatusToEffective();
        log.info("SaleCommissionRuleTask success update status to expire"+count);
        log.info("SaleCommissionRuleTask success update status to effective"+count1);

    }
}
