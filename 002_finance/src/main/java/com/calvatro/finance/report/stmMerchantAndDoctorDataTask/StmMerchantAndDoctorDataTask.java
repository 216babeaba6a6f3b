/*
 * Groups five instructions under one task: refreshing the merchant rules, recomputing merchant
 * order amounts, building the monthly merchant and doctor settlement reports, and computing doctor
 * earnings statistics.
 */
package com.calvatro.finance.report.stmMerchantAndDoctorDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.Task;
import com.calvatro.finance.report.param.JobBaseParam;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

public class StmMerchantAndDoctorDataTask extends Task {

    /**
     * This list is static, so every instance of this task shares the same five instruction
     * objects, registered in this order.
     */
    protected static List<Instruction> instructions = new ArrayList<>();

    static {
        instructions.add(new StmMerchantRulesInstruction("月底更新商家规则stm_merchant_rules"));
        instructions.add(new StmMerchantAmountUpdateInstruction("计算商家各订单金额"));
        instructions.add(new StmMerchantInstruction("生产商家月底结算报表"));
        instructions.add(new StmDoctorInstruction("生成医生月度结算报表"));
        instructions.add(new StmDoctorStaInstruction("医生收益统计数据"));
    }

    public StmMerchantAndDoctorDataTask(String taskCode, String taskName) {
        super(taskCode, taskName);
    }

    @Override
    public List<Instruction> getInstructions() {
        return instructions;
    }

    /**
     * Only logs the parameters, to both the application log and the job log, and always returns
     * true, so no parameter set is rejected here.
     */
    @Override
    public Boolean checkParam(JobBaseParam param) {
        logger.info("任务{}  参数：{} ", param.getTaskCode(), JSONObject.toJSONString(param));
        XxlJobLogger.log("任务{}  参数：{} ", param.getTaskCode(), JSONObject.toJSONString(param));
        return true;
    }


}
