/*
 * Runs channel bookkeeping settlement in two ways: as a scheduled instruction through process, and
 * as an asynchronous regeneration of one store's monthly bill. Both ways load the channel's
 * payment-type configs and store check rules, attach the store's tax-rate and inventory-sort rules
 * to a ChannelParamDTO, and then call the "channelChainTypeSettlement" handler chain once for each
 * date. Regeneration first deletes the bill's earlier rows inside a transaction it opens by hand,
 * then commits or rolls back and writes the task log, the config log and a robot message. Failures
 * mark the bill's generateStatus as FAIL and are reported through the robot manager.
 */
package com.calvatro.finance.process.task.channel.instruction;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.trace.switchs.CurrentTempTraceSwitch;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.business.mapper.b2c.SettingStoreRuleMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingBusinessStaticsMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingOrderMergeMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingOrderTaxDetailMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleMapper;
import com.calvatro.finance.business.mapper.channel.ChannelSettlementBillMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.common.HandleChainManager;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelSettlementBillDetailDTO;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.enums.channel.CheckProjectTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2c.SettingStoreRulePO;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.process.task.BaseInstruction;
import com.calvatro.finance.process.task.channel.ChannelBeanFactory;
import com.calvatro.finance.process.task.channel.ChannelSettlement;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleBusinessChannelService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckStoreService;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;
import com.xxl.job.core.log.XxlJobLogger;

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
 * 渠道结算
 *
 */
@Component
public class ChannelSettlementInstruction extends BaseInstruction<ChannelBaseParamDTO> {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Resource
    private ChannelBeanFactory channelBeanFactory;
    @Resource
    private HandleChainManager handleChainManager;
    @Resource
    private WxRobotManager wxRobotManager;

    @Resource
    private ChannelBookkeepingMapper channelBookkeepingMapper;
    @Resource
    private ChannelBookkeepingOrderTaxDetailMapper channelBookkeepingOrderTaxDetailMapper;
    @Resource
    private ChannelBookkeepingOrderMergeMapper channelBookkeepingOrderMergeMapper;

    @Resource
    private ChannelBookkeepingBusinessStaticsMapper channelBookkeepingBusinessStaticsMapper;

    @Resource
    private ChannelSettlementBillMapper channelSettlementBillMapper;
    @Resource
    private TaskLogService taskLogService;
    @Resource
    private SysConfigLogService sysConfigLogService;
    @Resource
    private ChannelCheckRuleMapper channelCheckRuleMapper;
    @Resource
    private SettingStoreRuleMapper settingStoreRuleMapper;
    @Resource
    private ChannelBookkeepingRuleBusinessChannelService channelBookkeepingRuleBusinessChannelService;
    @Resource
    private ChannelBookkeepingRuleCheckStoreService channelBookkeepingRuleCheckStoreService;
    /**
     * reSettlementAsync uses this to open, commit and roll back its transaction by hand, so that
     * the deletes and the regeneration succeed or fail together.
     */
    @Resource
    private PlatformTransactionManager transactionManager;

    /**
     * The channel code and both config maps come from the first list entry only, so every entry is
     * settled against that channel's configs. Each entry runs over every date in dto.getDates(),
     * with both flags false. An empty or null list returns after a warning.
     */
    @MethodLog
    public void settlement(ChannelBaseParamDTO dto) throws RuntimeException {
        List<Date> dateList = dto.getDates();
        List<ChannelParamDTO> channelParamDTOS = dto.getChannelParamList();
        if (CollectionUtils.isEmpty(channelParamDTOS)) {
            logger.warn("no channel to settlement");
            return;
        }
        // This code loads the configs shared by all entries, so the entries must all belong to
        // this channel.
        String channelCode = channelParamDTOS.get(0).getChannelCode();
        Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup = channelBookkeepingRuleBusinessChannelService.getChannelPaymentTypeCfgs(channelCode);
        Map<Long, List<ChannelBookkeepingRuleCheckStorePO>> storeDefaultTaxRateMap = channelBookkeepingRuleCheckStoreService.getStoreDefaultTaxRateMap(channelCode);
        for (ChannelParamDTO channelParamDTO : channelParamDTOS) {
            // Null entries are skipped, so one bad element does not stop the rest.
            if (ObjectUtils.isEmpty(channelParamDTO)) {
                logger.warn("no channelParamDTO");
                continue;
            }
            try {
                // 必要字段
                setMustField(storeDefaultTaxRateMap, channelParamDTO);
                loopDateListSettlement(dateList, channelParamDTO, businessChannelGroup,false,false);
            } catch (Exception e) {
                String stackMessage = "生成记账账单失败,渠道:【" + channelParamDTO.getChannelName() + "(" + channelParamDTO.getChannelCode() + ")】,店铺:【" +
                        channelParamDTO.getStoreName() + "(" + channelParamDTO.getStoreId() + ")】";
                stackMessage += wxRobotManager.getStackMessage(e);
                wxRobotManager.sendRobotMessage(stackMessage);
            }
        }
    }

    /**
     * Looks up the store's rules by storeId and keeps only TAX_RATE and INVENTORY_SORT entries,
     * keyed by enumKey. On a duplicate key the first entry wins: for [TAX_RATE a, TAX_RATE b,
     * INVENTORY_SORT c] the map is {TAX_RATE: a, INVENTORY_SORT: c}. If the store has no rules,
     * the DTO's map is left as it was.
     */
    private static void setMustField(Map<Long, List<ChannelBookkeepingRuleCheckStorePO>> storeDefaultTaxRateMap, ChannelParamDTO channelParamDTO) {
        List<ChannelBookkeepingRuleCheckStorePO> ruleCheckStorePOS = storeDefaultTaxRateMap.get(channelParamDTO.getStoreId());
        if (CollectionUtils.isNotEmpty(ruleCheckStorePOS)) {
            Map<Integer, ChannelBookkeepingRuleCheckStorePO> ruleCheckStorePOMap = ruleCheckStorePOS.stream().filter(o -> CheckProjectTypeEnum.TAX_RATE.getKey().equals(o.getEnumKey()) || CheckProjectTypeEnum.INVENTORY_SORT.getKey().equals(o.getEnumKey())).collect(Collectors.toMap(ChannelBookkeepingRuleCheckStorePO::getEnumKey, Function.identity(), (o1, o2) -> o1));
            channelParamDTO.setRuleCheckStorePOMap(ruleCheckStorePOMap);
        }
    }

    /**
     * 重生成账单
     */
    @Async
    @Trace
    @MethodLog
    public void reSettlementAsync(ChannelSettlementBillPO channelSettlementBillPO, String logCode, ChannelSettlementBillDetailDTO detailDTO, Map<String, String> contextMap) {
        // 设置入参消息的id（方便日志追踪），手动进行跨线程传递信息
        SystemContext.setContextMap(contextMap);
        // 启用缓存
        SessionHelper.enableFilterCache();
        // Start time for the elapsed time written to the task log on both success and failure.
        Long begin = System.nanoTime();
        // Every date from billMonth up to the last day of that month is settled again.
        List<Date> dates = DateUtils.getDatesBetweenDays(channelSettlementBillPO.getBillMonth(),
                FinDateUtils.getLastDayOfMonth(channelSettlementBillPO.getBillMonth()));
        ChannelParamDTO paramDTO = new ChannelParamDTO();
        // Copies the bill's matching properties, such as channel and store fields, into the
        // parameter DTO.
        BeanUtil.copyProperties(channelSettlementBillPO, paramDTO);
        Long storeId = channelSettlementBillPO.getStoreId();
        String channelCode = channelSettlementBillPO.getChannelCode();
        QueryParam eq = new Q("channelCode", "erpFlag", "channelName",
                "storeId", "storeCode",
                "storeName",
                "accountPeriod", "id", "initJson")
                .eq("channelCode", channelCode)
                .eq("storeId", storeId);
        // The channel rule's initJson is read below without a null check, outside the try block. A
        // problem here therefore never reaches the FAIL handling.
        ChannelCheckRulePO channelCheckRulePO = channelCheckRuleMapper.get(eq);
        // 查询店铺配置项
        QueryParam settingStoreRuleParam = new Q("storeId", "initJson").eq("status", FinCommonEnum.NORMAL.getKey())
                .eq("channelCode", channelCode)
                .eq("storeId", storeId);
        // Only a NORMAL-status store setting for this channel and store is considered, and its
        // initJson overrides the channel rule's.
        SettingStoreRulePO settingStoreRulePO = settingStoreRuleMapper.get(settingStoreRuleParam);
        String initJson = channelCheckRulePO.getInitJson();
        // 如果店铺配置了规则，直接使用店铺的
        if (ObjectUtil.isNotEmpty(settingStoreRulePO)) {
            initJson = settingStoreRulePO.getInitJson();
        }
        paramDTO.setInitJson(initJson);
        // The deletes and the regeneration share this one transaction, so deleted rows come back
        // if regeneration fails.
        TransactionStatus transactionStatus = transactionManager.getTransaction(new DefaultTransactionDefinition());
        try {
            // 删除已有生成数据
            delData(paramDTO, channelSettlementBillPO.getBillMonth(), channelSettlementBillPO.getCode());
            // Configs are reloaded from the bill's channel code rather than passed in, because
            // this path starts from a single bill.
            Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup = channelBookkeepingRuleBusinessChannelService.getChannelPaymentTypeCfgs(paramDTO.getChannelCode());
            Map<Long, List<ChannelBookkeepingRuleCheckStorePO>> storeDefaultTaxRateMap = channelBookkeepingRuleCheckStoreService.getStoreDefaultTaxRateMap(paramDTO.getChannelCode());
            setMustField(storeDefaultTaxRateMap, paramDTO);
            // 补充重生成标记
            loopDateListSettlement(dates, paramDTO, businessChannelGroup,true,true);
            // The commit happens before logging. If a logging step throws, the catch block still
            // runs, but the isCompleted check stops it from rolling back data that is already
            // committed.
            transactionManager.commit(transactionStatus);
            taskLogService.updateTaskLogStatus(logCode, TaskStatusEnum.SUCCESS.getKey(), FinDateTimeUtils.convertMillis(System.nanoTime(), begin));
            saveSysConfigLog(channelSettlementBillPO, TaskStatusEnum.SUCCESS.getKey(), null);
            wxRobotManager.sendRobotMessage("渠道：" + channelSettlementBillPO.getChannelName() + "(" + channelCode + ") " + "店铺：" + channelSettlementBillPO.getStoreName() + "(" + storeId + ") " + "账期：" + FinDateUtils.transferDateStr(channelSettlementBillPO.getBillMonth()) + " 已重新生成账单");
        } catch (Exception e) {
            // A commit that has already gone through cannot be rolled back, so the rollback
            // happens only while the transaction is still open.
            if (!transactionStatus.isCompleted()) {
                transactionManager.rollback(transactionStatus);
            }
            // 重新生成账单失败，标记账单生成失败
            channelSettlementBillPO.setGenerateStatus(TaskStatusEnum.FAIL.getKey());
            channelSettlementBillMapper.update(new UpdateParam(channelSettlementBillPO).eqField("id"));
            taskLogService.updateTaskLogStatus(logCode, TaskStatusEnum.FAIL.getKey(), FinDateTimeUtils.convertMillis(System.nanoTime(), begin));
            String stackMessage = "重新生成记账账单失败,渠道:【" + channelSettlementBillPO.getChannelName() + "(" + channelCode + ")】,店铺:【" +
                    channelSettlementBillPO.getStoreName() + "(" + storeId + ")】,账期【" + FinDateUtils.transferDateStr(channelSettlementBillPO.getBillMonth()) + "】";
            stackMessage += wxRobotManager.getStackMessage(e);
            saveSysConfigLog(channelSettlementBillPO, TaskStatusEnum.FAIL.getKey(), stackMessage);
            wxRobotManager.sendRobotMessage(stackMessage);
            // Wrapped and rethrown after the logs and messages, so the failure still reaches the
            // async caller.
            throw new RuntimeException(e);
        } finally {
            // 移除临时链路追踪开关
            CurrentTempTraceSwitch.remove();
            // A last rollback for throwables that skip the catch, for example an Error thrown
            // during the deletes, so the transaction is never left open.
            if (!transactionStatus.isCompleted()) {
                transactionManager.rollback(transactionStatus);
            }
        }

    }


    /**
     * Builds a new settlement parameter for each date. The same paramDTO and config map are shared
     * across dates. The first exception stops the remaining dates and propagates.
     */
    private void loopDateListSettlement(List<Date> dates, ChannelParamDTO paramDTO, Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup,Boolean doHistoryFlag,Boolean regenerateFlag) throws Exception {
        for (Date billDate : dates) {
            ChannelSettlementParamDTO settlementParamDTO = new ChannelSettlementParamDTO();
            settlementParamDTO.setDoHistoryFlag(doHistoryFlag);
            settlementParamDTO.setChannelParamDTO(paramDTO);
            settlementParamDTO.setBillDate(billDate);
            settlementParamDTO.setBusinessChannelGroup(businessChannelGroup);
            settlementParamDTO.setRegenerateFlag(regenerateFlag);
            settlementElement(settlementParamDTO);
        }
    }

    /**
     * Reloads the bill by id and channel code and stores it as JSON in afterContent, so the log
     * shows the bill's state after this run. errorMessage is set only when it is non-empty.
     */
    void saveSysConfigLog(ChannelSettlementBillPO channelSettlementBillPO, Integer status, String errorMessage) {
        ChannelSettlementBillPO result = channelSettlementBillMapper.get(new Q().eq("id", channelSettlementBillPO.getId()).eq("channelCode", channelSettlementBillPO.getChannelCode()));
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        sysConfigLogPO.setStatus(status);
        sysConfigLogPO.setAfterContent(JSON.toJSONString(result));
        sysConfigLogPO.setModel(SysConfigEnum.CHANNEL_SETTLEMENT_BILL.getName());
        sysConfigLogPO.setSubModel(channelSettlementBillPO.getChannelCode());
        sysConfigLogPO.setRefId(result.getId());
        if (ObjectUtil.isNotEmpty(errorMessage)) {
            sysConfigLogPO.setErrorMsg(errorMessage);
        }
        sysConfigLogService.updateSysConfig(sysConfigLogPO);
    }

    /**
     * Resolves the channel-specific settlement to get its settlement config, then runs the handler
     * chain for one date. On failure, the bill identified by settlementBillCode is marked FAIL,
     * and the error goes to the logger, the XXL-Job log and the robot. The original exception is
     * then rethrown.
     */
    private void settlementElement(ChannelSettlementParamDTO settlementParamDTO) throws Exception {
        String channelCode = settlementParamDTO.getChannelParamDTO().getChannelCode();
        ChannelSettlement channelSettlement = channelBeanFactory.createChannelSettlement(channelCode);
        settlementParamDTO.setSettlementConfig(channelSettlement.getSettlementConfig());
        try {
            handleChainManager.executeHandle("channelChainTypeSettlement", settlementParamDTO);
        } catch (Exception e) {
            ChannelSettlementBillPO billPO = new ChannelSettlementBillPO();
            billPO.setCode(settlementParamDTO.getSettlementBillCode());
            billPO.setChannelCode(settlementParamDTO.getChannelParamDTO().getChannelCode());
            billPO.setGenerateStatus(TaskStatusEnum.FAIL.getKey());
            // Only generateStatus and the update audit fields are written, matched by channel code
            // and bill code.
            channelSettlementBillMapper.update(new UpdateParam(billPO).withUpdateFields("generateStatus", "updateUserid", "updateUsername", "updateTime").eq("channelCode", settlementParamDTO.getChannelParamDTO().getChannelCode()).eq("code", settlementParamDTO.getSettlementBillCode()));
            // The message prefix is built by the settlement parameter from its own data.
            String errMessage = settlementParamDTO.getErrorMessagePre(settlementParamDTO) + e.getMessage();
            logger.error(errMessage, e);
            XxlJobLogger.log(errMessage);
            wxRobotManager.sendRobotMessage(wxRobotManager.getStackMessage(new Exception(errMessage, e)));
            throw e;
        }
    }

    /**
     * Bookkeeping and statics rows are deleted by bill code, while tax-detail and merge rows are
     * deleted by bill month and store. All four deletes are also filtered by channel code.
     */
    @MethodLog
    public void delData(final ChannelParamDTO paramDTO, final Date billMonth, String settlementBillCode) {
        // 先删除之前已经生成的数据
        delBookkeepingData(paramDTO, settlementBillCode);
        delStaticsData(paramDTO, settlementBillCode);
        delOrderTaxDetailData(paramDTO, billMonth);
        delOrderMergeData(paramDTO, billMonth);
    }

    @MethodLog
    private void delBookkeepingData(final ChannelParamDTO paramDTO, String settlementBillCode) {
        // Deletes in batches of 40000 and repeats while a batch comes back full. For 90,000 rows
        // the calls delete 40000, 40000 and 10000, then stop. For exactly 80,000 rows, a third
        // call deletes 0 and ends the loop.
        final int count = 40000;
        int deleted;
        do {
            Map<String, Object> params = new HashMap<>();
            params.put("settlementBillCode", settlementBillCode);
            params.put("channelCode", paramDTO.getChannelCode());
            params.put("count", count);
            // 分批删除，删满一批说明可能还有剩余数据
            deleted = channelBookkeepingMapper.delByParams(params);
        }while (deleted == count);
    }

    @MethodLog
    private void delOrderTaxDetailData(final ChannelParamDTO paramDTO, final Date billMonth) {
        // Same batching as the bookkeeping delete, scoped to bill month, channel and store.
        final int count = 40000;
        int deleted;
        do{
            Map<String, Object> params = new HashMap<>();
            params.put("billMonth", billMonth);
            params.put("channelCode", paramDTO.getChannelCode());
            params.put("storeId", paramDTO.getStoreId());
            params.put("count", count);
            // 分批删除，删满一批说明可能还有剩余数据
            deleted = channelBookkeepingOrderTaxDetailMapper.delByParams(params);
        }while(deleted == count);
    }

    @MethodLog
    private void delOrderMergeData(final ChannelParamDTO paramDTO, final Date billMonth) {
        // Same batching, applied to merged-order rows for the same month, channel and store.
        final int count = 40000;
        int deleted;
        do{
            Map<String, Object> params = new HashMap<>();
            params.put("billMonth", billMonth);
            params.put("channelCode", paramDTO.getChannelCode());
            params.put("storeId", paramDTO.getStoreId());
            params.put("count", count);
            // 分批删除，删满一批说明可能还有剩余数据
            deleted = channelBookkeepingOrderMergeMapper.delByParams(params);
        }while(deleted == count);
    }

    @MethodLog
    private void delStaticsData(final ChannelParamDTO paramDTO, String settlementBillCode) {
        // Same batching, applied to statics rows of the bill code and channel.
        final int count = 40000;
        int deleted;
        do{
            Map<String, Object> params = new HashMap<>();
            params.put("settlementBillCode", settlementBillCode);
            params.put("channelCode", paramDTO.getChannelCode());
            params.put("count", count);
            // 分批删除，删满一批说明可能还有剩余数据
            deleted = channelBookkeepingBusinessStaticsMapper.delByParams(params);
        }while(deleted == count);
    }

    /**
     * Entry point used by the instruction framework. It adds nothing to settlement.
     */
    @Override
    public void process(ChannelBaseParamDTO dto) throws RuntimeException {
        settlement(dto);
    }
}
