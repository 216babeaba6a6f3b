/*
 * Defines the scheduled operations-report sync task. It holds a fixed list of nine instructions,
 * most of which copy orders or return orders from several channels into so_financial_statements.
 * Its parameter check fills every unset job setting from ParamsUtil defaults and logs the resolved
 * parameters before accepting them.
 */
package com.calvatro.finance.report.operateBaseDataTask;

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
 * 同步运营报表 定时任务
 */
public class OperateBaseDataTask extends Task {
  public OperateBaseDataTask() {
  }

  public OperateBaseDataTask(String taskCode, String taskName) {
    super(taskCode, taskName);
  }

  /**
   * The list is static, so it is built once when the class loads and every instance shares it.
   * getInstructions hands out this same mutable list, so a change made through it affects all
   * instances.
   */
  static protected List<Instruction> instructions = new ArrayList<>();

  static {
    instructions.add(new OrderSyncInstruction("同步运营报表-蚂蚁渠道-幂健康订单渠道到 so_financial_statements"));
    instructions.add(new OrderHdhekqSyncInstruction("同步运营报表-智药云B2C渠道问诊-服务包订单到so_financial_statements"));
    instructions.add(new OrderZyySyncInstruction("同步运营报表-智药云B2C渠道实物订单到 so_financial_statements"));
    instructions.add(new ReturnSyncInstruction("同步运营报表-幂健康-蚂蚁售后单同步到so_financial_statements"));
    instructions.add(new ReturnZyySyncInstruction("同步运营报表-智药云B2C售后单同步到so_financial_statements"));
    instructions.add(new ReturnHdhekqSyncInstruction("同步运营报表-智药云B2C渠道问诊-服务包售后单到 so_financial_statements"));
    instructions.add(new OrderZyyOffSyncInstruction("智药云B2C-线下支付订单数据同步"));
    instructions.add(new ReturnZyyOffSyncInstruction("智药云B2C-线下支付售后单数据同步"));
    instructions.add(new OrderUpdateSoFinVueStatusInstruction("运营报表-更新已发货-已签收订单状态"));

  }

  @Override
  public List<Instruction> getInstructions() {
    return instructions;
  }

  /**
   * Fills in defaults so the instructions can rely on the values being present.
   * param.getParamsUtil() must be non-null, or the first default lookup throws
   * NullPointerException.
   */
  @Override
  public Boolean checkParam(JobBaseParam param) {
    ParamsUtil paramsUtil = param.getParamsUtil();
    // The two scalar settings are replaced only when null. The list settings below are replaced
    // when null or empty, so an empty list passed in also falls back to the default.
    if (null == param.getBeforeDay()) {
      param.setBeforeDay(paramsUtil.getBeforeDay());
    }
    if (null == param.getTimeType()) {
      param.setTimeType(paramsUtil.getTimeType());
    }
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
    if (CollectionUtils.isEmpty(param.getOrderStatusList())) {
      param.setOrderStatusList(paramsUtil.getOrderStatusList());
    }
    if (CollectionUtils.isEmpty(param.getReturnStatusList())) {
      param.setReturnStatusList(paramsUtil.getReturnStatusList());
    }
    if (CollectionUtils.isEmpty(param.getCjykMerchantCode())) {
      param.setCjykMerchantCode(paramsUtil.getCjykMerchantCode());
    }
    if (CollectionUtils.isEmpty(param.getHdnekqMerchantCode())) {
      param.setHdnekqMerchantCode(paramsUtil.getHdnekqMerchantCode());
    }
    if (CollectionUtils.isEmpty(param.getTrtJdMerchantCode())) {
      param.setTrtJdMerchantCode(paramsUtil.getTrtJdMerchantCode());
    }
    if (CollectionUtils.isEmpty(param.getProductNameList())) {
      param.setProductNameList(paramsUtil.getProductNameList());
    }
    // The whole parameter object is serialized to JSON twice, once for the application log and
    // once for the job log.
    logger.info("任务{}  参数：{} ", param.getTaskCode(), JSONObject.toJSONString(param));
    XxlJobLogger.log("任务{}  参数：{} ", param.getTaskCode(), JSONObject.toJSONString(param));
    // Always returns true, so the check never rejects a parameter set.
    return true;
  }
}
