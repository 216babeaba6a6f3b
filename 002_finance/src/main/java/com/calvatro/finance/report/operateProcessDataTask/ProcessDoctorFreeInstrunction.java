/*
 * Computes doctor fee and profit figures on financial statement rows. handler builds an
 * SoBaseParam from the zyy sources and product names, with a fee ratio and pages of 10000. It then
 * reads page after page through getSoFinDoctorFree, advancing currentPage by 10000 each pass.
 * dataHandel fills in the amounts on each row, and three fields are written back through
 * batchUpdatePOFieldsWithTx in batches of 500. The loop stops when a page comes back empty.
 */
package com.calvatro.finance.report.operateProcessDataTask;

import com.calvatro.finance.business.manage.report.SoFinancialStatementsManage;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
    * so_financial_statements
 **/
public class ProcessDoctorFreeInstrunction extends Instruction {

    private SoFinancialStatementsManage soFinancialStatementsManage;

    public ProcessDoctorFreeInstrunction() {
    }

    public ProcessDoctorFreeInstrunction(String instruction) {
        super(instruction);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {

        SoBaseParam baseParam = getSoBaseParam(taskParam);
        // Only these three derived fields are named for the batch update.
        String[] fields = {"doctorTotalAmount", "doctorPaymentFree", "doctorProfitAmount"};

        List<SoFinancialStatementsPO> resultList;
        int resultCount = 0;
        // Starts at 0 and grows by 10000 per pass, matching the itemsPerPage set in
        // getSoBaseParam. Change both together.
        int currentPage = 0;

        do {
            long startTime = System.currentTimeMillis();
            baseParam.setCurrentPage(currentPage);
            resultList = getSoFinancialStatementsManage().getSoFinDoctorFree(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("ProcessDoctorFreeInstrunction getSoFinDoctorFree 查询耗时：{} 秒  size:{}",s,resultList.size());
            logger.info("ProcessDoctorFreeInstrunction getSoFinDoctorFree 查询耗时：{} 秒  size:{}",s,resultList.size());

            List<SoFinancialStatementsPO> updateList = new ArrayList<>();
            for (SoFinancialStatementsPO statementsPO : resultList) {
                // dataHandel reads freeRatio from baseParam, which getSoBaseParam guarantees is
                // non-null.
                dataHandel(statementsPO, baseParam);
                updateList.add(statementsPO);
                int count = updateList.size();
                if (count == 500) {
                    getSoFinancialStatementsManage().batchUpdatePOFieldsWithTx(updateList, fields);
                    resultCount += count;
                    updateList.clear();
                }
            }
            if (CollectionUtils.isNotEmpty(updateList)) {
                int count = updateList.size();
                getSoFinancialStatementsManage().batchUpdatePOFieldsWithTx(updateList, fields);
                resultCount += count;
                updateList.clear();
            }
            // Example: the queries run with currentPage 0, 10000, 20000, and so on. After the last
            // rows, one more query returns empty and ends the loop.
            currentPage += 10000;
            baseParam.setCurrentPage(currentPage);
        } while (CollectionUtils.isNotEmpty(resultList));
        return ExecuteResult.success(resultCount);
    }

    /**
     * doctorTotalAmount is a copy of amount. The fee is the total times freeRatio, rounded half-up
     * to 2 places. Profit is (total − fee) × (100 − commission rate) / 100, also rounded to 2
     * places. A null amount or rate counts as zero, and then every result is 0.00.
     */
    private void dataHandel(SoFinancialStatementsPO statementsPO, SoBaseParam baseParam) {
        if (statementsPO.getAmount() == null) {
            statementsPO.setAmount(BigDecimal.ZERO);
        }
        if (statementsPO.getCommissionRateValue() == null) {
            statementsPO.setCommissionRateValue(BigDecimal.ZERO);
        }

        BigDecimal doctorTotalAmount = statementsPO.getAmount();
        statementsPO.setDoctorTotalAmount(doctorTotalAmount);
        BigDecimal doctorPaymentFree = doctorTotalAmount.multiply(baseParam.getFreeRatio());
        // Half-up rounding to cents, so 0.605 becomes 0.61. The rounded fee is what gets
        // subtracted below.
        doctorPaymentFree = doctorPaymentFree.setScale(2, BigDecimal.ROUND_HALF_UP);
        statementsPO.setDoctorPaymentFree(doctorPaymentFree);
        BigDecimal amount1 = doctorTotalAmount.subtract(doctorPaymentFree);

        //医生收益金额 = ( ( doctor_total_amount - doctor_payment_free ) * ((100-佣金率)/100)
        BigDecimal ratioAmount = new BigDecimal(100).subtract(statementsPO.getCommissionRateValue()).divide(new BigDecimal(100));
        // Example: amount 100.00 and fee 0.60 give 99.40. A rate of 5 makes the factor 0.95, so
        // 99.40 × 0.95 = 94.43. Division by 100 is always exact, so no scale is needed.
        BigDecimal doctorProfitAmount = amount1.multiply(ratioAmount);
        doctorProfitAmount = doctorProfitAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
        statementsPO.setDoctorProfitAmount(doctorProfitAmount);
    }

    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);

        // Only the zyy sources are queried here, unlike the commission instruction, which uses
        // three lists.
        List<String> sysSourList = taskParam.getZyySourceList();
        baseParam.setSysSourceList(sysSourList);
        List<String> productNameList = taskParam.getProductNameList();
        baseParam.setProductNameList(productNameList);
        if (null == baseParam.getFreeRatio()) {
            // Used only when ReportUtils left freeRatio null. new BigDecimal(double) takes the
            // double's full binary value, so this ratio carries many digits until the fee is
            // rounded.
            baseParam.setFreeRatio(new BigDecimal(0.006));
        }
        // Page size that the handler's currentPage step of 10000 depends on.
        baseParam.setItemsPerPage(10000);
        return baseParam;
    }

    /**
     * Lazily fetches the bean named soFinancialStatementsManage and caches it for all later calls.
     */
    private SoFinancialStatementsManage getSoFinancialStatementsManage() {
        if (null == soFinancialStatementsManage) {
            soFinancialStatementsManage = (SoFinancialStatementsManage) SpringApplicationContext.getBean("soFinancialStatementsManage");
        }
        return soFinancialStatementsManage;
    }


}
