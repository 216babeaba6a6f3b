/*
 * Defines the order delivery sync task as an ordered list of six instructions plus a parameter
 * check. The list is built once in a static block: forward orders, a status check on item rows,
 * after-sale returns and return item rows, then two status updates for orders and for returns.
 * checkParam fills any missing channel list, look-back day count or update day count from the
 * task's ParamsUtil and logs the final parameters. SoDeliversInstruction and
 * SoDeliversReturnInstruction read the channel list from that same parameter object when they
 * build their queries.
 */
package com.calvatro.finance.report.soDeliversDataTask;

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
 * 
 * 订单分票数据同步任务
 */
public class SoDeliversDataTask extends Task {

    //无参构造
    public SoDeliversDataTask() { }

    public SoDeliversDataTask(String taskCode, String taskName) {
        super(taskCode, taskName);
    }

    /**
     * Static, so every instance of this task, whatever its code and name, shares and returns this
     * one list.
     */
    protected static List<Instruction> instructions = new ArrayList<>();

    static {
        //订单分票数据处理,正向订单
        instructions.add(new SoDeliversInstruction("rep_so_delivers 正向订单"));
        //订单分票子表 订单状态核对
        instructions.add(new SoItemDeliversInstruction("rep_so_item_delivers 订单状态核对"));
        //订单分票数据处理,售后单
        instructions.add(new SoDeliversReturnInstruction("rep_so_delivers 售后单"));
        //同步订单分票子表,售后单
        instructions.add(new SoItemDeliversReturnInstruction("同步rep_so_item_delivers  售后单"));
        //同步订单分票,更新订单状态
        instructions.add(new SoDeliversUpdateInstruction("rep_so_delivers同步更新订单状态"));
        //同步订单分票,更新订单分票售后单状态
        instructions.add(new SoDeliversReturnUpdateInstruction("rep_so_delivers 更新售后单状态"));
    }

    @Override
    public List<Instruction> getInstructions() {
        return instructions;
    }


    /**
     * Only null or empty values are replaced, so values set in the job configuration win; the
     * method always returns true.
     */
    @Override
    public Boolean checkParam(JobBaseParam param) {
        ParamsUtil paramsUtil = param.getParamsUtil();
        //同步的渠道
        if (CollectionUtils.isEmpty(param.getDeliverSourceList())) {
            param.setDeliverSourceList(paramsUtil.getDeliverSourceList());
        }
        //需要回查的前X天
        if (null ==  param.getBeforeDay()) {
            param.setBeforeDay(paramsUtil.getBeforeDay());
        }
        if (null == param.getUpdateDay()) {
            param.setUpdateDay(paramsUtil.getUpdateDay());
        }

        logger.info("任务{}  参数：{} ",param.getTaskCode(), JSONObject.toJSONString(param));
        XxlJobLogger.log("任务{}  参数：{} ",param.getTaskCode(), JSONObject.toJSONString(param));
        return true;
    }

}
