/*
 * Fills in a payment channel fee on financial statement rows in two passes: first for rows found
 * by order code, then for rows found by after-sales order code. Each pass pages through query
 * results from SoFinancialStatementsService and hands every page to batchUpdatePaymentChannelFree,
 * which writes it in transactional groups of up to 500 rows. The service is fetched from the
 * Spring context on first use and kept in a field. handler runs the two passes in order and
 * returns the sum of rows sent for update.
 */
package com.calvatro.finance.report.orderReceivableDataTask;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

public class PaymentChannelFreeSyncInstruction extends Instruction {
    /**
     * Null until getSoFinancialStatementsService first runs, then reused by every query and
     * update.
     */
    private SoFinancialStatementsService soFinancialStatementsService;
    protected final Logger logger = LogUtils.getLogger(getClass());

    public PaymentChannelFreeSyncInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // The order-code pass finishes before the after-sales pass starts. Each count is the
        // number of rows handed to batch updates, not the number of rows the database reports as
        // changed.
        int updatePaymentChannelFreeByOrderCodeCount = updatePaymentChannelFreeByOrderCode();
        logger.info("运营报表更新订单 微信手续费,count:{}", updatePaymentChannelFreeByOrderCodeCount);
        int updatePaymentChannelFreeByReturnOrderCodeCount = updatePaymentChannelFreeByReturnOrderCode();
        logger.info("运营报表 更新智药云售后单 微信手续费,count:{}", updatePaymentChannelFreeByReturnOrderCodeCount);

        return ExecuteResult.success(updatePaymentChannelFreeByOrderCodeCount + updatePaymentChannelFreeByReturnOrderCodeCount);
    }

    private int updatePaymentChannelFreeByOrderCode() {
        //根据订单号获取订单, 10000条为一组，分批获取
        int currentPage = 0;
        int itemsPerPage = 10000;
        ParamsPageData paramsPageData = new ParamsPageData();
        paramsPageData.setItemsPerPage(itemsPerPage);
        int resultCount = 0;

        do {
            paramsPageData.setCurrentPage(currentPage);
            List<SoFinancialStatementsPO> soFinancialStatementsVOS = getSoFinancialStatementsService().queryUpdatePaymentChannelFreeByOrderCode(paramsPageData);
            // itemsPerPage is reused to hold the size of the returned page, and the loop repeats
            // only while a full page of 10000 came back. For 25000 matching rows the pages hold
            // 10000, 10000 and 5000, and the third page ends the loop. If the total is an exact
            // multiple of 10000, one more query runs and returns an empty page.
            itemsPerPage = soFinancialStatementsVOS.size();
            int count = batchUpdatePaymentChannelFree(soFinancialStatementsVOS);
            resultCount = resultCount + count;
            // currentPage moves by 10000 each pass, so the paging parameter steps 0, 10000, 20000
            // and so on.
            currentPage = currentPage + 10000;
        } while (itemsPerPage == 10000);
        return resultCount;
    }


    private int updatePaymentChannelFreeByReturnOrderCode() {
        //根据售后单号获取数据, 10000条为一组，分批获取
        int currentPage = 0;
        int itemsPerPage = 10000;
        ParamsPageData paramsPageData = new ParamsPageData();
        paramsPageData.setItemsPerPage(itemsPerPage);
        int resulrCount = 0;

        do {
            paramsPageData.setCurrentPage(currentPage);
            List<SoFinancialStatementsPO> soFinancialStatementsVOS = getSoFinancialStatementsService().queryUpdatePaymentChannelFreeByReturnOrderCode(paramsPageData);
            // Same full-page test as the order-code pass, applied to rows found by after-sales
            // order code.
            itemsPerPage = soFinancialStatementsVOS.size();
            int count = batchUpdatePaymentChannelFree(soFinancialStatementsVOS);
            resulrCount = resulrCount + count;
            currentPage = currentPage + 10000;
        } while (itemsPerPage == 10000);
        return resulrCount;
    }


    private int batchUpdatePaymentChannelFree(List<SoFinancialStatementsPO> soFinancialStatementsVOS) {
        List<SoFinancialStatementsPO> updateList = new ArrayList<>();
        int resultCount = 0;

        for (SoFinancialStatementsPO soBaseVO : soFinancialStatementsVOS) {
            updateList.add(soBaseVO);
            // Each group of 500 rows is flushed in its own call. For 1234 rows this sends 500 and
            // 500 here, and the remaining 234 after the loop.
            if (updateList.size() == 500) {
                getSoFinancialStatementsService().batchUpdatePaymentChannelFreeWithTx(updateList);
                resultCount = resultCount + updateList.size();
                updateList.clear();
            }
        }
        // Flushes the final partial group. An empty input makes no service call and returns 0.
        if (CollectionUtils.isNotEmpty(updateList)) {
            getSoFinancialStatementsService().batchUpdatePaymentChannelFreeWithTx(updateList);
            resultCount = resultCount + updateList.size();
            updateList.clear();
        }

        return resultCount;
    }

    private SoFinancialStatementsService getSoFinancialStatementsService() {
        // The bean is looked up by the name soFinancialStatementsService only when the field is
        // still null.
        if (null == soFinancialStatementsService) {
            soFinancialStatementsService = (SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return soFinancialStatementsService;
    }

}
