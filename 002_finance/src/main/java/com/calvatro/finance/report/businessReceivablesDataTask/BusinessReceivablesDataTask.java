/*
 * Turns SO statement records into order receivables, then marks those SO records with the
 * reconciled status. The two instructions sit in one static list that every instance shares, and
 * they are added in that order, so generation comes before the status update. Parameter checking
 * only logs the parameter to both loggers and accepts it.
 */
package com.calvatro.finance.report.businessReceivablesDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.Task;
import com.calvatro.finance.report.param.JobBaseParam;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 互联网医院对账-生成应收数据
 */
public class BusinessReceivablesDataTask extends Task {

    /**
     * Filled once in the static block; getInstructions hands out this same list, so any change to
     * it affects every task instance.
     */
    protected static List<Instruction> instructions = new ArrayList<>();

    static {
        /*
         * 生成应收实例数据
         */
        instructions.add(new BusinessReceivablesInstruction("互联网医院对账-应收数据处理"));
        /*
         * 更新So对账状态
         */
        instructions.add(new BusinessReceivablesUpdateStatusInstruction("互联网医院对账-应收数据更新对账状态"));

    }

    public BusinessReceivablesDataTask(String taskCode, String taskName) {
        super(taskCode, taskName);
    }

    @Override
    public List<Instruction> getInstructions() {
        return instructions;
    }

    @Override
    public Boolean checkParam(JobBaseParam param) {
        logger.info("任务{}  参数：{} ",param.getTaskCode(), JSONObject.toJSONString(param));
        XxlJobLogger.log("任务{}  参数：{} ",param.getTaskCode(), JSONObject.toJSONString(param));
        return true;
    }
}
