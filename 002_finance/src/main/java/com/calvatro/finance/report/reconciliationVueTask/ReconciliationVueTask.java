/*
 * Defines the operations-report reconciliation job as a fixed list of twelve instructions, held in
 * one static list shared by every instance. The steps update receivable and net-receipt amounts,
 * insert rows into reconciliation_vue, set reconciliation status, set check flags and total the
 * estimated doctor profit. checkParam fills a missing history flag and source list from the
 * parameter's ParamsUtil before logging.
 */
package com.calvatro.finance.report.reconciliationVueTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.Task;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.ParamsUtil;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

public class ReconciliationVueTask extends Task {

    /**
     * Built once in the static block; getInstructions returns this same list object, so any change
     * to it affects every task instance.
     */
    protected static List<Instruction> instructions = new ArrayList<>();

    static{
        // The amount updates are added before the VueAddDataInstruction insert, and the status and
        // check-flag updates after it.
        instructions.add(new VueUpdateRecInstruction("运营报表更新 vue 有售后单的未一致记录的各应收金额"));
        instructions.add(new VueUpdateNetInstruction("运营报表更新 vue 有售后单的未一致记录的各实收金额"));
        instructions.add(new VueAddDataInstruction("运营报表生成对账结果 insert into reconciliation_vue"));
        instructions.add(new VueUpdateStatusInstruction("运营报表更新订单,售后单，应收，实收 核对状态 reconciliation_status = 10"));
        instructions.add(new VueUpdateFlagInstrunction("运营报表更新vue一致标签 check_flag=1"));
        instructions.add(new VueUpdateSoCheckFlagInstruction("运营报表更新订单一致标签 check_flag=1"));
        instructions.add(new VueUpdateReturnCheckFlagInstruction("运营报表更新售后单一致标签 check_flag=1"));
        instructions.add(new VueDoctorProfitAmountInstruction("订单对账一致 统计医生预估总收益"));
        instructions.add(new VueUpdateRecCheckFlagInstrunction("运营报表更新应收数据 一致标签 check_flag=1"));
        instructions.add(new VueUpdateNetCheckFlagInstrunction("运营报表更新实收数据 一致标签 check_flag=1"));
        instructions.add(new VueUpdateAdjustmentCheckFlagInstrunction("运营报表更新人工作业数据 一致标签 check_flag=1"));
        instructions.add(new VueUpdateFileCheckFlagInstrunction("运营报表更新流水数据 一致标签 check_flag=1"));
    }

    public ReconciliationVueTask(String taskCode, String taskName) {
        super(taskCode, taskName);
    }

    @Override
    public List<Instruction> getInstructions() {
        return instructions;
    }

    @Override
    public Boolean checkParam(JobBaseParam param) {

        // paramsUtil is dereferenced only when a field is null, so a null ParamsUtil causes no
        // error when both values are already set.
        ParamsUtil paramsUtil = param.getParamsUtil();
        if(null == param.getHistoryFlag()){
            param.setHistoryFlag(paramsUtil.getHistoryFlag());
        }
        if(null == param.getZyySourceList()){
            param.setZyySourceList(paramsUtil.getZyySourceList());
        }

        // Logged after the defaults are applied, so the log shows the values that were filled in.
        logger.info("任务{}  参数：{} ", param.getTaskCode(), JSONObject.toJSONString(param));
        XxlJobLogger.log("任务{}  参数：{} ", param.getTaskCode(), JSONObject.toJSONString(param));
        return true;
    }

}
