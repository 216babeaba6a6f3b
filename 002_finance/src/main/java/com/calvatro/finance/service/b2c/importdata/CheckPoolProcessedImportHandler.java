/*
 * Marks reconciliation differences as manually handled by importing spreadsheet rows that each
 * name an order code, an external order code or a payment stream number. Each row is matched to a
 * check pool record of one channel and check status. importData reads the task parameters and
 * builds an in-memory lookup from three batch queries. It then loads last month's snapshot
 * statistics and the channel's store rules, and validates every row. Rows that pass are saved as
 * import detail records and copied into processed records, and their pool records are deleted;
 * rows that fail come back as per-row error messages. saveChanelCheckProcessed uses the same save
 * path but skips validation.
 */
package com.calvatro.finance.service.b2c.importdata;

import cn.hutool.core.collection.ListUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2c.CheckDiffProcessImportDetailMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolProcessedMapper;
import com.calvatro.finance.business.mapper.b2c.CheckSnapshotStatisticsMapper;
import com.calvatro.finance.business.mapper.b2c.SettingStoreRuleMapper;
import com.calvatro.finance.business.mapper.channel.ChannelDiffProcessImportBatchMapper;
import com.calvatro.finance.common.CustomerDataTaskImportAware;
import com.calvatro.finance.model.dto.channel.DiffOrderImportDTO;
import com.calvatro.finance.model.dto.channel.ValidateImportDTO;
import com.calvatro.finance.model.enums.b2c.ManualProcessingTypeEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.po.b2c.CheckDiffProcessImportDetailPO;
import com.calvatro.finance.model.po.b2c.CheckPoolPO;
import com.calvatro.finance.model.po.b2c.CheckPoolProcessedPO;
import com.calvatro.finance.model.po.b2c.CheckSnapshotStatisticsPO;
import com.calvatro.finance.model.po.b2c.CommonStatisticsPO;
import com.calvatro.finance.model.po.b2c.SettingStoreRulePO;
import com.calvatro.finance.model.po.channel.ChannelDiffProcessImportBatchPO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.util.value.ValueUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.util.CommonConstant;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Works with the async import framework through the type string from getImportType and the aware
 * component from getAsyncDataImportAware.
 */
@Service
public class CheckPoolProcessedImportHandler implements IAsyncDataImportHandler<DiffOrderImportDTO> {
    @Resource
    private CustomerDataTaskImportAware<DiffOrderImportDTO> customerDataTaskImportAware;
    @Resource
    private CheckPoolMapper checkPoolMapper;
    @Resource
    private ChannelDiffProcessImportBatchMapper channelDiffProcessImportBatchMapper;
    @Resource
    private CheckDiffProcessImportDetailMapper checkDiffProcessImportDetailMapper;
    @Resource
    private CheckSnapshotStatisticsMapper checkSnapshotStatisticsMapper;
    @Resource
    private CheckPoolProcessedMapper checkPoolProcessedMapper;
    @Resource
    private SettingStoreRuleMapper settingStoreRuleMapper;


    @Override
    public IAsyncDataImportAware<DiffOrderImportDTO> getAsyncDataImportAware() {
        return customerDataTaskImportAware;
    }

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Expects the parameters checkStatus, channelCode, contextMap and taskId. The batch object
     * stays in memory and carries channel, status and task id to the queries and the saved rows.
     * The lookup maps are built from the whole input before validation, so every row, valid or
     * not, adds keys to the queries. Always returns the validation errors.
     */
    @Override
    public List<ExcelMsg> importData(List<DiffOrderImportDTO> data, DataImportParam param) throws Exception {
        //1.1 获取当前复核状态，下面所有操作数据统一复核状态
        Integer checkStatus = ValueUtils.convert(param.getParameters().get("checkStatus"), Integer.class);
        String channelCode = ValueUtils.convert(param.getParameters().get("channelCode"), String.class);
        // Sets the caller's context map on the current thread before any mapper call;
        // saveDealProcessedWithOrigin clears the context as its last step.
        SystemContext.setContextMap((Map<String, Object>) param.getParameters().get("contextMap"));
        //1.4 获取任务号
        Long taskId = (Long) param.getParameters().get("taskId");
        SessionHelper.enableFilterCache();
        //2.4 构建导入批次数据
        ChannelDiffProcessImportBatchPO po = new ChannelDiffProcessImportBatchPO();
        po.setChannelCode(channelCode);
        po.setCheckStatus(checkStatus);
        po.setTaskId(taskId);
        // The three check pool queries run here, once; after that the function only reads maps, so
        // it can be applied many times per row without further database calls.
        Function<DiffOrderImportDTO, CheckPoolPO> functionApply = buildChannelCheckPoolSnapshotFunction(data, po);
        //查询对账快照
        Map<Long, CheckSnapshotStatisticsPO> checkSnapshotMap = getCheckSnapshotStatisticsPOS(data, channelCode, functionApply);
        ValidateImportDTO<DiffOrderImportDTO> validateResult = this.validateOrder(data, functionApply, channelCode, checkSnapshotMap);
        List<DiffOrderImportDTO> updateList = validateResult.getList();
        // When every row fails validation, nothing is written and only the errors are returned.
        if (CollectionUtils.isEmpty(updateList)) {
            return validateResult.getErrorMsg();
        }
        //3.保存导入数据
        saveImportOriginalData(po, updateList);
        //4.保存处理数据
        saveDealProcessedWithOrigin(updateList, po, functionApply);
        return validateResult.getErrorMsg();
    }

    /**
     * Gathers the store ids of rows that match a pool record (apply runs twice per row, both times
     * as map lookups only) and loads their snapshot statistics for the channel and its platform
     * code. No matched rows means no query and an empty map. When a store has several snapshots,
     * the first one returned is kept.
     */
    private Map<Long, CheckSnapshotStatisticsPO> getCheckSnapshotStatisticsPOS(List<DiffOrderImportDTO> data, String channelCode, Function<DiffOrderImportDTO, CheckPoolPO> functionApply) {
        List<Long> storeIdList = data.stream().filter(p -> functionApply.apply(p) != null).map(p -> functionApply.apply(p).getStoreId()).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(storeIdList)) {
            return new HashMap<>();
        }
        QueryParam queryParam = new Q();
        String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getCode();
        queryParam.eq("platformCode", platformCode);
        queryParam.eq("channelCode", channelCode);
        queryParam.in("storeId", storeIdList);
        // Asks for the first day of the month before today; for example, any day in March gives
        // February 1st.
        queryParam.eq("checkBillMonth", DateUtils.getPreMonthFistDay(new Date()));
        List<CheckSnapshotStatisticsPO> list = checkSnapshotStatisticsMapper.list(queryParam);
        return list.stream().collect(Collectors.<CheckSnapshotStatisticsPO, Long, CheckSnapshotStatisticsPO>toMap(CommonStatisticsPO::getStoreId, Function.identity(), (a, b) -> a));
    }

    /**
     * Loads only the listed columns of the channel's store rules and indexes them by store id,
     * keeping the first rule when a store has several. validateOrder rejects rows whose store has
     * no entry in this map.
     */
    public Map<Long, SettingStoreRulePO> getSettingStoreRule(String channelCode) {
        QueryParam queryParam = new Q("channelCode", "channelName", "storeId", "storeCode", "storeName",
                "erpFlag", "merchantAccountNo", "actualCheckCode", "erpCheckCode", "checkStartMonth", "status").eq("channelCode", channelCode);
        List<SettingStoreRulePO> settingCheckRulePOList = settingStoreRuleMapper.list(queryParam);
        return settingCheckRulePOList.stream().collect(Collectors.toMap(SettingStoreRulePO::getStoreId, Function.identity(), (a, b) -> a));
    }

    /**
     * Saves processed records without running validateOrder. It fixes the company id in the
     * context, matches rows against the pool using the given batch's channel and check status, and
     * drops rows with no match. It returns early when no rows remain. The filter is needed because
     * buildChannelCheckPoolProcessedPO reads the matched record without a null check.
     */
    public void saveChanelCheckProcessed(List<DiffOrderImportDTO> data, ChannelDiffProcessImportBatchPO po) {
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        Function<DiffOrderImportDTO, CheckPoolPO> functionApply = buildChannelCheckPoolSnapshotFunction(data, po);
        data = data.stream().filter(p -> functionApply.apply(p) != null).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(data)) {
            logger.info("saveChanelCheckProcessed 保存流水数据为空");
            return;
        }
        saveDealProcessedWithOrigin(data, po, functionApply);
    }

    /**
     * Builds one map per identifier: the row's order code against the pool order code, its
     * external order code against the pool external order code, and its stream number against the
     * pool pay order number. The third argument is the parameter name under which the mapper query
     * receives the values. The returned function tries the maps in that order.
     */
    private Function<DiffOrderImportDTO, CheckPoolPO> buildChannelCheckPoolSnapshotFunction(List<DiffOrderImportDTO> data, ChannelDiffProcessImportBatchPO po) {
        Map<String, CheckPoolPO> orderCodeMap = getChannelCheckPoolSnapshot(DiffOrderImportDTO::getOrderCode, CheckPoolPO::getOrderCode, "orderCodes", po, data);
        Map<String, CheckPoolPO> outOrderCodeMap = getChannelCheckPoolSnapshot(DiffOrderImportDTO::getOutOrderCode, CheckPoolPO::getOutOrderCode, "platformCodeList", po, data);
        Map<String, CheckPoolPO> streamMap = getChannelCheckPoolSnapshot(DiffOrderImportDTO::getStreamNo, CheckPoolPO::getPayOrderNo, "payOrderList", po, data);
        return p -> this.getChannelCheckPoolSnapshot(p, orderCodeMap, outOrderCodeMap, streamMap);
    }

    /**
     * Every row passed in must match a pool record, because both the builder and the poolCode
     * filter dereference it. All processed records go into a single batch insert, while the detail
     * rows are split into chunks. Only pool records with a non-empty pool code are deleted, in the
     * tables chosen by the channel's platform code.
     */
    private void saveDealProcessedWithOrigin(List<DiffOrderImportDTO> updateList, ChannelDiffProcessImportBatchPO po, Function<DiffOrderImportDTO, CheckPoolPO> functionApply) {
        List<CheckPoolProcessedPO> processedPOList = updateList.stream().map(p -> buildChannelCheckPoolProcessedPO(p, functionApply, po)).collect(Collectors.toList());
        List<CheckPoolPO> checkPoolList = updateList.stream().map(functionApply).filter(p -> StringUtils.isNotEmpty(p.getPoolCode())).collect(Collectors.toList());
        // The processed copies are inserted before the pool records are deleted, so a record
        // leaves the pool only after its copy has been written.
        checkPoolProcessedMapper.batchAdd(new BatchInsertParam(processedPOList));
        if (CollectionUtils.isNotEmpty(checkPoolList)) {
            String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(po.getChannelCode()).getCode();
            checkPoolMapper.deleteCheckPoolById(platformCode, checkPoolList);
        }
        SystemContext.clean();
    }

    /**
     * Writes one detail row per valid import row and keeps the identifiers and remark as typed,
     * not those of the matched pool record. The task id is used as the batch id.
     */
    private void saveImportOriginalData(ChannelDiffProcessImportBatchPO po, List<DiffOrderImportDTO> updateList) throws Exception {
        SEQUtil.getUUID();
        List<CheckDiffProcessImportDetailPO> detailList = updateList.stream().map(p -> {
            CheckDiffProcessImportDetailPO detail = new CheckDiffProcessImportDetailPO();
            detail.setBatchId(po.getTaskId());
            String code = PlatformCodeEnum.getTableFlagByChannelCode(po.getChannelCode()).getCode();
            detail.setPlatformCode(code);
            detail.setChannelCode(po.getChannelCode());
            detail.setOrderCode(p.getOrderCode());
            detail.setOutOrderCode(p.getOutOrderCode());
            detail.setStreamNo(p.getStreamNo());
            detail.setRemark(p.getRemark());
            return detail;
        }).collect(Collectors.toList());
        // Inserts in chunks of 1000; for example, 2,500 rows become three batchAdd calls of 1000,
        // 1000 and 500.
        List<List<CheckDiffProcessImportDetailPO>> split = ListUtil.split(detailList, 1000);
        split.forEach(p -> checkDiffProcessImportDetailMapper.batchAdd(new BatchInsertParam(p)));
    }

    /**
     * Checks the order code first, then the external order code, then the stream number, and
     * returns null when none match. For example, a row whose order code has no match but whose
     * stream number equals a pool pay order number is resolved through the stream map.
     */
    public CheckPoolPO getChannelCheckPoolSnapshot(DiffOrderImportDTO dto, Map<String, CheckPoolPO> orderCodeMap, Map<String, CheckPoolPO> outOrderCodeMap, Map<String, CheckPoolPO> streamMap) {
        return ObjectUtils.firstNonNull(orderCodeMap.get(dto.getOrderCode()), outOrderCodeMap.get(dto.getOutOrderCode()), streamMap.get(dto.getStreamNo()));
    }

    /**
     * Drops null and empty identifiers; if none are left, no query runs and the map is empty. The
     * query is narrowed by check status, channel code and the platform code derived from the
     * channel, plus the identifier list under the given key. Results are keyed by mapFunction, and
     * when two pool records share a key the first is kept.
     */
    public Map<String, CheckPoolPO> getChannelCheckPoolSnapshot(Function<DiffOrderImportDTO, String> function, Function<CheckPoolPO, String> mapFunction, String key, ChannelDiffProcessImportBatchPO po, List<DiffOrderImportDTO> list) {
        List<String> paramList = list.stream().map(function).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(paramList)) {
            return new HashMap<>();
        }
        String channelCode = po.getChannelCode();
        Integer checkStatus = po.getCheckStatus();
        Map<String, Object> paramMap = new HashMap<>(5);
        paramMap.put("checkStatus", checkStatus);
        paramMap.put("channelCode", channelCode);
        String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getCode();
        paramMap.put("platformCode", platformCode);
        paramMap.put(key, paramList);
        List<CheckPoolPO> channelCheckPoolSnapshotPOList = checkPoolMapper.listCheckPoolByOrderCodes(paramMap);
        return channelCheckPoolSnapshotPOList.stream().collect(Collectors.toMap(mapFunction, Function.identity(), (a, b) -> a));
    }

    /**
     * Copies the matched pool record into a processed record and stamps it as manually handled.
     * The function must return a record for importOrder, because snapshotPO is used without a null
     * check. Platform code and name come from the pool record's own channel, not from the batch.
     */
    public CheckPoolProcessedPO buildChannelCheckPoolProcessedPO(DiffOrderImportDTO importOrder, Function<DiffOrderImportDTO, CheckPoolPO> functionApply, ChannelDiffProcessImportBatchPO diffProcessImportBatchPO) {
        CheckPoolPO snapshotPO = functionApply.apply(importOrder);
        CheckPoolProcessedPO po = new CheckPoolProcessedPO();
        po.setOutOfStockTime(snapshotPO.getOutOfStockTime());
        po.setOutCompany(snapshotPO.getOutCompany());
        //物流公司/配送方式
        po.setLogisticsCompany(snapshotPO.getLogisticsCompany());
        //运单号
        po.setFreightNo(snapshotPO.getFreightNo());
        po.setPlatformOrderNumber(snapshotPO.getPlatformOrderNumber());
        po.setPoolCode(snapshotPO.getPoolCode());
        po.setOrderCode(snapshotPO.getOrderCode());
        po.setOutOrderCode(snapshotPO.getOutOrderCode());
        po.setOutOfStockOrderNo(snapshotPO.getOutOfStockOrderNo());
        po.setOrderFlag(snapshotPO.getOrderFlag());
        po.setPayOrderNo(snapshotPO.getPayOrderNo());
        // The check bill date is today as returned by FinDateUtils.formatDate, and the check bill
        // month is the first day of that month; for example, any day in May gives May 1st.
        Date date = FinDateUtils.formatDate(new Date());
        po.setCheckBillDate(date);
        Date firstDayOfMonth = DateUtils.getFirstDayOfMonth(date);
        po.setCheckBillMonth(firstDayOfMonth);
        po.setBillDate(snapshotPO.getBillDate());
        po.setBillMonth(snapshotPO.getBillMonth());
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(snapshotPO.getChannelCode());
        po.setPlatformCode(tableFlagByChannelCode.getCode());
        po.setPlatformName(tableFlagByChannelCode.getName());
        po.setChannelCode(snapshotPO.getChannelCode());
        po.setChannelName(snapshotPO.getChannelName());
        po.setStoreId(snapshotPO.getStoreId());
        po.setStoreName(snapshotPO.getStoreName());
        po.setStoreCode(snapshotPO.getStoreCode());
        // getUserInfo() is dereferenced directly, so a user must be present in the current
        // context.
        String username = EmployeeContainer.getUserInfo().getUsername();
        po.setCheckStatus(snapshotPO.getCheckStatus());
        po.setCheckTime(snapshotPO.getCheckTime());
        // The manual status comes from the import row (validateOrder lets only 2 through), the
        // type is always ARTIFICIAL, and the manual remark is the row's remark. The pool record's
        // own remark is copied separately below.
        po.setManualProcessingStatus(importOrder.getManualProcessingStatus());
        po.setManualProcessingType(ManualProcessingTypeEnum.ARTIFICIAL.getValue());
        po.setManualProcessingUsername(username);
        // Uses the batch creation time when it is set; importData does not set it, so records
        // saved from there get the current time.
        Date manualProcessingTime = ObjectUtils.defaultIfNull(diffProcessImportBatchPO.getCreateTime(), new Date());
        po.setManualProcessingTime(manualProcessingTime);
        po.setManualProcessingRemark(importOrder.getRemark());
        po.setErpSaleAmount(snapshotPO.getErpSaleAmount());
        po.setErpRefundAmount(snapshotPO.getErpRefundAmount());
        po.setErpSettlementAmount(snapshotPO.getErpSettlementAmount());
        po.setActualCustomAmount(snapshotPO.getActualCustomAmount());
        po.setActualInsuranceAmount(snapshotPO.getActualInsuranceAmount());
        po.setActualTotalAmount(snapshotPO.getActualTotalAmount());
        po.setDiffErpActualAmount(snapshotPO.getDiffErpActualAmount());
        po.setActualPayBills(snapshotPO.getActualPayBills());
        po.setErpBills(snapshotPO.getErpBills());
        po.setFreightBills(snapshotPO.getFreightBills());
        po.setRemark(snapshotPO.getRemark());
        po.setCustomerServiceVerification(snapshotPO.getCustomerServiceVerification());
        po.setCustomerServiceOpinion(snapshotPO.getCustomerServiceOpinion());
        po.setLogisticsVerification(snapshotPO.getLogisticsVerification());
        po.setLogisticsOpinion(snapshotPO.getLogisticsOpinion());
        po.setFianceOpinion(snapshotPO.getFianceOpinion());
        po.setModifyDept(snapshotPO.getModifyDept());
        po.setModifyDeptName(snapshotPO.getModifyDeptName());
        po.setOrderAmount(snapshotPO.getOrderAmount());
        po.setActualReturnAmount(snapshotPO.getActualReturnAmount());
        po.setOrderReceivableAmount(snapshotPO.getOrderReceivableAmount());
        po.setOrderStatus(snapshotPO.getOrderStatus());
        po.setOrderStatusName(snapshotPO.getOrderStatusName());
        po.setOrderLabel(snapshotPO.getOrderLabel());
        po.setOrderLabelName(snapshotPO.getOrderLabelName());
        po.setReturnType(snapshotPO.getReturnType());
        po.setReturnTypeName(snapshotPO.getReturnTypeName());
        po.setReturnReason(snapshotPO.getReturnReason());
        po.setDiffClassify(snapshotPO.getDiffClassify());
        po.setLogisticsCancelStatus(snapshotPO.getLogisticsCancelStatus());
        po.setLogisticsCancelStatusName(snapshotPO.getLogisticsCancelStatusName());
        po.setWholeErpSaleAmount(snapshotPO.getWholeErpSaleAmount());
        po.setWholeErpRefundAmount(snapshotPO.getWholeErpRefundAmount());
        po.setWholeErpAmount(snapshotPO.getWholeErpAmount());
        po.setWholeActualIncomeAmount(snapshotPO.getWholeActualIncomeAmount());
        po.setWholeActualPayAmount(snapshotPO.getWholeActualPayAmount());
        po.setWholeActualAmount(snapshotPO.getWholeActualAmount());
        po.setBusinessLine(snapshotPO.getBusinessLine());
        po.setBusinessLineName(snapshotPO.getBusinessLineName());
        po.setDiffClassifyName(snapshotPO.getDiffClassifyName());
        po.setFinalResponsibilityDept(snapshotPO.getFinalResponsibilityDept());
        po.setResponsibilityDept(snapshotPO.getResponsibilityDept());
        po.setSysResponsibilityDept(snapshotPO.getSysResponsibilityDept());
        po.setFinalResponsibilityDeptName(snapshotPO.getFinalResponsibilityDeptName());
        po.setResponsibilityDeptName(snapshotPO.getResponsibilityDeptName());
        po.setSysResponsibilityDeptName(snapshotPO.getSysResponsibilityDeptName());
        po.setLocalDiffInfo(snapshotPO.getLocalDiffInfo());
        po.setSceneCode(snapshotPO.getSceneCode());
        po.setScene(snapshotPO.getScene());
        return po;
    }

    /**
     * Checks each row in a fixed order and records only the first failure: identifiers present,
     * remark length, processing status, duplicates within the file, pool match, store rule,
     * snapshot. Duplicate keys are registered before the pool lookup, so a row later rejected for
     * having no pool record still makes later rows with the same key count as duplicates.
     */
    private ValidateImportDTO<DiffOrderImportDTO> validateOrder(List<DiffOrderImportDTO> data, Function<DiffOrderImportDTO, CheckPoolPO> functionApply, String channelCode, Map<Long, CheckSnapshotStatisticsPO> checkSnapshotMap) {
        Set<String> orderSet = new HashSet<>();
        Set<String> outOrderSet = new HashSet<>();
        Set<String> streamSet = new HashSet<>();
        Map<Long, SettingStoreRulePO> settingStoreRule = getSettingStoreRule(channelCode);
        ValidateImportDTO<DiffOrderImportDTO> validateImportDTO = new ValidateImportDTO<>();
        List<ExcelMsg> errors = Lists.newArrayList();
        List<DiffOrderImportDTO> successList = new ArrayList<>();
        for (DiffOrderImportDTO p : data) {
            String orderCode = p.getOrderCode();
            String outOrderCode = p.getOutOrderCode();
            String streamNo = p.getStreamNo();
            // A row with all three identifiers blank cannot be looked up in any map.
            if (StringUtils.isEmpty(orderCode) && StringUtils.isEmpty(outOrderCode) && StringUtils.isEmpty(streamNo)) {
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "订单号、外部订单号、支付流水号至少填一项");
                errors.add(excelMsg);
                continue;
            }
            String remark = p.getRemark();
            // A remark of exactly 100 characters passes; one of 101 fails.
            if (StringUtils.isNotEmpty(remark) && remark.length() > 100) {
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "备注长度不能超过100");
                errors.add(excelMsg);
                continue;
            }
            Integer dealStatus = p.getManualProcessingStatus();
            // Only status 2 is accepted; null is tested first, so the comparison never unboxes a
            // null.
            if (dealStatus == null || dealStatus != 2) {
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "处理状态未填写，或者填写的2之外的内容");
                errors.add(excelMsg);
                continue;
            }
            // All three calls run even when the first finds a duplicate, so a rejected row still
            // registers its other keys, and the first message in the order order code, external
            // order code, stream number is reported. For example, with order codes A then A, the
            // second row is rejected as a duplicate order.
            ExcelMsg orderErrorMessage = validateDataDuplication(orderSet, p, orderCode, "订单重复");
            ExcelMsg outOrderErrorMessage = validateDataDuplication(outOrderSet, p, p.getOutOrderCode(), "外部订单号重复");
            ExcelMsg streamErrorMessage = validateDataDuplication(streamSet, p, p.getStreamNo(), "流水号重复");
            ExcelMsg excelMsg = ObjectUtils.firstNonNull(orderErrorMessage, outOrderErrorMessage, streamErrorMessage);
            if (excelMsg != null) {
                errors.add(excelMsg);
                continue;
            }
            CheckPoolPO checkPoolPO = functionApply.apply(p);
            if (checkPoolPO == null) {
                excelMsg = new ExcelMsg(p.getRow(), "未找到对应的差异记录");
                errors.add(excelMsg);
                continue;
            }
            CheckSnapshotStatisticsPO checkSnapshotStatisticsPO = checkSnapshotMap.get(checkPoolPO.getStoreId());
            SettingStoreRulePO settingStoreRulePO = settingStoreRule.get(checkPoolPO.getStoreId());
            if (settingStoreRulePO == null) {
                excelMsg = new ExcelMsg(p.getRow(), checkPoolPO.getStoreName() + "未配置店铺对账规则，不允许处理差异！");
                errors.add(excelMsg);
                continue;
            }
            Integer status = settingStoreRulePO.getStatus();
            // A missing snapshot blocks the row only when the store rule's status equals the key
            // of FinCommonEnum.NORMAL; stores with any other status pass without last month's
            // snapshot.
            if (checkSnapshotStatisticsPO == null && FinCommonEnum.NORMAL.getKey().equals(status)) {
                excelMsg = new ExcelMsg(p.getRow(), settingStoreRulePO.getStoreName() + "上月对账快照未生成，不允许处理差异，请检查上月账单是否已复核！");
                errors.add(excelMsg);
                continue;
            }
            successList.add(p);

        }
        // Logs the counts and then the full error list as JSON.
        logger.info("validateOrder 失败条数:{},成功条数:{}", errors.size(), successList.size());
        logger.info("validateOrder 导入失败数据:{}", JSONObject.toJSONString(errors));
        validateImportDTO.setErrorMsg(errors);
        validateImportDTO.setList(successList);
        return validateImportDTO;
    }

    /**
     * Returns an error message when the key was already seen in an earlier row of this file, and
     * otherwise records the key. Null and empty keys are never added, so blank identifiers never
     * collide with each other.
     */
    private ExcelMsg validateDataDuplication(Set<String> orderSet, DiffOrderImportDTO p, String key, String message) {
        if (orderSet.contains(key)) {
            return new ExcelMsg(p.getRow(), message);
        } else {
            if (StringUtils.isNotEmpty(key)) {
                orderSet.add(key);
            }
        }
        return null;
    }


    /**
     * A fixed type string; getTaskType also falls back to it.
     */
    @Override
    public String getImportType() {
        return "checkDiffOrderImport";
    }

    /**
     * Uses the caller's taskType parameter when it is non-empty, and otherwise the import type
     * string.
     */
    @Override
    public String getTaskType(DataImportParam param) {
        String taskType = (String) param.getParameters().get("taskType");
        if (StringUtils.isEmpty(taskType)) {
            taskType = getImportType();
        }
        return taskType;
    }
}
