/*
 * Defines the order-receivable job as two ordered steps: first copy reconciliation rows into
 * receivable records, then mark those source rows as reconciled. Before either step runs,
 * checkParam fills in the channel list that the copy step depends on.
 */
package com.calvatro.finance.report.orderReceivableDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.Task;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.ParamsUtil;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 订单应收数据
 */
public class OrderReceivableDataTask extends Task {

    /**
     * Static, so every instance shares one list; the insert step is added before the status update
     * and so comes first in the returned list.
     */
    private static List<Instruction> instructions = new ArrayList<>();

    static {
        instructions.add(new ReceivabSyncInstruction("运营报表-插入应收数据到 order_receivable"));
        instructions.add(new SoFinancialStatementsStstusSyncInstruction("运营报表-更新对账状态 reconciliation_status"));
    }

    public OrderReceivableDataTask(String taskCode, String taskName) {
        super(taskCode, taskName);
    }

    @Override
    public List<Instruction> getInstructions() {
        return instructions;
    }

    /**
     * When no zyy channel list was given, it takes the default list from the param's ParamsUtil,
     * logs the resulting parameters to both logs, and accepts every input.
     */
    @Override
    public Boolean checkParam(JobBaseParam param) {
        ParamsUtil paramsUtil = param.getParamsUtil();
        if(CollectionUtils.isEmpty(param.getZyySourceList())){
            param.setZyySourceList(paramsUtil.getZyySourceList());
        }
        logger.info("任务{}  参数：{} ",param.getTaskCode(),JSONObject.toJSONString(param));
        XxlJobLogger.log("任务{}  参数：{} ",param.getTaskCode(),JSONObject.toJSONString(param));
        return true;
    }
}
