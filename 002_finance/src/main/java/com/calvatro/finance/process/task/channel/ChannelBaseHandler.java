/*
 * Prepares and tracks a channel reconciliation run that belongs to the current thread.
 * initialBaseDataTaskDTOWithParameters parses a "key=value&..." string and loads the channel's
 * active check rules, their details and any per-store init-rule overrides. It stores the resulting
 * parameter DTO in a ThreadLocal. initTask, doTask and finishTask all read that same DTO, so they
 * must run after it, in that order and on the same thread. initTask refuses to start while a DOING
 * task log with the same date and key exists, and otherwise records a parent task log. doTask
 * passes the DTO to ChannelBuildInstructionsManage. finishTask finishes the matching task logs and
 * clears the ThreadLocal.
 */
package com.calvatro.finance.process.task.channel;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.mapper.b2c.SettingStoreRuleMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleDetailMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleMapper;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelRuleDetailDTO;
import com.calvatro.finance.model.dto.channel.TaskLogKeyDTO;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2c.SettingStoreRulePO;
import com.calvatro.finance.model.po.channel.ChannelCheckRuleDetailPO;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.support.base.db.Q;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

@Component
public class ChannelBaseHandler {
    private static final Logger logger = LogUtils.getLogger(ChannelBaseHandler.class);

    @Resource
    private ChannelCheckRuleMapper channelCheckRuleMapper;

    @Resource
    private ChannelCheckRuleDetailMapper channelCheckRuleDetailMapper;

    @Resource
    private TaskLogService taskLogService;

    @Resource
    private ErpPaymentChainService erpPaymentChainService;

    @Resource
    private SettingStoreRuleMapper settingStoreRuleMapper;

    /**
     * One Spring singleton serves every job thread, so each run keeps its state per thread.
     * finishTask removes the value; otherwise a pooled thread would still carry the previous run's
     * DTO.
     */
    private final ThreadLocal<ChannelBaseParamDTO> dtoThreadLocal = new ThreadLocal<>();

    private static final TaskLogTypeEnum taskTypeEnum = TaskLogTypeEnum.CHANNEL_B2C_CHECK;


    /**
     * Requires initialBaseDataTaskDTOWithParameters to have run on this thread, because dto is
     * read without a null check.
     */
    public void initTask() throws Exception {
        ChannelBaseParamDTO dto = dtoThreadLocal.get();
        String taskKey = buildTaskKey();
        // The key combines the task type, channel code and store id. Together with the current
        // date and the DOING status, it decides whether a run is already active.
        Boolean isExistTask = taskLogService.exists(dto.getCurrentDate(), null,
                taskTypeEnum.getKey(), TaskStatusEnum.DOING.getKey(), taskKey);
        if (isExistTask) {
            String messageFormat = "执行渠道{0}对账任务， 存在执行中的任务，请等候执行中任务执行完毕后再执行";
            String message = MessageFormat.format(messageFormat, dto.getChannelCode());
            logger.warn(message);
            throw new Exception(message);
        }
        String code = SequenceUtil.getSeqNo("TASK_LOG_CODE", "");

        dto.setTaskType(taskTypeEnum.getKey());

        String param = dto.getParam();
        // Only the first 500 characters are kept as task content, while the full param is passed
        // to initTaskLog. A 620-character param, for example, is stored as content of length 500.
        dto.setTaskContent(param.length() > 500 ? param.substring(0, 500) : param);
        // The same sequence number is used for both code arguments. The returned id and the code
        // become the parent references for the run.
        dto.setParentTaskId(taskLogService.initTaskLog(code, code, dto.getTaskType(),taskTypeEnum.getKey(), taskKey,
                taskTypeEnum.getName(), param, new Date(), "system", ""));
        dto.setParentTaskCode(code);
    }


    public void doTask() throws Exception {
        ChannelBuildInstructionsManage.doInstructions(dtoThreadLocal.get());
    }

    
    /**
     * Works from the DTO set by initialBaseDataTaskDTOWithParameters and builds the same key as
     * initTask, so the logs it finishes are the ones initTask checked against.
     */
    public void finishTask() {
        ChannelBaseParamDTO dto = dtoThreadLocal.get();
        String taskKey = buildTaskKey();
        int count = taskLogService.finishTask(dto.getCurrentDate(), taskTypeEnum.getKey(), taskKey);
        dtoThreadLocal.remove();
        logger.info("finishTask done {} 条", count);
    }


    /**
     * Loads the active rules for the channel, optionally narrowed to one store. It then loads
     * their active details in one query by rule id and merges both with the store overrides into
     * one ChannelParamDTO per rule. It returns an empty list when no rule matches.
     */
    public List<ChannelParamDTO> buildChannelParam(String channelCode, Long storeId) {
        QueryParam eq = new Q(new String[]{"channelCode", "erpFlag",
                        "channelName", "storeId", "storeCode", "storeName",
                        "accountPeriod", "id", "initJson"}).
                eq("status", FinCommonEnum.NORMAL.getKey()).eq("channelCode", channelCode);
        if(ObjectUtil.isNotEmpty(storeId)){
            eq.eq("storeId", storeId);
        }
        List<ChannelCheckRulePO> list = channelCheckRuleMapper.list(eq);
        if (CollectionUtils.isEmpty(list)) {
            logger.warn("没有符合条件的渠道对账规则, channelCode:{}, storeId:{}", channelCode, storeId);
            return Collections.emptyList();
        }

        List<Long> ids = list.stream().map(ChannelCheckRulePO::getId).
                collect(Collectors.toList());
        QueryParam detail = new Q(new String[]{"ruleId", "merchantNo", "appId",
                "financeType", "businessType", "collectionOfPaymentType",
                "offlineBusinessTypes"}).in("ruleId", ids).
                eq("status", FinCommonEnum.NORMAL.getKey());
        List<ChannelCheckRuleDetailPO> detailList =
                channelCheckRuleDetailMapper.list(detail);

        Map<Long, SettingStoreRulePO> settingStoreRulePOMap = getLongSettingStoreRulePOMap(list);

        return buildChannelPullRule(list, detailList, settingStoreRulePOMap);
    }

    private Map<Long, SettingStoreRulePO> getLongSettingStoreRulePOMap(List<ChannelCheckRulePO> list) {
        // 查询当前渠道对应店铺的specifyInitJson使用哪块的初始化规则
        Map<Long, SettingStoreRulePO> settingStoreRulePOMap = new HashMap<>(list.size());
        // Every rule in the list was queried with the same channelCode, so reading it from the
        // first rule covers all of them. The caller guarantees the list is non-empty.
        QueryParam settingStoreRuleParam = new Q(new String[]{"storeId", "initJson"})
                .eq("status", FinCommonEnum.NORMAL.getKey())
                .eq("channelCode", list.get(0).getChannelCode())
                .in("storeId", list.stream().map(ChannelCheckRulePO::getStoreId).collect(Collectors.toSet()));
        List<SettingStoreRulePO> settingStoreRulePOList = settingStoreRuleMapper.list(settingStoreRuleParam);
        if (CollectionUtils.isNotEmpty(settingStoreRulePOList)) {
            // If a store has several settings, the first one is kept. With no settings at all, the
            // empty map is returned and every rule keeps its own initJson.
            settingStoreRulePOMap = settingStoreRulePOList.stream()
                    .collect(Collectors.toMap(SettingStoreRulePO::getStoreId, Function.identity(), (o1, o2) -> o1));
        }
        return settingStoreRulePOMap;
    }

    private List<ChannelParamDTO> buildChannelPullRule(List<ChannelCheckRulePO> list, List<ChannelCheckRuleDetailPO> detailList, Map<Long, SettingStoreRulePO> settingStoreRulePOMap) {

        List<ChannelParamDTO> result = new ArrayList<>(list.size());
        // Only details with a collectionOfPaymentType are kept, and the first per rule wins. A rule
        // without one gets no detail DTO, which the check instruction skips.
        Map<Long, ChannelCheckRuleDetailPO> channelCheckRuleDetailMap = detailList.stream().filter(p -> !ObjectUtils.isEmpty(p.getCollectionOfPaymentType())).
                collect(Collectors.toMap(ChannelCheckRuleDetailPO::getRuleId,
                        Function.identity(), (o1, o2) -> o1));
        for (ChannelCheckRulePO channelCheckRulePO : list) {
            ChannelParamDTO channelParamDTO = new ChannelParamDTO();
            channelParamDTO.setChannelCode(channelCheckRulePO.getChannelCode());
            channelParamDTO.setChannelName(channelCheckRulePO.getChannelName());
            Long storeId = channelCheckRulePO.getStoreId();
            channelParamDTO.setStoreId(storeId);
            channelParamDTO.setStoreName(channelCheckRulePO.getStoreName());
            channelParamDTO.setStoreCode(channelCheckRulePO.getStoreCode());
            // Comma-separated flags with duplicates removed, so "1,2,1" gives ["1","2"]. Pieces
            // are not trimmed.
            channelParamDTO.setOrderFlagList(Arrays.stream(channelCheckRulePO.getErpFlag().split(",")).distinct().collect(Collectors.toList()));
            String initJson = channelCheckRulePO.getInitJson();
            // 如果存在指定初始化规则优化指定的规则
            if (ObjectUtil.isNotEmpty(settingStoreRulePOMap.get(storeId))) {
                initJson = settingStoreRulePOMap.get(storeId).getInitJson();
            }
            channelParamDTO.setInitJson(initJson);
            Long ruleId = channelCheckRulePO.getId();
            ChannelCheckRuleDetailPO channelCheckRuleDetailPO = channelCheckRuleDetailMap.get(ruleId);
            // Every rule gets a DTO, even when its detail is missing.
            channelParamDTO.setChannelRuleDetailDTO(channelCheckRuleDetailPO == null ? null : buildChannelRuleDetailDTO(channelCheckRuleDetailPO));
            result.add(channelParamDTO);
        }
        return result;
    }

    private ChannelRuleDetailDTO buildChannelRuleDetailDTO(ChannelCheckRuleDetailPO channelCheckRuleDetailPO) {
        ChannelRuleDetailDTO channelRuleDetailDTO = new ChannelRuleDetailDTO();
        channelRuleDetailDTO.setBillType(channelCheckRuleDetailPO.getCollectionOfPaymentType());
        // Values are split on commas, de-duplicated and parsed without trimming, so "1,2,2" gives
        // [1,2] while "1, 2" throws NumberFormatException. The same holds for the optional lists
        // below, which stay unset when their column is empty.
        channelRuleDetailDTO.setBusinessTypeList(Arrays.stream(channelCheckRuleDetailPO.getBusinessType().split(",")).distinct().mapToInt(Integer::parseInt).boxed().collect(Collectors.toList()));
        if (ObjectUtil.isNotEmpty(channelCheckRuleDetailPO.getFinanceType())) {
            channelRuleDetailDTO.setAccountTypeList(Arrays.stream(channelCheckRuleDetailPO.getFinanceType().split(",")).distinct().mapToInt(Integer::parseInt).boxed().collect(Collectors.toList()));
        }
        if (ObjectUtil.isNotEmpty(channelCheckRuleDetailPO.getAppId())) {
            channelRuleDetailDTO.setAppIdList(Arrays.stream(channelCheckRuleDetailPO.getAppId().split(",")).distinct().collect(Collectors.toList()));
        }
        if (StringUtils.isNotEmpty(channelCheckRuleDetailPO.getMerchantNo())) {
            channelRuleDetailDTO.setMerchantAccountNoList(Arrays.stream(channelCheckRuleDetailPO.getMerchantNo().split(",")).distinct().collect(Collectors.toList()));
        }
        if (StringUtils.isNotEmpty(channelCheckRuleDetailPO.getOfflineBusinessTypes())) {
            channelRuleDetailDTO.setOfflineBusinessTypeList(Arrays.stream(channelCheckRuleDetailPO.getOfflineBusinessTypes().split(",")).distinct().mapToInt(Integer::parseInt).boxed().collect(Collectors.toList()));
        }
        return channelRuleDetailDTO;
    }


    /**
     * Fills the thread's DTO from the parsed parameters and the loaded rules. Any missing or
     * inconsistent input raises an Exception.
     */
    public ChannelBaseParamDTO initialBaseDataTaskDTOWithParameters(String param) throws Exception {
        // The default DTO is stored before any validation. Even when validation fails, finishTask
        // can then read the DTO on this thread.
        dtoThreadLocal.set(erpPaymentChainService.getDefaultChannelBaseParamDTO());
        ChannelBaseParamDTO dto = dtoThreadLocal.get();

        dto.setParam(param);
        if (ObjectUtil.isEmpty(param)) {
            logger.info("ChannelBaseHandler initialBaseDataTaskDTOWithParameters 参数为空");
            throw new Exception("ChannelBaseHandler initialBaseDataTaskDTOWithParameters 参数为空");
        }
        logger.info("ChannelBaseHandler initialBaseDataTaskDTOWithParameters param:{}", param);

        // For example, "channelCode=AB&storeId=12&history" parses to channelCode "AB", storeId
        // "12" and history "".
        Map<String, String> paramMap = stringToMap(param);

        String paramChannelCode = paramMap.get("channelCode");
        if (ObjectUtil.isEmpty(paramChannelCode)) {
            logger.warn("渠道对账必须指定渠道");
            throw new Exception("渠道对账必须指定渠道");
        }

        // The DTO keeps the raw channel code, and therefore so does the task key built from it.
        // The trimmed copy is used only for the rule query.
        dtoThreadLocal.get().setChannelCode(paramChannelCode);
        paramChannelCode = paramChannelCode.trim();

        Long storeId = null;
        String paramStoreId = paramMap.get("storeId");
        if (ObjectUtil.isNotEmpty(paramStoreId)) {
            storeId = Long.parseLong(paramStoreId.trim());
            dto.setStoreId(storeId);
        }
        List<ChannelParamDTO> channelParamList = buildChannelParam(paramChannelCode, storeId);
        if (CollectionUtils.isEmpty(channelParamList)) {
            logger.warn("数据库中尚未配置需要对账的渠道");
            throw new Exception("数据库中尚未配置需要对账的渠道");
        }
        dto.setChannelParamList(channelParamList);
        // All rules belong to the same channel, so the first rule supplies the name.
        dto.setChannelName(channelParamList.get(0).getChannelName());


        String dateStr = paramMap.get("date");
        String startDateStr = paramMap.get("startDate");
        String endDateStr = paramMap.get("endDate");

        // "date" wins over the range. Otherwise startDate and endDate must both be given or both
        // be absent. With exactly one of them the run fails, and with neither the default DTO's
        // dates are kept.
        List<Date> dates = dto.getDates();
        if (!ObjectUtil.isEmpty(dateStr)) {
            dates = Collections.singletonList(DateUtils.convertLocalDate(dateStr));
        } else {
            int hasStartDateCount = ObjectUtil.isEmpty(startDateStr) ? 0 : 1;
            int hasEndDateCount = ObjectUtil.isEmpty(endDateStr) ? 0 : 1;

            int resultCount = hasStartDateCount + hasEndDateCount;
            if (resultCount == 1) {
                logger.warn("参数错误{}", param);
                throw new Exception(String.format("参数错误%s，请修正后重试", param));
            } else if (resultCount == 2) {
                dates = DateUtils.getDatesBetweenDays(DateUtils.convertLocalDate(startDateStr), DateUtils
                        .convertLocalDate(endDateStr));
            }
        }
        dto.setDates(dates);
        // Start and end are the first and last entries, so the dates list must be non-empty at
        // this point.
        dto.setStartDate(dates.get(0));
        dto.setEndDate(dates.get(dates.size() - 1));

        String instructionStr = paramMap.get("instruction");
        if (!ObjectUtils.isEmpty(instructionStr)) {
            // Instruction names are split on commas and not trimmed.
            dto.setInstructions(Arrays.asList(instructionStr.split(",")));
        }

        // Only the presence of the key counts, so "history" and "history=0" both set the flag.
        if (paramMap.containsKey("history")){
            dto.setDoHistoryFlag(true);
        }

        logger.info("ChannelBaseHandler initialBaseDataTaskDTOWithParameters build result: {}", dto.toString());

        return dto;
    }

    /**
     * Returns an empty map unless the string contains "=". In that case the later channelCode
     * check fails.
     */
    private Map<String, String> stringToMap(String param) {
        if (!StringUtils.isEmpty(param) && param.contains("=")) {
            // 分割 & 符号，获取参数列表
            String[] split = param.split("&");
            Map<String, String> map = new HashMap<>(split.length);
            // Pairs are read from last to first, so the first occurrence of a repeated key wins:
            // "a=1&a=2" keeps a=1. For "k=v=w" only "v" is stored, and "k=" stores "".
            for (int i = split.length - 1; i >= 0; i--) {
                String trim = split[i].trim();
                String[] split1 = trim.split("=");
                // 将参数和数值存入 Map 中，无值的参数（如 history）存为空串
                map.put(split1[0], split1.length > 1 ? split1[1] : "");
            }
            return map;
        }
        return Collections.emptyMap();
    }


    /**
     * initTask and finishTask both derive the key from the same thread-local DTO, so they refer to
     * the same task log entry.
     */
    private String buildTaskKey() {
        ChannelBaseParamDTO dto = dtoThreadLocal.get();
        return taskLogService.buildKey(new TaskLogKeyDTO(taskTypeEnum.getKey(),
                dto.getChannelCode(), dto.getStoreId()));
    }
}
