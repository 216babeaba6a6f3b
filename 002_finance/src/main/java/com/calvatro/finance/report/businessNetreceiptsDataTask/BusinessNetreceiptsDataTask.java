/*
 * Defines a task whose four steps, held in one static list, run in the order they are added. Each
 * constructor string becomes that step's logged name. checkParam only logs the param and accepts
 * it, so a run of this task never fails validation.
 */
package com.calvatro.finance.report.businessNetreceiptsDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.Task;
import com.calvatro.finance.report.param.JobBaseParam;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 互联网医院对账 实收数据处理任务
 */
public class BusinessNetreceiptsDataTask extends Task {

    /**
     * Static and filled once at class load, so every instance returns the same list and the same
     * Instruction objects, including their cached service fields.
     */
    protected static List<Instruction> instructions = new ArrayList<>();

    static {

        instructions.add(new WxBillingDetailsUpdateOrderCodeInstruction("互联网医院对账-实收数据处理匹配订单号"));
        instructions.add(new BusinessNetreceiptsInstruction("互联网医院对账-实收数据处理初始化"));
        instructions.add(new NetreceiptsUpdateAmountInstruction("互联网医院对账-实收数据处理更新金额"));
        instructions.add(new BusinessNetreceiptsStatusInstruction("互联网医院对账-实收数据处理更新状态"));
    }

    public BusinessNetreceiptsDataTask(String taskCode , String taskName){
        super(taskCode,taskName);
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
