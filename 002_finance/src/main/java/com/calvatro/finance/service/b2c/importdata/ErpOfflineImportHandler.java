/*
 * Imports offline ERP adjustment rows from a spreadsheet for one channel. Each row's fields are
 * checked, its order flag is mapped to a store through the channel's store rules, and it is kept
 * only if the ERP returned its platform order code for that store over the last six months.
 * Accepted rows are written under one level-one batch for the task and one level-two batch per
 * store; each row gets its store's batch id before the rows are inserted in chunks. A payment
 * chain is then generated for the affected stores, and once the batch rows are updated an offline
 * ERP bill is generated from it. Rejected rows come back as ExcelMsg entries rather than
 * exceptions.
 */
package com.calvatro.finance.service.b2c.importdata;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.date.DateUtil;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.mapper.b2c.CheckErpBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckImportBatchMapper;
import com.calvatro.finance.business.mapper.b2c.ErpOfflineImportMapper;
import com.calvatro.finance.business.mapper.b2c.SettingStoreRuleMapper;
import com.calvatro.finance.common.CustomerDataTaskImportAware;
import com.calvatro.finance.model.dto.b2c.ErpOfflineImportDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainParamDTO;
import com.calvatro.finance.model.dto.channel.ErpOrderQueryDTO;
import com.calvatro.finance.model.dto.channel.ValidateImportDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.LevelEnum;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.CheckImportBatchPO;
import com.calvatro.finance.model.po.b2c.ErpOfflineImportPO;
import com.calvatro.finance.model.po.b2c.SettingStoreRulePO;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.calvatro.finance.service.b2c.ICheckErpBillService;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.finance.service.channel.export.ChannelActualImportHandler;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.value.ValueUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ErpOfflineImportHandler implements IAsyncDataImportHandler<ErpOfflineImportDTO> {

    /**
     * Returned by getAsyncDataImportAware as the import aware object for this handler.
     */
    @Resource
    private CustomerDataTaskImportAware<ErpOfflineImportDTO> customerDataTaskImportAware;

    @Resource
    private CheckImportBatchMapper checkImportBatchMapper;

    @Resource
    private SettingStoreRuleMapper settingStoreRuleMapper;

    @Resource
    private CheckErpBillMapper checkErpBillMapper;

    @Resource
    private ICheckErpBillService checkErpBillService;

    @Resource
    private ErpOfflineImportMapper erpOfflineImportMapper;
    @Resource
    private ICheckNodeService checkNodeService;

    @Resource
    private ErpPaymentChainService erpPaymentChainService;

    private static final Logger logger = LoggerFactory.getLogger(ChannelActualImportHandler.class);

    /**
     * 获取导入Aware对象
     */
    @Override
    public IAsyncDataImportAware<ErpOfflineImportDTO> getAsyncDataImportAware() {
        return customerDataTaskImportAware;
    }

    /**
     * Reads channelCode, topId, channelName, taskId and contextMap from the task parameters. Rows
     * go through two validation passes, each returning the surviving rows and its messages. The
     * messages of both passes are concatenated, so the returned list holds one reason for every
     * rejected row. A row dropped by the first pass never reaches the second.
     */
    @Override
    public List<ExcelMsg> importData(List<ErpOfflineImportDTO> list, DataImportParam param) throws Exception {
        String channelCode = ValueUtils.convert(param.getParameters().get("channelCode"), String.class);
        Long topId = ValueUtils.convert(param.getParameters().get("topId"), Long.class);
        TaskStatusEnum taskStatusEnum = TaskStatusEnum.SUCCESS;
        String channelName = ValueUtils.convert(param.getParameters().get("channelName"), String.class);
        // The context map is set before any mapper call and is cleared in the finally block. It is
        // therefore cleaned whether the method returns early, completes or throws.
        SystemContext.setContextMap((Map<String, String>) param.getParameters().get("contextMap"));
        SessionHelper.enableFilterCache();
        Long taskId = ValueUtils.convert(param.getParameters().get("taskId"), Long.class);
        // 构建总批次
        CheckImportBatchPO checkImportBatchPO = buildCheckImportBatchPO(taskId, channelCode, list.size());

        // 对账链数据
        ErpPaymentChainDTO dto = null;
        List<ExcelMsg> errorMsg;
        try {
            ValidateImportDTO<ErpOfflineImportDTO> validateDate = validateErpOfflineImportFormat(list);
            errorMsg = new ArrayList<>(validateDate.getErrorMsg());
            // list is reassigned to the surviving rows. If none survive, the messages are returned
            // without inserting any batch or row, though the finally block still runs.
            if (CollectionUtils.isEmpty(list = validateDate.getList())) {
                logger.info("导入数据格式校验失败");
                return errorMsg;
            }
            Map<String, SettingStoreRulePO> settingStoreRule = getSettingStoreRule(channelCode);
            //校验数据和erp数据
            Map<Long, List<ErpOfflineImportDTO>> groupData = list.stream().filter(p -> settingStoreRule.containsKey(p.getOrderFlag())).peek(p -> p.setStoreId(settingStoreRule.get(p.getOrderFlag()).getStoreId())).collect(Collectors.groupingBy(ErpOfflineImportDTO::getStoreId));
            Map<Long, Set<String>> existMap = queryErpOrderList(groupData, channelCode);
            // Second pass: keeps only rows with a store and a platform order code known to the ERP
            // for that store.
            validateDate = validateErpOfflineImport(list, existMap);
            errorMsg.addAll(validateDate.getErrorMsg());
            if (CollectionUtils.isEmpty(list = validateDate.getList())) {
                logger.info("导入数据格式校验失败");
                return errorMsg;
            }

            //总批次
            checkImportBatchMapper.add(new InsertParam(checkImportBatchPO));

            List<ErpOfflineImportPO> offlineImportList = list.stream().map(p -> {
                return buildErpOfflineImport(channelCode, channelName, taskId, settingStoreRule, p);
            }).collect(Collectors.toList());
            // 写入子批次，返回店铺与批次id的映射
            Map<Long, Long> storeIdAndIdMap = handleSubBatchList(offlineImportList, checkImportBatchPO);

            offlineImportList.forEach(p -> {
                Long batchNo = storeIdAndIdMap.get(p.getStoreId());
                p.setBatchId(batchNo);
            });

            if (CollectionUtils.isNotEmpty(offlineImportList)) {
                // Inserts in chunks of 1000 rows. For example, 2500 rows give three inserts of
                // 1000, 1000 and 500.
                List<List<ErpOfflineImportPO>> split = ListUtil.split(offlineImportList, 1000);
                split.forEach(p -> erpOfflineImportMapper.batchAdd(new BatchInsertParam(p)));
            }

            // 生成对账链
            ErpPaymentChainParamDTO erpPaymentChainParamDTO = ErpPaymentChainParamDTO.instanceOf(
                    channelCode, new ArrayList<>(storeIdAndIdMap.keySet()), Collections.singletonList(ChainEnum.IMPORT_ERP_OFFLINE)
            );
            // Only the first generated chain is kept. dto stays null if any earlier step throws,
            // and that null stops bill generation in the finally block.
            dto = erpPaymentChainService.generate(erpPaymentChainParamDTO).get(0);
            checkImportBatchPO.setImportStatus(TaskStatusEnum.SUCCESS.getKey());
            checkImportBatchPO.setSuccessCount(offlineImportList.size());
            // Example: 10 uploaded rows with 7 accepted give successCount 7 and failedCount 3.
            checkImportBatchPO.setFailedCount(checkImportBatchPO.getTotalCount() - offlineImportList.size());
        } catch (Exception e) {
            // The batch is marked FAIL and the exception is rethrown to the caller. The finally
            // block still writes this status.
            checkImportBatchPO.setImportStatus(TaskStatusEnum.FAIL.getKey());
            taskStatusEnum = TaskStatusEnum.FAIL;
            logger.error("导入线下erp出入库,错误原因:{}", e.toString());
            throw e;
        } finally {
            // Runs on every exit path, including the early returns and the rethrow.
            batchUpdateImportData(channelCode, topId, taskStatusEnum, taskId, checkImportBatchPO);
            // 生成单据
            if (dto != null) {
                // The bill is generated only after the batch status update, and only when the
                // chain was produced on the success path.
                checkErpBillService.generateOfflineErpBill(dto);
            }
            //清理上下文
            SystemContext.clean();
        }
        return errorMsg;
    }

    /**
     * Writes the final state to the level-one and level-two batch rows matching this task and
     * channel. Only the level-one update writes successCount and failedCount. The level-two rows
     * keep the per-store counts set when they were built and take only the status, end time and
     * update fields.
     */
    private void batchUpdateImportData(String channelCode, Long topId, TaskStatusEnum taskStatusEnum, Long taskId, CheckImportBatchPO checkImportBatchPO) {
        checkImportBatchPO.setImportEndTime(new Date());
        checkImportBatchMapper.update(new UpdateParam(checkImportBatchPO, true).withUpdateFields(
                new String[]{"importStatus", "importEndTime", "successCount", "failedCount", "updateUserid", "updateUsername", "updateTime"}
        ).eq("taskId", taskId).eq("channelCode", channelCode).eq("level", LevelEnum.ONE.getKey()));

        checkImportBatchMapper.update(new UpdateParam(checkImportBatchPO, true).withUpdateFields(
                new String[]{"importStatus", "importEndTime", "updateUserid", "updateUsername", "updateTime"}
        ).eq("taskId", taskId).eq("channelCode", channelCode).eq("level", LevelEnum.TWO.getKey()));

    }

    /**
     * Builds one level-two batch per store and inserts them all with one batch insert. It then
     * reads back the level-two batches with the same task, level, platform code and channel to get
     * their ids, keyed by store id. If two read-back rows share a store id, the first one is kept.
     */
    private Map<Long, Long> handleSubBatchList(List<ErpOfflineImportPO> validatedList, CheckImportBatchPO parentBatchPO) {
        List<CheckImportBatchPO> checkImportBatchPOList = new ArrayList<>();
        Map<Long, List<ErpOfflineImportPO>> importSubBatchMap = validatedList.stream().collect(Collectors.groupingBy(ErpOfflineImportPO::getStoreId));
        importSubBatchMap.forEach((storeId, channelImportActualFlowPOList) -> {
            CheckImportBatchPO channelImportBatch = buildCheckImportBatch(parentBatchPO, channelImportActualFlowPOList);
            checkImportBatchPOList.add(channelImportBatch);
        });
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(parentBatchPO.getChannelCode());
        checkImportBatchMapper.batchAdd(new BatchInsertParam(checkImportBatchPOList));
        List<CheckImportBatchPO> batchPOList = checkImportBatchMapper.list((new Q()).eq("taskId", parentBatchPO.getTaskId()).eq("level", LevelEnum.TWO.getKey()).eq("platformCode", tableFlagByChannelCode.getCode()).eq("channelCode", parentBatchPO.getChannelCode()));
        return batchPOList.stream().collect(Collectors.toMap(CheckImportBatchPO::getStoreId, CheckImportBatchPO::getId, (o1, o2) -> o1));
    }

    /**
     * Channel, platform and store fields come from the group's first row, since every row in a
     * group has the same store id. totalCount and successCount both equal the group size and
     * failedCount is 0, because every row here has already passed validation. The start time is
     * copied from the parent.
     */
    private static CheckImportBatchPO buildCheckImportBatch(CheckImportBatchPO parent, List<ErpOfflineImportPO> channelImportActualFlowPOList) {
        CheckImportBatchPO checkImportBatchPO = new CheckImportBatchPO();
        checkImportBatchPO.setParentId(parent.getId());
        checkImportBatchPO.setLevel(LevelEnum.TWO.getKey());
        checkImportBatchPO.setInputType(ImportBatchFlowTypeEnum.ERP_ACTUAL_FLOW.getKey());
        checkImportBatchPO.setTaskId(parent.getTaskId());
        if (CollectionUtils.isNotEmpty(channelImportActualFlowPOList)) {
            ErpOfflineImportPO dto = channelImportActualFlowPOList.get(0);
            PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(dto.getChannelCode());
            checkImportBatchPO.setPlatformCode(tableFlagByChannelCode.getCode());
            checkImportBatchPO.setPlatformName(tableFlagByChannelCode.getName());
            checkImportBatchPO.setChannelCode(dto.getChannelCode());
            checkImportBatchPO.setChannelName(dto.getChannelName());
            checkImportBatchPO.setStoreId(dto.getStoreId());
            checkImportBatchPO.setStoreCode(dto.getStoreCode());
            checkImportBatchPO.setStoreName(dto.getStoreName());
            checkImportBatchPO.setTotalCount(channelImportActualFlowPOList.size());
            checkImportBatchPO.setSuccessCount(channelImportActualFlowPOList.size());
        }
        checkImportBatchPO.setImportStatus(TaskStatusEnum.DOING.getKey());
        checkImportBatchPO.setImportStartTime(parent.getImportStartTime());
        checkImportBatchPO.setFailedCount(0);
        checkImportBatchPO.setGenerateBillStatus(TaskStatusEnum.TODO.getKey());
        return checkImportBatchPO;
    }

    /**
     * The rule is looked up by order flag. A row reaches this method only if it passed
     * validateErpOfflineImport with a store id, which the grouping step sets only when a rule
     * exists for the flag. Channel name and store fields come from the rule, while the channel
     * code is the parameter. The amount string was already limited to at most two decimals within
     * ±999999.99, so it parses exactly as a BigDecimal.
     */
    private ErpOfflineImportPO buildErpOfflineImport(String channelCode, String channelName, Long taskId, Map<String, SettingStoreRulePO> settingStoreRule, ErpOfflineImportDTO p) {
        ErpOfflineImportPO po = new ErpOfflineImportPO();
        SettingStoreRulePO settingStoreRulePO = settingStoreRule.get(p.getOrderFlag());
        po.setPlatformOrderCode(p.getPlatformOrderCode());
        po.setImportDate(new Date());
        po.setChannelCode(channelCode);
        PlatformCodeEnum platformCodeEnum = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
        po.setPlatformCode(platformCodeEnum.getCode());
        po.setPlatformName(platformCodeEnum.getName());
        po.setChannelName(settingStoreRulePO.getChannelName());
        po.setStoreName(settingStoreRulePO.getStoreName());
        po.setStoreId(settingStoreRulePO.getStoreId());
        po.setSaleAmount(new BigDecimal(p.getAmount()));
        po.setStoreCode(settingStoreRulePO.getStoreCode());
        po.setDocumentType("销售退补价");
        po.setTaskId(taskId);
        po.setRemark(p.getRemark());
        po.setOrderFlag(p.getOrderFlag());
        return po;
    }

    /**
     * Runs one mapper query per store, limited to that store's order codes and to orders from six
     * months before now up to now, using hutool DateUtil.offsetMonth. Every store key of groupData
     * gets an entry in the result, which validateErpOfflineImport looks up by store id.
     */
    private Map<Long, Set<String>> queryErpOrderList(Map<Long, List<ErpOfflineImportDTO>> groupData, String channelCode) {
        Map<Long, Set<String>> existMap = new HashMap<>();
        groupData.forEach((key, value) -> {
            List<String> platformOrderCodeList = value.stream().map(ErpOfflineImportDTO::getPlatformOrderCode).collect(Collectors.toList());

            ErpOrderQueryDTO erpOrderQueryDTO = new ErpOrderQueryDTO();
            PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
            erpOrderQueryDTO.setEndTime(new Date());
            erpOrderQueryDTO.setStartTime(DateUtil.offsetMonth(new Date(), -6));
            erpOrderQueryDTO.setPlatformCode(tableFlagByChannelCode.getCode());
            erpOrderQueryDTO.setChannelCode(channelCode);
            erpOrderQueryDTO.setOrderCodeList(platformOrderCodeList);
            erpOrderQueryDTO.setStoreId(key);

            Set<String> existPlatformSet = checkErpBillMapper.listPlatformOrderNumberByOrders(erpOrderQueryDTO);
            existMap.put(key, existPlatformSet);
        });
        return existMap;
    }

    public Map<String, SettingStoreRulePO> getSettingStoreRule(String channelCode) {
        QueryParam queryParam = new Q("channelCode", "channelName", "storeId", "storeCode", "storeName", "erpFlag", "merchantAccountNo", "actualCheckCode", "erpCheckCode", "checkStartMonth").eq("channelCode", channelCode);
        List<SettingStoreRulePO> settingCheckRulePOList = settingStoreRuleMapper.list(queryParam);
        // Only rules of the given channel are read. erpFlag holds several flags separated by
        // commas, and every flag points to the same rule. If two rules of the channel share a
        // flag, the rule listed later overwrites the earlier one.
        return settingCheckRulePOList.stream().collect(HashMap::new, (map, item) -> {
            // String.split does not trim, so a space after a comma stays part of the flag, and an
            // order flag must match that text exactly.
            String[] split1 = item.getErpFlag().split(",");
            for (String erpFlag : split1) {
                map.put(erpFlag, item);
            }
        }, Map::putAll);
    }

    /**
     * Checks each row in a fixed order: order code required and at most 63 characters, order flag
     * required and at most 31, remark required and at most 100, then a repeated order code, then
     * the amount. Because the checks form one if/else chain, each row either gives exactly one
     * message or joins successList.
     */
    private ValidateImportDTO<ErpOfflineImportDTO> validateErpOfflineImportFormat(List<ErpOfflineImportDTO> list) {
        ValidateImportDTO<ErpOfflineImportDTO> validateImportDTO = new ValidateImportDTO<>();
        List<ErpOfflineImportDTO> successList = new ArrayList<>();
        // Matches an optional leading minus, digits, and an optional dot followed by one or two
        // digits. "12.5" and "-3.25" match; "12.345" and ".5" do not.
        String reg = "^(-)?\\d+(\\.\\d{1,2})?$";
        Pattern p = Pattern.compile(reg);
        Set<String> platformSet = new HashSet<>();
        List<ExcelMsg> errors = new ArrayList<>();
        for (ErpOfflineImportDTO erpOfflineImportDTO : list) {
            if (StringUtils.isEmpty(erpOfflineImportDTO.getPlatformOrderCode())) {
                ExcelMsg excelMsg = new ExcelMsg(erpOfflineImportDTO.getRow(), "平台订单号");
                errors.add(excelMsg);
            } else if (erpOfflineImportDTO.getPlatformOrderCode().length() > 63) {
                ExcelMsg excelMsg = new ExcelMsg(erpOfflineImportDTO.getRow(), "平台订单号超长");
                errors.add(excelMsg);
            } else if (StringUtils.isEmpty(erpOfflineImportDTO.getOrderFlag())) {
                ExcelMsg excelMsg = new ExcelMsg(erpOfflineImportDTO.getRow(), "订单标识为空");
                errors.add(excelMsg);
            } else if (erpOfflineImportDTO.getOrderFlag().length() > 31) {
                ExcelMsg excelMsg = new ExcelMsg(erpOfflineImportDTO.getRow(), "订单标识超长");
                errors.add(excelMsg);
            } else if (StringUtils.isEmpty(erpOfflineImportDTO.getRemark())) {
                ExcelMsg excelMsg = new ExcelMsg(erpOfflineImportDTO.getRow(), "备注必填");
                errors.add(excelMsg);
            } else if (erpOfflineImportDTO.getRemark().length() > 100) {
                ExcelMsg excelMsg = new ExcelMsg(erpOfflineImportDTO.getRow(), "备注超长");
                errors.add(excelMsg);
            } else if (platformSet.contains(erpOfflineImportDTO.getPlatformOrderCode())) {
                ExcelMsg excelMsg = new ExcelMsg(erpOfflineImportDTO.getRow(), "请确认是否为重复导入");
                errors.add(excelMsg);
            } else {
                platformSet.add(erpOfflineImportDTO.getPlatformOrderCode());
                String amount = erpOfflineImportDTO.getAmount();
                if (StringUtils.isEmpty(amount)) {
                    ExcelMsg excelMsg = new ExcelMsg(erpOfflineImportDTO.getRow(), "金额必填");
                    errors.add(excelMsg);
                } else if (!NumberUtils.isNumber(amount)) {
                    ExcelMsg excelMsg = new ExcelMsg(erpOfflineImportDTO.getRow(), "仅可填写数值");
                    errors.add(excelMsg);

                } else {
                    Matcher matcher = p.matcher(amount);
                    if (!matcher.matches()) {
                        ExcelMsg excelMsg = new ExcelMsg(erpOfflineImportDTO.getRow(), "最多支持两位小数。");
                        errors.add(excelMsg);
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(amount);
                        // Both bounds are inclusive: 999999.99 and -999999.99 are accepted, while
                        // 1000000 is rejected with the range message.
                        if (bigDecimal.compareTo(new BigDecimal("999999.99")) <= 0 && bigDecimal.compareTo(new BigDecimal("-999999.99")) >= 0) {
                            successList.add(erpOfflineImportDTO);
                        } else {
                            ExcelMsg excelMsg = new ExcelMsg(erpOfflineImportDTO.getRow(), "金额区间为【-999999.99，999999.99】");
                            errors.add(excelMsg);
                        }
                    }
                }
            }
        }
        validateImportDTO.setErrorMsg(errors);
        validateImportDTO.setList(successList);
        return validateImportDTO;
    }

    /**
     * A null store id means the row's order flag had no rule for the channel. Otherwise the row is
     * kept only if the ERP returned its platform order code for that store.
     */
    private ValidateImportDTO<ErpOfflineImportDTO> validateErpOfflineImport(List<ErpOfflineImportDTO> list, Map<Long, Set<String>> existMap) {
        ValidateImportDTO<ErpOfflineImportDTO> validateImportDTO = new ValidateImportDTO<>();
        List<ErpOfflineImportDTO> successList = new ArrayList<>();
        List<ExcelMsg> errors = new ArrayList<>();
        for (ErpOfflineImportDTO erpOfflineImportDTO : list) {
            if (erpOfflineImportDTO.getStoreId() == null) {
                ExcelMsg excelMsg = new ExcelMsg(erpOfflineImportDTO.getRow(), "订单标识在对应渠道对账规则中不存在");
                errors.add(excelMsg);
            } else {
                // Every store id set by the grouping step is a key of existMap, because
                // queryErpOrderList adds an entry for each group.
                Set<String> existPlatformSet = existMap.get(erpOfflineImportDTO.getStoreId());
                if (!existPlatformSet.isEmpty() && existPlatformSet.contains(erpOfflineImportDTO.getPlatformOrderCode())) {
                    successList.add(erpOfflineImportDTO);
                } else {
                    ExcelMsg excelMsg = new ExcelMsg(erpOfflineImportDTO.getRow(), "单号在ERP对应店铺中不存在，请确认平台订单号或订单标识是否正确。");
                    errors.add(excelMsg);
                }
            }
        }
        validateImportDTO.setErrorMsg(errors);
        validateImportDTO.setList(successList);
        return validateImportDTO;
    }

    /**
     * Builds the level-one batch. The channel name comes from ChannelEnum by channel code rather
     * than from the channelName parameter. Counts start at 0 and are set when the import ends. The
     * start time set here is later copied to each level-two batch.
     */
    private CheckImportBatchPO buildCheckImportBatchPO(Long taskId, String channelCode, Integer totalCount) {
        CheckImportBatchPO checkImportBatchPO = new CheckImportBatchPO();
        checkImportBatchPO.setInputType(ImportBatchFlowTypeEnum.ERP_ACTUAL_FLOW.getKey());
        checkImportBatchPO.setLevel(LevelEnum.ONE.getKey());
        checkImportBatchPO.setTaskId(taskId);
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
        checkImportBatchPO.setPlatformCode(tableFlagByChannelCode.getCode());
        checkImportBatchPO.setPlatformName(tableFlagByChannelCode.getName());
        checkImportBatchPO.setChannelCode(channelCode);
        checkImportBatchPO.setChannelName(ChannelEnum.getName(channelCode));
        checkImportBatchPO.setImportStatus(TaskStatusEnum.DOING.getKey());
        checkImportBatchPO.setImportStartTime(new Date());
        checkImportBatchPO.setTotalCount(totalCount);
        checkImportBatchPO.setSuccessCount(0);
        checkImportBatchPO.setFailedCount(0);
        checkImportBatchPO.setGenerateBillStatus(TaskStatusEnum.TODO.getKey());
        return checkImportBatchPO;
    }

    /**
     * Returns the fixed import type key of this handler.
     */
    public String getImportType() {
        return "importErpOffline";
    }
}
