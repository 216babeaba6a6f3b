/*
 * Turns a job parameter string into a per-thread platform reconciliation context, takes a task-log
 * lock for it, runs the selected instruction beans, and records the final status. All state sits
 * in a ThreadLocal, so on one thread the calls must go in this order:
 * initialBaseDataTaskDTOWithParameters first (it fills the ThreadLocal), then initTask, doTask and
 * finishTask. finishTask clears the ThreadLocal. Platform and merchant settings come from active
 * platform bookkeeping rules joined to company rules by id.
 */
package com.calvatro.finance.process.task.platform;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.architecture.trace.utils.TraceIdUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.mapper.channel.config.CompanyBookkeepingBaseRuleMapper;
import com.calvatro.finance.business.mapper.channel.config.PlatformAccountBookkeepingRuleMapper;
import com.calvatro.finance.model.dto.channel.TaskLogDTO;
import com.calvatro.finance.model.dto.channel.TaskLogKeyDTO;
import com.calvatro.finance.model.dto.platform.PlatformBaseParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.model.po.channel.config.CompanyBookkeepingBaseRulePO;
import com.calvatro.finance.model.po.channel.config.PlatformAccountBookkeepingRulePO;
import com.calvatro.finance.process.task.BaseInstruction;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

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
public class PlatformBaseHandler {
    private static final Logger logger = LogUtils.getLogger(PlatformBaseHandler.class);

    @Resource
    private PlatformAccountBookkeepingRuleMapper platformAccountBookkeepingRuleMapper;
    @Resource
    private CompanyBookkeepingBaseRuleMapper companyBookkeepingBaseRuleMapper;
    @Resource
    private TaskLogService taskLogService;
    @Resource
    private ErpPaymentChainService erpPaymentChainService;

    /**
     * Per-thread context built by initialBaseDataTaskDTOWithParameters and read by every later
     * step; the handler is a singleton bean, so this keeps concurrent job runs apart.
     */
    private final ThreadLocal<PlatformBaseParamDTO> dtoThreadLocal = new ThreadLocal<>();
    private static final TaskLogTypeEnum taskTypeEnum = TaskLogTypeEnum.PLATFORM_PAYMENT_CHECK;
    /**
     * Known instructions in execution order; also the default when the parameter has no
     * instruction entry.
     */
    private List<String> instructionNames = Arrays.asList("platformPayFlowBillPull", "platformSettlement");

    /**
     * Requires initialBaseDataTaskDTOWithParameters to have run on this thread, otherwise dto is
     * null.
     */
    public void initTask() throws Exception {
        PlatformBaseParamDTO dto = dtoThreadLocal.get();

        String param = dto.getParam();
        TaskLogDTO taskLogDTO = new TaskLogDTO();
        taskLogDTO.setName(taskTypeEnum.getName());
        // The stored content carries the trace id so the log entry can be matched to this run's
        // traces.
        taskLogDTO.setContent(param + "&traceId=" + TraceIdUtil.getTraceId());
        taskLogDTO.setThirdOperator("system");
        // The lock key combines the task type, platform type and merchant account, so runs for
        // different merchants of one platform do not block each other.
        TaskLogKeyDTO taskLogKeyDTO = new TaskLogKeyDTO(taskTypeEnum.getKey());
        taskLogKeyDTO.setPaymentType(dto.getPaymentPlatformType());
        taskLogKeyDTO.setMerchantAccountNo(dto.getMerchantAccountNo());
        taskLogDTO.setTaskLogKeyDTO(taskLogKeyDTO);
        TaskLogPO taskLogPO = taskLogService.lock(taskLogDTO);
        // An empty lock result means another run with the same key is still in progress, and this
        // run aborts before doing any work.
        if (ObjectUtil.isEmpty(taskLogPO)) {
            String messageFormat = "执行平台{0}对账任务， 存在执行中的任务，请等候执行中任务执行完毕后再执行";
            String message = MessageFormat.format(messageFormat, dto.getParam());
            logger.warn(message);
            throw new Exception(message);
        }
        dto.setTaskType(taskTypeEnum.getKey());
        // Keeps at most 500 characters; for example, a 620-character parameter keeps only its
        // first 500.
        dto.setTaskContent(param.length() > 500 ? param.substring(0, 500) : param);
        // The lock row's id and code become the parent of the instruction work; finishTask later
        // finds the row by this code.
        dto.setParentTaskId(taskLogPO.getId());
        dto.setParentTaskCode(taskLogPO.getCode());
    }

    /**
     * 指令任务执行
     */
    public void doTask() throws RuntimeException {
        PlatformBaseParamDTO dto = dtoThreadLocal.get();
        // Iterates the fixed list rather than the requested names, so bill pulling always runs
        // before settlement whatever order the parameter gives, and unknown names are ignored.
        instructionNames.stream().forEach(s -> {
            if (dto.getInstructions().contains(s)) {
                // The bean name is the instruction name plus "Instruction", e.g.
                // "platformSettlementInstruction"; a failure inside an instruction propagates to
                // the caller.
                BaseInstruction<PlatformBaseParamDTO> instruction = (BaseInstruction<PlatformBaseParamDTO>) SpringApplicationContext.getBean(s + "Instruction");
                instruction.doInstruction(dto);
            }

        });

    }

    public void finishTask(Integer taskStatus) {
        PlatformBaseParamDTO dto = dtoThreadLocal.get();

        TaskLogPO taskLogPO = new TaskLogPO();
        taskLogPO.setCode(dto.getParentTaskCode());
        taskLogPO.setStatus(taskStatus);
        // Sets the status on the lock row identified by the parent task code; count is the number
        // of rows the service reports as updated.
        int count = taskLogService.finishTask(taskLogPO);
        // Clears the context so a pooled thread does not carry this run's data into the next job.
        dtoThreadLocal.remove();
        logger.info("finishTask done {} 条", count);
    }

    /**
     * Null or empty filters are skipped, so with neither filter every normal-status rule is
     * returned; an empty list is returned when nothing matches.
     */
    public List<PlatformParamDTO> buildChannelParam(Integer paymentPlatformType, String merchantAccountNo) {
        QueryParam eq = new Q(new String[]{"id", "paymentPlatformType", "paymentPlatformName", "merchantAccountNo", "appId",
                "refCompanyRuleId", "accountMainName", "erpFlag", "accountPeriod", "initBalance"}).
                eq("status", FinCommonEnum.NORMAL.getKey());
        if (ObjectUtil.isNotEmpty(paymentPlatformType)) {
            eq.eq("paymentPlatformType", paymentPlatformType);
        }
        if (ObjectUtil.isNotEmpty(merchantAccountNo)) {
            eq.eq("merchantAccountNo", merchantAccountNo);
        }
        List<PlatformAccountBookkeepingRulePO> list = platformAccountBookkeepingRuleMapper.list(eq);
        if (CollectionUtils.isEmpty(list)) {
            logger.warn("没有符合条件的平台对账规则, paymentPlatformType:{}, merchantAccountNo:{}", paymentPlatformType, merchantAccountNo);
            return Collections.emptyList();
        }
        // Loads all company rules at once and indexes them by id; Collectors.toMap throws
        // IllegalStateException if two rows share an id.
        List<CompanyBookkeepingBaseRulePO> companyBookkeepingBaseRulePOS = companyBookkeepingBaseRuleMapper.list(new Q());
        Map<Long, CompanyBookkeepingBaseRulePO> companyBookkeepingBaseRulePOMap = companyBookkeepingBaseRulePOS
                .stream().collect(Collectors.toMap(CompanyBookkeepingBaseRulePO::getId, Function.identity()));
        return buildPlatformParamDTO(list, companyBookkeepingBaseRulePOMap);
    }

    private List<PlatformParamDTO> buildPlatformParamDTO(List<PlatformAccountBookkeepingRulePO> list,
                                                         Map<Long, CompanyBookkeepingBaseRulePO> companyBookkeepingBaseRulePOMap) {
        List<PlatformParamDTO> result = new ArrayList<>(list.size());
        for (PlatformAccountBookkeepingRulePO rulePO : list) {
            PlatformParamDTO platformParamDTO = new PlatformParamDTO();
            // erpFlag is a comma-separated string, so "A,B" becomes ["A", "B"]; a null value would
            // throw here.
            platformParamDTO.setErpFlag(Arrays.asList(rulePO.getErpFlag().split(",")));
            platformParamDTO.setPaymentPlatformType(rulePO.getPaymentPlatformType());
            platformParamDTO.setPaymentPlatformName(rulePO.getPaymentPlatformName());
            platformParamDTO.setMerchantAccountNo(rulePO.getMerchantAccountNo());
            platformParamDTO.setAccountMain(rulePO.getRefCompanyRuleId());
            platformParamDTO.setAccountMainName(rulePO.getAccountMainName());
            platformParamDTO.setAppId(rulePO.getAppId());
            // Each rule's refCompanyRuleId must match a loaded company rule, or the lookup returns
            // null and the chained call throws.
            platformParamDTO.setEasCompanyCode(companyBookkeepingBaseRulePOMap.get(rulePO.getRefCompanyRuleId().longValue()).getEasCompanyCode());
            platformParamDTO.setInitBalance(rulePO.getInitBalance());
            result.add(platformParamDTO);
        }

        return result;
    }

    /**
     * The context is stored before validation, so even when this method throws, the thread holds a
     * default context with the raw parameter.
     */
    public PlatformBaseParamDTO initialBaseDataTaskDTOWithParameters(String param) throws Exception {
        // 初始化
        dtoThreadLocal.set(erpPaymentChainService.getDefaultPlatformBaseParamDTO());

        PlatformBaseParamDTO dto = dtoThreadLocal.get();
        dto.setParam(param);

        if (ObjectUtil.isEmpty(param)) {
            logger.info("PlatformBaseHandler initialBaseDataTaskDTOWithParameters 参数为空");
            throw new Exception("PlatformBaseHandler initialBaseDataTaskDTOWithParameters 参数为空");
        }
        logger.info("PlatformBaseHandler initialBaseDataTaskDTOWithParameters param:{}", param);
        // Example:
        // "paymentPlatformType=2&merchantAccountNo=M1&startDate=…&endDate=…&instruction=platformSettlement&history"
        // yields five keyed values plus history with a null value.
        Map<String, String> paramMap = stringToMap(param);


        // paymentPlatformType & merchantAccountNo
        String paramPaymentPlatformType = paramMap.get("paymentPlatformType");
        // Integer.valueOf throws NumberFormatException for a non-numeric value, which also aborts
        // the run.
        if (ObjectUtil.isNotEmpty(paramPaymentPlatformType)) {
            Integer paymentPlatformType = Integer.valueOf(paramPaymentPlatformType);
            dto.setPaymentPlatformType(paymentPlatformType);
        } else {
            logger.warn("平台对账必须指定平台");
            throw new Exception("平台对账必须指定平台");
        }
        String paramMerchantAccountNo = paramMap.get("merchantAccountNo");
        if (ObjectUtil.isNotEmpty(paramMerchantAccountNo)) {
            dto.setMerchantAccountNo(paramMerchantAccountNo);
        }
        // 构造 platformParamList
        List<PlatformParamDTO> platformParamList = buildChannelParam(dto.getPaymentPlatformType(), paramMerchantAccountNo);
        if (CollectionUtils.isEmpty(platformParamList)) {
            logger.warn("数据库中尚未配置需要对账的商户号");
            throw new Exception("数据库中尚未配置需要对账的商户号");
        }
        dto.setPlatformParamList(platformParamList);

        // date & startDate & endDate
        String dateStr = paramMap.get("date");
        String startDateStr = paramMap.get("startDate");
        String endDateStr = paramMap.get("endDate");
        List<Date> dates = dto.getDates();
        // Precedence: a single date wins over any range; with both range ends the range is
        // expanded to a list of days; with neither, the default dates from the service are kept.
        if (!ObjectUtil.isEmpty(dateStr)){
            dates = Collections.singletonList(DateUtils.convertLocalDate(dateStr));
        } else {
            int hasStartDateCount = ObjectUtil.isEmpty(startDateStr) ? 0 : 1;
            int hasEndDateCount = ObjectUtil.isEmpty(endDateStr) ? 0 : 1;

            int resultCount = hasStartDateCount + hasEndDateCount;
            // startDate 与 endDate 只传了其中一个
            if (resultCount == 1){
                logger.warn("参数错误{}", param);
                throw new Exception(String.format("参数错误%s，请修正后重试", param));
            } else if (resultCount == 2) {
                dates = DateUtils.getDatesBetweenDays(DateUtils.convertLocalDate(startDateStr), DateUtils.convertLocalDate(endDateStr));
            }

        }
        dto.setDates(dates);
        // Start and end are the first and last entries, so the date list must not be empty.
        dto.setStartDate(dates.get(0));
        dto.setEndDate(dates.get(dates.size() - 1));

        // instructions
        String instructionStr = paramMap.get("instruction");
        if (!ObjectUtils.isEmpty(instructionStr)) {
            // Split on commas without trimming, so "platformPayFlowBillPull, platformSettlement"
            // leaves a leading space and that name no longer matches in doTask.
            dto.setInstructions(Arrays.asList(instructionStr.split(",")));
        } else {
            dto.setInstructions(instructionNames);
        }

        // Only the key's presence matters; "history" with or without a value sets the flag.
        if (paramMap.containsKey("history")) {
            dto.setDoHistoryFlag(true);
        }

        logger.info("PlatformBaseHandler initialBaseDataTaskDTOWithParameters build result: {}", dto.toString());
        return dto;
    }

    private Map<String, String> stringToMap(String param) {
        // A parameter with no "=" anywhere gives an empty map, which then fails the required
        // platform check.
        if (StringUtils.isEmpty(param) || !param.contains("=")) {
            return Collections.emptyMap();
        }
        String[] split = param.split("&");
        Map<String, String> map = new HashMap<>(split.length);
        // Walks the pairs from last to first, so with a duplicate key the earliest value wins:
        // "a=1&a=2" ends with a=1.
        for (int i = split.length - 1; i >= 0; i--) {
            String s = split[i];
            s = s.trim();
            // Only the part between the first and second "=" is kept, so "k=x=y" maps k to "x".
            String[] split1 = s.split("=");
            // 只有键没有值（如 history）时值为 null
            map.put(split1[0], split1.length > 1 ? split1[1] : null);
        }
        return map;
    }

    private String buildTaskKey() {
        PlatformBaseParamDTO dto = dtoThreadLocal.get();
        return taskLogService.buildKey(new TaskLogKeyDTO(taskTypeEnum.getKey(), dto.getPaymentPlatformType(), dto.getMerchantAccountNo()));
    }
}
