/*
 * Imports rows of a JD corporate wallet account-flow spreadsheet for one channel. importData first
 * records a level-one batch row in DOING state. It then strips spreadsheet symbols from the cells
 * and validates each row against stream numbers already stored, repeats within the file and the
 * configured merchant ids. For each account code among the valid rows it writes a level-two batch,
 * re-reads those batches for their ids, and inserts the flow records in chunks of 1000 linked to
 * their store's batch. Its finally block writes the final status and counts back onto the
 * level-one and level-two rows. Rejected rows come back to the caller as ExcelMsg errors.
 */
package com.calvatro.finance.service.channel.export;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.pop.JdEnumParseServiceImpl;
import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleDetailMapper;
import com.calvatro.finance.business.mapper.channel.ChannelImportBatchMapper;
import com.calvatro.finance.common.CustomerDataTaskImportAware;
import com.calvatro.finance.model.dto.channel.ChannelActualImportDTO;
import com.calvatro.finance.model.dto.channel.ChannelRuleStoreDTO;
import com.calvatro.finance.model.dto.channel.ValidateImportDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.LevelEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.JdFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.ChannelImportBatchPO;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.value.ValueUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ChannelActualImportHandler implements IAsyncDataImportHandler<ChannelActualImportDTO> {

    /**
     * Remark marker: when a trade remark contains it, the text after it becomes the record's out
     * order code.
     */
    private static final String KEYWORD = "直赔退款代扣";

    /**
     * Handed to the async import framework through getAsyncDataImportAware.
     */
    @Resource
    private CustomerDataTaskImportAware<ChannelActualImportDTO> customerDataTaskImportAware;

    @Resource
    private ChannelActualFlowImportMapper channelActualFlowImportMapper;

    @Resource
    private ChannelCheckRuleDetailMapper channelCheckRuleDetailMapper;

    @Resource
    private JdEnumParseServiceImpl jdEnumParseService;

    @Resource
    private ChannelImportBatchMapper channelImportBatchMapper;

    private static final Logger logger = LoggerFactory.getLogger(ChannelActualImportHandler.class);


    /**
     * Gives the async import framework the import-aware object injected above.
     */
    @Override
    public IAsyncDataImportAware<ChannelActualImportDTO> getAsyncDataImportAware() {
        return customerDataTaskImportAware;
    }

    @Override
    public List<ExcelMsg> importData(List<ChannelActualImportDTO> list, DataImportParam param) throws Exception {
        // The channel code from the task parameters scopes every query and update below.
        String channelCode = ValueUtils.convert(param.getParameters().get("channelCode"), String.class);
        // Sets the caller's context on this thread; it is cleared whatever the outcome.
        SystemContext.setContextMap((Map) param.getParameters().get("contextMap"));
        SessionHelper.enableFilterCache();

        // Declared outside the try blocks so the later steps and the finally block can use them.
        Long taskId;
        ChannelImportBatchPO channelImportBatchPO;
        // If building or inserting the level-one row fails, there is no batch to update yet. The
        // context is cleared here and the exception is rethrown.
        try {
            // 任务Id
            taskId = ValueUtils.convert(param.getParameters().get("taskId"), Long.class);
            channelImportBatchPO = buildChannelImportBatchPO(taskId, channelCode, list.size());
            // buildChannelImportBatch later uses this object's id as the parent id of every
            // level-two batch.
            channelImportBatchMapper.add(new InsertParam(channelImportBatchPO));
        } catch (Exception e) {
            SystemContext.clean();
            throw e;
        }

        // 错误封装列表
        ValidateImportDTO<ChannelActualImportDTO> validateData;
        try {
            // 流水账号
            List<String> streamList = list.stream().map(ChannelActualImportDTO::getStreamNo).collect(Collectors.toList());
            // 已存在的流水单
            Q q1 = new Q().in("streamNo", streamList).eq("channelCode", channelCode);
            // Stored records of this channel whose stream number appears in the file, used to
            // reject re-imports.
            List<ChannelActualFlowImportPO> channelActualFlowImportList = channelActualFlowImportMapper.list(q1);
            Set<String> existStreamSet = channelActualFlowImportList.stream().map(ChannelActualFlowImportPO::getStreamNo).collect(Collectors.toSet());

            // 商户号匹配
            List<ChannelRuleStoreDTO> channelRuleStoreList = channelCheckRuleDetailMapper.listAppIdsByChannelCode(channelCode);
            // A rule's appId can hold several ids joined by commas, so each is split out. For
            // example, "A,B" adds both "A" and "B", and a row's account code can then match
            // either.
            Set<String> appIdSet = channelRuleStoreList.stream().flatMap(key -> Arrays.stream(key.getAppId().split(","))).collect(Collectors.toSet());
            // Keyed by the unsplit appId string, with the first entry kept for repeated keys.
            // Lookups therefore go through getChannelRuleStoreDTO, which splits each key.
            Map<String, ChannelRuleStoreDTO> appIdMap = channelRuleStoreList.stream().collect(Collectors.toMap(ChannelRuleStoreDTO::getAppId, Function.identity(), (o1, o2) -> o1));

            // 去除多余的特殊符号
            trimExcessSymbols(list);

            // 数据校验
            validateData = validateChannelActualImport(list, existStreamSet, appIdSet);
            // With no valid rows, the task counts as done with every row failed, and only the
            // errors are returned. The finally block still records the status and end time.
            if (CollectionUtils.isEmpty(validateData.getList())) {
                channelImportBatchPO.setImportStatus(TaskStatusEnum.SUCCESS.getKey());
                channelImportBatchPO.setFailedCount(list.size());
                return validateData.getErrorMsg();
            }

            // 导入批次表批量插入
            List<ChannelImportBatchPO> channelImportBatchPOS = new ArrayList<>();
            // Valid rows are grouped by merchant account code, and each group gets its own
            // level-two batch.
            Map<String, List<ChannelActualImportDTO>> map = validateData.getList().stream().collect(Collectors.groupingBy(ChannelActualImportDTO::getAccountCode));
            map.forEach((accountCode, channelImportActualFlowPO1) -> {
                ChannelImportBatchPO channelImportBatch = buildChannelImportBatch(channelImportBatchPO, taskId, channelImportActualFlowPO1, appIdMap);
                channelImportBatchPOS.add(channelImportBatch);
            });
            // Inserting the level-two batches before the flow records lets the re-query below
            // supply the batch ids the records point to.
            channelImportBatchMapper.batchAdd(new BatchInsertParam(channelImportBatchPOS));

            // 批量导入实际流水表
            // 查询子批次表
            List<ChannelImportBatchPO> attachedTableData = channelImportBatchMapper.list((AbstractQueryFilterParam) new Q().eq("taskId", taskId).eq("level", LevelEnum.TWO.getKey()).eq("channelCode", channelCode));
            // Level-two rows with the same store id keep the first batch id.
            Map<Long, Long> storeIdAndIdMap = attachedTableData.stream().collect(Collectors.toMap(ChannelImportBatchPO::getStoreId, ChannelImportBatchPO::getId, (o1, o2) -> o1));
            // Each valid row becomes one flow record, and its store and batch id are resolved from
            // its account code.
            List<ChannelActualFlowImportPO> channelActualFlowImportPOList = validateData.getList().stream().map(p -> buildChannelActualFlowImportPO(appIdMap, p, taskId, storeIdAndIdMap)).collect(Collectors.toList());
            for (ChannelActualFlowImportPO channelImportActualFlowPO : channelActualFlowImportPOList) {
                Long storeId = channelImportActualFlowPO.getStoreId();
                // Re-applies the batch id from the store map when one exists for the record's
                // store; otherwise the record keeps what the builder set.
                if (ObjectUtil.isNotEmpty(storeIdAndIdMap.get(storeId))) {
                    channelImportActualFlowPO.setBatchId(storeIdAndIdMap.get(storeId));
                }
            }
            if (CollectionUtils.isNotEmpty(channelActualFlowImportPOList)) {
                // Inserts go in chunks of at most 1000 records; for example, 2500 records become
                // inserts of 1000, 1000 and 500.
                List<List<ChannelActualFlowImportPO>> split = ListUtil.split(channelActualFlowImportPOList, 1000);
                split.forEach(p -> channelActualFlowImportMapper.batchAdd(new BatchInsertParam(p)));
            }

            //导入批次表状态更新为成功
            channelImportBatchPO.setImportStatus(TaskStatusEnum.SUCCESS.getKey());
            // Counts are measured against the whole file; for example, 10 rows with 7 valid give
            // success 7 and failed 3.
            channelImportBatchPO.setSuccessCount(channelActualFlowImportPOList.size());
            channelImportBatchPO.setFailedCount(list.size() - channelActualFlowImportPOList.size());
        } catch (Exception e) {
            // On any failure after the level-one insert, the task is marked FAIL and the exception
            // is rethrown. The finally block still writes that status.
            channelImportBatchPO.setImportStatus(TaskStatusEnum.FAIL.getKey());
            logger.error("导入京东钱包流水时发生异常,错误原因:{}",e.toString());
            throw e;
        } finally {
            channelImportBatchPO.setImportEndTime(new Date());
            // Only the listed fields are written, on the level-one row matched by task, channel
            // and level.
            channelImportBatchMapper.update(new UpdateParam( channelImportBatchPO, true).withUpdateFields("importStatus", "importEndTime", "successCount", "failedCount")
                    .eq("taskId", taskId).eq("channelCode", channelCode).eq("level", LevelEnum.ONE.getKey()));

            // Level-two rows take the same status and end time but keep the per-account counts set
            // when they were built.
            channelImportBatchMapper.update(new UpdateParam(channelImportBatchPO, true).withUpdateFields("importStatus", "importEndTime")
                    .eq("taskId", taskId).eq("channelCode", channelCode).eq("level", LevelEnum.TWO.getKey()));
            // Runs whether the import succeeded, returned early or failed, so the thread does not
            // keep the caller's context.
            SystemContext.clean();
        }
        return validateData.getErrorMsg();
    }

    /**
     * Maps one validated row into a flow record, taking channel and store details from the rule
     * matched by the row's account code. The enum parse service receives the partly filled record,
     * so remark, billing type and merchant account are set before it runs.
     */
    private ChannelActualFlowImportPO buildChannelActualFlowImportPO(Map<String, ChannelRuleStoreDTO> appIdMap, ChannelActualImportDTO p, Long taskId, Map<Long, Long> storeIdAndIdMap) {
        ChannelActualFlowImportPO po = new ChannelActualFlowImportPO();
        ChannelRuleStoreDTO channelRuleStoreDTO = getChannelRuleStoreDTO(appIdMap, p.getAccountCode());
        po.setTaskId(taskId);
        // Null when no level-two batch was found for the store.
        po.setBatchId(storeIdAndIdMap.get(channelRuleStoreDTO.getStoreId()));
        po.setStreamNo(p.getStreamNo());
        po.setChannelCode(channelRuleStoreDTO.getChannelCode());
        po.setChannelName(channelRuleStoreDTO.getChannelName());
        po.setStoreId(channelRuleStoreDTO.getStoreId());
        po.setStoreCode(channelRuleStoreDTO.getStoreCode());
        po.setStoreName(channelRuleStoreDTO.getStoreName());
        po.setMerchantId(0L);
        po.setMerchantOrderNo(p.getMerchantOrderNo());
        // Out order code rule: a remark containing KEYWORD gives the text after it, so a remark
        // ending in KEYWORD followed by 12345 gives "12345". A remark containing the second marker
        // gives the merchant order number, and any other remark gives an empty string.
        String ourOrderCode = "";
        if (StringUtils.isNotEmpty(p.getTradeRemark()) && p.getTradeRemark().contains(KEYWORD)) {
            ourOrderCode = StringUtils.substringAfter(p.getTradeRemark(),KEYWORD);
        } else if (StringUtils.isNotEmpty(p.getTradeRemark()) && p.getTradeRemark().contains("安联保险费")) {
            ourOrderCode = p.getMerchantOrderNo();
        }
        po.setOutOrderCode(ourOrderCode);
        String tradeRemark = p.getTradeRemark();
        po.setRemark(tradeRemark);
        po.setMerchantAccountNo(p.getAccountCode());
        po.setBillingType(p.getTradeType());

        //判断账单类型
        Integer billingTypeEnum = jdEnumParseService.getOffLineFinanceType(po);
        //判断业务类型
        JdFlowBusinessTypeEnum jdFlowBusinessTypeEnum = jdEnumParseService.getOffLineBusinessEnum(po);
        po.setBillingTypeEnum(billingTypeEnum);
        po.setBusinessType(jdFlowBusinessTypeEnum.getName());
        po.setBusinessTypeEnum(jdFlowBusinessTypeEnum.getValue());

        po.setCollectedAmount(BigDecimal.ZERO);
        Date entryTime = FinDateUtils.getDateFormatString(p.getDate());
        po.setEntryTime(entryTime);
        po.setTradeNo("");
        // Amount strings already passed NumberUtil.isNumber in validation, and "--" was turned
        // into "0.00" in trimExcessSymbols, so the BigDecimal parse sees numeric text.
        po.setIncomeAmount(new BigDecimal(p.getIncomeAmount()));
        // Pay amounts are stored negated, so "12.50" is kept as -12.50.
        po.setPayAmount(new BigDecimal(p.getPayAmount()).negate());
        po.setAccountBalance(new BigDecimal(p.getAccountBalanceAmount()));
        po.setServiceAmount(BigDecimal.ZERO);
        po.setOppositeAccount("");
        po.setOppositeAccountName("");
        po.setCostType(false);
        po.setServiceChargeWx(BigDecimal.ZERO);
        // Platform fields are fixed to the JD payment type, and fee, rate and opposite-account
        // fields are set to zero or empty because this import does not supply them.
        po.setPayChannel(PaymentTypeEnum.JD_PAYMENT.getName());
        po.setPlatformType(PaymentTypeEnum.JD_PAYMENT.getValue());
        po.setRate("0.00");
        po.setFlowType("京东企业钱包账户流水");
        return po;
    }

    /**
     * Scans the comma-joined keys and returns the first rule whose split ids contain the given id,
     * or null if none does. Callers pass account codes that passed the appIdSet check, and that
     * set is built from the same keys, so those codes find a rule.
     */
    private ChannelRuleStoreDTO getChannelRuleStoreDTO(Map<String, ChannelRuleStoreDTO> appIdMap, String appId) {
        for (String key : appIdMap.keySet()) {
            if (Arrays.asList(key.split(",")).contains(appId)) {
                return appIdMap.get(key);
            }
        }
        return null;
    }

    /**
     * Uses reflection over every declared field except "row", casting each to String. Each of
     * those fields must hold a String, or the cast throws ClassCastException.
     */
    private void trimExcessSymbols(List<ChannelActualImportDTO> list) {
        list.forEach(p -> {
            for (Field declaredField : ChannelActualImportDTO.class.getDeclaredFields()) {
                if (!"row".equals(declaredField.getName())) {
                    declaredField.setAccessible(true);
                    try {
                        String value = (String) declaredField.get(p);
                        //去掉非空值中的等号和双引号
                        value = StringUtils.isEmpty(value) ? value : value.replaceAll("=", "").replaceAll("\"", "");
                        declaredField.set(p, value);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            String incomeAmount = p.getIncomeAmount();
            String payAmount = p.getPayAmount();
            String accountBalanceAmount = p.getAccountBalanceAmount();
            // A "--" amount cell is read as zero so the numeric checks in validation accept it.
            incomeAmount = "--".equals(incomeAmount) ? "0.00" : incomeAmount;
            payAmount = "--".equals(payAmount) ? "0.00" : payAmount;
            accountBalanceAmount = "--".equals(accountBalanceAmount) ? "0.00" : accountBalanceAmount;
            p.setIncomeAmount(incomeAmount);
            p.setPayAmount(payAmount);
            p.setAccountBalanceAmount(accountBalanceAmount);
        });
    }

    /**
     * Checks each row in a fixed order, and the first failing check records one ExcelMsg for that
     * row and skips the rest. The order is empty stream number, already stored, repeated in the
     * file, unknown merchant, then the three amount formats. Only rows passing every check are
     * returned as the list.
     */
    private ValidateImportDTO<ChannelActualImportDTO> validateChannelActualImport(List<ChannelActualImportDTO> list, Set<String> existStreamSet, Set<String> appIdSet) {
        ValidateImportDTO<ChannelActualImportDTO> validateImportDTO = new ValidateImportDTO();
        List<ChannelActualImportDTO> successList = new ArrayList<>();
        Map<String, Boolean> existMap = new HashMap<>();
        List<ExcelMsg> errors = new ArrayList<>();
        for (ChannelActualImportDTO channelActualImport : list) {
            if (StringUtils.isEmpty(channelActualImport.getStreamNo())) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "流水号为空");
                errors.add(excelMsg);
                continue;
            }
            if (existStreamSet.contains(channelActualImport.getStreamNo())) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "该流水号已导入，请确认是否为重复导入");
                errors.add(excelMsg);
                continue;
            }
            if (existMap.containsKey(channelActualImport.getStreamNo())) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "流水号在excel中重复");
                errors.add(excelMsg);
                continue;
            }
            // The stream number is marked as seen before the merchant and amount checks. So if row
            // 3 fails on its amount, a later row with the same stream number is still reported as
            // repeated in the file.
            existMap.put(channelActualImport.getStreamNo(), true);
            if (!appIdSet.contains(channelActualImport.getAccountCode())) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "商户号未配置");
                errors.add(excelMsg);
                continue;
            }
            String incomeAmount = channelActualImport.getIncomeAmount();
            if (!NumberUtil.isNumber(incomeAmount)) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "收入金额格式异常");
                errors.add(excelMsg);
                continue;
            }
            String payAmount = channelActualImport.getPayAmount();
            if (!NumberUtil.isNumber(payAmount)) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "支付金额格式异常");
                errors.add(excelMsg);
                continue;
            }
            String accountBalanceAmount = channelActualImport.getAccountBalanceAmount();
            if (!NumberUtil.isNumber(accountBalanceAmount)) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "账户余额金额格式异常");
                errors.add(excelMsg);
                continue;
            }
            successList.add(channelActualImport);
        }
        validateImportDTO.setErrorMsg(errors);
        validateImportDTO.setList(successList);
        return validateImportDTO;
    }

    /**
     * Builds the level-one batch for the whole file in DOING state with zero counts. Its total
     * counts every row read, including rows that later fail validation.
     */
    private ChannelImportBatchPO buildChannelImportBatchPO(Long taskId, String channelCode, Integer totalCount) {
        ChannelImportBatchPO channelImportBatchPO = new ChannelImportBatchPO();
        channelImportBatchPO.setInputType(ImportBatchFlowTypeEnum.JD_CORPORATE_WALLET.getKey());
        channelImportBatchPO.setLevel(LevelEnum.ONE.getKey());
        channelImportBatchPO.setTaskId(taskId);
        channelImportBatchPO.setChannelCode(channelCode);
        channelImportBatchPO.setChannelName(ChannelEnum.getName(channelCode));
        channelImportBatchPO.setImportStatus(TaskStatusEnum.DOING.getKey());
        channelImportBatchPO.setImportStartTime(new Date());
        channelImportBatchPO.setTotalCount(totalCount);
        channelImportBatchPO.setSuccessCount(0);
        channelImportBatchPO.setFailedCount(0);
        channelImportBatchPO.setGenerateBillStatus(TaskStatusEnum.TODO.getKey());
        return channelImportBatchPO;
    }

    /**
     * Builds the level-two batch for one account-code group under the level-one batch and inherits
     * its start time. Channel and store come from the first row's account code, which every row in
     * the group shares. Total and success are both the group size, because only valid rows reach
     * here.
     */
    private ChannelImportBatchPO buildChannelImportBatch(ChannelImportBatchPO channelImportBatch, Long taskId, List<ChannelActualImportDTO> dto, Map<String, ChannelRuleStoreDTO> appIdMap) {
        ChannelImportBatchPO channelImportBatchPO = new ChannelImportBatchPO();
        channelImportBatchPO.setParentId(channelImportBatch.getId());
        channelImportBatchPO.setLevel(LevelEnum.TWO.getKey());
        channelImportBatchPO.setInputType(ImportBatchFlowTypeEnum.JD_CORPORATE_WALLET.getKey());
        channelImportBatchPO.setTaskId(taskId);
        if (CollectionUtils.isNotEmpty(dto)) {
            ChannelRuleStoreDTO channelRuleStoreDTO = getChannelRuleStoreDTO(appIdMap, dto.get(0).getAccountCode());
            channelImportBatchPO.setChannelCode(channelRuleStoreDTO.getChannelCode());
            channelImportBatchPO.setChannelName(channelRuleStoreDTO.getChannelName());
            channelImportBatchPO.setStoreId(channelRuleStoreDTO.getStoreId());
            channelImportBatchPO.setStoreCode(channelRuleStoreDTO.getStoreCode());
            channelImportBatchPO.setStoreName(channelRuleStoreDTO.getStoreName());
        }
        channelImportBatchPO.setImportStatus(TaskStatusEnum.DOING.getKey());
        channelImportBatchPO.setImportStartTime(channelImportBatch.getImportStartTime());
        channelImportBatchPO.setTotalCount(dto.size());
        channelImportBatchPO.setSuccessCount(dto.size());
        channelImportBatchPO.setFailedCount(0);
        channelImportBatchPO.setGenerateBillStatus(TaskStatusEnum.TODO.getKey());
        return channelImportBatchPO;
    }

    /**
     * The type key the import framework uses to select this handler.
     */
    @Override
    public String getImportType() {
        return "channelActualImport";
    }
}
