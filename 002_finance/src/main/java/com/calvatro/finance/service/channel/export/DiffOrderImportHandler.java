/*
 * Applies a spreadsheet of manually handled reconciliation differences to a channel's rolling
 * check-pool snapshot for one statistics period, and exposes the same write path for automatic
 * processing. importData validates the rows and stores the import batch and its detail rows.
 * saveDealProcessedWithOrigin then writes processed records, adds summed amounts to the period
 * statistics, updates the matching snapshot rows and deletes the resolved pool rows. Each row is
 * matched to a snapshot by order code, then external order code, then stream number, through a
 * function built from three bulk queries. That function returns the same snapshot objects on every
 * call, so the match column tagged on the first lookup is reused by the later builders.
 */
package com.calvatro.finance.service.channel.export;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolProcessedMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotStatisticsMapper;
import com.calvatro.finance.business.mapper.channel.ChannelDiffProcessImportBatchMapper;
import com.calvatro.finance.business.mapper.channel.ChannelDiffProcessImportDetailMapper;
import com.calvatro.finance.common.CustomerDataTaskImportAware;
import com.calvatro.finance.model.constant.retail.RetailConst;
import com.calvatro.finance.model.dto.channel.DiffOrderImportDTO;
import com.calvatro.finance.model.dto.channel.ValidateImportDTO;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolProcessedPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotStatisticsPO;
import com.calvatro.finance.model.po.channel.ChannelDiffProcessImportBatchPO;
import com.calvatro.finance.model.po.channel.ChannelDiffProcessImportDetailPO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.value.ValueUtils;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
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
 * Async import handler: the framework passes parsed rows to importData and reads the import and
 * task type from getImportType and getTaskType.
 */
@Service
public class DiffOrderImportHandler implements IAsyncDataImportHandler<DiffOrderImportDTO> {

    /**
     * Returned unchanged by getAsyncDataImportAware.
     */
    @Resource
    private CustomerDataTaskImportAware<DiffOrderImportDTO> customerDataTaskImportAware;

    /**
     * Used both to look up snapshots for matching rows and as the target of the batched status
     * update.
     */
    @Resource
    private ChannelCheckPoolSnapshotMapper channelCheckPoolSnapshotMapper;

    @Resource
    private ChannelCheckPoolMapper channelCheckPoolMapper;

    @Resource
    private ChannelDiffProcessImportBatchMapper channelDiffProcessImportBatchMapper;

    @Resource
    private ChannelDiffProcessImportDetailMapper channelDiffProcessImportDetailMapper;

    /**
     * Read to find the statistics period in importData and the current bill month in
     * validateOrder, and written with the summed difference amounts.
     */
    @Resource
    private ChannelCheckPoolSnapshotStatisticsMapper channelCheckPoolSnapshotStatisticsMapper;

    /**
     * Receives one processed record per applied row.
     */
    @Resource
    private ChannelCheckPoolProcessedMapper channelCheckPoolProcessedMapper;

    @Override
    public IAsyncDataImportAware<DiffOrderImportDTO> getAsyncDataImportAware() {
        return customerDataTaskImportAware;
    }

    /**
     * Named after the runtime class, so a subclass logs under its own name.
     */
    protected Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * 导入处理差异订单
     *
     * @param data   导入数据
     * @param param  [
     *               taskId:任务id  contextMap:上下文  checkStatus:差异状态 statisticsNo 账期统计单号  channelCode:渠道code
     *               ]
     * @return 校验失败信息
     */
    @Override
    public List<ExcelMsg> importData(List<DiffOrderImportDTO> data, DataImportParam param) {
        // checkStatus arrives as a String and is parsed here; it is carried on the batch PO and
        // later filters both the snapshot queries and the snapshot update.
        Integer checkStatus = Integer.valueOf((String) param.getParameters().get("checkStatus"));
        String statisticsNo = (String) param.getParameters().get("statisticsNo");
        String channelCode = (String) param.getParameters().get("channelCode");
        // taskId is converted rather than cast, unlike the string parameters above.
        Long taskId = ValueUtils.convert(param.getParameters().get("taskId"), Long.class);


        Map<String, String> contextMap = (Map<String, String>) param.getParameters().get("contextMap");
        // The caller's context map is installed on this thread before any mapper call; the finally
        // block clears it on every exit, including the exception for a missing statistics record.
        SystemContext.setContextMap(contextMap);
        try {
        SessionHelper.enableFilterCache();

        // Both statisticsNo and channelCode must match; the record supplies bill month, store and
        // channel fields for the batch PO.
        ChannelCheckPoolSnapshotStatisticsPO statisticsPO = channelCheckPoolSnapshotStatisticsMapper.get(new Q().selectAll().eq("statisticsNo",statisticsNo).eq("channelCode",channelCode));
        if (statisticsPO == null){
            logger.warn("DiffOrderImportHandler快照统计不存在statisticsNo:{}",statisticsNo);
            throw OdyExceptionFactory.businessException("快照统计不存在");
        }

        // 构建导入批次po
        ChannelDiffProcessImportBatchPO po = buildChannelDiffProcessImportBatchPO(statisticsPO,checkStatus, taskId);

        // 根据订单号、外部订单号、流水号查询 差异池订单快照
        Function<DiffOrderImportDTO, ChannelCheckPoolSnapshotPO> functionApply = buildChannelCheckPoolSnapshotFunction(data, po);

        // 校验订单,更新successList
        ValidateImportDTO<DiffOrderImportDTO> validateResult = validateOrder(data, functionApply, channelCode, po.getStoreId());
        // Holds only rows that passed every check; when there are none, nothing is written and
        // only the row errors are returned.
        List<DiffOrderImportDTO> updateList = validateResult.getList();
        if (CollectionUtils.isEmpty(updateList)){
            return validateResult.getErrorMsg();
        }

        // 保存原始数据
        saveImportOriginalData(po,updateList);

        // 处理处理的数据
        saveDealProcessedWithOrigin(updateList,po,functionApply);

        // Partial success is allowed: messages for rejected rows are returned even though accepted
        // rows were written.
        return validateResult.getErrorMsg();
        } finally {
            // On the normal path saveDealProcessedWithOrigin has already cleaned the context, so
            // this clean runs a second time.
            SystemContext.clean();
        }
    }

    // 自动处理
    public void saveChanelCheckProcessed(List<DiffOrderImportDTO> data, ChannelDiffProcessImportBatchPO po) {
        // No caller context exists on this path, so the company id is set from the constant;
        // saveDealProcessedWithOrigin clears it at the end.
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        Function<DiffOrderImportDTO, ChannelCheckPoolSnapshotPO> functionApply = buildChannelCheckPoolSnapshotFunction(data, po);
        // Rows are not validated here; rows that resolve to no snapshot are dropped, which keeps
        // buildChannelCheckPoolProcessedPO from reading a null snapshot. No batch or detail rows
        // are inserted, so po must come from the caller.
        data = data.stream().filter(p -> functionApply.apply(p)!=null).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(data)){
            logger.info("saveChanelCheckProcessed 保存流水数据为空");
            return;
        }
        saveDealProcessedWithOrigin(data,po,functionApply);
    }

    /**
     * Three bulk queries run up front, one per identifier, so each later lookup is an in-memory
     * map hit. Stream numbers are matched against the snapshot payOrderNo.
     */
    private Function<DiffOrderImportDTO, ChannelCheckPoolSnapshotPO> buildChannelCheckPoolSnapshotFunction(List<DiffOrderImportDTO> data, ChannelDiffProcessImportBatchPO po) {
        Map<String, ChannelCheckPoolSnapshotPO> orderCodeMap = getChannelCheckPoolSnapshot(DiffOrderImportDTO::getOrderCode, ChannelCheckPoolSnapshotPO::getOrderCode, "orderCodes", po, data);
        Map<String, ChannelCheckPoolSnapshotPO> outOrderCodeMap = getChannelCheckPoolSnapshot(DiffOrderImportDTO::getOutOrderCode, ChannelCheckPoolSnapshotPO::getOutOrderCode, "outOrderCodes", po, data);
        Map<String, ChannelCheckPoolSnapshotPO> streamMap = getChannelCheckPoolSnapshot(DiffOrderImportDTO::getStreamNo, ChannelCheckPoolSnapshotPO::getPayOrderNo, "payOrderList", po, data);
        return p -> getChannelCheckPoolSnapshot(p, orderCodeMap, outOrderCodeMap, streamMap);
    }

    /**
     * Precondition: every row in updateList resolves to a snapshot through functionApply, because
     * the processed-record builder reads snapshot fields without a null check. Both callers
     * guarantee this. The steps are: sum amounts into statistics, insert processed records, update
     * snapshot rows, delete pool rows, then clear SystemContext.
     */
    private void saveDealProcessedWithOrigin(List<DiffOrderImportDTO> updateList,ChannelDiffProcessImportBatchPO po,Function<DiffOrderImportDTO, ChannelCheckPoolSnapshotPO> functionApply){

        // These batch fields scope the statistics update, the snapshot update filter and the pool
        // deletion to the same period, channel and status.
        String statisticsNo = po.getStatisticsNo();
        String channelCode = po.getChannelCode();
        Integer checkStatus = po.getCheckStatus();

        // 构建处理完成的差异池快照po
        List<ChannelCheckPoolSnapshotPO> snapshotList = updateList.stream().map(p -> buildChannelCheckPoolSnapshotPO(functionApply, p)).collect(Collectors.toList());
        // 构建差异池处理po(处理后从差异池删除)
        List<ChannelCheckPoolPO>  checkPoolList = updateList.stream().map(p -> buildChannelCheckPoolPO(functionApply, p)).filter(p->StringUtils.isNotEmpty(p.getPoolCode())).collect(Collectors.toList());

        // 差异单 处理后记录 构建
        List<ChannelCheckPoolProcessedPO> processedPOList =  updateList.stream().map(p -> buildChannelCheckPoolProcessedPO(p, functionApply, po)).collect(Collectors.toList());

        // 账期统计汇聚差异金额（期末差异系统应收差异实际收）
        dealAmountDiffSnapshot(processedPOList,statisticsNo,channelCode);

        // 插入处理记录
        channelCheckPoolProcessedMapper.batchAdd(new BatchInsertParam(processedPOList));
        // 更新快照处理状态
        batchUpdateSnapshotStatus(checkStatus, statisticsNo, snapshotList);
        // 删除差异池处理
        if (CollectionUtils.isNotEmpty(checkPoolList)) {

            // Only rows whose snapshot carried a pool code reach here, because the builder leaves
            // poolCode null when no snapshot is found and the filter above drops empty codes.
            List<String> poolCodes = checkPoolList.stream().map(ChannelCheckPoolPO::getPoolCode).collect(Collectors.toList());

            // Resolved differences are removed from the pool by code, limited to the batch's
            // channel.
            channelCheckPoolMapper.delByPoolCodes(channelCode,poolCodes);
        }

        // Clears the context set by importData or saveChanelCheckProcessed, so anything after this
        // call runs without it.
        SystemContext.clean();
    }

    /**
     * The batch is inserted before the details are built because each detail reads po.getId()
     * after that insert.
     */
    private void saveImportOriginalData(ChannelDiffProcessImportBatchPO po, List<DiffOrderImportDTO> updateList) {
        channelDiffProcessImportBatchMapper.add(new InsertParam(po));

        // 插入导入详情
        List<ChannelDiffProcessImportDetailPO> detailList = updateList.stream().map(p -> {
            // Each detail keeps the identifiers and remark as imported, not the matched snapshot's
            // values.
            ChannelDiffProcessImportDetailPO  detail = new ChannelDiffProcessImportDetailPO();
            detail.setBatchId(po.getId());
            detail.setChannelCode(po.getChannelCode());
            detail.setOrderCode(p.getOrderCode());
            detail.setOutOrderCode(p.getOutOrderCode());
            detail.setStreamNo(p.getStreamNo());
            detail.setRemark(p.getRemark());
            return detail;
        }).collect(Collectors.toList());
        channelDiffProcessImportDetailMapper.batchAdd(new BatchInsertParam(detailList));
    }

    /**
     * Period, channel and store fields come from the statistics record; the store id later scopes
     * the bill-month lookup in validateOrder. checkStatus and taskId come from the import
     * parameters.
     */
    private ChannelDiffProcessImportBatchPO buildChannelDiffProcessImportBatchPO(ChannelCheckPoolSnapshotStatisticsPO statisticsPO,Integer checkStatus,Long taskId){
        ChannelDiffProcessImportBatchPO po = new ChannelDiffProcessImportBatchPO();
        po.setCheckStatus(checkStatus);
        po.setTaskId(taskId);
        po.setBillMonth(statisticsPO.getBillMonth());
        po.setChannelCode(statisticsPO.getChannelCode());
        po.setChannelName(statisticsPO.getChannelName());
        po.setStoreId(statisticsPO.getStoreId());
        po.setStoreCode(statisticsPO.getStoreCode());
        po.setStoreName(statisticsPO.getStoreName());
        po.setStatisticsNo(statisticsPO.getStatisticsNo());
        return po;
    }

    /**
     * 更新差异池快照
     *
     * @param checkStatus  --差异状态
     * @param statisticsNo --统计单号
     * @param snapshotList -- 处理成功的记录 --
     */
    private void batchUpdateSnapshotStatus(Integer checkStatus, String statisticsNo, List<ChannelCheckPoolSnapshotPO> snapshotList) {
        // Rows are grouped by the column they were matched on, so each batch update matches on one
        // field. For example, two rows matched by orderCode and one by payOrderNo produce two
        // updates. Only the four manual-processing fields are written.
        Map<String, List<ChannelCheckPoolSnapshotPO>> updateMap = snapshotList.stream().collect(Collectors.groupingBy(ChannelCheckPoolSnapshotPO::getUpdateFile, Collectors.toList()));
        for (Map.Entry<String, List<ChannelCheckPoolSnapshotPO>> entry : updateMap.entrySet()) {
            List<ChannelCheckPoolSnapshotPO> value = entry.getValue();
            // eqField adds the group's column as the per-row match. The update POs hold the
            // imported identifiers in orderCode, outOrderCode and payOrderNo, so the named column
            // carries the value that found the snapshot, alongside the fixed period, rolling-type
            // and status filters.
            BatchUpdateParam batchUpdateParam = new BatchUpdateParam(value)
                    .withUpdateFields("manualProcessingStatus", "manualProcessingRemark", "updateTime", "manualProcessingTime")
                    .eq("statisticsNo", statisticsNo)
                    .eq("checkType", CheckTypeEnum.ROLLING.getKey())
                    .eq("checkStatus", checkStatus)
                    .eqField(entry.getKey());
            channelCheckPoolSnapshotMapper.batchUpdate(batchUpdateParam);
        }
    }

    /**
     * 获取差异池快照
     */
    public ChannelCheckPoolSnapshotPO getChannelCheckPoolSnapshot(DiffOrderImportDTO dto, Map<String, ChannelCheckPoolSnapshotPO> orderCodeMap, Map<String, ChannelCheckPoolSnapshotPO> outOrderCodeMap, Map<String, ChannelCheckPoolSnapshotPO> streamMap) {
        // firstNonNull sets the priority: order code, then external order code, then stream
        // number. For example, a row whose order code is not among the snapshots but whose stream
        // number is resolves through streamMap and is tagged payOrderNo.
        ChannelCheckPoolSnapshotPO channelCheckPoolSnapshotPO = ObjectUtils.firstNonNull(orderCodeMap.get(dto.getOrderCode()), outOrderCodeMap.get(dto.getOutOrderCode()), streamMap.get(dto.getStreamNo()));
        // The tag is set only while updateFile is empty. The maps hold the same instances across
        // calls, so a second row reaching the same snapshot by another identifier keeps the first
        // row's column.
        if (channelCheckPoolSnapshotPO != null && StringUtils.isEmpty(channelCheckPoolSnapshotPO.getUpdateFile())) {
            if (orderCodeMap.containsKey(dto.getOrderCode())) {
                channelCheckPoolSnapshotPO.setUpdateFile("orderCode");
            } else if (outOrderCodeMap.containsKey(dto.getOutOrderCode())) {
                channelCheckPoolSnapshotPO.setUpdateFile("outOrderCode");
            } else if (streamMap.containsKey(dto.getStreamNo())) {
                channelCheckPoolSnapshotPO.setUpdateFile("payOrderNo");
            }
        }
        return channelCheckPoolSnapshotPO;
    }

    /**
     * 获取差异池快照
     */
    public Map<String, ChannelCheckPoolSnapshotPO> getChannelCheckPoolSnapshot(Function<DiffOrderImportDTO, String> function, Function<ChannelCheckPoolSnapshotPO, String> mapFunction, String key, ChannelDiffProcessImportBatchPO po, List<DiffOrderImportDTO> list) {
        // Blank identifiers are dropped; if none remain, the query is skipped and an empty map is
        // returned, so lookups on that identifier always miss.
        List<String> paramList = list.stream().map(function).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(paramList)) {
            return new HashMap<>();
        }
        String statisticsNo = po.getStatisticsNo();
        String channelCode = po.getChannelCode();
        Integer checkStatus = po.getCheckStatus();
        // key names the list parameter the mapper query reads (orderCodes, outOrderCodes or
        // payOrderList). The other four entries restrict results to rolling-type snapshots of this
        // period, channel and status.
        Map<String, Object> paramMap = new HashMap<>(5);
        paramMap.put("checkType", CheckTypeEnum.ROLLING.getKey());
        paramMap.put("checkStatus", checkStatus);
        paramMap.put("statisticsNo", statisticsNo);
        paramMap.put("channelCode", channelCode);
        paramMap.put(key, paramList);
        List<ChannelCheckPoolSnapshotPO> channelCheckPoolSnapshotPOList = channelCheckPoolSnapshotMapper.listCheckPoolSnapshotByOrderCodes(paramMap);
        // When several snapshots share an identifier, the first one returned wins; the merge
        // function keeps toMap from throwing on the duplicate key.
        return channelCheckPoolSnapshotPOList.stream().collect(Collectors.toMap(mapFunction, Function.identity(), (existing, replacement) -> existing));
    }

    /**
     * Only poolCode and channelCode come from the snapshot; a row with no snapshot gets a null
     * poolCode and is later left out of the deletion.
     */
    private ChannelCheckPoolPO buildChannelCheckPoolPO(Function<DiffOrderImportDTO, ChannelCheckPoolSnapshotPO> functionApply, DiffOrderImportDTO p) {
        ChannelCheckPoolPO channelCheckPoolPO = new ChannelCheckPoolPO();
        ChannelCheckPoolSnapshotPO channelCheckPoolSnapshotPO = functionApply.apply(p);
        if (channelCheckPoolSnapshotPO!=null) {
            channelCheckPoolPO.setPoolCode(channelCheckPoolSnapshotPO.getPoolCode());
            channelCheckPoolPO.setChannelCode(channelCheckPoolSnapshotPO.getChannelCode());
        }

        channelCheckPoolPO.setOrderCode(p.getOrderCode());
        channelCheckPoolPO.setManualProcessingStatus(p.getManualProcessingStatus());
        channelCheckPoolPO.setManualProcessingRemark(p.getRemark());
        channelCheckPoolPO.setManualProcessingTime(new Date());
        channelCheckPoolPO.setUpdateTime(new Date());
        channelCheckPoolPO.setCheckType(CheckTypeEnum.ROLLING.getKey());
        return channelCheckPoolPO;
    }

    /**
     * Payload for batchUpdateSnapshotStatus. Identifiers come from the import row, with the stream
     * number placed in payOrderNo, and updateFile from the matched snapshot decides which column
     * the update matches on.
     */
    private ChannelCheckPoolSnapshotPO buildChannelCheckPoolSnapshotPO(Function<DiffOrderImportDTO, ChannelCheckPoolSnapshotPO> functionApply, DiffOrderImportDTO p) {
        ChannelCheckPoolSnapshotPO channelCheckPoolSnapshot = new ChannelCheckPoolSnapshotPO();
        ChannelCheckPoolSnapshotPO channelCheckPoolSnapshotPO = functionApply.apply(p);
        if (channelCheckPoolSnapshotPO!=null) {
            channelCheckPoolSnapshot.setChannelCode(channelCheckPoolSnapshotPO.getChannelCode());
            channelCheckPoolSnapshot.setUpdateFile(channelCheckPoolSnapshotPO.getUpdateFile());
        }
        channelCheckPoolSnapshot.setOrderCode(p.getOrderCode());
        channelCheckPoolSnapshot.setOutOrderCode(p.getOutOrderCode());
        channelCheckPoolSnapshot.setPayOrderNo(p.getStreamNo());
        channelCheckPoolSnapshot.setManualProcessingStatus(p.getManualProcessingStatus());
        channelCheckPoolSnapshot.setManualProcessingRemark(p.getRemark());
        channelCheckPoolSnapshot.setManualProcessingTime(new Date());
        channelCheckPoolSnapshot.setUpdateTime(new Date());
        channelCheckPoolSnapshot.setCheckType(CheckTypeEnum.ROLLING.getKey());
        return channelCheckPoolSnapshot;
    }

    /**
     * 构建差异池处理记录
     */
    public ChannelCheckPoolProcessedPO buildChannelCheckPoolProcessedPO(DiffOrderImportDTO importOrder, Function<DiffOrderImportDTO, ChannelCheckPoolSnapshotPO> functionApply, ChannelDiffProcessImportBatchPO diffProcessImportBatchPO) {
        // Not null-checked, so callers may pass only rows that resolve to a snapshot.
        ChannelCheckPoolSnapshotPO snapshotPO = functionApply.apply(importOrder);
        ChannelCheckPoolProcessedPO po = new ChannelCheckPoolProcessedPO();
        po.setPoolCode(snapshotPO.getPoolCode());
        po.setOrderCode(snapshotPO.getOrderCode());
        po.setOutOrderCode(snapshotPO.getOutOrderCode());
        po.setPayOrderNo(snapshotPO.getPayOrderNo());
        po.setOriginalOrderNo(snapshotPO.getOriginalOrderNo());
        po.setTaskId(diffProcessImportBatchPO.getTaskId());
        po.setOutOfStockOrderNo(snapshotPO.getOutOfStockOrderNo());
        po.setAccessPlatform(snapshotPO.getAccessPlatform());
        po.setPayChannel(snapshotPO.getPayChannel());
        po.setOrderFlag(snapshotPO.getOrderFlag());
        po.setBillDate(snapshotPO.getBillDate());
        po.setBillMonth(snapshotPO.getBillMonth());
        po.setMinSaleOutDate(snapshotPO.getMinSaleOutDate());
        // currBillMonth is the batch's bill month, taken from the statistics record, while
        // billMonth keeps the snapshot's own month.
        po.setCurrBillMonth(diffProcessImportBatchPO.getBillMonth());
        po.setMerchantId(snapshotPO.getMerchantId());
        po.setMerchantNo(snapshotPO.getMerchantNo());
        po.setMerchantName(snapshotPO.getMerchantName());
        po.setMerchantAccountNo(snapshotPO.getMerchantAccountNo());
        po.setChannelCode(snapshotPO.getChannelCode());
        po.setChannelName(snapshotPO.getChannelName());
        po.setStoreId(snapshotPO.getStoreId());
        po.setStoreName(snapshotPO.getStoreName());
        po.setStoreCode(snapshotPO.getStoreCode());
        po.setCheckCode(snapshotPO.getCheckCode());
        po.setCheckStatus(snapshotPO.getCheckStatus());
        po.setCheckTime(snapshotPO.getCheckTime());
        po.setManualProcessingStatus(importOrder.getManualProcessingStatus());
        // Uses the batch creation time when it is set, so every record of that batch shares one
        // timestamp; otherwise each record gets the current time.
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
        po.setCheckType(snapshotPO.getCheckType());
        po.setActualPayBills(snapshotPO.getActualPayBills());
        po.setErpBills(snapshotPO.getErpBills());
        po.setFreightBills(snapshotPO.getFreightBills());
        po.setImportBills(snapshotPO.getImportBills());
        po.setImportTotalAmount(snapshotPO.getImportTotalAmount());
        po.setFreightTotalAmount(snapshotPO.getFreightTotalAmount());
        po.setRemark(snapshotPO.getRemark());
        po.setDiffCode(snapshotPO.getDiffCode());
        po.setDiffRemark(snapshotPO.getDiffRemark());
        return po;
    }

    /**
     * 账期统计汇聚差异金额
     * (期末差异系统应收差异实际收)
     */
    public void dealAmountDiffSnapshot(List<ChannelCheckPoolProcessedPO> snapshotList, String statisticsNo,String channelCode) {
        // Sums over all processed records starting from zero, so an empty list yields zero
        // amounts; for example, settlement amounts 10.00 and 5.50 give 15.50.
        BigDecimal erpSettlementAmount = snapshotList.stream().map(ChannelCheckPoolProcessedPO::getErpSettlementAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal actualTotalAmount = snapshotList.stream().map(ChannelCheckPoolProcessedPO::getActualTotalAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        // A partial statistics PO carrying only the two sums and the key fields; how they are
        // applied is left to updateAmountDiffSnapshot.
        ChannelCheckPoolSnapshotStatisticsPO po = new ChannelCheckPoolSnapshotStatisticsPO();
        po.setPeriodEndDiffErpAmt(erpSettlementAmount);
        po.setPeriodEndDiffActualAmt(actualTotalAmount);
        po.setStatisticsNo(statisticsNo);
        po.setChannelCode(channelCode);
        channelCheckPoolSnapshotStatisticsMapper.updateAmountDiffSnapshot(po);
    }

    /**
     * 校验数据 1、快照中是否存在数据 2、是否处于当前账期
     * 验证数据
     *
     * @return 验证导入DTO
     */
    private ValidateImportDTO<DiffOrderImportDTO> validateOrder(List<DiffOrderImportDTO> data, Function<DiffOrderImportDTO, ChannelCheckPoolSnapshotPO> functionApply, String channelCode, Long storeId) {
        // One set per identifier, shared across every row of the file, to catch repeats within the
        // import.
        Set<String> orderSet = new HashSet<>();
        Set<String> outOrderSet = new HashSet<>();
        Set<String> streamSet = new HashSet<>();
        ValidateImportDTO<DiffOrderImportDTO> validateImportDTO = new ValidateImportDTO<>();
        List<ExcelMsg> errors = Lists.newArrayList();

        // 当前账期
        Date maxBillDate = channelCheckPoolSnapshotStatisticsMapper.selectMaxMonth(channelCode, storeId);

        // 导入数据成功列表
        List<DiffOrderImportDTO> successList = new ArrayList<>();
        for (DiffOrderImportDTO p : data) {
            String orderCode = p.getOrderCode();
            String outOrderCode = p.getOutOrderCode();
            String streamNo = p.getStreamNo();

            // Checks run in a fixed order and a row stops at its first failure, so each rejected
            // row yields exactly one message.
            if (StringUtils.isEmpty(orderCode) && StringUtils.isEmpty(outOrderCode) && StringUtils.isEmpty(streamNo)) {
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "订单号、外部订单号、支付流水号至少填一项");
                errors.add(excelMsg);
                continue;
            }
            String remark = p.getRemark();
            // Remarks may be up to 100 characters; an empty remark passes.
            if (StringUtils.isNotEmpty(remark) && remark.length() > 100) {
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "备注长度不能超过100");
                errors.add(excelMsg);
                continue;
            }


            // 只接收处理状态 2
            Integer dealStatus = p.getManualProcessingStatus();
            // Only status 2 is accepted; null or any other value falls to the final else branch.
            if (dealStatus != null && dealStatus == 2) {
                // xls 可能存在重复
                ExcelMsg orderErrorMessage = validateDataDuplication(orderSet, p, orderCode, "订单重复");
                // All three checks run before the results are combined, so a row rejected for a
                // repeated order code still records its other identifiers. A key claimed by an
                // earlier row also blocks later rows, even if that earlier row fails a later
                // check.
                ExcelMsg outOrderErrorMessage = validateDataDuplication(outOrderSet, p, p.getOutOrderCode(), "外部订单号重复");
                ExcelMsg streamErrorMessage = validateDataDuplication(streamSet, p, p.getStreamNo(), "流水号重复");
                // When several identifiers repeat, the message reports the order code first, then
                // the external order code, then the stream number.
                orderErrorMessage = ObjectUtils.firstNonNull(orderErrorMessage, outOrderErrorMessage, streamErrorMessage);
                if (orderErrorMessage != null) {
                    errors.add(orderErrorMessage);
                    continue;
                }

                // Resolves through the shared lookup, which also tags the snapshot's match column
                // used later by the update.
                ChannelCheckPoolSnapshotPO channelCheckPoolSnapshotPO = functionApply.apply(p);
                if (channelCheckPoolSnapshotPO == null) {
                    ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "未找到对应的差异记录");
                    errors.add(excelMsg);
                    continue;
                }
                // 是否处于当前账期范围
                Date currBillMonth = channelCheckPoolSnapshotPO.getCurrBillMonth();
                // Both dates are converted in the system default zone and compared by year and
                // month only; the day is ignored.
                LocalDate snapshotBillLocalDate = currBillMonth.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                LocalDate localDate = maxBillDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                // An already processed snapshot is rejected before the period check is applied.
                if (RetailConst.DEAL_DONE_STATUS.equals(channelCheckPoolSnapshotPO.getManualProcessingStatus())) {
                    ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "订单状态为已处理，不可更改");
                    errors.add(excelMsg);
                } else if (snapshotBillLocalDate.getYear() == localDate.getYear() && snapshotBillLocalDate.getMonth() == localDate.getMonth()) {
                    successList.add(p);
                } else {
                    ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "当期账期差异");
                    errors.add(excelMsg);
                }
            } else {
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "处理状态未填写，或者填写的2之外的内容");
                errors.add(excelMsg);

            }
        }
        logger.info("validateOrder 失败条数:{},成功条数:{}",errors.size(),successList.size());
        // Logs the full error list as JSON, one entry per rejected row.
        logger.info("validateOrder 导入失败数据:{}", JSONObject.toJSONString(errors));

        validateImportDTO.setErrorMsg(errors);
        validateImportDTO.setList(successList);
        return validateImportDTO;
    }

    /**
     * Returns the message when the key was already seen. Otherwise it records the key, skipping
     * blank ones, so rows lacking that identifier never collide with each other.
     */
    private ExcelMsg validateDataDuplication(Set<String> orderSet, DiffOrderImportDTO p, String key, String message) {
        if (orderSet.contains(key)) {
            ExcelMsg excelMsg = new ExcelMsg(p.getRow(), message);
            return excelMsg;
        } else {
            if (StringUtils.isNotEmpty(key)) {
                orderSet.add(key);
            }
            return null;
        }
    }

    @Override
    public String getImportType() {
        // Fixed import type key, also used as the fallback task type.
        return "diffOrderImport";
    }

    @Override
    public String getTaskType(DataImportParam param) {
        // A taskType parameter overrides the default; a null or empty value falls back to
        // getImportType.
        String taskType = (String) param.getParameters().get("taskType");
        if (StringUtils.isEmpty(taskType)){
            taskType = getImportType();
        }
        return taskType;
    }
}
