/*
 * Scheduled job registered as "reApplyThirdInvoiceForFailTask" that makes the same
 * InvoiceManage.invokeThirdInvoiceWithTx call as ApplyThirdInvoiceTask, with a different first
 * argument, and ignores the job parameter.
 */
package com.calvatro.finance.process.task.invoice;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.invoice.InvoiceManage;
import com.calvatro.finance.process.FinanceBaseJob;
import com.xxl.job.core.handler.annotation.JobHandler;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 调用第三方平台重新申请失败的发票
 */
@JobHandler(value = "reApplyThirdInvoiceForFailTask")
@Service
public class ReApplyThirdInvoiceForFailTask extends FinanceBaseJob {
    private static final transient Logger log = LogUtils.getLogger(ReApplyThirdInvoiceForFailTask.class);

    private static final Integer QUERY_INVOICE_ITEMS_PER_PAGE = 200;

    @Resource
    private InvoiceManage invoiceManage;

    @Override
    protected void doExecute(String param) throws Exception {
        // 调用发票申请
        log.debug("reApplyThirdInvoiceForFailTask is start");
        // 3 matches the invoiceStatus that QueryThirdInvoiceTask writes when a third-party query
        // fails; the page size is 200, and exceptions are not caught here.
        invoiceManage.invokeThirdInvoiceWithTx(3, QUERY_INVOICE_ITEMS_PER_PAGE);
        log.debug("reApplyThirdInvoiceForFailTask is end");
    }
}
