/*
 * Recomputes each order's net receipts as income minus refunds and writes the result back. handler
 * reads the income rows in pages of 10000. For each page it fetches refund totals for that page's
 * order codes and subtracts them order by order. It then turns each result into an
 * OrderNetReceiptsPO through dataHandel and saves the rows in batches of 500. The service is
 * looked up from the Spring context on first use and kept in a field, and the job result holds the
 * number of rows sent for update.
 */
package com.calvatro.finance.report.businessNetreceiptsDataTask;

import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.fin.OrderNetReceiptsPO;
import com.calvatro.finance.model.vo.fin.NetReceiptsSumAmountVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.OrderNetReceiptsService;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * 更新净收款金额：入账金额-退款金额
 */
public class NetreceiptsUpdateAmountInstruction extends Instruction {

    /**
     * Filled on the first call of getOrderNetReceiptsService, so code should go through that
     * getter rather than read the field.
     */
    private OrderNetReceiptsService orderNetReceiptsService;

    public NetreceiptsUpdateAmountInstruction() {
    }

    public NetreceiptsUpdateAmountInstruction(String taskName) {
        super(taskName);
    }

    /**
     * Returns the total number of rows passed to the batch update; if the very first page is empty
     * it returns success with 0.
     */
    @Override
    protected ExecuteResult handler(JobBaseParam param) {
        int currentPages = 0;
        // First the requested page size, then, after each page, the number of rows actually read;
        // the do-while goes on only while a page came back full.
        int pageSizes = 10000;
        ParamsPageData pageData = new ParamsPageData();
        pageData.setItemsPerPage(pageSizes);
        pageData.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_2.getType());
        int resultCount = 0;
        do {
            long startTime = System.currentTimeMillis();
            // currentPages grows by the number of rows read, so the values passed here run 0,
            // 10000, 20000 and so on.
            pageData.setCurrentPage(currentPages);
            //查询入账
            pageData.setDataType(ReconciliationEnum.WX_DATA_TYPE_1.getType());
            List<NetReceiptsSumAmountVO> reconciliationFilePOS = this.getOrderNetReceiptsService().getBusinessNetReceiptsSumAmountList(pageData);
            long seconds = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("OrderRealSyncInstruction getMerchantSoRealBasePage 查询耗时：{} 秒  size:{}", seconds, reconciliationFilePOS.size());
            logger.info("OrderRealSyncInstruction getMerchantSoRealBasePage 查询耗时：{} 秒  size:{}", seconds, reconciliationFilePOS.size());
            // An empty page ends the job at once, returning the count of rows already updated.
            if (CollectionUtils.isEmpty(reconciliationFilePOS)) {
                return ExecuteResult.success(resultCount);
            }
            //查询退款
            Map<String, NetReceiptsSumAmountVO> netReceiptsSumAmountVOMap = new HashMap<>();
            // The refund query is filtered only by the refund data type and this page's order
            // codes, so its size follows the page.
            ParamsPageData pageDataReturn = new ParamsPageData();
            List<String> orderCodeList = reconciliationFilePOS.stream().map(NetReceiptsSumAmountVO::getOrderCode).collect(Collectors.toList());
            pageDataReturn.setDataType(ReconciliationEnum.WX_DATA_TYPE_2.getType());
            pageDataReturn.setOrderCodeList(orderCodeList);
            List<NetReceiptsSumAmountVO> businessNetReceiptsSumAmountList = this.getOrderNetReceiptsService().getBusinessNetReceiptsSumAmountList(pageDataReturn);
            if (CollectionUtils.isNotEmpty(businessNetReceiptsSumAmountList)) {
                // Keyed by order code; if the refund query returns the same order code twice, the
                // first entry is kept and the second dropped.
                netReceiptsSumAmountVOMap = businessNetReceiptsSumAmountList.stream().collect(Collectors.toMap(NetReceiptsSumAmountVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
            }

            //处理数据
            pageSizes = reconciliationFilePOS.size();
            List<OrderNetReceiptsPO> updateList = new ArrayList<>();
            for (NetReceiptsSumAmountVO soBaseVO : reconciliationFilePOS) {
                // A null income counts as zero so the subtraction below cannot fail; an order with
                // refunds but no income goes negative, e.g. 0 - 30.00 = -30.00.
                if (soBaseVO.getIncomeAmount() == null) {
                    soBaseVO.setIncomeAmount(BigDecimal.ZERO);
                }
                // Orders with no refund row, or with a null refund amount, keep their income
                // unchanged; otherwise e.g. income 100.00 and refund 30.00 give 70.00.
                if (netReceiptsSumAmountVOMap.get(soBaseVO.getOrderCode()) != null && netReceiptsSumAmountVOMap.get(soBaseVO.getOrderCode()).getIncomeAmount() != null) {
                    soBaseVO.setIncomeAmount(soBaseVO.getIncomeAmount().subtract(netReceiptsSumAmountVOMap.get(soBaseVO.getOrderCode()).getIncomeAmount()));
                }
                updateList.add(this.dataHandel(soBaseVO));
                // Writes every 500 rows and clears the list, so a full page of 10000 rows makes 20
                // batch calls.
                if (updateList.size() == 500) {
                    this.getOrderNetReceiptsService().batchUpdateOrderNetReceiptsWithTx(ReconciliationEnum.COST_TYPE_1.getType(), updateList);
                    resultCount += updateList.size();
                    updateList.clear();
                }
            }
            // Flushes the remainder; a page of 1234 rows goes out as batches of 500, 500 and 234.
            if (CollectionUtils.isNotEmpty(updateList)) {
                this.getOrderNetReceiptsService().batchUpdateOrderNetReceiptsWithTx(ReconciliationEnum.COST_TYPE_1.getType(), updateList);
                resultCount += updateList.size();
                updateList.clear();
            }
            currentPages = currentPages + pageSizes;
        } while (pageSizes == 10000);
        return ExecuteResult.success(resultCount);
    }


    /**
     * Puts the net amount into both the user pay price and the net receipts sum of a new PO keyed
     * by order code; no other fields are set.
     */
    private OrderNetReceiptsPO dataHandel(NetReceiptsSumAmountVO soBaseVO) {
        OrderNetReceiptsPO receiptsPO = new OrderNetReceiptsPO();
        BigDecimal userPayPrice = soBaseVO.getIncomeAmount();
        receiptsPO.setOrderCode(soBaseVO.getOrderCode());
        receiptsPO.setUserPayPrice(userPayPrice);
        receiptsPO.setNetReceiptsSumAmount(userPayPrice);
        return receiptsPO;
    }


    /**
     * Looked up by bean name on the first call and cached in the field for later calls.
     */
    private OrderNetReceiptsService getOrderNetReceiptsService() {
        if (null == orderNetReceiptsService) {
            orderNetReceiptsService = (OrderNetReceiptsService) SpringApplicationContext.getBean("orderNetReceiptsService");
        }
        return orderNetReceiptsService;
    }
}
