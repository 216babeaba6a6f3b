/*
 * Generates payment platform bookkeeping bills, running the settlement handler chain once per
 * platform account and per date, either as a scheduled batch or as an asynchronous rebuild of one
 * bill month. The batch path (process, then settlement) loads two config maps keyed by platform
 * type and merchant number. setMustField attaches each account's entries to its PlatformParamDTO,
 * and loopDateSettlement feeds each date to settlementElement, which runs the
 * platformChainTypeSettlement chain. The rebuild path, reSettlementAsync, first deletes the
 * month's existing bookkeeping, statistics, tax detail and merge rows, then runs the same steps
 * inside one manually managed transaction. Failures are written to the bill, the task log and the
 * config log, and are sent through the robot notifier.
 */
package com.calvatro.finance.process.task.platform.instruction;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.trace.switchs.CurrentTempTraceSwitch;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.exception.BusinessException;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleBusinessChannelMapper;
import com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleCheckStoreMapper;
import com.calvatro.finance.business.mapper.channel.config.PlatformAccountBookkeepingRuleMapper;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingBusinessStaticsMapper;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingMapper;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingOrderMergeMapper;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingOrderTaxDetailMapper;
import com.calvatro.finance.business.mapper.platform.PlatformSettlementBillMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.common.HandleChainManager;
import com.calvatro.finance.model.dto.platform.PlatformBaseParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.enums.channel.CheckProjectTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;
import com.calvatro.finance.model.po.channel.config.PlatformAccountBookkeepingRulePO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.po.platform.PlatformSettlementBillPO;
import com.calvatro.finance.process.task.BaseInstruction;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.finance.service.platform.PlatformSettlementBillService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.skywalking.apm.toolkit.trace.Trace;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 支付平台结算：按日期生成记账账单
 * </p>
 */
@Component
public class PlatformSettlementInstruction extends BaseInstruction<PlatformBaseParamDTO> {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Runs the named handler chain that does the real per-date settlement work for
     * settlementElement.
     */
    @Resource
    private HandleChainManager handleChainManager;

    /**
     * Sends the failure and success notices; getStackMessage turns an exception into the text
     * appended to a failure notice.
     */
    @Resource
    private WxRobotManager wxRobotManager;

    /**
     * This mapper and the next three are used only by the delete helpers that clear a bill's old
     * rows before it is regenerated.
     */
    @Resource
    private PlatformBookkeepingMapper platformBookkeepingMapper;

    @Resource
    private PlatformBookkeepingOrderTaxDetailMapper platformBookkeepingOrderTaxDetailMapper;

    @Resource
    private PlatformBookkeepingOrderMergeMapper platformBookkeepingOrderMergeMapper;

    @Resource
    private PlatformBookkeepingBusinessStaticsMapper platformBookkeepingBusinessStaticsMapper;
    /**
     * Used only to write the FAIL status by id when reSettlementAsync fails.
     */
    @Resource
    private PlatformSettlementBillMapper platformSettlementBillMapper;

    /**
     * Source of the business-channel rows that getPlatformPaymentTypeCfgs groups by account key.
     */
    @Resource
    private ChannelBookkeepingRuleBusinessChannelMapper channelBookkeepingRuleBusinessChannelMapper;
    /**
     * Records the rebuild's task outcome and elapsed time under the caller's logCode.
     */
    @Resource
    private TaskLogService taskLogService;
    /**
     * Stores the bill snapshot and its status after each rebuild attempt, through
     * saveSysConfigLog.
     */
    @Resource
    private SysConfigLogService sysConfigLogService;
    /**
     * Drives the manual transaction in reSettlementAsync, which commits before success is logged
     * and rolls back before the FAIL status is written.
     */
    @Resource
    private PlatformTransactionManager transactionManager;



    /**
     * Batch entry point: every account runs with regenerateFlag false, and the dates come from the
     * DTO together with its doHistoryFlag.
     */
    @MethodLog
    public void settlement(PlatformBaseParamDTO dto) throws RuntimeException {

        List<Date> dateList = dto.getDates();
        List<PlatformParamDTO> platformParamDTOS = dto.getPlatformParamList();

        // A null or empty platform list ends the run with only a warning; the two config maps are
        // not even loaded.
        if (CollectionUtils.isEmpty(platformParamDTOS)) {
            logger.warn("no platform to settlement");
            return;
        }

        //缓存支付平台业务配置配置
        Map<String, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup = getPlatformPaymentTypeCfgs();
        //缓存门店默认配置
        Map<String, List<ChannelBookkeepingRuleCheckStorePO>> defaultCfgMap = getStoreDefaultTaxRateMap();

        // Both config maps are loaded once above and shared by every platform in this loop, so
        // config changes made during a run are not seen.
        for (PlatformParamDTO platformParamDTO : platformParamDTOS) {
            // Null or empty entries are skipped rather than failing the whole batch.
            if (ObjectUtils.isEmpty(platformParamDTO)) {
                logger.warn("no platformParamDTO");
                continue;
            }
            // Exceptions are caught per platform and not rethrown, so one failing account does not
            // stop the others. Inside one account, though, the first failing date stops the dates
            // after it.
            try {
                setMustField(businessChannelGroup, defaultCfgMap, platformParamDTO);
                loopDateSettlement(dto.getDoHistoryFlag(), dateList, platformParamDTO, false);
            } catch (Exception e) {
                // The notice names the platform, account subject and merchant number so the
                // failing account can be found; the stack text is appended after it.
                String stackMessage = "生成记账账单失败" + "," + "支付平台:【" + platformParamDTO.getPaymentPlatformName() + "】"
                        + ",账号主体:【" + platformParamDTO.getAccountMainName() + "】" + ",商户号：【"
                        + platformParamDTO.getMerchantAccountNo() + "】";
                stackMessage += wxRobotManager.getStackMessage(e);
                wxRobotManager.sendRobotMessage(stackMessage);
            }
        }
    }

    /**
     * 缓存支付平台业务配置配置和缓存门店默认配置
     *
     * @param businessChannelGroup
     * @param defaultCfgMap
     * @param platformParamDTO
     * @throws BusinessException
     */
    private void setMustField(Map<String, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup, Map<String, List<ChannelBookkeepingRuleCheckStorePO>> defaultCfgMap, PlatformParamDTO platformParamDTO) throws BusinessException {
        //缓存支付平台业务配置配置
        String key = getKey(platformParamDTO.getPaymentPlatformType(), platformParamDTO.getMerchantAccountNo());
        // The key is "type_merchant", the same format the config maps were built with. Having no
        // business-channel rows, or an empty list, is fatal for the account, while having no store
        // defaults is not.
        if (businessChannelGroup.containsKey(key) && !CollectionUtils.isEmpty(businessChannelGroup.get(key))) {
            List<ChannelBookkeepingRuleBusinessChannelPO> businessChannelPOS = businessChannelGroup.get(key);
            // Regroups the account's business-channel rows by channel payment type, for the
            // handler chain to look up per type.
            Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelPOMapGroup = businessChannelPOS.stream().
                    collect(Collectors.groupingBy(ChannelBookkeepingRuleBusinessChannelPO::getChannelPaymentType));
            platformParamDTO.setBusinessChannelPOMapGroup(businessChannelPOMapGroup);
            //门店
            List<ChannelBookkeepingRuleCheckStorePO> ruleCheckStorePOS = defaultCfgMap.get(key);
            // When the account has no store defaults, ruleCheckStorePOMap is left unset on the DTO
            // rather than set to an empty map.
            if (CollectionUtils.isNotEmpty(ruleCheckStorePOS)) {
                // Keeps only the tax-rate and inventory-sort check entries, keyed by enumKey; if
                // two rows share a key, the first one read wins instead of causing a duplicate-key
                // error.
                Map<Integer, ChannelBookkeepingRuleCheckStorePO> ruleCheckStorePOMap = ruleCheckStorePOS.stream().
                        filter(o -> CheckProjectTypeEnum.TAX_RATE.getKey().equals(o.getEnumKey()) || CheckProjectTypeEnum.INVENTORY_SORT.getKey().equals(o.getEnumKey())).
                        collect(Collectors.toMap(ChannelBookkeepingRuleCheckStorePO::getEnumKey, Function.identity(), (o1, o2) -> o1));
                platformParamDTO.setRuleCheckStorePOMap(ruleCheckStorePOMap);
            }

        } else {
            // Thrown before any date is processed, so in the batch path this ends in the robot
            // failure notice for this account only.
            throw new BusinessException("未配置业务类型对应渠道款项类型");
        }


    }

    /**
     * The same platformParamDTO object is passed to every date, so anything the chain sets on it
     * for one date is still there for the next.
     */
    private void loopDateSettlement(Boolean doHistoryFlag, List<Date> dateList, PlatformParamDTO platformParamDTO, Boolean regenerateFlag) throws Exception {
        for (Date billDate : dateList) {
            // Each date is normalized through FinDateUtils.formatDate before it becomes the bill
            // date.
            billDate = FinDateUtils.formatDate(billDate);
            PlatformSettlementParamDTO settlementParamDTO = new PlatformSettlementParamDTO();

            settlementParamDTO.setDoHistoryFlag(doHistoryFlag);
            settlementParamDTO.setBillDate(billDate);
            settlementParamDTO.setPlatformParamDTO(platformParamDTO);
            // regenerateFlag is false from settlement and true from reSettlementAsync; the handler
            // chain reads it from the settlement DTO.
            settlementParamDTO.setRegenerateFlag(regenerateFlag);
            // Any exception from one date propagates and skips the remaining dates in the list.
            settlementElement(settlementParamDTO);
        }
    }

    /**
     * <p>
     * 默认 税率配置
     * 按 支付平台类型_商户号 分组
     * </p>
     */
    private Map<String, List<ChannelBookkeepingRuleCheckStorePO>> getStoreDefaultTaxRateMap() {
        // Loads the NORMAL account rules and then their PLATFORM_DEFAULT_CHECK store rows, grouped
        // by the account key "type_merchant".
        QueryParam param = new Q();
        param.eq("status", FinCommonEnum.NORMAL.getKey());
        List<PlatformAccountBookkeepingRulePO> rulePO = platformAccountBookkeepingRuleMapper.list(param);
        // Indexes the rules by id so each store row can be traced back to its rule's platform type
        // and merchant number.
        Map<Long, PlatformAccountBookkeepingRulePO> rulePOMap = rulePO.stream().collect(Collectors.toMap(PlatformAccountBookkeepingRulePO::getId, Function.identity()));
        QueryParam storeParam = new Q();
        // Restricts the store rows to the rules just loaded, which is why the lookup by ruleId
        // below finds a rule.
        storeParam.in("ruleId", rulePO.stream().map(PlatformAccountBookkeepingRulePO::getId).collect(Collectors.toList()));
        storeParam.eq("ruleType", BaseConfigEnum.StoreConfig.PLATFORM_DEFAULT_CHECK);
        List<ChannelBookkeepingRuleCheckStorePO> storePOS = channelBookkeepingRuleCheckStoreMapper.list(storeParam);
        Map<String, List<ChannelBookkeepingRuleCheckStorePO>> result = new HashMap<>();
        if (CollectionUtils.isNotEmpty(storePOS)) {
            for (ChannelBookkeepingRuleCheckStorePO storePO : storePOS) {
                PlatformAccountBookkeepingRulePO bookkeepingRulePO = rulePOMap.get(storePO.getRuleId());
                String key = getKey(bookkeepingRulePO.getPaymentPlatformType(), bookkeepingRulePO.getMerchantAccountNo());
                // Rows whose rules share a platform type and merchant number end up in one list
                // under that key.
                if (result.containsKey(key)) {
                    List<ChannelBookkeepingRuleCheckStorePO> businessChannelPOList = result.get(key);
                    businessChannelPOList.add(storePO);
                } else {
                    List<ChannelBookkeepingRuleCheckStorePO> businessChannelPOList = new ArrayList<>();
                    businessChannelPOList.add(storePO);
                    result.put(key, businessChannelPOList);
                }
            }

        }

        return result;
    }

    /**
     * Joins the two values with an underscore: type 3 and merchant "M01" give "3_M01". A null type
     * gives "null_M01" through string concatenation.
     */
    private String getKey(Integer paymentType, String merchantAccountNo) {
        String key = paymentType + "_" + merchantAccountNo;
        return key;
    }

    /**
     * Same two-step load as getStoreDefaultTaxRateMap, but for rows of the PLATFORM payment-base
     * type from the business-channel table, with the rule table queried again.
     */
    private Map<String, List<ChannelBookkeepingRuleBusinessChannelPO>> getPlatformPaymentTypeCfgs() {

        QueryParam param = new Q();
        param.eq("status", FinCommonEnum.NORMAL.getKey());
        List<PlatformAccountBookkeepingRulePO> rulePO = platformAccountBookkeepingRuleMapper.list(param);

        Map<Long, PlatformAccountBookkeepingRulePO> rulePOMap = rulePO.stream().collect(Collectors.toMap(PlatformAccountBookkeepingRulePO::getId, Function.identity()));
        QueryParam businessParam = new Q();
        businessParam.in("ruleId", rulePO.stream().map(PlatformAccountBookkeepingRulePO::getId).collect(Collectors.toList()));
        businessParam.eq("ruleType", BaseConfigEnum.PaymentBaseConfig.PLATFORM);
        List<ChannelBookkeepingRuleBusinessChannelPO> businessChannelPOS = channelBookkeepingRuleBusinessChannelMapper.list(businessParam);
        Map<String, List<ChannelBookkeepingRuleBusinessChannelPO>> result = new HashMap<>();
        if (ObjectUtil.isNotEmpty(businessChannelPOS)) {
            for (ChannelBookkeepingRuleBusinessChannelPO businessChannelPO : businessChannelPOS) {
                PlatformAccountBookkeepingRulePO bookkeepingRulePO = rulePOMap.get(businessChannelPO.getRuleId());
                String key = getKey(bookkeepingRulePO.getPaymentPlatformType(), bookkeepingRulePO.getMerchantAccountNo());
                if (result.containsKey(key)) {
                    List<ChannelBookkeepingRuleBusinessChannelPO> businessChannelPOList = result.get(key);
                    businessChannelPOList.add(businessChannelPO);
                } else {
                    List<ChannelBookkeepingRuleBusinessChannelPO> businessChannelPOList = new ArrayList<>();
                    businessChannelPOList.add(businessChannelPO);
                    result.put(key, businessChannelPOList);
                }
            }
        }

        return result;
    }

    /**
     * The rule mapper is also used by reSettlementAsync to read the account's initial balance.
     */
    @Resource
    private PlatformAccountBookkeepingRuleMapper platformAccountBookkeepingRuleMapper;
    @Resource
    private ChannelBookkeepingRuleCheckStoreMapper channelBookkeepingRuleCheckStoreMapper;
    @Resource
    private PlatformSettlementBillService platformSettlementBillService;
    /**
     * 1. 删除老数据
     * 2. 查询数据
     * 3. 生成记账对应数据
     */
    @MethodLog
    @Async
    @Trace
    public void reSettlementAsync(PlatformSettlementBillPO platformSettlementBillPO
            , String logCode, Map<String, String> contextMap) {
        // Restores the caller's context on this async thread before any logic runs.
        SystemContext.setContextMap(contextMap);
        SessionHelper.enableFilterCache();
        // Start time in nanoseconds, passed with the current nanoTime to convertMillis for the
        // task log on both success and failure.
        Long begin = System.nanoTime();
        // Every day from billMonth to the last day of that month; when billMonth is the first of a
        // 30-day month, this gives 30 dates.
        List<Date> dates = DateUtils.getDatesBetweenDays(platformSettlementBillPO.getBillMonth()
                , FinDateUtils.getLastDayOfMonth(platformSettlementBillPO.getBillMonth()));
        PlatformParamDTO paramDTO =new PlatformParamDTO();
        // Builds the platform parameters from the bill's own fields, which are then matched
        // against the rule configs by type and merchant number.
        BeanUtil.copyProperties(platformSettlementBillPO, paramDTO);
        // The transaction is opened before any read or delete, so the deletions and the rebuilt
        // rows commit or roll back together.
        TransactionStatus transactionStatus = transactionManager.getTransaction(new DefaultTransactionDefinition());
        try {
            // Selects only id and initBalance for the rule that matches the bill's merchant,
            // platform type and account subject (refCompanyRuleId), with NORMAL status.
            QueryParam eq = new Q("id", "initBalance")
                    .eq("merchantAccountNo", platformSettlementBillPO.getMerchantAccountNo())
                    .eq("paymentPlatformType", platformSettlementBillPO.getPaymentPlatformType())
                    .eq("refCompanyRuleId", platformSettlementBillPO.getAccountMain())
                    .eq("status", FinCommonEnum.NORMAL.getKey());
            PlatformAccountBookkeepingRulePO rulePO = platformAccountBookkeepingRuleMapper.get(eq);
            // If no rule matches, rulePO is null and this line throws, which sends the rebuild
            // into the failure path before anything is deleted.
            paramDTO.setInitBalance(rulePO.getInitBalance());
            // Old data is deleted before the configs are checked, in the same transaction as the
            // rebuild, so if setMustField or any date fails afterwards, the deletion is rolled back
            // and the bill is marked failed.
            delData(paramDTO, platformSettlementBillPO.getBillMonth()
                    ,platformSettlementBillPO.getCode());

            // Configs are read fresh for each rebuild; this path does not use the batch's cached
            // maps.
            Map<String, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup = getPlatformPaymentTypeCfgs();
            //缓存门店默认配置
            Map<String, List<ChannelBookkeepingRuleCheckStorePO>> defaultCfgMap = getStoreDefaultTaxRateMap();

            setMustField(businessChannelGroup, defaultCfgMap, paramDTO);
            // doHistoryFlag and regenerateFlag are both true here, unlike the batch path.
            loopDateSettlement(true, dates, paramDTO, true);
            // Committing before logging means the SUCCESS status and the notice are written only
            // after the rebuilt data is stored.
            transactionManager.commit(transactionStatus);
            taskLogService.updateTaskLogStatus(logCode, TaskStatusEnum.SUCCESS.getKey(),
                    FinDateTimeUtils.convertMillis(System.nanoTime(), begin));
            saveSysConfigLog(platformSettlementBillPO, TaskStatusEnum.SUCCESS.getKey(), null);
            wxRobotManager.sendRobotMessage("支付平台：" + platformSettlementBillPO.getPaymentPlatformName()
                    + " 账号主体：" + platformSettlementBillPO.getAccountMainName() + " 商户号："
                    + platformSettlementBillPO.getMerchantAccountNo() + " 账期："
                    + FinDateUtils.transferDateStr(platformSettlementBillPO.getBillMonth()) + " 已重新生成账单");
        } catch (Exception e) {
            // Rolling back first ensures that the FAIL status written next is not undone with the
            // rebuild's changes.
            if (!transactionStatus.isCompleted()) {
                transactionManager.rollback(transactionStatus);
            }
            platformSettlementBillPO.setGenerateStatus(TaskStatusEnum.FAIL.getKey());
            // Updates the bill by id using the full incoming object with its status set to FAIL.
            platformSettlementBillMapper.update(new UpdateParam(platformSettlementBillPO).eqField("id"));
            taskLogService.updateTaskLogStatus(logCode, TaskStatusEnum.FAIL.getKey(),
                    FinDateTimeUtils.convertMillis(System.nanoTime(), begin));
            String stackMessage = "重新生成记账账单失败" + "," + "支付平台:【" + platformSettlementBillPO.getPaymentPlatformName() + "】"
                    + ",账号主体:【" + platformSettlementBillPO.getAccountMainName() + "】" + ",商户号"
                    + platformSettlementBillPO.getMerchantAccountNo() + "】"
                    + ",账期【" + FinDateUtils.transferDateStr(platformSettlementBillPO.getBillMonth()) + "】";
            stackMessage += wxRobotManager.getStackMessage(e);
            saveSysConfigLog(platformSettlementBillPO, TaskStatusEnum.FAIL.getKey(), stackMessage);
            wxRobotManager.sendRobotMessage(stackMessage);
            // The cause is wrapped in a RuntimeException after all the failure records are
            // written, so the caller of the async method still sees the exception.
            throw new RuntimeException(e);
        } finally {
            // Cleared on every exit so the trace switch and the transaction do not leak to the next
            // task on this pooled thread.
            CurrentTempTraceSwitch.remove();
            // Normally a no-op, since the try and catch blocks have already committed or rolled
            // back.
            if (!transactionStatus.isCompleted()) {
                transactionManager.rollback(transactionStatus);
            }
        }
    }

    /**
     * Writes one config-log entry for a rebuild attempt: the bill as JSON, the given status, and a
     * sub-model of "type_merchant_accountMain", linked by the bill id.
     */
    void saveSysConfigLog(PlatformSettlementBillPO channelSettlementBillPO, Integer status, String errorMessage) {
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        sysConfigLogPO.setStatus(status);
        sysConfigLogPO.setAfterContent(JSON.toJSONString(channelSettlementBillPO));
        sysConfigLogPO.setModel(SysConfigEnum.PLATFORM_SETTLEMENT_BILL.getName());
        sysConfigLogPO.setSubModel(channelSettlementBillPO.getPaymentPlatformType() + "_" + channelSettlementBillPO.getMerchantAccountNo() + "_" + channelSettlementBillPO.getAccountMain());
        sysConfigLogPO.setRefId(channelSettlementBillPO.getId());
        // The error message is set only on failure; the success call passes null and leaves the
        // field unset.
        if (ObjectUtil.isNotEmpty(errorMessage)) {
            sysConfigLogPO.setErrorMsg(errorMessage);
        }
        sysConfigLogService.updateSysConfig(sysConfigLogPO);
    }


    /**
     * Runs one date through the settlement chain. On failure, the bill identified by the chain's
     * settlementBillCode is marked FAIL before the exception is rethrown.
     */
    private void settlementElement(PlatformSettlementParamDTO settlementParamDTO) throws Exception {

        try {
            handleChainManager.executeHandle("platformChainTypeSettlement", settlementParamDTO);
        } catch (Exception e) {
            // Only the code and status are set on the bill object, for the service to update that
            // bill.
            PlatformSettlementBillPO billPO = new PlatformSettlementBillPO();
            billPO.setCode(settlementParamDTO.getSettlementBillCode());
            billPO.setGenerateStatus(TaskStatusEnum.FAIL.getKey());
            //更新账单状态
            platformSettlementBillService.updatePlatformSettlementBill(billPO);
            // The message prefix comes from the DTO, so the log, job log and notice all describe
            // the same account and date.
            String errMessage = settlementParamDTO.getErrorMessagePre(settlementParamDTO) + e.getMessage();
            logger.error(errMessage, e);
            XxlJobLogger.log(errMessage);
            wxRobotManager.sendRobotMessage(wxRobotManager.getStackMessage(new Exception(errMessage, e)));
            // Rethrown unchanged so that loopDateSettlement stops and the caller's own failure
            // handling runs.
            throw e;
        }
    }


    /**
     * Bookkeeping and statistics rows are found by the bill code. Tax detail and merge rows are
     * found by month, platform type, account subject and merchant number instead.
     */
    @MethodLog
    private void delData(PlatformParamDTO paramDTO, Date billMonth,String settlementBillCode) {
        delBookkeepingData(settlementBillCode);
        delStaticsData(settlementBillCode);
        delOrderTaxDetailData(paramDTO, billMonth);
        delOrderMergeData(paramDTO, billMonth);
    }

    /**
     * Deletes in batches of 40000, repeating while a call returns exactly 40000. For example,
     * returns of 40000, 40000 and 10000 mean three calls, and exactly 80000 rows costs one extra
     * call that returns 0.
     */
    @MethodLog
    private void delBookkeepingData(String settlementBillCode) {
        int count;
        do {
            Map<String,Object> params = new HashMap<>();
            params.put("settlementBillCode",settlementBillCode);
            params.put("count",40000);
            count = platformBookkeepingMapper.delByParams(params);
        } while (count == 40000);

    }

    @MethodLog
    private void delOrderTaxDetailData(PlatformParamDTO paramDTO, Date billMonth) {
        int count;
        do {
            Map<String,Object> params = new HashMap<>();
            params.put("billMonth",billMonth);
            params.put("paymentPlatformType",paramDTO.getPaymentPlatformType());
            params.put("accountMain",paramDTO.getAccountMain());
            params.put("merchantAccountNo",paramDTO.getMerchantAccountNo());
            params.put("count",40000);
            count = platformBookkeepingOrderTaxDetailMapper.delByParams(params);
        } while (count == 40000);

    }

    @MethodLog
    private void delOrderMergeData(PlatformParamDTO paramDTO, Date billMonth) {
        int count;
        do {
            Map<String,Object> params = new HashMap<>();
            params.put("billMonth",billMonth);
            params.put("paymentPlatformType",paramDTO.getPaymentPlatformType());
            params.put("accountMain",paramDTO.getAccountMain());
            params.put("merchantAccountNo",paramDTO.getMerchantAccountNo());
            params.put("count",40000);
            count = platformBookkeepingOrderMergeMapper.delByParams(params);
        } while (count == 40000);
    }

    @MethodLog
    private void delStaticsData(String settlementBillCode) {
        int count;
        do {
            Map<String,Object> params = new HashMap<>();
            params.put("settlementBillCode",settlementBillCode);
            params.put("count",40000);
            count = platformBookkeepingBusinessStaticsMapper.delByParams(params);
        } while (count == 40000);
    }


    /**
     * Scheduler entry point from BaseInstruction; it runs the batch settlement in the calling
     * thread.
     */
    @Override
    public void process(PlatformBaseParamDTO dto) throws RuntimeException {
        // 根据date生成数据
        settlement(dto);
    }
}
