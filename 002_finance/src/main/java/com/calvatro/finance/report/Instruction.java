/*
 * Runs one step of a report task and records it in the task/instruction log table. execute saves a
 * log row marked REPORT_LOG_STATUS_1 and REPORT_LOG_TYPE_2, calls the subclass handler, and then
 * updates that same row with the outcome, the record count and the elapsed seconds. Subclasses
 * supply only handler. Task.executeTask calls execute with itself, the shared param (whose batch
 * number it has already set) and the step's position in its list. The log service is fetched from
 * the Spring context on first use and kept in a field.
 */
package com.calvatro.finance.report;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.UuidUtils;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.po.report.ReportTaskInstructionLogPO;
import com.calvatro.finance.report.constant.ReportEnum;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.ReportTaskInstructionLogService;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Date;

import ody.soa.util.CommonConstant;

import org.slf4j.Logger;

/**
 * @Description 根据不同业务逻辑抽象的执行的指令
 */
public abstract class Instruction {

    protected final Logger logger = LogUtils.getLogger(getClass());

    /**
     * 定义service
     */
    private ReportTaskInstructionLogService reportTaskInstructionLogService;

    /**
     * code has a getter and setter but is never written into the log; the log's instruction code
     * is the simple class name instead.
     */
    private String code;
    private String name;
    public Instruction(){

    }

    public Instruction(String name) {
        this.name = name;
    }

    /**
     * The result starts as ExecuteResult.error(), so if handler throws, the returned result is
     * still a failure, now carrying the truncated exception text. The log row is updated on both
     * paths, and the exception is not rethrown.
     */
    public ExecuteResult execute(Task task, JobBaseParam param, int sort) {
        long startTime = System.currentTimeMillis();
        //添加执行指令 记录表
        ReportTaskInstructionLogPO logPO = insertExecuteLog(task,sort,param);
        ExecuteResult result = ExecuteResult.error();
        try {
            result = handler(param);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            String message = getErrorMsg(e);
            result.setMsg(message);
        }
        updateExecuteLog(logPO, result, startTime);
        return result;
    }

    protected abstract ExecuteResult handler(JobBaseParam param);

    /**
     * 添加 执行指令 记录
     * @param task
     * @return
     */
    protected ReportTaskInstructionLogPO insertExecuteLog(Task task,int sort,JobBaseParam param){
        ReportTaskInstructionLogPO logPO = new ReportTaskInstructionLogPO();
        // The simple class name is also what Task.executeTask matches against
        // param.getInstructions() when it filters steps.
        String instructionCode = this.getClass().getSimpleName();
        String instructionName = this.getName();

        Long id = UuidUtils.getUuid();
        logPO.setId(id);
        logPO.setTaskCode(task.getTaskCode());
        logPO.setTaskName(task.getTaskName());
        logPO.setInstructionCode(this.getClass().getSimpleName());
        logPO.setInstructionName(this.getName());
        logPO.setBatchNo(param.getBatchNo());
        logPO.setSort(sort);
        logPO.setStatus(ReportEnum.REPORT_LOG_STATUS_1.getStatus());
        logPO.setType(ReportEnum.REPORT_LOG_TYPE_2.getStatus());
        logPO.setIsDeleted(CommonConst.ZERO);
        logPO.setCompanyId(CommonConstant.COMPANY_ID);
        logPO.setBatchNo(param.getBatchNo());
        getReportTaskInstructionLogService().saveReportTaskInstructionLogPO(logPO);
        logger.info("开始执行 ----> instructionCode: {}   InstructionName:{} ",instructionCode,instructionName);
        XxlJobLogger.log("开始执行 ----> instructionCode: {}   InstructionName:{} ",instructionCode,instructionName);
        return logPO;
    }

    /**
     * 更新 执行指令日志
     * @param logPO
     * @param result
     * @param startTime
     */
    protected void updateExecuteLog(ReportTaskInstructionLogPO logPO, ExecuteResult result, Long startTime){
        // Integer division truncates to whole seconds: 2999 ms is stored as 2.
        long s = (System.currentTimeMillis() - startTime) / 1000L;
        // Code "0" is the only success code. Any other code marks the row REPORT_LOG_STATUS_3,
        // stores the message and forces the count to 0.
        if ("0".equals(result.getCode())){
            logPO.setStatus(ReportEnum.REPORT_LOG_STATUS_2.getStatus());
            logPO.setCount(result.getCount());
        }else {
            logPO.setCount(0);
            logPO.setStatus(ReportEnum.REPORT_LOG_STATUS_3.getStatus());
            logPO.setMessage(result.getMsg());
        }
        logPO.setUpdateTime(new Date());
        logPO.setTime(s);
        logger.info("结束执行 ----> instructionCode: {}   InstructionName:{}   count:{}  time:{}",logPO.getInstructionCode(),logPO.getInstructionName(),logPO.getCount(), logPO.getTime());
        XxlJobLogger.log("结束执行 ----> instructionCode: {}   InstructionName:{}   count:{}  time:{}",logPO.getInstructionCode(),logPO.getInstructionName(),logPO.getCount(), logPO.getTime());
        getReportTaskInstructionLogService().updateReportTaskInstructionLogPO(logPO);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Looked up by the bean name "reportTaskInstructionLogService" on the first call and cached in
     * the field; later calls reuse it.
     */
    private ReportTaskInstructionLogService getReportTaskInstructionLogService(){
        if (null == reportTaskInstructionLogService) {
            reportTaskInstructionLogService = (ReportTaskInstructionLogService) SpringApplicationContext.getBean("reportTaskInstructionLogService");
        }
        return reportTaskInstructionLogService;
    }

    /**
     * e.toString() gives the exception class name plus its message. Text beyond 500 characters is
     * cut, so a 620-character text keeps its first 500.
     */
    private String getErrorMsg(Exception e){
        StringBuilder message = new StringBuilder(e.toString());
        if (null != message && message.length() > 500) {
            return message.substring(0, 500);
        }
        return message.toString();
    }

}
