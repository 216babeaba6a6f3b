/*
 * Runs as an XXL-JOB handler that picks one reporting task by its code and runs it with the parsed
 * job parameters. A static map built once at class load holds one shared Task instance per code,
 * covering operating reports, internet-hospital reconciliation reports and order-status checks.
 * Both doExecute and doExecuteTest parse the parameter string and pass the result to executeTask.
 * executeTask looks up the task, checks that it has instructions, attaches the Spring-injected
 * ParamsUtil to the parameters and then calls the task. The tasks are created with new rather than
 * by Spring, so the ParamsUtil carried in the parameters is how they reach configured defaults.
 */
package com.calvatro.finance.report.job;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.Task;
import com.calvatro.finance.report.businessNetreceiptsDataTask.BusinessNetreceiptsDataTask;
import com.calvatro.finance.report.businessReceivablesDataTask.BusinessReceivablesDataTask;
import com.calvatro.finance.report.merchantBaseDataTask.MerchantBaseDataTask;
import com.calvatro.finance.report.operateBaseDataTask.OperateBaseDataTask;
import com.calvatro.finance.report.operateProcessDataTask.OperateProcessDataTask;
import com.calvatro.finance.report.orderNetReceiptsDataTask.OrderNetReceiptsDataTask;
import com.calvatro.finance.report.orderReceivableDataTask.OrderReceivableDataTask;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.reconciliationResultTask.ReconciliationResultTask;
import com.calvatro.finance.report.reconciliationVueTask.ReconciliationVueTask;
import com.calvatro.finance.report.service.ParamsUtil;
import com.calvatro.finance.report.soDeliversDataTask.SoDeliversDataTask;
import com.calvatro.finance.report.stmMerchantAndDoctorDataTask.StmMerchantAndDoctorDataTask;
import com.calvatro.finance.report.util.ReportUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@JobHandler(value = "settlementTaskJob")
@Service("settlementTaskJob")
public class SettlementTaskJob extends FinanceBaseJob {

    /**
     * Injected by Spring and copied into every JobBaseParam in executeTask, because the task
     * objects in taskMap are plain instances and cannot be injected themselves.
     */
    @Autowired
    private ParamsUtil paramsUtil;

    /**
     * Code-to-task registry shared by every run of this handler; each entry is a single instance
     * reused by all executions.
     */
    private static Map<String, Task> taskMap;

    static {
        // executeTask looks tasks up by these key strings, so the taskCode in the job parameter
        // must equal a key exactly. The code passed to each constructor is a separate value from
        // its key.
        taskMap = new HashMap<>();
        // 运营报表
        taskMap.put("OperateBaseDataTask", new OperateBaseDataTask("OperateBaseDataTask", "财务结算中心-运营平台报表同步订单"));
        taskMap.put("OperateProcessDataTask", new OperateProcessDataTask("OperateProcessDataTask", "财务结算中心-医生规则-佣金-保险理赔数据处理"));
        taskMap.put("OrderReceivableDataTask", new OrderReceivableDataTask("OrderReceivableDataTask", "运营报表-应收数据处理"));
        taskMap.put("OrderNetReceiptsDataTask", new OrderNetReceiptsDataTask("OrderNetReceiptsDataTask", "运营报表-实收数据处理"));
        taskMap.put("ReconciliationVueTask", new ReconciliationVueTask("ReconciliationVueTask", "运营报表-生成对账结果"));
        // 互联网医院对账报表
        taskMap.put("MerchantBaseDataTask", new MerchantBaseDataTask("MerchantBaseDataTask", "财务结算中心-互联网医院对账报表同步订单"));
        taskMap.put("BusinessReceivablesDataTask", new BusinessReceivablesDataTask("BusinessReceivablesDataTask", "互联网医院对账-应收数据处理"));
        taskMap.put("BusinessNetreceiptsDataTask", new BusinessNetreceiptsDataTask("BusinessNetReceiptsDataTask", "互联网医院对账-实收数据处理"));
        taskMap.put("ReconciliationResultTask", new ReconciliationResultTask("ReconciliationResultTask", "互联网医院对账-生成对账结果"));
        taskMap.put("StmMerchantAndDoctorDataTask", new StmMerchantAndDoctorDataTask("StmMerchantAndDoctorDataTask", "财务结算中心-生成商家-医生月度结算账单"));

        // 订单状态核对同步
        taskMap.put("SoDeliversDataTask", new SoDeliversDataTask("SoDeliversDataTask", "订单状态核对同步"));
    }

    /**
     * Entry point called by the scheduler. Parsing goes through ReportUtils.parsingParam, and a
     * null result is written to both the application log and the job log, then ends the run
     * without throwing.
     */
    @Override
    public void doExecute(String param) {
        XxlJobLogger.log("参数内容:{}", param);
        JobBaseParam taskParam = ReportUtils.parsingParam(param);
        if (null == taskParam) {
            logger.error("参数不合法:{}", param);
            XxlJobLogger.log("参数不合法:{}", param);
            return;
        }
        executeTask(taskParam);
    }

    /**
     * Follows the same flow as doExecute but parses the string directly as JSON into JobBaseParam,
     * so the input must already be the JSON form of that class.
     */
    public void doExecuteTest(String param) {
        XxlJobLogger.log("参数内容:{}", param);
        JobBaseParam taskParam = JSON.parseObject(param, JobBaseParam.class);
        if (null == taskParam) {
            logger.error("参数不合法:{}", param);
            XxlJobLogger.log("参数不合法:{}", param);
            return;
        }
        executeTask(taskParam);
    }

    /**
     * Each failure path here only logs and returns, with no exception, when the code is unknown or
     * the task has no instructions. Example: taskCode "MerchantBaseDataTask" finds the entry
     * holding four instructions and goes on to run it.
     */
    private void executeTask(JobBaseParam taskParam) {
        logger.info("任务参数：{}", JSONObject.toJSONString(taskParam));
        XxlJobLogger.log("任务参数:{}", JSONObject.toJSONString(taskParam));
        String taskCode = taskParam.getTaskCode();
        logger.info("taskCode :{}", taskCode);
        XxlJobLogger.log("taskCode :{}", taskCode);
        Task task = taskMap.get(taskCode);
        if (null == task) {
            logger.error("未找到可用任务 任务编码：{}", taskCode);
            XxlJobLogger.log("未找到可用任务 任务编码：{}", taskCode);
            return;
        }
        List<Instruction> instructions = task.getInstructions();
        if (CollectionUtils.isEmpty(instructions)) {
            logger.error("任务：{} 未配置 Instruction", taskCode);
            XxlJobLogger.log("任务：{} 未配置 Instruction", taskCode);
            return;
        }
        XxlJobLogger.log("开始执行任务 ========>>>>>>>> {}", task.getTaskName());
        // Must come before task.executeTask, because task code such as
        // MerchantBaseDataTask.checkParam reads its defaults through param.getParamsUtil(), and
        // this line is where that value is set.
        taskParam.setParamsUtil(paramsUtil);
        task.executeTask(taskParam);
        XxlJobLogger.log("结束执行任务 ========>>>>>>>> {}", task.getTaskName());
    }
}
