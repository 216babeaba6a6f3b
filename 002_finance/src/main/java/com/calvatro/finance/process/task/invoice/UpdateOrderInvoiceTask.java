/*
 * Scheduled job that calls InvoiceBusinessManage.notifyOtherSystem once per run and ignores the
 * job parameter.
 */
package com.calvatro.finance.process.task.invoice;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.invoice.InvoiceBusinessManage;
import com.calvatro.finance.process.FinanceBaseJob;
import com.xxl.job.core.handler.annotation.JobHandler;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 通知其他系统更新订单发票信息
 */
@JobHandler(value = "updateOrderInvoiceTask")
@Service
public class UpdateOrderInvoiceTask extends FinanceBaseJob {
    private static final transient Logger log = LogUtils.getLogger(UpdateOrderInvoiceTask.class);

    /**
     * 调用第三方服务的业务层
     */
    @Autowired
    private InvoiceBusinessManage invoiceBusinessManage;

    @Override
    protected void doExecute(String param) throws Exception {
        log.debug("UpdateOrderInvoiceTask is run");
        try {
            // Any exception is swallowed after logging, so the scheduler sees the run finish
            // normally and the closing debug line is still written. The exception goes to
            // OdyExceptionFactory.log, while the error log line gets only its message text.
            invoiceBusinessManage.notifyOtherSystem();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("\u91cd\u65b0\u56de\u8c03\u8ba2\u5355\u5f02\u5e38:" + e.getMessage());
        }
        log.debug("UpdateOrderInvoiceTask is end");
    }
}
