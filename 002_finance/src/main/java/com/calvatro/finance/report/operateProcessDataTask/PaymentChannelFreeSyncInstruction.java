/*
 * Refreshes the payment-channel fee on financial statement rows, first for orders and then for
 * after-sale returns. The handler runs two paging loops. Each loop fetches rows from the service
 * 10000 at a time, passes every page to batchUpdatePaymentChannelFree to be written in chunks of
 * 500, and adds up the written counts. The service is looked up from the Spring context on first
 * use and cached in a field.
 */
package com.calvatro.finance.report.operateProcessDataTask;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

/**
 * 订单 微信手续费 更新
 */
public class PaymentChannelFreeSyncInstruction extends Instruction{
    /**
     * Cached service reference, null until getSoFinancialStatementsService is first called, so
     * other code should use that getter rather than this field.
     */
    private SoFinancialStatementsService soFinancialStatementsService;
    protected final Logger logger = LogUtils.getLogger(getClass());

    public PaymentChannelFreeSyncInstruction(String name) {
        super(name);
    }


    /**
     * Order fees are updated before return fees, and the job result is the sum of the rows
     * submitted by both passes.
     */
    @Override
    protected ExecuteResult handler(JobBaseParam taskParam)  {
        //更新订单 微信手续费
        int updatePaymentChannelFreeByOrderCodeCount = updatePaymentChannelFreeByOrderCode();
        logger.info("运营报表更新订单 微信手续费,count:"+updatePaymentChannelFreeByOrderCodeCount);
        //更新 售后订单 微信手续费
        int updatePaymentChannelFreeByReturnOrderCodeCount = updatePaymentChannelFreeByReturnOrderCode();
        logger.info("运营报表 更新智药云售后单 微信手续费,count:"+updatePaymentChannelFreeByReturnOrderCodeCount);
        return ExecuteResult.success(updatePaymentChannelFreeByOrderCodeCount+updatePaymentChannelFreeByReturnOrderCodeCount);
    }

    /**
     * 跟新主单
     */
    private int updatePaymentChannelFreeByOrderCode() {
        int currentPage = 0;
        int itemsPerPage = 10000;
        ParamsPageData paramsPageData = new ParamsPageData();
        paramsPageData.setItemsPerPage(itemsPerPage);
        int resultCount = 0;
        // The page size stays at 10000 in the request for the whole loop, because itemsPerPage is
        // only reused afterwards to hold the size of the last page. The loop keeps going while a
        // page comes back full. For example, 25000 matching rows give pages of 10000, 10000 and
        // 5000, so there are three queries.
        do {
            long startTime = System.currentTimeMillis();
            paramsPageData.setCurrentPage(currentPage);
            List<SoFinancialStatementsPO> soFinancialStatementsVOS = getSoFinancialStatementsService().queryUpdatePaymentChannelFreeByOrderCode(paramsPageData);
            // Elapsed time is cut down to whole seconds, so a query taking under a second is
            // logged as 0.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("PaymentChannelFreeSyncInstruction updatePaymentChannelFreeByOrderCode 查询耗时：{} 秒  size:{}", s, soFinancialStatementsVOS.size());
            logger.info("PaymentChannelFreeSyncInstruction updatePaymentChannelFreeByOrderCode 查询耗时：{} 秒  size:{}", s, soFinancialStatementsVOS.size());
            itemsPerPage = soFinancialStatementsVOS.size();
            int count = batchUpdatePaymentChannelFree(soFinancialStatementsVOS);
            resultCount += count;
            // The value sent as currentPage moves forward by 10000 each round, the same as the
            // page size, instead of by 1.
            currentPage += 10000;
        } while (itemsPerPage == 10000);
        return resultCount;
    }

    /**
     * 跟新售后主单
     */
    private int updatePaymentChannelFreeByReturnOrderCode() {
        int currentPage = 0;
        int itemsPerPage = 10000;
        ParamsPageData paramsPageData = new ParamsPageData();
        paramsPageData.setItemsPerPage(itemsPerPage);
        int resulrCount = 0;
        // This loop follows the same paging rule as the order loop: with exactly 20000 rows, a
        // third query returns an empty page, which writes nothing and ends the loop.
        do {
            long startTime = System.currentTimeMillis();
            paramsPageData.setCurrentPage(currentPage);
            List<SoFinancialStatementsPO> soFinancialStatementsVOS = getSoFinancialStatementsService().queryUpdatePaymentChannelFreeByReturnOrderCode(paramsPageData);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("PaymentChannelFreeSyncInstruction updatePaymentChannelFreeByReturnOrderCode 查询耗时：{} 秒  size:{}", s, soFinancialStatementsVOS.size());
            logger.info("PaymentChannelFreeSyncInstruction updatePaymentChannelFreeByReturnOrderCode 查询耗时：{} 秒  size:{}", s, soFinancialStatementsVOS.size());
            itemsPerPage = soFinancialStatementsVOS.size();
            int count = batchUpdatePaymentChannelFree(soFinancialStatementsVOS);
            resulrCount += count;
            currentPage += 10000;
        } while (itemsPerPage == 10000);
        return resulrCount;
    }

    /**
     * 批量更新
     */
    private int batchUpdatePaymentChannelFree(List<SoFinancialStatementsPO> soFinancialStatementsVOS) {
        List<SoFinancialStatementsPO> updateList = new ArrayList<>();
        int resultCount = 0;
        // Rows are sent in chunks of 500. For example, 1201 rows give two full calls inside the
        // loop, and the last 201 are flushed after it, for a return value of 1201. Empty input
        // makes no service call and returns 0.
        for (SoFinancialStatementsPO soBaseVO : soFinancialStatementsVOS) {
            updateList.add(soBaseVO);
            if (updateList.size() == 500) {
                getSoFinancialStatementsService().batchUpdatePaymentChannelFreeWithTx(updateList);
                // The count adds up how many rows were submitted, not a number reported back by
                // the service.
                resultCount+=updateList.size();
                updateList.clear();
            }
        }
        if (CollectionUtils.isNotEmpty(updateList)) {
            getSoFinancialStatementsService().batchUpdatePaymentChannelFreeWithTx(updateList);
            resultCount+=updateList.size();
            updateList.clear();
        }
        return resultCount;
    }

    /**
     * The bean is found by the name soFinancialStatementsService on the first call and reused on
     * later ones.
     */
    private SoFinancialStatementsService getSoFinancialStatementsService() {
        if (null == soFinancialStatementsService) {
            this.soFinancialStatementsService = (SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return this.soFinancialStatementsService;
    }
}
