/*
 * Computes the commission amount on financial statement rows. handler builds an SoBaseParam from
 * the three source lists with a 10000-row limit. It then queries repeatedly, runs dataHandel on
 * every row, and saves three fields through batchUpdatePOFieldsWithTx in batches of 500. baseParam
 * is not changed between passes, so the loop ends only once a query returns an empty list. The
 * manage bean is taken from the Spring context on first use and kept in a field.
 */
package com.calvatro.finance.report.operateProcessDataTask;

import com.calvatro.finance.business.manage.report.SoFinancialStatementsManage;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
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
    * so_financial_statements  佣金比例 佣金费用计算
 **/
public class ProcessCommissionRateAmountInstrunction extends Instruction {

    /**
     * Resolved lazily by getSoFinancialStatementsManage.
     */
    private SoFinancialStatementsManage soFinancialStatementsManage;

    public ProcessCommissionRateAmountInstrunction() {
    }

    public ProcessCommissionRateAmountInstrunction(String instruction) {
        super(instruction);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {

        SoBaseParam baseParam = getSoBaseParam(taskParam);
        // Field names handed to batchUpdatePOFieldsWithTx. The zero defaults that dataHandel puts
        // on productAmount and sumProductAmount are not among them.
        String[] fields = {"commissionRateValue", "formulaMode","commissionAmount"};

        List<SoFinancialStatementsPO> resultList;
        int resultCount = 0;
        do {
            long startTime = System.currentTimeMillis();
            resultList = getSoFinancialStatementsManage().getSoFinCommissionRateAmount(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("ProcessCommissionRateAmountInstrunction getSoFinCommissionRateAmount 查询耗时：{} 秒  size:{}",s,resultList.size());
            logger.info("ProcessCommissionRateAmountInstrunction getSoFinCommissionRateAmount 查询耗时：{} 秒  size:{}",s,resultList.size());

            List<SoFinancialStatementsPO> updateList = new ArrayList<>();
            for (SoFinancialStatementsPO statementsPO : resultList) {
                dataHandel(statementsPO);
                updateList.add(statementsPO);
                // The size is read after the add, so a batch is flushed exactly when it reaches
                // 500.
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
        } while (CollectionUtils.isNotEmpty(resultList));
        return ExecuteResult.success(resultCount);
    }

    /**
     * Replaces each null amount or rate with zero so the arithmetic below cannot hit a null. Then
     * it recomputes commissionAmount from sumProductAmount, not from productAmount.
     */
    private void dataHandel(SoFinancialStatementsPO statementsPO) {
        if( statementsPO.getCommissionAmount()  == null){
            statementsPO.setCommissionAmount(BigDecimal.ZERO);
        }
        if( statementsPO.getProductAmount()  == null){
            statementsPO.setProductAmount(BigDecimal.ZERO);
        }
        if (statementsPO.getSumProductAmount() == null) {
            statementsPO.setSumProductAmount(BigDecimal.ZERO);
        }
        if (statementsPO.getCommissionRateValue() == null) {
            statementsPO.setCommissionRateValue(BigDecimal.ZERO);
        }

        // Checking for null first keeps equals from being called on a missing formula mode. Only
        // FORMULA_MODE_1 produces a commission.
        if( null!=statementsPO.getFormulaMode() && ReconciliationEnum.FORMULA_MODE_1.getType().equals(statementsPO.getFormulaMode())){
            //佣金费用 = 商品金额 * （佣金比例/100）
            BigDecimal rate = statementsPO.getCommissionRateValue().divide(new BigDecimal(100));
            // Dividing by 100 always yields an exact decimal, so divide without a scale cannot
            // throw. Example: sumProductAmount 200.00 and rate 5 give 200.00 × 0.05 = 10.0000,
            // with no rounding applied.
            BigDecimal commissionAmount = statementsPO.getSumProductAmount().multiply(rate);
            if(ReconciliationEnum.SO_FIN_TYPE_0.getType().equals(statementsPO.getType())){
                // Rows whose type equals SO_FIN_TYPE_0 get a negative commission. The earlier
                // example becomes -10.0000.
                commissionAmount = commissionAmount.negate();
            }
            statementsPO.setCommissionAmount(commissionAmount);
        }else{
            // Every other formula mode, including null, sets the commission to zero, overwriting
            // whatever the query loaded.
            statementsPO.setCommissionAmount(BigDecimal.ZERO);
        }
    }

    /**
     * Adds the mayi, mjk and wz source lists in that order. All three must be non-null, because
     * ArrayList.addAll throws on null.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);

        List<String> sysSourList = new ArrayList<>();
        sysSourList.addAll(taskParam.getMayiSourceList());
        sysSourList.addAll(taskParam.getMjkSourceList());
        sysSourList.addAll(taskParam.getWzSourceList());
        baseParam.setSysSourceList(sysSourList);
        // Caps each query at 10000 rows.
        baseParam.setLimit(10000);
        return baseParam;
    }

    private SoFinancialStatementsManage getSoFinancialStatementsManage() {
        if (null == soFinancialStatementsManage) {
            soFinancialStatementsManage = (SoFinancialStatementsManage) SpringApplicationContext.getBean("soFinancialStatementsManage");
        }
        return soFinancialStatementsManage;
    }


}
