/*
 * Imports offline repayment flow rows in an asynchronous task and returns the rejected rows as
 * Excel row messages. A level-one import batch is recorded first. Rows then pass a format check
 * and are matched to stores through the store rules, keyed by ERP flag. Order codes are checked
 * against six months of ERP outbound bills and actual bills per store. Surviving rows get one
 * level-two batch per store and are inserted in chunks. A payment chain is then built for those
 * stores. The finally block writes both batch levels and, if the chain exists, generates the check
 * bill.
 */
package com.calvatro.finance.service.b2c.importdata;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2c.CheckActualBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckErpBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckImportActualFlowMapper;
import com.calvatro.finance.business.mapper.b2c.CheckImportBatchMapper;
import com.calvatro.finance.common.CustomerDataTaskImportAware;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelImportActualFlowImportDTO;
import com.calvatro.finance.model.dto.channel.ErpOrderQueryDTO;
import com.calvatro.finance.model.dto.channel.ValidateImportDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.LevelEnum;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.ImportActualBusinessTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.CheckImportBatchPO;
import com.calvatro.finance.model.po.b2c.CheckActualBillPO;
import com.calvatro.finance.model.po.b2c.CheckImportActualFlowPO;
import com.calvatro.finance.model.po.b2c.SettingStoreRulePO;
import com.calvatro.finance.service.b2c.CheckActualPayImportFlowService;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.value.ValueUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * @Description:线下流水线下回款异步导入
 */

@Service
public class CheckActualImportHandler implements IAsyncDataImportHandler<ChannelImportActualFlowImportDTO> {

    /**
     * Import aware handed to the async import framework through getAsyncDataImportAware.
     */
    @Resource
    private CustomerDataTaskImportAware<ChannelImportActualFlowImportDTO> customerDataTaskImportAware;
    @Resource
    private CheckActualPayImportFlowService checkActualPayFlowImportService;
    /**
     * Writes both levels of import batch: the level-one row at start, the per-store level-two rows
     * before insert, and the status updates in batchUpdateStatus.
     */
    @Resource
    public CheckImportBatchMapper checkImportBatchMapper;
    /**
     * Supplies the channel's store rules, a map from ERP flag to store, channel and check-code
     * settings.
     */
    @Resource
    private ErpOfflineImportHandler erpOfflineImportHandler;
    @Resource
    private CheckImportActualFlowMapper checkImportActualFlowMapper;
    @Resource
    private CheckErpBillMapper checkErpBillMapper;
    @Resource
    private CheckActualBillMapper checkActualBillMapper;
    /**
     * Builds the payment chain whose first result is passed to generateActualImportBill.
     */
    @Resource
    private ErpPaymentChainService erpPaymentChainService;
    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Override
    public IAsyncDataImportAware<ChannelImportActualFlowImportDTO> getAsyncDataImportAware() {
        return this.customerDataTaskImportAware;
    }

    /**
     * 字符串的允许的最大长度
     */
    int defaultLength = 63;
    /**
     * orderFlagMaxLength caps the ERP flag and remark. defaultLength caps the pay order number,
     * the merchant account number and the resolved order code.
     */
    int orderFlagMaxLength = 100;
    /**
     * 外部订单号
     */
    private final String OUT_ORDER_CODE = "outOrderCode";

    /**
     * Rows rejected by either validation pass are reported in the returned list and not inserted;
     * only rows passing both are persisted. Any exception after the batch is created marks it FAIL
     * and is rethrown.
     */
    @Override
    public List<ExcelMsg> importData(List<ChannelImportActualFlowImportDTO> flowList, DataImportParam param) throws Exception {
        String channelCode = ValueUtils.convert(param.getParameters().get("channelCode"), String.class);
        Long topId = ValueUtils.convert(param.getParameters().get("topId"), Long.class);
        // The request context comes from the task parameters because this runs as an async import.
        // It is cleared in the finally block, or in the catch below if the setup before it fails.
        SystemContext.setContextMap((Map) param.getParameters().get("contextMap"));
        SessionHelper.enableFilterCache();
        Long taskId = ValueUtils.convert(param.getParameters().get("taskId"), Long.class);
        logger.info("importData param channelCode:{}, taskId:{}", channelCode, taskId);
        // Declared outside the try so the later try and its finally can use them. If batch
        // creation or format validation throws, the catch only clears the context and rethrows,
        // and no batch status is written.
        CheckImportBatchPO parentBatchPO;
        ValidateImportDTO<ChannelImportActualFlowImportDTO> validateData;
        try {
            // 处理主导入批次信息
            parentBatchPO = startChannelImportBatchPO(taskId, channelCode, flowList.size());
            // 格式校验
            validateData = this.validateFormat(flowList, channelCode);
        } catch (RuntimeException e) {
            SystemContext.clean();
            throw e;
        }
        // 返回的errorMsg
        List<ExcelMsg> result = new ArrayList<>(validateData.getErrorMsg());
        // Stays null unless chain generation completes; the finally block uses this to decide
        // whether a check bill is generated.
        ErpPaymentChainDTO dto = null;
        try {
            flowList = validateData.getList();
            if (CollectionUtils.isEmpty(flowList)) {
                logger.info("导入格式校验失败");
                parentBatchPO.setImportStatus(TaskStatusEnum.SUCCESS.getKey());
                // Every row of the original upload counts as failed, including format-rejected
                // ones; successCount keeps the zero set when the batch was created.
                parentBatchPO.setFailedCount(parentBatchPO.getTotalCount());
                return result;
            }
            // Keyed by ERP flag. Rows whose flag has no rule are left out of groupData, so their
            // store fields are never filled.
            Map<String, SettingStoreRulePO> settingStoreRule = erpOfflineImportHandler.getSettingStoreRule(channelCode);
            // 1、根据erpFlag获取到v，从配置的设置门店规则(erp标识作为key ；门店id + 门店名称 + 门店code作为value) ，组装导入数据的门店信息，erp标识获取不到过滤掉
            Map<Long, List<ChannelImportActualFlowImportDTO>> groupData = flowList.stream().filter(p -> settingStoreRule.containsKey(p.getErpFlag()))
                    .peek(p -> this.fillStoreInfo(settingStoreRule, p)).collect(Collectors.groupingBy(ChannelImportActualFlowImportDTO::getStoreId));
            // 2、按门店查询出库账单和回款账单中已存在的单号 key值：门店id
            Map<Long, Set<String>> existMap = this.queryErpOrderList(groupData, channelCode);
            // Both maps hold one code set per store in groupData, possibly empty, so lookups by
            // any filled storeId return a set.
            Map<Long, Set<String>> actualExistMap = this.queryActualList(groupData, channelCode);
            // 3、导入内容校验：单号必填且不重复，并需在店铺出库或回款中存在
            validateData = this.validateContent(validateData.getList(), existMap, actualExistMap);
            // validateContent receives the full format-valid list, not groupData. Rows skipped for
            // lacking a store rule still have a null storeId and are reported there as missing
            // from the channel's rules.
            result.addAll(validateData.getErrorMsg());
            flowList = validateData.getList();
            if (CollectionUtils.isEmpty(flowList)) {
                logger.info("导入数据正确性校验失败,无导入成功数据");
                parentBatchPO.setImportStatus(TaskStatusEnum.SUCCESS.getKey());
                parentBatchPO.setFailedCount(parentBatchPO.getTotalCount());
                return result;
            }

            // Maps each store id to the id of its newly inserted level-two batch, which becomes
            // each flow row's batchId.
            Map<Long, Long> storeIdAndIdMap = this.handleSubBatchList(validateData.getList(), parentBatchPO);

            List<CheckImportActualFlowPO> channelActualFlowImportPOList = validateData.getList().stream()
                    .map(p -> buildChannelImportActualFlowPO(taskId, p, storeIdAndIdMap, settingStoreRule)).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(channelActualFlowImportPOList)) {
                // Inserts are chunked to at most 1000 rows per batchAdd; 2500 rows give chunks of
                // 1000, 1000 and 500.
                List<List<CheckImportActualFlowPO>> split = ListUtil.split(channelActualFlowImportPOList, 1000);
                split.forEach(p -> checkImportActualFlowMapper.batchAdd(new BatchInsertParam(p)));
            }
            // The chain covers only stores that received a level-two batch. It is limited to the
            // IMPORT_ACTUAL chain type, and only the first generated result is used.
            ErpPaymentChainParamDTO erpPaymentChainParamDTO = ErpPaymentChainParamDTO.instanceOf(channelCode,
                    new ArrayList<>(storeIdAndIdMap.keySet()), Collections.singletonList(ChainEnum.IMPORT_ACTUAL));
            dto = erpPaymentChainService.generate(erpPaymentChainParamDTO).get(0);
            parentBatchPO.setImportStatus(TaskStatusEnum.SUCCESS.getKey());
            // Example: 10 uploaded rows, 2 format errors and 1 content error give 7 inserted rows,
            // successCount 7 and failedCount 10 - 7 = 3.
            parentBatchPO.setSuccessCount(channelActualFlowImportPOList.size());
            parentBatchPO.setFailedCount(parentBatchPO.getTotalCount() - channelActualFlowImportPOList.size());
        } catch (Exception e) {
            // Status is set before rethrowing so the finally block persists FAIL for both batch
            // levels.
            parentBatchPO.setImportStatus(TaskStatusEnum.FAIL.getKey());
            logger.error("线下导入回款流水异常,错误原因:{}", e.toString());
            throw e;
        } finally {
            // This always runs, on success, early return and exception. On the early returns the
            // batch ends as SUCCESS with every row counted as failed. The check bill is generated
            // only when the payment chain was created at line 155. The context is cleared last so
            // bill generation still sees it.
            batchUpdateStatus(channelCode, taskId, parentBatchPO);
            // 4.自动生成核对单
            if (dto != null) {
                // Runs after batchUpdateStatus, so the batches already carry their final status
                // when the bill is generated.
                this.checkActualPayFlowImportService.generateActualImportBill(dto);
            }
            SystemContext.clean();
        }

        return result;
    }

    /**
     * Sets the end time, then issues two updates scoped by task, channel and level. The level-one
     * row gets status, end time, counts and audit fields. All level-two rows of the task get only
     * the parent's status, end time and audit fields. Their own total and success counts from
     * buildChannelImportBatch are kept.
     */
    private void batchUpdateStatus(String channelCode, Long taskId, CheckImportBatchPO parentBatchPO) {
        parentBatchPO.setImportEndTime(new Date());
        this.checkImportBatchMapper.update(new UpdateParam(parentBatchPO, true)
                .withUpdateFields("importStatus", "importEndTime", "successCount", "failedCount",
                        "updateUserid", "updateUsername", "updateTime")
                .eq("taskId", taskId).eq("channelCode", channelCode).eq("level", LevelEnum.ONE.getKey()));
        this.checkImportBatchMapper.update(new UpdateParam(parentBatchPO, true)
                .withUpdateFields("importStatus", "importEndTime", "updateUserid", "updateUsername", "updateTime")
                .eq("taskId", taskId).eq("channelCode", channelCode).eq("level", LevelEnum.TWO.getKey()));
    }

    /**
     * The caller must ensure the row's ERP flag is a key of the rule map; importData calls it only
     * after that filter. actualCheckCode names the row property later read as the order code.
     */
    public void fillStoreInfo(Map<String, SettingStoreRulePO> settingStoreRule,
            ChannelImportActualFlowImportDTO p) {
        SettingStoreRulePO settingStoreRulePO = settingStoreRule.get(p.getErpFlag());
        p.setStoreId(settingStoreRulePO.getStoreId());
        p.setStoreName(settingStoreRulePO.getStoreName());
        p.setStoreCode(settingStoreRulePO.getStoreCode());
        p.setChannelName(settingStoreRulePO.getChannelName());
        p.setChannelCode(settingStoreRulePO.getChannelCode());
        p.setActualCheckCode(settingStoreRulePO.getActualCheckCode());
    }

    /**
     * For each store, the check-code property name comes from the group's first row. Non-empty
     * codes are read from the rows by reflection. Actual bills are then queried for this channel,
     * store and platform, with that property used as the query field, IN the codes, and billDate
     * between six months ago and now. The same property is read back from each bill into the
     * store's set. A store with no codes gets an empty set without querying.
     */
    private Map<Long, Set<String>> queryActualList(Map<Long, List<ChannelImportActualFlowImportDTO>> groupData, String channelCode) {
        // 流水在关联的支付平台中存在，则校验通过 存入到集合中
        Map<Long, Set<String>> existMap = new HashMap<>();
        groupData.forEach((storeId, value) -> {
            String actualCheckCode = value.get(0).getActualCheckCode();
            List<String> platformOrderCodeList = value.stream()
                    .map(p -> this.getCheckCodeFunction(p, actualCheckCode)).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
            Set<String> existCode = new HashSet<>();
            if (CollectionUtils.isEmpty(platformOrderCodeList)) {
                logger.info("核对单号集合为空,直接跳出当前循环");
            } else {
                PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
                QueryParam eq = new Q().eq("channelCode", channelCode).eq("storeId", storeId)
                        .eq("platformCode", tableFlagByChannelCode.getCode()).in(actualCheckCode, platformOrderCodeList)
                        .gte("billDate", DateUtil.offsetMonth(new Date(), -6)).lte("billDate", new Date());
                List<CheckActualBillPO> list = checkActualBillMapper.list(eq);
                existCode = list.stream().map(p -> this.getCheckCodeFunction(p, actualCheckCode)).collect(Collectors.toSet());
            }
            existMap.put(storeId, existCode);
        });
        return existMap;
    }

    /**
     * Calls the getter named "get" plus the property with its first letter uppercased;
     * "outOrderCode" invokes getOutOrderCode(). Any object passed, whether import row or bill,
     * needs that getter returning a String.
     */
    public <T> String getCheckCodeFunction(T t, String checkCode) {
        return ReflectUtil.invoke(t, "get" + StrUtil.upperFirst(checkCode));
    }

    /**
     * Per store, sends the non-empty codes from the store's check-code property to the ERP bill
     * mapper. The query covers the channel's platform code, the channel, the store, and a window
     * from six months ago to now. It returns the platform order numbers found. A store with no
     * codes gets an empty set without querying.
     */
    private Map<Long, Set<String>> queryErpOrderList(Map<Long, List<ChannelImportActualFlowImportDTO>> groupData, String channelCode) {
        // 流水在关联的支付平台中存在，则校验通过 存入到集合中
        Map<Long, Set<String>> existMap = new HashMap<>();
        groupData.forEach((key, value) -> {
            String actualCheckCode = value.get(0).getActualCheckCode();
            List<String> platformOrderCodeList = value.stream()
                    .map(p -> this.getCheckCodeFunction(p, actualCheckCode)).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
            Set<String> existPlatformSet = new HashSet<>();
            if (CollectionUtils.isEmpty(platformOrderCodeList)) {
                logger.info("平台订单号集合为空,直接跳出当前循环");
            } else {
                ErpOrderQueryDTO erpOrderQueryDTO = new ErpOrderQueryDTO();
                PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
                erpOrderQueryDTO.setEndTime(new Date());
                erpOrderQueryDTO.setStartTime(DateUtil.offsetMonth(new Date(), -6));
                erpOrderQueryDTO.setPlatformCode(tableFlagByChannelCode.getCode());
                erpOrderQueryDTO.setChannelCode(channelCode);
                erpOrderQueryDTO.setOrderCodeList(platformOrderCodeList);
                erpOrderQueryDTO.setStoreId(key);
                existPlatformSet = checkErpBillMapper.listPlatformOrderNumberByOrders(erpOrderQueryDTO);
            }
            existMap.put(key, existPlatformSet);
        });

        return existMap;
    }

    /**
     * Builds one level-two batch per store among the validated rows and inserts them together.
     * Their ids are then obtained by re-querying level-two batches for the task, channel and
     * platform. If several rows share a store id, toMap keeps the first one.
     */
    private Map<Long, Long> handleSubBatchList(List<ChannelImportActualFlowImportDTO> fulledStoreInfoList, CheckImportBatchPO parentBatchPO) {
        List<CheckImportBatchPO> channelImportBatchPOS = new ArrayList<>();
        //按门店分组生成二级批次
        Map<Long, List<ChannelImportActualFlowImportDTO>> importSubBatchMap = fulledStoreInfoList.stream()
                .collect(Collectors.groupingBy(ChannelImportActualFlowImportDTO::getStoreId));
        importSubBatchMap.forEach((storeId, channelImportActualFlowPOList) -> {
            CheckImportBatchPO checkImportBatchPO = buildChannelImportBatch(parentBatchPO, channelImportActualFlowPOList);
            channelImportBatchPOS.add(checkImportBatchPO);
        });
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(parentBatchPO.getChannelCode());
        this.checkImportBatchMapper.batchAdd(new BatchInsertParam(channelImportBatchPOS));
        List<CheckImportBatchPO> list = this.checkImportBatchMapper.list(new Q().eq("taskId", parentBatchPO.getTaskId())
                .eq("level", LevelEnum.TWO.getKey()).eq("channelCode", parentBatchPO.getChannelCode())
                .eq("platformCode", tableFlagByChannelCode.getCode()));
        return list.stream().collect(Collectors.toMap(CheckImportBatchPO::getStoreId, CheckImportBatchPO::getId, (o1, o2) -> o1));
    }

    private CheckImportBatchPO buildChannelImportBatch(CheckImportBatchPO parenImportBatchPO, List<ChannelImportActualFlowImportDTO> channelImportActualFlowPOList) {
        CheckImportBatchPO checkImportBatchPO = new CheckImportBatchPO();
        checkImportBatchPO.setParentId(parenImportBatchPO.getId());
        checkImportBatchPO.setLevel(LevelEnum.TWO.getKey());
        checkImportBatchPO.setInputType(ImportBatchFlowTypeEnum.OFFLINE_ACTUAL_FLOW.getKey());
        checkImportBatchPO.setTaskId(parenImportBatchPO.getTaskId());
        if (CollectionUtils.isNotEmpty(channelImportActualFlowPOList)) {
            ChannelImportActualFlowImportDTO dto = channelImportActualFlowPOList.get(0);
            PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(parenImportBatchPO.getChannelCode());
            checkImportBatchPO.setPlatformCode(tableFlagByChannelCode.getCode());
            checkImportBatchPO.setPlatformName(tableFlagByChannelCode.getName());
            checkImportBatchPO.setChannelCode(parenImportBatchPO.getChannelCode());
            checkImportBatchPO.setChannelName(dto.getChannelName());
            checkImportBatchPO.setStoreId(dto.getStoreId());
            checkImportBatchPO.setStoreCode(dto.getStoreCode());
            checkImportBatchPO.setStoreName(dto.getStoreName());
            checkImportBatchPO.setTotalCount(channelImportActualFlowPOList.size());
            checkImportBatchPO.setSuccessCount(channelImportActualFlowPOList.size());
        }
        checkImportBatchPO.setImportStatus(TaskStatusEnum.DOING.getKey());
        checkImportBatchPO.setImportStartTime(parenImportBatchPO.getImportStartTime());
        checkImportBatchPO.setFailedCount(0);
        checkImportBatchPO.setGenerateBillStatus(TaskStatusEnum.TODO.getKey());
        return checkImportBatchPO;
    }

    /**
     * Inserted before any validation, with totalCount set to the raw uploaded row count and both
     * counts zero. The finally block later overwrites status, counts and end time. Sub-batches
     * take their parentId from this object's id.
     */
    private CheckImportBatchPO startChannelImportBatchPO(Long taskId, String channelCode, Integer totalCount) {
        CheckImportBatchPO checkImportBatchPO = new CheckImportBatchPO();
        checkImportBatchPO.setInputType(ImportBatchFlowTypeEnum.OFFLINE_ACTUAL_FLOW.getKey());
        checkImportBatchPO.setTaskId(taskId);
        checkImportBatchPO.setLevel(LevelEnum.ONE.getKey());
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
        this.checkImportBatchMapper.add(new InsertParam(checkImportBatchPO));
        return checkImportBatchPO;
    }


    /**
     * Rules are checked in a fixed order. The first failing rule records one message for the row
     * and skips the rest, so a row gets at most one format error. Only rows passing every rule go
     * to the success list.
     */
    private ValidateImportDTO<ChannelImportActualFlowImportDTO> validateFormat(List<ChannelImportActualFlowImportDTO> serverImports, String channelCode) {
        ValidateImportDTO<ChannelImportActualFlowImportDTO> validateImportDTO = new ValidateImportDTO<>();
        List<ChannelImportActualFlowImportDTO> successList = new ArrayList<>();
        List<ExcelMsg> errors = new ArrayList<>();
        for (ChannelImportActualFlowImportDTO channelActualImport : serverImports) {
            if (StringUtils.isEmpty(channelActualImport.getErpFlag())) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "订单标识必填"));
                continue;
            }

            if (channelActualImport.getErpFlag().length() > orderFlagMaxLength) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "超过模版填写说明中标明的支持的长度"));
                continue;
            }
            if (StringUtils.isEmpty(channelActualImport.getAmount())) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "金额必填"));
                continue;
            }
            if (!NumberUtil.isNumber(channelActualImport.getAmount())) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "仅可填写数值"));
                continue;
            }
            BigDecimal amount = new BigDecimal(channelActualImport.getAmount());
            // Amount must be non-zero with absolute value at most 99999.99: "-120.50" passes,
            // "0.00" and "100000" are rejected.
            if (amount.compareTo(BigDecimal.ZERO) == 0 || amount.abs().compareTo(new BigDecimal("99999.99")) > 0) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "导入的金额不支持"));
                continue;
            }
            // Business type is optional, but when present it must equal one of the enum's key
            // strings.
            if (ObjectUtil.isNotEmpty(channelActualImport.getBusinessType())) {
                List<String> allKey = ImportActualBusinessTypeEnum.getAllKey();
                if (!allKey.contains(channelActualImport.getBusinessType())) {
                    errors.add(new ExcelMsg(channelActualImport.getRow(), "业务类型仅支持填写模版填写说明中的数字枚举"));
                    continue;
                }
            }
            if (ObjectUtil.isNotEmpty(channelActualImport.getPayOrderNo())) {
                if (channelActualImport.getPayOrderNo().length() > defaultLength) {
                    errors.add(new ExcelMsg(channelActualImport.getRow(), "超过模版填写说明中标明的支持的长度"));
                    continue;
                }
            }
            if (ObjectUtil.isNotEmpty(channelActualImport.getMerchantAccountNo())) {
                if (channelActualImport.getMerchantAccountNo().length() > defaultLength) {
                    errors.add(new ExcelMsg(channelActualImport.getRow(), "超过模版填写说明中标明的支持的长度"));
                    continue;
                }
            }
            if (ObjectUtil.isNotEmpty(channelActualImport.getRemark())) {
                if (channelActualImport.getRemark().length() > orderFlagMaxLength) {
                    errors.add(new ExcelMsg(channelActualImport.getRow(), "超过模版填写说明中标明的支持的长度"));
                    continue;
                }
            }
            if (ObjectUtil.isNotEmpty(channelActualImport.getOriginDate())) {
                if (!FinDateUtils.isValidDate(channelActualImport.getOriginDate(), "yyyy-MM-dd")) {
                    errors.add(new ExcelMsg(channelActualImport.getRow(), "日期格式不是YYYY-MM-DD"));
                    continue;
                }
            }
            // The fraction is the text after the first dot: "12.345" splits into "12" and "345",
            // three digits, and is rejected. "12.3" passes.
            String[] split = channelActualImport.getAmount().split("\\.");
            if (split.length > 1 && split[1].length() > 2) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "最多支持两位小数"));
                continue;
            }

            successList.add(channelActualImport);
        }
        validateImportDTO.setErrorMsg(errors);
        validateImportDTO.setList(successList);
        return validateImportDTO;
    }

    /**
     * 流水标识，订单号：在店铺出库和回款中均找不到对应单号则校验不通过，否则，校验通过
     *
     * @param serverImports
     * @param existMap
     * @param actualExistMap
     * @return ValidateImportDTO<ChannelImportActualFlowImportDTO>
     */
    private ValidateImportDTO<ChannelImportActualFlowImportDTO> validateContent(List<ChannelImportActualFlowImportDTO> serverImports,
            Map<Long, Set<String>> existMap, Map<Long, Set<String>> actualExistMap) {
        // Validates store match, order code presence, length, duplicates and existence, in that
        // order, with one message per rejected row.
        ValidateImportDTO<ChannelImportActualFlowImportDTO> validateImportDTO = new ValidateImportDTO<>();
        List<ChannelImportActualFlowImportDTO> successList = new ArrayList<>();
        List<ExcelMsg> errors = new ArrayList<>();
        Map<String, Boolean> existOrderMap = new HashMap<>();
        for (ChannelImportActualFlowImportDTO channelActualImport : serverImports) {
            String actualCheckCode = channelActualImport.getActualCheckCode();
            if (channelActualImport.getStoreId() == null) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "订单标识在对应渠道对账规则中不存在");
                errors.add(excelMsg);
                continue;
            }
            // actualCheckCode decides both which property holds the order code and the label used
            // in messages.
            String message = OUT_ORDER_CODE.equals(actualCheckCode) ? "外部订单号" : "订单号";
            String orderCode = this.getCheckCodeFunction(channelActualImport, actualCheckCode);
            if (StringUtils.isEmpty(orderCode)) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), message + "必填"));
                continue;
            }

            if (orderCode.length() > defaultLength) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "超过模版填写说明中标明的支持的长度"));
                continue;
            }

            // The duplicate key is the order code concatenated with the business type; "A100" with
            // type "1" gives "A1001". The key is stored before the existence check, so a later row
            // with the same code and type is reported as a duplicate even if the first one failed.
            if (existOrderMap.containsKey(orderCode + channelActualImport.getBusinessType())) {
                errors.add(new ExcelMsg(channelActualImport.getRow(), "请确认是否为重复导入"));
                continue;
            }

            existOrderMap.put(orderCode + channelActualImport.getBusinessType(), true);

            Set<String> existPlatformSet = existMap.get(channelActualImport.getStoreId());
            Set<String> orderCodeList = actualExistMap.get(channelActualImport.getStoreId());
            // The row is rejected only when its code is in neither the store's ERP outbound set
            // nor its actual-bill set; finding it in either one is enough.
            boolean flag = (existPlatformSet.isEmpty() || !existPlatformSet.contains(orderCode))
                    && (orderCodeList.isEmpty() || !orderCodeList.contains(orderCode));
            if (flag) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), message + "在店铺出库和回款中不存在，请确认单号或订单标识是否正确");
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
     * 组装导入流水PO
     *
     * @param serverImport
     * @return CheckImportActualFlowPO
     */
    private CheckImportActualFlowPO buildChannelImportActualFlowPO(Long taskId, ChannelImportActualFlowImportDTO serverImport,
            Map<Long, Long> subImportMap, Map<String, SettingStoreRulePO> settingStoreRule) {
        // The store rule is looked up again by ERP flag; its channel code gives the platform and
        // channel fields. The batch id comes from the store's level-two batch.
        SettingStoreRulePO settingStoreRulePO = settingStoreRule.get(serverImport.getErpFlag());
        CheckImportActualFlowPO po = new CheckImportActualFlowPO();
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(settingStoreRulePO.getChannelCode());
        po.setPlatformCode(tableFlagByChannelCode.getCode());
        po.setPlatformName(tableFlagByChannelCode.getName());
        po.setBatchId(subImportMap.get(serverImport.getStoreId()));
        po.setTaskId(taskId);
        po.setChannelCode(settingStoreRulePO.getChannelCode());
        po.setChannelName(settingStoreRulePO.getChannelName());
        po.setStoreCode(serverImport.getStoreCode());
        po.setStoreId(serverImport.getStoreId());
        po.setStoreName(serverImport.getStoreName());
        po.setOutOrderCode(serverImport.getOutOrderCode());
        po.setOrderCode(serverImport.getOrderCode());
        po.setErpFlag(serverImport.getErpFlag());
        BigDecimal amount = new BigDecimal(serverImport.getAmount());
        BigDecimal bigDecimalZero = new BigDecimal(BigInteger.ZERO);
        //如果小于0，则是收入扣款
        if (amount.signum() == -1) {
            // A negative amount is stored unchanged as payAmount with income zero; "-50.00" gives
            // pay -50.00 and income 0. A positive amount goes to incomeAmount.
            po.setPayAmount(amount);
            po.setIncomeAmount(bigDecimalZero);
        } else if (amount.signum() == 1) {
            //如果大于0，则是收入回款
            po.setPayAmount(bigDecimalZero);
            po.setIncomeAmount(amount);
        } else {
            po.setPayAmount(bigDecimalZero);
            po.setIncomeAmount(bigDecimalZero);
        }
        // A missing business type defaults to OFFLINE_OTHER. Otherwise the numeric key, already
        // checked against the enum in validateFormat, is stored with its enum name.
        if (ObjectUtil.isEmpty(serverImport.getBusinessType())) {
            po.setBusinessTypeEnum(ImportActualBusinessTypeEnum.OFFLINE_OTHER.getKey());
            po.setBusinessType(ImportActualBusinessTypeEnum.OFFLINE_OTHER.getValue());
        } else {
            po.setBusinessTypeEnum(Integer.valueOf(serverImport.getBusinessType()));
            po.setBusinessType(ImportActualBusinessTypeEnum.getName(Integer.valueOf(serverImport.getBusinessType())));
        }
        po.setPayOrderNo(serverImport.getPayOrderNo());
        // The date has already passed the yyyy-MM-dd check in validateFormat, so it is parsed with
        // the same pattern.
        if (ObjectUtil.isNotEmpty(serverImport.getOriginDate())) {
            Date originDate = DateUtil.parse(serverImport.getOriginDate(), "yyyy-MM-dd");
            po.setOriginDate(originDate);
        }
        po.setMerchantAccountNo(serverImport.getMerchantAccountNo());
        po.setRemark(serverImport.getRemark());
        return po;
    }

    @Override
    public String getImportType() {
        // Fixed type string this handler reports through IAsyncDataImportHandler.
        return "importCheckActual";
    }
}
