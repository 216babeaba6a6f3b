/*
 * Finds financial-statement rows whose order status is flagged as inconsistent and updates both
 * the statement rows and the reconciliation view in batches of 500. The handler keeps querying
 * with the same parameters until the query returns an empty list. Each batch goes to two separate
 * transactional updates, and the counts from both are added to the result. Beans are resolved from
 * the Spring context on first use and cached in the fields.
 */
package com.calvatro.finance.report.operateBaseDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.bill.ReconciliationVueManage;
import com.calvatro.finance.business.manage.report.so.RepSoManage;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.OrderStatusEnum;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

/**
 * 状态异常的对账订单数据自动更新订单状态
 */
public class OrderUpdateSoFinVueStatusInstruction extends Instruction {
    /**
     * Overrides the inherited logger name with one from LogUtils for this class.
     */
    protected final Logger logger = LogUtils.getLogger(getClass());
    private RepSoManage repSoManage;
    private SoFinancialStatementsService soFinancialStatementsService;
    private ReconciliationVueManage reconciliationVueManage;

    public OrderUpdateSoFinVueStatusInstruction() {
    }

    public OrderUpdateSoFinVueStatusInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // Built once and reused for every round of the loop without being changed.
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        int resultCount = 0;
        List<SoFinancialStatementsPO> resultList;
        // The loop runs again whenever the last query returned rows, so it ends only when
        // getStatusExceptionSoFinancial returns an empty list.
        do {
            resultList = getSoFinancialStatementsService().getStatusExceptionSoFinancial(baseParam);
            List<SoFinancialStatementsPO> updateList = new ArrayList<>();
            for (SoFinancialStatementsPO statementsPO : resultList) {
                updateList.add(statementsPO);
                // Each full chunk of 500 is passed to both updates: first the statement rows, then
                // the view. These are two separate transactional calls, not one.
                if (updateList.size() == 500) {
                    int soCount = getSoFinancialStatementsService().updatePOListWithTx(updateList);
                    int vueCount = getReconciliationVueManage().updateVueOrderStatusWithTx(updateList);
                    // The result adds both counts, so one row that is updated in both places
                    // counts twice. For example, 500 rows updated in each gives 1000.
                    resultCount = resultCount + soCount + vueCount;
                    updateList.clear();
                }
            }
            // Handles the last partial chunk. For example, 1203 rows are updated in batches of
            // 500, 500 and 203.
            if (CollectionUtils.isNotEmpty(updateList)) {
                int soCount = getSoFinancialStatementsService().updatePOListWithTx(updateList);
                int vueCount = getReconciliationVueManage().updateVueOrderStatusWithTx(updateList);
                resultCount = resultCount + soCount + vueCount;
                updateList.clear();
            }
        } while (CollectionUtils.isNotEmpty(resultList));
        return ExecuteResult.success(resultCount);
    }

    private RepSoManage getFinSoService() {
        if (null == repSoManage) {
            repSoManage = ((RepSoManage) SpringApplicationContext.getBean("repSoManage"));
        }
        return repSoManage;
    }

    /**
     * Looks up the bean by name from the Spring context on the first call and caches it in the
     * field. The other getters work the same way.
     */
    private SoFinancialStatementsService getSoFinancialStatementsService() {
        if (null == soFinancialStatementsService) {
            soFinancialStatementsService = ((SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService"));
        }
        return soFinancialStatementsService;
    }

    private ReconciliationVueManage getReconciliationVueManage() {
        if (null == reconciliationVueManage) {
            reconciliationVueManage = ((ReconciliationVueManage) SpringApplicationContext.getBean("reconciliationVueManage"));
        }
        return reconciliationVueManage;
    }


    /**
     * Limits the query to the combined mjk, wz and mayi sources and to shipped or
     * signed-for-receipt orders with statement type 1, with a limit of 10000. Any order-status
     * list in taskParam is replaced by these two codes.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);
        List<String> soureceList = new ArrayList<>();
        soureceList.addAll(taskParam.getMjkSourceList());
        soureceList.addAll(taskParam.getWzSourceList());
        soureceList.addAll(taskParam.getMayiSourceList());
        baseParam.setSysSourceList(soureceList);
        baseParam.setOrderStatusList(Arrays.asList(OrderStatusEnum.OD_ORDER_SHIPPED.getCode(),
                OrderStatusEnum.OD_ORDER_SIGNEDFORRECEIPT.getCode()));
        baseParam.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_1.getType());
        baseParam.setLimit(10000);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }
}
