/*
 * Scheduled job that pages through recent invoices for the current company, filtered on fixed
 * audit and invoice status values, and calls InvoiceBusinessManage.invoicesQuery on each one to
 * fetch its details from the third-party platform. When the query for one invoice fails, the error
 * is logged, that invoice's invoiceStatus is set to 3 through InvoicePOMapper, and the loop moves
 * on to the next invoice. Pages of 200 are requested from page 1 onward until a page comes back
 * empty or short.
 */
package com.calvatro.finance.process.task.invoice;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.invoice.InvoiceBusinessManage;
import com.calvatro.finance.business.manage.invoice.InvoiceManage;
import com.calvatro.finance.business.mapper.invoice.invoice.InvoicePOMapper;
import com.calvatro.finance.model.dto.invoice.InvoiceDTO;
import com.calvatro.finance.model.po.invoice.invoice.InvoicePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.page.PageResult;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 调用第三方平台查询发票详情
 */
@JobHandler(value = "queryThirdInvoiceTask")
@Service
public class QueryThirdInvoiceTask extends FinanceBaseJob {
    private static final transient Logger log = LogUtils.getLogger(QueryThirdInvoiceTask.class);

    private static final Integer QUERY_INVOICE_ITEMS_PER_PAGE = 200;

    /**
     * 发票相关操作
     */
    @Autowired
    private InvoiceManage invoiceManage;
    @Autowired
    private InvoiceBusinessManage invoiceBusinessManage;
    @Autowired
    private InvoicePOMapper invoiceMapper;

    @Override
    protected void doExecute(String param) throws Exception {
        InvoiceDTO invoiceDTO = new InvoiceDTO();
        invoiceDTO.setAuditStatus(1);
        invoiceDTO.setCompanyId(SystemContext.getCompanyId());
        invoiceDTO.setInvoiceStatus(1);
        Calendar cal = Calendar.getInstance();
        // The window starts at the current clock time five days back, not at midnight, and ends at
        // the moment the filter is built.
        cal.add(Calendar.DATE, -5); //查询最近5天的记录
        invoiceDTO.setCreateStartDate(cal.getTime());
        invoiceDTO.setCreateEndDate(new Date());
        PagerRequestVO<InvoiceDTO> pagerRequest = new PagerRequestVO();
        pagerRequest.setCompanyId(SystemContext.getCompanyId());
        pagerRequest.setObj(invoiceDTO);
        pagerRequest.setItemsPerPage(QUERY_INVOICE_ITEMS_PER_PAGE);
        int i = 1;
        List<InvoiceDTO> invoiceDtoList = null;
        do {
            // The same filter and pager object are reused for every page; only currentPage
            // advances.
            pagerRequest.setCurrentPage(i++);
            PageResult<InvoiceDTO> pageResult = invoiceManage.queryInvoiceListPage(pagerRequest);
            invoiceDtoList = pageResult.getListObj();
            log.info("\u67e5\u8be2\u5230\u9700\u8981\u67e5\u8be2\u53d1\u7968\u7684\u6570\u636e\u4e3a" +invoiceDtoList);
            // An empty page ends the method at once, so the closing debug log is reached only when
            // the last page was short. Example: 400 matches give pages of 200 and 200, then an
            // empty page 3 that returns here; 450 matches end after page 3 holds 50 rows, through
            // the while condition.
            if (pageResult != null && CollectionUtils.isEmpty(invoiceDtoList)) {
                return;
            }
            for (InvoiceDTO temp : invoiceDtoList) {
                try {
                    invoiceBusinessManage.invoicesQuery(temp);
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    //更新状态为查询失败的
                    InvoicePO failInvoice = new InvoicePO();
                    // The update object carries only the id and status 3. An exception thrown by
                    // this update is not caught, so it ends the whole run rather than just this
                    // invoice.
                    failInvoice.setInvoiceStatus(3);
                    failInvoice.setId(temp.getId());
                    invoiceMapper.updateInvoiceByParam(failInvoice);
                    log.error("\u8ba2\u5355\u8c03\u7528\u7b2c\u4e09\u65b9\u7cfb\u7edf\u67e5\u8be2\u53d1\u7968\u9519\u8bef" + temp.getOrderCode(), e);
                }
            }
        } while (CollectionUtils.isNotEmpty(invoiceDtoList) && invoiceDtoList.size() >= QUERY_INVOICE_ITEMS_PER_PAGE);
        log.debug("queryThirdInvoiceTask is end");
    }
}
