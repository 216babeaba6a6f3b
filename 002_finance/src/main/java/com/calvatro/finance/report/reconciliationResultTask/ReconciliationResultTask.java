/*
 * Defines the reconciliation-result job as a fixed sequence of two instructions: first insert
 * computed reconciliation result rows, then move the related statements, receivables and net
 * receipts to the reconciled status. The sequence is one static list shared by every instance.
 * checkParam only logs the parameters before accepting them.
 */
package com.calvatro.finance.report.reconciliationResultTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.Task;
import com.calvatro.finance.report.param.JobBaseParam;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

public class ReconciliationResultTask extends Task {
    public ReconciliationResultTask() {

    }

    public ReconciliationResultTask(String taskCode, String taskName) {
        super(taskCode, taskName);
    }

    /**
     * Filled once in the static block below and returned as-is by getInstructions, with the add
     * step listed before the status update.
     */
    protected static List<Instruction> instructions = new ArrayList<>();

    static{
        //生成对账结果
        instructions.add(new ResultAddInstruction("医生对账结果 insert into reconciliation_result"));
        //更新对账状态
        instructions.add(new ResultUpdateStatusInstruction("更新对账结果状态 reconciliation_status = 10"));
    }


    @Override
    public List<Instruction> getInstructions() {
        return instructions;
    }

    @Override
    public Boolean checkParam(JobBaseParam param) {

        logger.info("任务{}  参数：{} ", param.getTaskCode(), JSONObject.toJSONString(param));
        XxlJobLogger.log("任务{}  参数：{} ", param.getTaskCode(), JSONObject.toJSONString(param));
        // Never rejects a parameter; the log calls read param.getTaskCode(), so a null param fails
        // here instead.
        return true;
    }

}
