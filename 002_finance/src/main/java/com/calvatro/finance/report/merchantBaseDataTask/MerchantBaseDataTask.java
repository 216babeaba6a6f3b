/*
 * Defines the task that syncs internet-hospital orders and after-sale returns into
 * so_financial_statements. Its four instructions cover real orders, virtual orders, real returns
 * and virtual returns, and they sit in one static list shared by every instance. checkParam fills
 * any parameter the job did not supply from the ParamsUtil defaults that the job handler attaches.
 */
package com.calvatro.finance.report.merchantBaseDataTask;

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
 * Title: 同步【财务结算中心】互联网医院对账单数据
 */
public class MerchantBaseDataTask extends Task {

    /**
     * No-argument form leaves taskCode and taskName unset; SettlementTaskJob uses the two-argument
     * form.
     */
    public MerchantBaseDataTask() {

    }

    public MerchantBaseDataTask(String taskCode, String taskName) {
        super(taskCode, taskName);
    }


    /**
     * Static, so every instance returns this same list. It is filled once at class load, in the
     * order shown.
     */
    protected static List<Instruction> instructions = new ArrayList<>();

    static {
        instructions.add(new OrderRealSyncInstruction("互联网医院-同步实物订单到 so_financial_statements"));
        instructions.add(new OrderVirtualSyncInstruction("互联网医院-同步虚拟订单到 so_financial_statements"));
        instructions.add(new ReturnRealSyncInstruction("互联网医院-同步实物售后单到 so_financial_statements"));
        instructions.add(new ReturnVirtualSyncInstruction("互联网医院-同步虚拟售后单到 so_financial_statements"));
    }

    @Override
    public List<Instruction> getInstructions() {
        return instructions;
    }

    /**
     * Mutates the given param in place. Scalar fields are filled when null, and list fields when
     * null or empty, so an explicitly passed empty list is still replaced by the default. Always
     * returns true. param.getParamsUtil() must be non-null whenever any field is missing.
     */
    @Override
    public Boolean checkParam(JobBaseParam param) {
        ParamsUtil paramsUtil = param.getParamsUtil();
        if (null == param.getBeforeDay()) {
            param.setBeforeDay(paramsUtil.getBeforeDay());
        }
        if (null == param.getTimeType()) {
            param.setTimeType(paramsUtil.getTimeType());
        }
        if (CollectionUtils.isEmpty(param.getZyySourceList())) {
            param.setZyySourceList(paramsUtil.getZyySourceList());
        }
        if (CollectionUtils.isEmpty(param.getHdnekqMerchantCode())) {
            param.setHdnekqMerchantCode(paramsUtil.getHdnekqMerchantCode());
        }
        if (CollectionUtils.isEmpty(param.getOrderStatusList())) {
            param.setOrderStatusList(paramsUtil.getOrderStatusList());
        }
        if (CollectionUtils.isEmpty(param.getReturnStatusList())) {
            param.setReturnStatusList(paramsUtil.getReturnStatusList());
        }
        if (CollectionUtils.isEmpty(param.getProductNameList())) {
            param.setProductNameList(paramsUtil.getProductNameList());
        }
        logger.info("任务{}  参数：{} ", param.getTaskCode(), JSONObject.toJSONString(param));
        XxlJobLogger.log("任务{}  参数：{} ", param.getTaskCode(), JSONObject.toJSONString(param));
        return true;
    }
}
