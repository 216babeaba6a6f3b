/*
 * Defines the operations report data-processing task, which supplies a fixed list of instructions
 * and fills in defaults for the job parameters. The static block builds one shared instruction
 * list when the class loads. The first group covers commission ratios, insurance claim
 * receivables, consultation and service-package commission rules, and doctor fees. Next come five
 * rules that match payment-flow records to order codes by different keys, followed by the order
 * and after-sales fee updates. checkParam fills every empty source or product list from
 * ParamsUtil, logs the resulting parameters, and never rejects them.
 */
package com.calvatro.finance.report.operateProcessDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.Task;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.ParamsUtil;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class OperateProcessDataTask extends Task {

    public OperateProcessDataTask() {
    }


    public OperateProcessDataTask(String taskCode, String taskName) {
        super(taskCode, taskName);
    }

    /**
     * Static, so every instance of this task shares the same instruction objects; the insertion
     * order below is the order getInstructions returns.
     */
    protected static List<Instruction> instructions = new ArrayList<>();

    static {
        instructions.add(new ProcessCommissionRateAmountInstrunction("运营报表-更新蚂蚁幂健康渠道 应付平台佣金比例"));
        instructions.add(new ProcessPgraInstrunction("运营报表-计算蚂蚁售后保险理赔应收金额"));
        instructions.add(new ProcessTuWenRuleInstrunction("运营报表-匹配智药云对账“图文问诊”订单佣金规则"));
        instructions.add(new ProcessFuWuBaoRuleInstrunction("运营报表-匹配智药对账生“服务包”订单佣金规则"));
        instructions.add(new ProcessDoctorFreeInstrunction("运营报表-计算智药云问诊-服务包订单财务费用和医生佣金"));

        instructions.add(new OrderCodeByOutsideNoInstrunction("运营报表-支付流水表根据流水外部单号匹配订单号"));
        instructions.add(new OrderCodeByZfbStreamNoInstrunction("运营报表-支付流水表根据流水号匹配订单号"));
        instructions.add(new OrderCodeByOutOrderNoInstrunction("运营报表-支付流水表根据订单外部号匹配订单号"));
        instructions.add(new OrderCodeByZfbStreamNoTypeInstrunction("运营报表-支付流水表 根据支付流水号+账单类型匹配订单"));
        instructions.add(new OrderCodeMerchantOrderNoInstrunction("运营报表-支付流水表根据商户订单号 匹配订单"));


        instructions.add(new FreeOrderInstrunction("运营报表-更新订单 微信手续费"));
        instructions.add(new FreeReturnSyncInstruction("运营报表-更新售后单 微信手续费"));
    }

    @Override
    public List<Instruction> getInstructions() {
        // Returns the shared list itself, so any change a caller makes to it affects every
        // instance.
        return instructions;
    }

    @Override
    public Boolean checkParam(JobBaseParam param) {
        // Used as the source of defaults for any list the caller left empty.
        ParamsUtil paramsUtil = param.getParamsUtil();
        // CollectionUtils.isEmpty treats null and an empty list the same way, so either is
        // replaced with the default list; a non-empty list the caller supplied is kept as it is.
        if (CollectionUtils.isEmpty(param.getMayiSourceList())) {
            param.setMayiSourceList(paramsUtil.getMayiSourceList());
        }
        if (CollectionUtils.isEmpty(param.getMjkSourceList())) {
            param.setMjkSourceList(paramsUtil.getMjkSourceList());
        }
        if (CollectionUtils.isEmpty(param.getWzSourceList())) {
            param.setWzSourceList(paramsUtil.getWzSourceList());
        }
        if (CollectionUtils.isEmpty(param.getZyySourceList())) {
            param.setZyySourceList(paramsUtil.getZyySourceList());
        }

        if (CollectionUtils.isEmpty(param.getProductNameList())) {
            param.setProductNameList(paramsUtil.getProductNameList());
        }

        // Logs after the defaults are filled in, so the log shows the parameters the instructions
        // will actually receive.
        logger.info("任务{}  参数：{} ", param.getTaskCode(), JSONObject.toJSONString(param));
        XxlJobLogger.log("任务{}  参数：{} ", param.getTaskCode(), JSONObject.toJSONString(param));

        // Always returns true; this method only fills in defaults and logs, and never fails
        // validation.
        return true;
    }
}
