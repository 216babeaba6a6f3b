/*
 * Scheduled job registered with XXL-Job as "applyThirdInvoiceTask" that hands the whole run to
 * InvoiceManage.invokeThirdInvoiceWithTx and ignores the job parameter.
 */
package com.calvatro.finance.process.task.invoice;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.invoice.InvoiceManage;
import com.calvatro.finance.process.FinanceBaseJob;
import com.xxl.job.core.handler.annotation.JobHandler;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@JobHandler(value = "applyThirdInvoiceTask")
@Service
public class ApplyThirdInvoiceTask extends FinanceBaseJob {

    private static final transient Logger log = LogUtils.getLogger(ApplyThirdInvoiceTask.class);


    private static final Integer QUERY_INVOICE_ITEMS_PER_PAGE = 200;

    /**
     * 发票相关操作
     */
    @Autowired
    private InvoiceManage invoiceManage;


    @Override
    protected void doExecute(String param) throws Exception {
        // 调用发票申请
        log.debug("applyThirdInvoiceTask is start");
        // Passes 0 where ReApplyThirdInvoiceForFailTask passes 3, with a page size of 200; paging
        // lives inside InvoiceManage, and any exception propagates out of doExecute because
        // nothing here catches it.
        invoiceManage.invokeThirdInvoiceWithTx(0, QUERY_INVOICE_ITEMS_PER_PAGE);
        log.debug("applyThirdInvoiceTask is end");
    }
}
