/*
 * Defines a task made of six instructions that insert, update and then mark order_net_receipts
 * rows, each built with a display name. A static block builds the list once, and every task
 * instance returns that same list. checkParam only logs the parameters and accepts them.
 */
package com.calvatro.finance.report.orderNetReceiptsDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.Task;
import com.calvatro.finance.report.param.JobBaseParam;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

public class OrderNetReceiptsDataTask extends Task {

    /**
     * Static, so every instance shares one list, filled once when the class is loaded.
     */
    protected static List<Instruction> instructions = new ArrayList<Instruction>();

    static {
        // The list keeps insertion order, so the insert step comes before the three amount updates
        // and the status update comes last.
        instructions.add(new NetReceiptsOneInstruction("运营报表实收-插入实收数据 INSERT INTO order_net_receipts"));
        instructions.add(new NetReceiptsOneUpdateAmountInstruction("运营报表实收-更新order_net_receipts 用户付款实收金额"));
        instructions.add(new NetUpdateWxUserPayPriceInstruction("运营报表实收-更新order_net_receipts 微信退款用户付款实收金额"));
        instructions.add(new NetUpdatePlatformClaimsAmountInstruction("运营报表实收-更新order_net_receipts 保险理赔金额"));
        instructions.add(new NetUpdatePlatformCommissionAmountInstruction("运营报表实收-更新order_net_receipts 平台佣金实付金额"));
        instructions.add(new NetReceiptsOneUpdateStatusInstruction("运营报表实收-更新order_net_receipts 对账状态为已对账"));
    }

    public OrderNetReceiptsDataTask(String taskCode, String taskName) {
        super(taskCode, taskName);
    }

    @Override
    public List<Instruction> getInstructions() {
        return instructions;
    }

    @Override
    public Boolean checkParam(JobBaseParam param) {
        logger.info("任务{}  参数：{} ", param.getTaskCode(), JSONObject.toJSONString(param));
        XxlJobLogger.log("任务{}  参数：{} ", param.getTaskCode(), JSONObject.toJSONString(param));
        return true;
    }
}
