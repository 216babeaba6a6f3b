/*
 * Runs an ordered list of Instruction steps as one batch and logs the whole run as a
 * REPORT_LOG_TYPE_1 row beside the per-step rows. executeTask stamps a new batch number on the
 * param and asks the subclass to validate it. It then walks getInstructions in order, optionally
 * filtered by the names in param.getInstructions(), and stops at the first failed step. Subclasses
 * supply the step list and the check, and the log service is looked up lazily from the Spring
 * context.
 */
package com.calvatro.finance.report;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.UuidUtils;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.po.report.ReportTaskInstructionLogPO;
import com.calvatro.finance.report.constant.ReportEnum;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.ReportTaskInstructionLogService;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Date;
import java.util.List;

import ody.soa.util.CommonConstant;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

public abstract class Task {

    protected final Logger logger = LogUtils.getLogger(getClass());
    /**
     * 定义service
     */
    private ReportTaskInstructionLogService reportTaskInstructionLogService;

    /**
     * 任务名称
     */
    private String taskName;

    /**
     * 任务Code
     */
    private String taskCode;

    public Task(){

    }

    public Task(String taskCode , String taskName){
        this.taskCode = taskCode;
        this.taskName = taskName;
    }

    public Task(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public abstract List<Instruction> getInstructions();

    /**
     * 校验请求Param 用于子类重写校验
     * @return true 校验通过  false 校验失败
     */
    abstract public Boolean checkParam(JobBaseParam param);
    /**
     * 执行任务
     * @param param
     * @return
     */
    public ExecuteResult executeTask(JobBaseParam param){
        // The batch number is written into the shared param before anything else, so the task row
        // and every step row of this run carry the same value.
        String batchNo = getBatchNo();
        param.setBatchNo(batchNo);
        //参数校验 校验不通过 记录日志并返回错误
        if (!checkParam(param)){
            insertTaskLog(param,ReportEnum.REPORT_LOG_STATUS_3.getStatus(),"参数校验失败");
            logger.info("参数校验失败");
            XxlJobLogger.log("参数校验失败");
            return ExecuteResult.error("1001", "参数校验失败");
        }
        List<String> instructions = param.getInstructions();
        //当前时间 即开始执行时间

        long startTime = System.currentTimeMillis();

        //记录 执行日志
        ReportTaskInstructionLogPO logPO = insertTaskLog(param);

        // The index i passed as sort is the position in the full list, so skipped steps leave
        // gaps: running only the third step logs sort 2.
        int len = this.getInstructions().size();
        ExecuteResult result = ExecuteResult.success();
        int count = 0;
        for (int i = 0; i < len; i++) {
            Instruction instruction = this.getInstructions().get(i);
            //如果指令集不为空并且当前指令不在 指令集中 ，则跳过当前指令
            if (CollectionUtils.isNotEmpty(instructions) && !instructions.contains(instruction.getClass().getSimpleName())){
                continue;
            }
            result = instruction.execute(this,param,i);
            // Any code other than "0" stops the loop, and the failing result becomes the task
            // result.
            if (!"0".equals(result.getCode())){
                break;
            }
            count += result.getCount();
        }
        //记录各指令处理的总数量
        result.setCount(count);
        updateTaskLog(logPO,result,startTime);
        return  result;
    }

    protected ReportTaskInstructionLogPO insertTaskLog(JobBaseParam param){
        ReportTaskInstructionLogPO logPO = new ReportTaskInstructionLogPO();
        Long id = UuidUtils.getUuid();
        logPO.setId(id);
        logPO.setTaskCode(this.getTaskCode());
        logPO.setTaskName(this.getTaskName());
        logPO.setSort(0);
        logPO.setBatchNo(param.getBatchNo());
        logPO.setStatus(ReportEnum.REPORT_LOG_STATUS_1.getStatus());
        logPO.setType(ReportEnum.REPORT_LOG_TYPE_1.getStatus());
        logPO.setIsDeleted(CommonConst.ZERO);
        logPO.setCompanyId(CommonConstant.COMPANY_ID);
        logPO.setBatchNo(param.getBatchNo());
        // The param's JSON text is serialized again as a JSON string, so the stored value is a
        // quoted, escaped string rather than a JSON object.
        String paramStr = JSONObject.toJSONString(param);
        logPO.setParam(JSONObject.toJSONString(paramStr));
        getReportTaskInstructionLogService().saveReportTaskInstructionLogPO(logPO);
        return logPO;

    }

    /**
     * 校验失败 存储
     * @param param
     * @param status
     * @param msg
     * @return
     */
    protected ReportTaskInstructionLogPO insertTaskLog(JobBaseParam param,Integer status,String msg){
        ReportTaskInstructionLogPO logPO = new ReportTaskInstructionLogPO();
        Long id = UuidUtils.getUuid();
        logPO.setId(id);
        logPO.setTaskCode(this.getTaskCode());
        logPO.setTaskName(this.getTaskName());
        logPO.setSort(0);
        logPO.setBatchNo(param.getBatchNo());
        logPO.setStatus(status);
        logPO.setMessage(msg);
        logPO.setType(ReportEnum.REPORT_LOG_TYPE_1.getStatus());
        logPO.setIsDeleted(CommonConst.ZERO);
        logPO.setCompanyId(CommonConstant.COMPANY_ID);
        logPO.setBatchNo(param.getBatchNo());
        getReportTaskInstructionLogService().saveReportTaskInstructionLogPO(logPO);
        return logPO;

    }

    /**
     * 更新 任务执行日志
     * @param logPO
     * @param result
     * @param startTime
     */
    protected void updateTaskLog(ReportTaskInstructionLogPO logPO, ExecuteResult result, Long startTime){
        // Unlike the step log, this keeps the count on failure too, and the elapsed time is whole
        // seconds by integer division.
        long s = (System.currentTimeMillis() - startTime) / 1000L;
        logPO.setCount(result.getCount());
        if ("0".equals(result.getCode())){
            logPO.setStatus(ReportEnum.REPORT_LOG_STATUS_2.getStatus());
        }else {
            logPO.setStatus(ReportEnum.REPORT_LOG_STATUS_3.getStatus());
            logPO.setMessage(result.getMsg());
        }
        logPO.setUpdateTime(new Date());
        logPO.setTime(s);
        getReportTaskInstructionLogService().updateReportTaskInstructionLogPO(logPO);

    }

    private ReportTaskInstructionLogService getReportTaskInstructionLogService(){
        if (null == reportTaskInstructionLogService) {
            reportTaskInstructionLogService = (ReportTaskInstructionLogService) SpringApplicationContext.getBean("reportTaskInstructionLogService");
        }
        return reportTaskInstructionLogService;
    }

    private String getBatchNo(){
        // The format is 17 digits down to milliseconds, then an underscore, then the task code; a
        // null task code is appended as the text "null".
        String batchNo = DateUtils.dateToStr(new Date(),"yyyyMMddHHmmssSSS");
        batchNo = batchNo+"_"+getTaskCode();
        return batchNo;
    }

}
