/*
 * Builds the parameters for the retail base-data run and drives it: parsing fills the shared dto
 * field, then the parent task log is opened, the pull-and-charge steps run, and the log is closed.
 * Every other method reads the dto set by initialBaseDataTaskDTOWithParameters, so that call must
 * come first. initRetailTask must run before doTask because it stores the parent task id into the
 * dto. The handler is one container bean holding one dto, so each initializer call replaces the
 * state that every later call sees.
 */
package com.calvatro.finance.process.task.retail;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.model.OdyBusinessException;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.retail.FinOuserOrgInfoMapper;
import com.calvatro.finance.model.dto.channel.TaskLogKeyDTO;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.process.task.retail.instruction.DismantleThirdBatchOriginInstruction;
import com.calvatro.finance.process.task.retail.instruction.IntoCheckPoolInstruction;
import com.calvatro.finance.process.task.retail.instruction.OriginBillChargeInstruction;
import com.calvatro.finance.process.task.retail.instruction.PullOmsOriginBillInstruction;
import com.calvatro.finance.process.task.retail.instruction.PullThirdOriginBillInstruction;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.utils.SequenceUtil;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class RetailBaseDataHandler {

    private static final Logger logger = LogUtils.getLogger(RetailBaseDataHandler.class);

    /**
     * Replaced on every initializer call and read by doTask, initRetailTask and finishTask; it
     * stays null until the initializer has run.
     */
    private RetailBaseDataTaskParamDTO dto;

    @Resource
    private FinOuserOrgInfoMapper finOuserOrgInfoMapper;

    @Resource
    private TaskLogService taskLogService;

    @Resource
    private PullOmsOriginBillInstruction pullOmsOriginBillInstruction;

    @Resource
    private OriginBillChargeInstruction originBillChargeInstruction;

    @Resource
    private PullThirdOriginBillInstruction pullThirdOriginBillInstruction;

    @Resource
    private DismantleThirdBatchOriginInstruction dismantleThirdBatchOriginInstruction;

    @Resource
    private IntoCheckPoolInstruction intoCheckPoolInstruction;

    /**
     * 初始化变量
     * @param param
     * @throws OdyBusinessException
     */
    public void initialBaseDataTaskDTOWithParameters(String param) throws OdyBusinessException {
        logger.info("RetailBaseDataTask build param:{}", param);
        // The default instance supplies every value the parameter string does not override: the
        // channel codes, the ids and the dates.
        RetailBaseDataTaskParamDTO dto = RetailBaseDataTaskParamDTO.defaultInstance();
        this.dto = dto;
        // An empty parameter skips parsing and the date handling below, so the start and end dates
        // keep their default values and only the store list is loaded.
        if (ObjectUtil.isEmpty(param)) {
            dto.setStores(finOuserOrgInfoMapper.listMerchantInfoByChanelCodes(dto.getChannelCodes(), null, dto.getMerchantId(), dto.getStoreId(), null));
            logger.info("RetailBaseDataTask param build: {}", dto.toString());
            return;
        }
        // Keys absent from the string give null and leave the matching default untouched; a
        // non-numeric merchantId or storeId makes Long.valueOf throw NumberFormatException.
        Map<String, String> paramMap = stringToMap(param);
        String channelCode = paramMap.get("channelCode");
        String merchantIdStr = paramMap.get("merchantId");
        String storeIdStr = paramMap.get("storeId");
        String dateStr = paramMap.get("date");
        String startDateStr = paramMap.get("startDate");
        String endDateStr = paramMap.get("endDate");

        if (!ObjectUtil.isEmpty(channelCode)) {
            dto.setChannelCodes(Collections.singletonList(channelCode));
        }
        if (!ObjectUtil.isEmpty(merchantIdStr)) {
            dto.setMerchantId(Long.valueOf(merchantIdStr));
        }
        if (!ObjectUtil.isEmpty(storeIdStr)) {
            dto.setStoreId(Long.valueOf(storeIdStr));
        }

        List<Date> dates = dto.getDates();
        // A single date takes precedence over a range, and startDate and endDate are then ignored
        // even if present.
        if (!ObjectUtil.isEmpty(dateStr)) {
            dates = Collections.singletonList(DateUtils.convertLocalDate(dateStr));
        }else {
            int hasStartDateCount = ObjectUtil.isEmpty(startDateStr) ? 0 : 1;
            int hasEndDateCount = ObjectUtil.isEmpty(endDateStr) ? 0 : 1;
            int resultCount = hasStartDateCount + hasEndDateCount;
            // A range with only one bound is rejected. For example, startDate alone gives counts 1
            // + 0 = 1 and throws error 100006, while giving neither bound gives 0 and keeps the
            // default dates.
            if (resultCount == 1) {
                logger.warn("参数错误{}", param);
                throw new OdyBusinessException("100006", new Object[]{"参数错误{}，请修正后重试", param});
            } else if(resultCount == 2) {
                dates = DateUtils.getDatesBetweenDays(DateUtils.convertLocalDate(startDateStr), DateUtils.convertLocalDate(endDateStr));
            }
        }
        dto.setDates(dates);
        // Start and end are the first and last list entries, so the date list must be non-empty
        // here.
        dto.setStartDate(dates.get(0));
        dto.setEndDate(dates.get(dates.size() - 1));
        dto.setStores(finOuserOrgInfoMapper.listMerchantInfoByChanelCodes(dto.getChannelCodes(), null, dto.getMerchantId(), dto.getStoreId(), null));
        logger.info("RetailBaseDataTask param build: {}", dto.toString());
    }

    /**
     * Steps run in this order, and any exception stops the remaining ones; only the two pull steps
     * receive the dto.
     */
    public void doTask() {
        // 拉取原始oms账单
        pullOmsOriginBillInstruction.pull(dto);

        // 拉取三方原始账单
        pullThirdOriginBillInstruction.pull(dto);

        // 拆分三方批次原始账单
        dismantleThirdBatchOriginInstruction.dismantle();

        // 原始账单计费
        originBillChargeInstruction.charge();

    }


    /**
     * Fails with error 100005 when a DOING retail-check log with the same key already exists for
     * the dto's current date. Otherwise it opens a new log, using the generated sequence number as
     * both of its first two arguments, and records the new id in the dto.
     */
    public void initRetailTask() throws OdyBusinessException {

        // build taskKey
        String taskKey = taskLogService.buildKey(new TaskLogKeyDTO(TaskLogTypeEnum.RETAIL_CHECK.getKey()));

        // 判断是否已有已存在
        Boolean isExistTask = taskLogService.exists(dto.getCurrentDate(), null, TaskLogTypeEnum.RETAIL_CHECK.getKey(), TaskStatusEnum.DOING.getKey(), taskKey);
        if (isExistTask) {
            logger.warn("存在执行中的任务，请等候执行中任务执行完毕后再执行");
            throw new OdyBusinessException("100005", new Object[]{"存在执行中的任务，请等候执行中任务执行完毕后再执行"});
        }
        // 初始化父任务
        // 生成父单编码
        String code = SequenceUtil.getSeqNo("TASK_LOG_CODE", "");
        Long parentTaskId = taskLogService.initTaskLog(
                code,
                code,
                TaskLogTypeEnum.RETAIL_CHECK.getKey(),
                TaskStatusEnum.DOING.getKey(),
                taskKey,
                "retailBase",
                FinDateUtils.transferDateStr(dto.getCurrentDate()),
                new Date(),
                "system",
                "");
        dto.setParentTaskId(parentTaskId);
    }

    public void finishTask() {
        // build taskKey
        String taskKey = taskLogService.buildKey(new TaskLogKeyDTO(TaskLogTypeEnum.RETAIL_CHECK.getKey()));
        // Uses the same key and current date as initRetailTask to find the log to close; the
        // returned count is only logged.
        int count = taskLogService.finishTask(dto.getCurrentDate(), TaskLogTypeEnum.RETAIL_CHECK.getKey(), taskKey);
        logger.info("finishTask done {} 条", count);
    }

    /**
     * Parses pairs of the form k=v joined by '&', trimming each pair but not the keys or values; a
     * string without '=' yields an empty map. Pairs are visited from last to first, so with a
     * duplicate key the first occurrence wins: 'a=1&a=2' gives a=1. Each pair needs a value after
     * '=', and for 'a=b=c' the value is b.
     */
    private Map<String, String> stringToMap(String param) {

        Map<String, String> map = new HashMap<>();

        if (StringUtils.isEmpty(param) || !param.contains("=")) {
            return map;
        }
        String[] split = param.split("&");
        for (int i = split.length - 1; i >= 0; i--) {
            String trim = split[i].trim();
            String[] split1 = trim.split("=");
            map.put(split1[0], split1[1]);
        }
        return map;
    }


    public static void main(String[] args) {
        // Created with new rather than by the container, so none of the @Resource fields are
        // injected.
        RetailBaseDataHandler retailBaseDataHandler = new RetailBaseDataHandler();
        retailBaseDataHandler.initialBaseDataTaskDTOWithParameters("date=2022-01-01");
        System.out.println(retailBaseDataHandler.dto);
    }
}
