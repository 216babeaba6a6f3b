/*
 * Imports third-party fee rows of the FREIGHT, PRESCRIBE_AMOUNT and OTHER_AMOUNT types, and
 * returned-order rows, from a request list; it validates each row, records the failures, stores
 * the accepted rows, and later matches stored fee rows against the order check pool. Each import
 * first inserts a batch record in DOING state through addBatch, then sorts rows into a failure
 * list and a map keyed by order code (or by out order code for returns). At the end, requestFail
 * marks the same batch record SUCCESS with the final counts and copies the failures into the
 * response. Amount imports write one detail row per accepted entry, then insert new statistic rows
 * or update existing ones matched by orderCode. checkAndAddAmount reads TO_CHECK statistic rows in
 * id order, creates pool rows for those without an order code, and copies amounts into matching
 * pool rows for the rest.
 */
package com.calvatro.finance.service.retail.impl;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.NumberUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.retail.FinOuserOrgInfoMapper;
import com.calvatro.finance.business.mapper.retail.RetailImportReturnedOrderDetailMapper;
import com.calvatro.finance.business.mapper.retail.RetailImportThirdAmountDetailMapper;
import com.calvatro.finance.business.mapper.retail.RetailImportThirdAmountStatisticMapper;
import com.calvatro.finance.business.mapper.retail.RetailOrderCheckPoolMapper;
import com.calvatro.finance.business.mapper.retail.RetailThirdBusinessBillMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.retail.RetailImportThirdAmountStatisticDTO;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.RetailCheckStatusEnum;
import com.calvatro.finance.model.enums.retail.RetailImportEnum;
import com.calvatro.finance.model.enums.retail.RetailImportFailEnum;
import com.calvatro.finance.model.enums.retail.RetailIsAgentEnum;
import com.calvatro.finance.model.enums.retail.RetailSettlementStatusEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.RetailImportBatchPO;
import com.calvatro.finance.model.po.retail.RetailImportFailRecordsPO;
import com.calvatro.finance.model.po.retail.RetailImportReturnedOrderDetailPO;
import com.calvatro.finance.model.po.retail.RetailImportThirdAmountDetailPO;
import com.calvatro.finance.model.po.retail.RetailImportThirdAmountStatisticPO;
import com.calvatro.finance.model.po.retail.RetailOrderCheckPoolPO;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.RetailImportThirdAmountStatisticVO;
import com.calvatro.finance.model.vo.RetailOrderCheckPoolVO;
import com.calvatro.finance.service.retail.FinOuserOrgInfoService;
import com.calvatro.finance.service.retail.RetailImportBatchService;
import com.calvatro.finance.service.retail.RetailImportFailRecordsService;
import com.calvatro.finance.service.retail.RetailImportThirdAmountStatisticService;
import com.calvatro.finance.service.retail.RetailOrderCheckPoolService;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.constant.CommonConstant;
import ody.soa.finance.request.RetailImportListRequest;
import ody.soa.finance.request.RetailImportThirdDataRequest;
import ody.soa.finance.response.RetailImportFailRecordsDTO;
import ody.soa.finance.response.RetailImportThirdDataResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 描述：
 * 三方费用导入统计 服务接口实现层
 */
@Service
public class RetailImportThirdAmountStatisticServiceImpl extends OdyEntityService<RetailImportThirdAmountStatisticPO, RetailImportThirdAmountStatisticVO, PageQueryArgs, QueryArgs, RetailImportThirdAmountStatisticMapper> implements RetailImportThirdAmountStatisticService {

    /**
     * Statistic-table mapper. getMapper returns it, so the inherited list and listPage calls query
     * this table; it is also used directly for batch updates keyed by orderCode or id.
     */
    @Resource
    private RetailImportThirdAmountStatisticMapper mapper;

    @Resource
    private RetailImportFailRecordsService retailImportFailRecordsService;

    @Resource
    private RetailOrderCheckPoolService retailOrderCheckPoolService;

    /**
     * The service's own interface, injected into itself; addRetailImportThirdAmountStatistic
     * inserts new statistic rows through its batchAddWithTx in chunks of 1000.
     */
    @Resource
    private RetailImportThirdAmountStatisticService retailImportThirdAmountStatisticService;

    @Resource
    private RetailImportReturnedOrderDetailMapper retailImportReturnedOrderDetailMapper;

    @Resource
    private FinOuserOrgInfoService finOuserOrgInfoService;

    /**
     * Looks up merchant data by channel codes and third org codes; it is used both to validate
     * OTHER_AMOUNT rows that carry only a thirdOrgCode and to fill merchant fields for them.
     */
    @Resource
    private FinOuserOrgInfoMapper finOuserOrgInfoMapper;

    /**
     * Holds the batch record: addBatch inserts it in DOING state and requestFail updates it to
     * SUCCESS with the final counts.
     */
    @Resource
    private RetailImportBatchService retailImportBatchService;

    /**
     * Receives one detail row per accepted amount entry, written in chunks of 1000.
     */
    @Resource
    private RetailImportThirdAmountDetailMapper retailImportThirdAmountDetailMapper;

    /**
     * Check pool access: finding which imported order codes exist, listing pool rows to match in
     * checkAndAddAmount, and batch inserts and updates of pool rows.
     */
    @Resource
    private RetailOrderCheckPoolMapper retailOrderCheckPoolMapper;

    /**
     * Source of the freight, prescribeAmount and otherAmount of each third bill id; these are
     * summed into pool rows during checkAndAddAmount.
     */
    @Resource
    private RetailThirdBusinessBillMapper retailThirdBusinessBillMapper;


    /**
     * Hands the statistic mapper to the inherited entity service, so the inherited list and
     * listPage methods run against the statistic table.
     */
    @Override
    protected RetailImportThirdAmountStatisticMapper getMapper() {
        return mapper;
    }

    /**
     * Builds a filter from each set field of the request object, with receiveTime bounded
     * inclusively at both ends. Results are ordered by updateTime descending and leave out the
     * version column. The filtered list comes back as a PageHelper Page, which supplies both the
     * rows of the requested page and the total row count.
     */
    @Override
    public PageVO<RetailImportThirdAmountStatisticVO> listPage(PageRequestVO<RetailImportThirdAmountStatisticDTO> pageRequestDTO) {
        logger.info("listPage pageRequestDTO:{}", JSON.toJSONString(pageRequestDTO));
        // Each condition below is added only when its value is not null, an empty string or an
        // empty collection, as judged by ObjectUtils.isEmpty. A request with no fields set
        // therefore lists every row.
        QueryParam queryParam = new QueryParam();
        RetailImportThirdAmountStatisticDTO obj = pageRequestDTO.getObj();
        if (!ObjectUtils.isEmpty(obj.getOrderCode())) {
            queryParam.eq("orderCode", obj.getOrderCode());
        }
        if (!ObjectUtils.isEmpty(obj.getOutOrderCode())) {
            queryParam.eq("outOrderCode", obj.getOutOrderCode());
        }
        if (!ObjectUtils.isEmpty(obj.getChannelCode())) {
            queryParam.eq("channelCode", obj.getChannelCode());
        }
        if (!ObjectUtils.isEmpty(obj.getMerchantName())) {
            queryParam.eq("merchantName", obj.getMerchantName());
        }
        // When both channelCode and channelCodes are set, both conditions are added, so a row must
        // equal the single code and also appear in the list.
        if (!ObjectUtils.isEmpty(obj.getChannelCodes())) {
            queryParam.in("channelCode", obj.getChannelCodes());
        }

        if (!ObjectUtils.isEmpty(obj.getThirdOrgCode())) {
            queryParam.eq("thirdOrgCode", obj.getThirdOrgCode());
        }

        if (!ObjectUtils.isEmpty(obj.getReceiveTimeStart())) {
            queryParam.gte("receiveTime", obj.getReceiveTimeStart());
        }

        if (!ObjectUtils.isEmpty(obj.getReceiveTimeEnd())) {
            queryParam.lte("receiveTime", obj.getReceiveTimeEnd());
        }

        if (!ObjectUtils.isEmpty(obj.getSettlementStatus())) {
            queryParam.eq("settlementStatus", obj.getSettlementStatus());
        }
        queryParam.desc("updateTime");
        queryParam.excludeSelectFields("version");
        // startPage applies paging to the next query issued on this thread, so it has to stay
        // directly before list; any other query placed in between would take the paging instead.
        PageHelper.startPage(pageRequestDTO.getCurrentPage().intValue(), pageRequestDTO.getItemsPerPage().intValue());
        Page<RetailImportThirdAmountStatisticVO> dbs = (Page<RetailImportThirdAmountStatisticVO>) list(queryParam);
        PageVO<RetailImportThirdAmountStatisticVO> result = new PageVO<>();
        result.setList(dbs.getResult());
        result.setTotal(dbs.getTotal());
        return result;
    }

    /**
     * Validates amount-import rows one by one and sorts them into three groups: failures,
     * order-keyed entries in noRepeatMap, and OTHER_AMOUNT entries without an order code in
     * onlyAmountList. Rows are validated only when type is FREIGHT, PRESCRIBE_AMOUNT or
     * OTHER_AMOUNT. For any other type nothing is stored and both counts stay zero. An exception
     * on any row is logged with the row's 1-based position and rethrown, after the batch record
     * has already been inserted.
     */
    @Override
    public RetailImportThirdDataResponse importAmountDataWithTx(RetailImportThirdDataRequest retailImport) {
        logger.info("importAmountDataWithTx retailImport size:{}", retailImport.getList().size());
        RetailImportThirdDataResponse response = new RetailImportThirdDataResponse();
        Date importStartTime = new Date();
        response.setStartTime(importStartTime);
        List<RetailImportListRequest> list = retailImport.getList();
        int totalCount = list.size();
        Integer type = retailImport.getType();
        response.setTotalCount(totalCount);
        int successCount = 0, failedCount = 0;
        RetailImportBatchPO retailImportBatchPO = new RetailImportBatchPO();
        retailImportBatchPO.setAmountType(type);
        retailImportBatchPO.setCheckStatus(RetailCheckStatusEnum.TO_CHECK.getKey());
        retailImportBatchPO.setInputType(retailImport.getType());
        // addBatch inserts the batch record now, in DOING state with zero success and failure
        // counts. requestFail later updates the same PO object, so the same instance has to reach
        // both calls.
        addBatch(retailImport, importStartTime, totalCount, type, successCount, failedCount, retailImportBatchPO);
        // Only these three types enter the validation block below; for any other type the loop is
        // skipped entirely.
        List<Integer> thirdAmountTypeList = Lists.newArrayList(RetailImportEnum.FREIGHT.getKey(), RetailImportEnum.PRESCRIBE_AMOUNT.getKey(), RetailImportEnum.OTHER_AMOUNT.getKey());
        // Accepted rows keyed by orderCode. A second row with the same code is rejected, so the
        // map's size becomes successCount.
        Map<String, RetailImportListRequest> noRepeatMap = new HashMap<>(totalCount);
        // OTHER_AMOUNT rows with no orderCode but a thirdOrgCode returned by the merchant lookup;
        // they are written to the detail and statistic tables alongside noRepeatMap.
        List<RetailImportListRequest> onlyAmountList = new ArrayList<>();
        // Channel codes accepted for import; the same list is passed to the merchant lookup for
        // OTHER_AMOUNT rows.
        List<String> agreeImportChannelList = ChannelCodeEnum.getAllCode();
        ArrayList<RetailImportFailRecordsPO> importFailList = new ArrayList<>();
        List<String> trueOrderCodeList = new ArrayList<>();
        String batchNo = retailImport.getBatchNo();
        if (thirdAmountTypeList.contains(type)) {
            // Builds one lookup entry per row holding orderCode and channelCode, so a single pool
            // query returns the order codes that FREIGHT and PRESCRIBE_AMOUNT rows, and
            // OTHER_AMOUNT rows with an order code, must be found in.
            List<Map<String, Object>> orderInfos = list.stream().map(item -> {
                Map<String, Object> orderInfo = new HashMap<>(1);
                orderInfo.put("orderCode", item.getOrderCode());
                orderInfo.put("channelCode", item.getChannelCode());
                return orderInfo;
            }).collect(Collectors.toList());
            trueOrderCodeList = retailOrderCheckPoolMapper.selectTrueOrderCodeList(orderInfos);
            List<ChannelMerchantPO> mdtCodeList = new ArrayList<>();
            // The merchant lookup by thirdOrgCode is needed only for OTHER_AMOUNT, whose rows may
            // carry a thirdOrgCode instead of an orderCode. For the other two types, mdtList stays
            // empty.
            if (Objects.equals(type, RetailImportEnum.OTHER_AMOUNT.getKey())) {
                List<String> thirdOrgCodeList = list.stream().map(RetailImportListRequest::getThirdOrgCode).collect(Collectors.toList());
                mdtCodeList = finOuserOrgInfoMapper.listMerchantInfoByChanelCodes(agreeImportChannelList, null, null, null, thirdOrgCodeList);
            }
            List<String> mdtList = mdtCodeList.stream().map(ChannelMerchantPO::getThirdOrgCode).collect(Collectors.toList());
            // i is the row's 1-based position and is used only in the exception log.
            int i = 0;
            for (RetailImportListRequest request : list) {
                i++;
                try {
                    // The checks run in a fixed order and the first one that fails decides the
                    // row's single error code. The order is: channel present, channel allowed,
                    // amount present, amount numeric, at most two decimals, within plus or minus
                    // 999999.99, then the type-specific order or remark checks.
                    String channelCode = request.getChannelCode();
                    String orderCode = request.getOrderCode();
                    String amount = request.getAmount();
                    // 渠道信息为空
                    if (ObjectUtils.isEmpty(channelCode)) {
                        importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_2.getCode()));
                        continue;
                    }
                    // 渠道信息不在可导入渠道里面
                    if (!agreeImportChannelList.contains(channelCode)) {
                        importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_19.getCode()));
                        continue;
                    }
                    // 实际金额为空
                    if (ObjectUtils.isEmpty(amount)) {
                        importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_4.getCode()));
                        continue;
                    }
                    // 实际金额格式错误
                    if (!NumberUtil.isNumber(amount)) {
                        importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_5.getCode()));
                        continue;
                    }
                    // 实际金额格式错误
                    BigDecimal newAmount = new BigDecimal(amount);
                    // scale counts decimal places as written: "12.5" (scale 1) and "12.50" (scale
                    // 2) pass, while "12.505" (scale 3) fails with error_5.
                    if (newAmount.scale() > 2) {
                        importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_5.getCode()));
                        continue;
                    }
                    // 实际金额超出范围
                    if (newAmount.compareTo(BigDecimal.valueOf(999999.99)) > 0 || newAmount.compareTo(BigDecimal.valueOf(-999999.99)) < 0) {
                        importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_22.getCode()));
                        continue;
                    }
                    // FREIGHT and PRESCRIBE_AMOUNT rows must name an order that the pool lookup
                    // returned, and each order code may appear only once in the file.
                    if (!Objects.equals(type, RetailImportEnum.OTHER_AMOUNT.getKey())) {
                        if (!trueOrderCodeList.contains(request.getOrderCode())) {
                            importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_20.getCode()));
                            continue;
                        }
                        if (ObjectUtils.isEmpty(request.getOrderCode())) {
                            importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_3.getCode()));
                            continue;
                        }
                        // Duplicates are judged within this file only. The first row with a code
                        // is kept and each later row with that code fails with error_21; an order
                        // code already stored by an earlier import is not rejected here.
                        if (noRepeatMap.containsKey(orderCode)) {
                            importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_21.getCode()));
                            continue;
                        }
                        noRepeatMap.put(orderCode, request);
                    } else {
                        // OTHER_AMOUNT rows need a remark shorter than 20 characters. They also
                        // need either an orderCode known to the pool or, when orderCode is empty,
                        // a thirdOrgCode that the merchant lookup returned.
                        if (ObjectUtils.isEmpty(request.getRemark())) {
                            importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_11.getCode()));
                            continue;
                        }
                        // A remark of exactly 20 characters fails with error_28; 19 characters is
                        // the longest accepted.
                        if (request.getRemark().length() >= 20) {
                            importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_28.getCode()));
                            continue;
                        }
                        String thirdOrgCode = request.getThirdOrgCode();
                        if (ObjectUtils.isEmpty(orderCode)) {
                            if (ObjectUtils.isEmpty(request.getThirdOrgCode())) {
                                importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_23.getCode()));
                                continue;
                            }
                            if (!ObjectUtils.isEmpty(thirdOrgCode) && !mdtList.contains(thirdOrgCode)) {
                                importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_14.getCode()));
                                continue;
                            }
                            // Rows without an orderCode cannot be keyed in noRepeatMap, so they
                            // are collected in a list, and several rows may share the same
                            // thirdOrgCode.
                            onlyAmountList.add(request);
                        } else {
                            if (!ObjectUtils.isEmpty(request.getOrderCode()) && !trueOrderCodeList.contains(request.getOrderCode())) {
                                importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_20.getCode()));
                                continue;
                            }
                            if (noRepeatMap.containsKey(orderCode)) {
                                importFailList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_21.getCode()));
                                continue;
                            }
                            noRepeatMap.put(orderCode, request);
                        }
                    }
                } catch (Exception e) {
                    // The row is logged as JSON with its position, and the exception is wrapped
                    // and rethrown, so no later row is validated and no accepted row is written.
                    logger.info("第{}条数据异常：数据  {} 异常 {}", i, JSONObject.toJSON(request), e.getMessage());
                    throw new RuntimeException(e);
                }
            }
        }
        // Counts are read before the map is cleared; failedCount counts every rejected row,
        // whatever its error code.
        failedCount = importFailList.size();
        successCount = noRepeatMap.size();
        // Failure rows are saved in one call, before any accepted row is written.
        retailImportFailRecordsService.batchAddWithTx(importFailList);
        // Details are written before statistics. Both steps read the same map and list, which are
        // cleared only after both have finished.
        if (!CollectionUtils.isEmpty(noRepeatMap) || !CollectionUtils.isEmpty(onlyAmountList)) {
            long start = System.currentTimeMillis();
            addRetailImportThirdAmountDetail(noRepeatMap, onlyAmountList, batchNo, retailImport.getType());
            addRetailImportThirdAmountStatistic(noRepeatMap, onlyAmountList, type);
        }
        // The request's own list is cleared in place, so a caller reading retailImport.getList()
        // afterwards finds it empty. importFailList is kept because requestFail copies it into the
        // response.
        list.clear();
        noRepeatMap.clear();
        return requestFail(response, retailImportBatchPO, totalCount, failedCount, successCount, importFailList, batchNo);
    }

    /**
     * Validates returned-order rows and stores the accepted ones as returned-order detail rows.
     * The type is always RETURNED, whatever the request's type field says. The channel code comes
     * from the request as a whole rather than from each row, so every failure and detail row of
     * one call carries the same value. Rows are keyed by outOrderCode: the first one wins and
     * later duplicates fail with error_21.
     */
    @Override
    public RetailImportThirdDataResponse importReturnDataWithTx(RetailImportThirdDataRequest retailImport) {
        logger.info("importReturnDataWithTx retailImport:{}", JSON.toJSONString(retailImport));
        RetailImportThirdDataResponse response = new RetailImportThirdDataResponse();
        Date importStartTime = new Date();
        response.setStartTime(importStartTime);
        List<RetailImportListRequest> list = retailImport.getList();
        int totalCount = list.size();
        Integer type = RetailImportEnum.RETURNED.getKey();
        response.setTotalCount(totalCount);
        int successCount = 0, failedCount = 0;
        RetailImportBatchPO retailImportBatchPO = new RetailImportBatchPO();
        retailImportBatchPO.setCheckStatus(RetailCheckStatusEnum.TO_CHECK.getKey());
        retailImportBatchPO.setInputType(type);
        // Because type is RETURNED, addBatch also stores the request's channelCode on the batch
        // record, and it sets amountType from the request's own type.
        addBatch(retailImport, importStartTime, totalCount, type, successCount, failedCount, retailImportBatchPO);
        Map<String, RetailImportListRequest> noRepeatMap = new HashMap<>(list.size());
        ArrayList<RetailImportFailRecordsPO> importFailToDBList = new ArrayList<>();
        String channelCode = retailImport.getChannelCode();
        String batchNo = retailImport.getBatchNo();
        for (RetailImportListRequest request : list) {
            // isAgent must be one of the two RetailIsAgentEnum keys; a null value or any other
            // number fails with error_29.
            List<Integer> agentList = new ArrayList<Integer>(2) {{
                add(RetailIsAgentEnum.TRUE_AGENT.getKey());
                add(RetailIsAgentEnum.FALSE_AGENT.getKey());
            }};
            Integer isAgent = request.getIsAgent();
            if (ObjectUtils.isEmpty(isAgent) || !agentList.contains(isAgent)) {
                importFailToDBList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_29.getCode()));
                continue;
            }
            // outOrderCode is checked only after isAgent, so a row that fails both checks is
            // reported with error_29.
            String outOrderCode = request.getOutOrderCode();
            if (ObjectUtils.isEmpty(outOrderCode)) {
                importFailToDBList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_12.getCode()));
                continue;
            }
            if (noRepeatMap.containsKey(outOrderCode)) {
                importFailToDBList.add(addFail(request, type, channelCode, batchNo, RetailImportFailEnum.error_21.getCode()));
                continue;
            }
            noRepeatMap.put(outOrderCode, request);
        }
        failedCount = importFailToDBList.size();
        successCount = noRepeatMap.size();
        retailImportFailRecordsService.batchAddWithTx(importFailToDBList);
        // Only rows that passed every check are stored, each with the call's batchNo and
        // channelCode.
        if (!CollectionUtils.isEmpty(noRepeatMap)) {
            addRetailImportReturnedOrderDetailMap(noRepeatMap, batchNo, channelCode);
        }
        list.clear();
        noRepeatMap.clear();
        return requestFail(response, retailImportBatchPO, totalCount, failedCount, successCount, importFailToDBList, batchNo);
    }


    /**
     * Fills the shared batch PO and inserts it in DOING state, with the counts and start time
     * passed in by the caller. The inputType and amountType set here overwrite whatever the caller
     * had already set. The company id is first set in SystemContext to CommonConstant.COMPANY_ID
     * and then read back onto the PO.
     */
    private void addBatch(RetailImportThirdDataRequest retailImport, Date importStartTime, int totalCount, Integer type, int successCount, int failedCount, RetailImportBatchPO retailImportBatchPO) {
        retailImportBatchPO.setInputType(type);
        retailImportBatchPO.setBatchNo(retailImport.getBatchNo());
        retailImportBatchPO.setAmountType(retailImport.getType());
        if (Objects.equals(type, RetailImportEnum.RETURNED.getKey())) {
            retailImportBatchPO.setChannelCode(retailImport.getChannelCode());
        }
        retailImportBatchPO.setImportStatus(TaskStatusEnum.DOING.getKey());
        retailImportBatchPO.setImportStartTime(importStartTime);
        retailImportBatchPO.setTotalCount(totalCount);
        retailImportBatchPO.setSuccessCount(successCount);
        retailImportBatchPO.setFailedCount(failedCount);
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        retailImportBatchPO.setCompanyId(SystemContext.getCompanyId());
        retailImportBatchService.addWithTx(retailImportBatchPO);
    }

    /**
     * Builds one failure record holding the row's order codes, its rowNum, the error code and the
     * message looked up for that code. The amount is copied into the column that matches type, and
     * only when it is numeric; for RETURNED or any other type, no amount is set. thirdOrgCode and
     * remark are copied only for OTHER_AMOUNT rows with a numeric amount.
     */
    private RetailImportFailRecordsPO addFail(RetailImportListRequest request, Integer type, String channelCode, String batchNO, String errorCode) {
        RetailImportFailRecordsPO failPO = new RetailImportFailRecordsPO();
        failPO.setBatchNo(batchNO);
        failPO.setChannelCode(channelCode);
        String amount = request.getAmount();
        // 金额非数字时不记录金额，避免解析异常
        if (!ObjectUtils.isEmpty(amount) && NumberUtil.isNumber(amount)) {
            // For example, an OTHER_AMOUNT row with amount "12.505" fails with error_5 but still
            // has otherAmount 12.505 stored, because only NumberUtil.isNumber is checked here. A
            // row with an empty amount keeps a null otherAmount and no remark.
            if (Objects.equals(type, RetailImportEnum.FREIGHT.getKey())) {
                failPO.setFreight(new BigDecimal(amount));
            } else if (Objects.equals(type, RetailImportEnum.PRESCRIBE_AMOUNT.getKey())) {
                failPO.setPrescribeAmount(new BigDecimal(amount));
            } else if (Objects.equals(type, RetailImportEnum.OTHER_AMOUNT.getKey())) {
                failPO.setOtherAmount(new BigDecimal(amount));
                failPO.setThirdOrgCode(request.getThirdOrgCode());
                failPO.setRemark(request.getRemark());
            }
        }
        failPO.setOrderCode(request.getOrderCode());
        failPO.setOutOrderCode(request.getOutOrderCode());
        failPO.setInputType(type);
        failPO.setRowNum(request.getRowNum());
        failPO.setErrorCode(errorCode);
        failPO.setErrorMsg(RetailImportFailEnum.getErrorMsg(errorCode));
        return failPO;
    }

    /**
     * Finishes every import, successful or not. It updates the batch record to SUCCESS with the
     * final counts and end time, then fills the response. Each failure PO is copied into a DTO by
     * BeanUtils.copyProperties, which copies only properties with the same name and a compatible
     * type, so PO fields without such a counterpart on the DTO are not returned.
     */
    private RetailImportThirdDataResponse requestFail(RetailImportThirdDataResponse response, RetailImportBatchPO retailImportBatchPO, Integer totalCount, Integer failedCount, Integer successCount, List<RetailImportFailRecordsPO> importFailList, String batchNo) {
        retailImportBatchPO.setFailedCount(failedCount);
        retailImportBatchPO.setSuccessCount(successCount);
        retailImportBatchPO.setImportStatus(TaskStatusEnum.SUCCESS.getKey());
        retailImportBatchPO.setImportEndTime(new Date());
        retailImportBatchService.updateWithTx(retailImportBatchPO);
        response.setEndTime(new Date());
        response.setBatchNo(batchNo);
        response.setTotalCount(totalCount);
        response.setFailedCount(failedCount);
        response.setSuccessCount(successCount);
        List<RetailImportFailRecordsDTO> returnFailList = new ArrayList<>();
        for (RetailImportFailRecordsPO retailImportFailRecordsPO : importFailList) {
            RetailImportFailRecordsDTO failResponse = new RetailImportFailRecordsDTO();
            BeanUtils.copyProperties(retailImportFailRecordsPO, failResponse);
            returnFailList.add(failResponse);
        }
        response.setFailedData(returnFailList);
        return response;
    }

    /**
     * Turns accepted rows into statistic rows. An order code that already has a statistic row is
     * updated in place. Any other keyed row is inserted with merchant data taken from the check
     * pool. onlyAmountList rows are inserted with merchant data from the lookup by thirdOrgCode.
     * Inserts and updates both run in chunks of 1000.
     */
    private void addRetailImportThirdAmountStatistic(Map<String, RetailImportListRequest> noRepeatMap, List<RetailImportListRequest> onlyAmountList, Integer type) {
        Set<String> trueOrderCode = new HashSet<>();
        Map<String, RetailOrderCheckPoolVO> orderCodeMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(noRepeatMap)) {
            List<String> orderCodeList = noRepeatMap.values().stream().map(RetailImportListRequest::getOrderCode).collect(Collectors.toList());
            // 查询已存在的orderCode
            trueOrderCode = list(new QueryParam().select("orderCode").in("orderCode", orderCodeList)).stream().map(RetailImportThirdAmountStatisticVO::getOrderCode).collect(Collectors.toSet());
            // Merchant fields for new rows come from the check pool row with the same orderCode.
            // If several pool rows share one code, the merge function keeps the last one returned.
            List<RetailOrderCheckPoolVO> merchantInfoList = retailOrderCheckPoolService.list(new QueryParam().selects("orderCode", "merchantId", "merchantNo", "merchantName", "thirdOrgCode", "outOrderCode", "storeId").in("orderCode", orderCodeList));
            orderCodeMap = merchantInfoList.stream().collect(Collectors.toMap(RetailOrderCheckPoolVO::getOrderCode, stu -> stu, (key1, key2) -> key2));
        }
        List<RetailImportThirdAmountStatisticPO> RetailImportThirdAmountStatisticPOUpdate = new ArrayList<>();
        List<RetailImportThirdAmountStatisticPO> RetailImportThirdAmountStatisticPOAdd = new ArrayList<>();
        for (RetailImportListRequest retailImportListRequest : noRepeatMap.values()) {
            RetailImportThirdAmountStatisticPO po = new RetailImportThirdAmountStatisticPO();
            String channelCode = retailImportListRequest.getChannelCode();
            // The amount goes only into the column named by type. For update rows the other two
            // columns stay null, and the batch update below writes only the type's column, so
            // stored values in the other columns are kept.
            if (Objects.equals(type, RetailImportEnum.FREIGHT.getKey())) {
                po.setFreight(new BigDecimal(retailImportListRequest.getAmount()));
            } else if (Objects.equals(type, RetailImportEnum.PRESCRIBE_AMOUNT.getKey())) {
                po.setPrescribeAmount(new BigDecimal(retailImportListRequest.getAmount()));
            } else if (Objects.equals(type, RetailImportEnum.OTHER_AMOUNT.getKey())) {
                po.setOtherAmount(new BigDecimal(retailImportListRequest.getAmount()));
            }
            // Existing order: only orderCode, the amount, receiveTime, remark and checkStatus are
            // set, because the batch update matches on orderCode and writes a fixed set of fields.
            if (trueOrderCode.contains(retailImportListRequest.getOrderCode())) {
                po.setOrderCode(retailImportListRequest.getOrderCode());
                po.setReceiveTime(new Date());
                po.setRemark(retailImportListRequest.getRemark());
                po.setCheckStatus(TaskStatusEnum.TODO.getKey());
                RetailImportThirdAmountStatisticPOUpdate.add(po);
            } else {
                // New rows get 0.00 in the two amount columns that type did not fill, so an
                // inserted row never carries a null amount. For example, a FREIGHT row with amount
                // 5.10 is inserted with freight 5.10, prescribeAmount 0.00 and otherAmount 0.00.
                if (ObjectUtils.isEmpty(po.getOtherAmount())) {
                    po.setOtherAmount(new BigDecimal("0.00"));
                }
                if (ObjectUtils.isEmpty(po.getFreight())) {
                    po.setFreight(new BigDecimal("0.00"));
                }
                if (ObjectUtils.isEmpty(po.getPrescribeAmount())) {
                    po.setPrescribeAmount(new BigDecimal("0.00"));
                }
                // The pool query above must have returned a row for this order code; without one,
                // the merchant getters below throw and the import stops.
                RetailOrderCheckPoolVO retailOrderCheckPoolVO = orderCodeMap.get(retailImportListRequest.getOrderCode());
                po.setMerchantId(retailOrderCheckPoolVO.getMerchantId());
                po.setMerchantNo(retailOrderCheckPoolVO.getMerchantNo());
                po.setMerchantName(retailOrderCheckPoolVO.getMerchantName());
                po.setOutOrderCode(retailOrderCheckPoolVO.getOutOrderCode());
                po.setStoreId(retailOrderCheckPoolVO.getStoreId());


                po.setRemark(retailImportListRequest.getRemark());
                po.setChannelName(ChannelCodeEnum.getName(channelCode));
                po.setChannelCode(channelCode);
                po.setOrderCode(retailImportListRequest.getOrderCode());
                // An OTHER_AMOUNT row without an orderCode keeps its own thirdOrgCode; every other
                // row takes thirdOrgCode from the pool row.
                if (Objects.equals(type, RetailImportEnum.OTHER_AMOUNT.getKey()) && ObjectUtils.isEmpty(retailImportListRequest.getOrderCode())) {
                    po.setThirdOrgCode(retailImportListRequest.getThirdOrgCode());
                } else {
                    po.setThirdOrgCode(retailOrderCheckPoolVO.getThirdOrgCode());
                }
                po.setReceiveTime(new Date());
                po.setRemark(retailImportListRequest.getRemark());
                po.setCheckStatus(TaskStatusEnum.TODO.getKey());
                po.setSettlementStatus(RetailSettlementStatusEnum.NOT_SETTLED.getKey());
                RetailImportThirdAmountStatisticPOAdd.add(po);
            }

        }
        // Rows without an order code take merchant fields from a fresh lookup by their
        // thirdOrgCode, the same kind of lookup that validated them. When the lookup returns
        // several merchants for one code, the merge function keeps the last one.
        if (!CollectionUtils.isEmpty(onlyAmountList)) {
            List<String> collect = onlyAmountList.stream().map(item -> item.getThirdOrgCode()).collect(Collectors.toList());
            List<ChannelMerchantPO> channelMerchantPOS = finOuserOrgInfoMapper.listMerchantInfoByChanelCodes(ChannelCodeEnum.getAllCode(), null, null, null, collect);
            Map<String, ChannelMerchantPO> thirdOrgCodeMap = channelMerchantPOS.stream().collect(Collectors.toMap(ChannelMerchantPO::getThirdOrgCode, stu -> stu, (key1, key2) -> key2));
            RetailImportThirdAmountStatisticPOAdd.addAll(onlyAmountList.stream().map(item -> {
                RetailImportThirdAmountStatisticPO po = new RetailImportThirdAmountStatisticPO();
                // po is always new here, so all three checks set 0.00; otherAmount is then
                // replaced by the row's own amount further down.
                if (ObjectUtils.isEmpty(po.getOtherAmount())) {
                    po.setOtherAmount(new BigDecimal("0.00"));
                }
                if (ObjectUtils.isEmpty(po.getFreight())) {
                    po.setFreight(new BigDecimal("0.00"));
                }
                if (ObjectUtils.isEmpty(po.getPrescribeAmount())) {
                    po.setPrescribeAmount(new BigDecimal("0.00"));
                }
                ChannelMerchantPO channelMerchantPO = thirdOrgCodeMap.get(item.getThirdOrgCode());
                po.setMerchantId(channelMerchantPO.getMerchantId());
                po.setMerchantNo(channelMerchantPO.getMerchantNo());
                po.setMerchantName(channelMerchantPO.getMerchantName());
                po.setThirdOrgCode(item.getThirdOrgCode());
                po.setChannelCode(item.getChannelCode());
                po.setChannelName(ChannelCodeEnum.getName(item.getChannelCode()));
                po.setOtherAmount(new BigDecimal(item.getAmount()));
                po.setReceiveTime(new Date());
                po.setRemark(item.getRemark());
                po.setCheckStatus(TaskStatusEnum.TODO.getKey());
                po.setSettlementStatus(RetailSettlementStatusEnum.NOT_SETTLED.getKey());
                return po;
            }).collect(Collectors.toList()));

        }
        // ListUtil.split cuts the list into chunks of at most 1000; for example, 2500 new rows
        // become three inserts of 1000, 1000 and 500. An empty list produces no insert.
        List<List<RetailImportThirdAmountStatisticPO>> listAdd = ListUtil.split(RetailImportThirdAmountStatisticPOAdd, 1000);
        for (List<RetailImportThirdAmountStatisticPO> list : listAdd) {
            retailImportThirdAmountStatisticService.batchAddWithTx(list);
        }
        // Updates run only for the three amount types. Each chunk updates the rows whose orderCode
        // matches and writes only the listed fields, so a FREIGHT update leaves remark and the
        // other amounts as stored.
        List<List<RetailImportThirdAmountStatisticPO>> listUpdate = ListUtil.split(RetailImportThirdAmountStatisticPOUpdate, 1000);
        if (Objects.equals(type, RetailImportEnum.FREIGHT.getKey())) {
            for (List<RetailImportThirdAmountStatisticPO> list : listUpdate) {
                mapper.batchUpdate(new BatchUpdateParam(list).withUpdateFields("freight", "checkStatus", "receiveTime").eqField("orderCode"));
            }
        } else if (Objects.equals(type, RetailImportEnum.PRESCRIBE_AMOUNT.getKey())) {
            for (List<RetailImportThirdAmountStatisticPO> list : listUpdate) {
                mapper.batchUpdate(new BatchUpdateParam(list).withUpdateFields("prescribeAmount", "checkStatus", "receiveTime").eqField("orderCode"));
            }
        } else if (Objects.equals(type, RetailImportEnum.OTHER_AMOUNT.getKey())) {
            for (List<RetailImportThirdAmountStatisticPO> list : listUpdate) {
                mapper.batchUpdate(new BatchUpdateParam(list).withUpdateFields("remark", "otherAmount", "checkStatus", "receiveTime").eqField("orderCode"));
            }
        }
    }

    /**
     * 明细入库
     */
    private void addRetailImportThirdAmountDetail(Map<String, RetailImportListRequest> noRepeatMap, List<RetailImportListRequest> onlyAmountList, String batchNo, Integer type) {
        // Writes one detail row per keyed entry and per onlyAmountList row, all sharing this
        // call's batchNo, amount type and receiveTime. The mapper is flushed at the top of the
        // loop whenever index is a nonzero multiple of 1000, so 2500 rows go out as 1000, 1000,
        // and then 500 in the final insert after the loop.
        Date now = new Date();
        int index = 0;
        List<RetailImportThirdAmountDetailPO> list = new ArrayList<>(1000);
        List<RetailImportListRequest> todoList = new ArrayList<>(noRepeatMap.values());
        if (!CollectionUtils.isEmpty(onlyAmountList)) {
            todoList.addAll(onlyAmountList);
        }
        for (RetailImportListRequest request : todoList) {
            if (index != 0 && index % 1000 == 0) {
                retailImportThirdAmountDetailMapper.batchAdd(new BatchInsertParam(list));
                list = new ArrayList<>(1000);
            }
            RetailImportThirdAmountDetailPO po = new RetailImportThirdAmountDetailPO();
            po.setBatchNo(batchNo);
            po.setChannelCode(request.channelCode);
            po.setOrderCode(request.getOrderCode());
            po.setAmountType(type);
            // The amount string already passed validation, so parsing it again gives the same
            // value that was checked there.
            po.setAmount(new BigDecimal(request.getAmount()));
            po.setOutOrderCode(request.getOutOrderCode());
            po.setReceiveTime(now);
            po.setRemark(request.getRemark());
            list.add(po);
            index++;
        }
        if (!CollectionUtils.isEmpty(list)) {
            retailImportThirdAmountDetailMapper.batchAdd(new BatchInsertParam(list));
        }
        list.clear();
    }

    /**
     * 三方退单信息入库
     */
    private void addRetailImportReturnedOrderDetailMap(Map<String, RetailImportListRequest> noRepeatMap, String batchNo, String channelCode) {
        // Uses the same 1000-row flushing as the detail insert. Every returned-order row gets this
        // call's batchNo and channelCode, NOT_SETTLED settlement status, the row's isAgent value
        // and a shared receiveTime.
        if (CollectionUtils.isEmpty(noRepeatMap)) return;
        Date now = new Date();
        int index = 0;
        List<RetailImportReturnedOrderDetailPO> list = new ArrayList<>(1000);
        List<RetailImportListRequest> todoList = new ArrayList<>(noRepeatMap.values());
        for (RetailImportListRequest request : todoList) {
            if (index != 0 && index % 1000 == 0) {
                retailImportReturnedOrderDetailMapper.batchAdd(new BatchInsertParam(list));
                list = new ArrayList<>(1000);
            }
            RetailImportReturnedOrderDetailPO po = new RetailImportReturnedOrderDetailPO();
            po.setBatchNo(batchNo);
            po.setSettlementStatus(RetailSettlementStatusEnum.NOT_SETTLED.getKey());
            po.setChannelCode(channelCode);
            po.setOutOrderCode(request.getOutOrderCode());
            po.setIsAgent(request.getIsAgent());
            po.setReceiveTime(now);
            list.add(po);
            index++;
        }
        if (!CollectionUtils.isEmpty(list)) {
            retailImportReturnedOrderDetailMapper.batchAdd(new BatchInsertParam(list));
        }
        list.clear();
    }

    /**
     * 三方金额核对处理
     */
    @Override
    public void checkAndAddAmount() {
        // Matches TO_CHECK statistic rows against the check pool. Rows with a blank orderCode each
        // get a new CHECK_CONSISTENT pool row built from their own amounts, and are themselves
        // marked CHECK_CONSISTENT. Rows with an orderCode are matched against pool rows by order
        // code: each matched pool row receives the statistic's amounts plus the summed bill
        // amounts and a recomputed settlementAmount, and the statistic row takes over the pool
        // row's checkStatus. All rows of one run share the single timestamp now.
        int currentSize = 0;
        Long lastId = null;
        Date now = new Date();
        // Reads the rows still in TO_CHECK in pages of 1000 by ascending id. Each read starts
        // above the highest id of the previous page, so rows left in TO_CHECK are not read again
        // in this run. The loop repeats only while a full page of 1000 came back.
        do {
            QueryParam queryParam = new Q().selects("id", "channelCode", "channelName", "orderCode", "outOrderCode",
                    "merchantId", "merchantNo", "merchantName", "thirdOrgCode", "freight", "prescribeAmount",
                    "otherAmount", "receiveTime", "remark")
                    .eq("checkStatus", RetailCheckStatusEnum.TO_CHECK.getKey());
            if (lastId != null) {
                queryParam.gt("id", lastId);
            }
            queryParam.asc("id");
            // The page number is always 1; the id filter, not the page number, moves the window
            // forward.
            List<RetailImportThirdAmountStatisticVO> list = listPage(queryParam, 1, 1000).getList();
            // 数据为空
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            currentSize = list.size();
            // lastId is taken from the page before any filtering, so it moves past every row read,
            // whether or not that row is updated in this run.
            lastId = list.get(list.size() - 1).getId();
            // 无orderCode
            List<RetailImportThirdAmountStatisticVO> listNotHasOrderCode = list.stream().
                    filter(retailImportThirdAmountStatisticVO -> StringUtil.isBlank(retailImportThirdAmountStatisticVO.getOrderCode())).
                    map(x -> {
                        x.setCheckStatus(RetailCheckStatusEnum.CHECK_CONSISTENT.getKey());
                        x.setCheckTime(now);
                        x.setUpdateTime(now);
                        return x;
                    }).
                    collect(Collectors.toList());
            // The filter stream has already set CHECK_CONSISTENT, checkTime and updateTime on
            // these objects. The pool rows are inserted first, and then the statistic rows are
            // updated by id.
            if (!CollectionUtils.isEmpty(listNotHasOrderCode)) {
                List<RetailOrderCheckPoolPO> poolToAdd = listNotHasOrderCode.stream().map(retailImportThirdAmountStatisticVO -> {
                    retailImportThirdAmountStatisticVO.setCheckStatus(RetailCheckStatusEnum.CHECK_CONSISTENT.getKey());
                    retailImportThirdAmountStatisticVO.setCheckTime(now);
                    // Each pool row links back to its statistic row through thirdAmountId and gets
                    // its own code from the sequence.
                    return buildOrderCheckPool(retailImportThirdAmountStatisticVO);
                }).collect(Collectors.toList());
                if (!CollectionUtils.isEmpty(poolToAdd)) {
                    BatchInsertParam batchInsertParam = new BatchInsertParam(poolToAdd);
                    retailOrderCheckPoolMapper.batchAdd(batchInsertParam);
                    logger.info("更新没有orderCode的数据更新核对池{}条", poolToAdd.size());

                    BatchUpdateParam batchUpdateParam = new BatchUpdateParam(listNotHasOrderCode).withUpdateFields(
                            "checkStatus", "checkTime",
                            "updateUserid", "updateUsername",
                            "updateTime"
                    ).eqField("id");
                    mapper.batchUpdate(batchUpdateParam);
                    logger.info("更新没有orderCode的数据三方费用账单{}条", listNotHasOrderCode.size());
                }
            }


            // 有orderCode
            List<RetailImportThirdAmountStatisticVO> listHasOrderCode = list.stream().
                    filter(retailImportThirdAmountStatisticVO -> !StringUtil.isBlank(retailImportThirdAmountStatisticVO.getOrderCode())).
                    collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(listHasOrderCode)) {
                // Keyed by orderCode. If several TO_CHECK rows in one page share an orderCode,
                // only the first is matched here, and the others keep TO_CHECK.
                Map<String, RetailImportThirdAmountStatisticVO> channelOrderGroups = listHasOrderCode.stream().collect(Collectors.
                        toConcurrentMap(RetailImportThirdAmountStatisticVO::getOrderCode, vo -> vo, (o1, o2) -> o1));
                // 批量查询存在orderCode的核对池
                List<Map<String, Object>> orderInfos = new ArrayList<>(channelOrderGroups.size());
                for (String orderCode : channelOrderGroups.keySet()) {
                    Map<String, Object> orderInfo = new HashMap<>(2);
                    orderInfo.put("orderCode", orderCode);
                    // Every lookup entry uses the same CommonConst.ORDER_TYPE, so only pool rows
                    // of that order type can be matched.
                    orderInfo.put("orderType", CommonConst.ORDER_TYPE);
                    orderInfos.add(orderInfo);
                }
                // Only pool rows returned by this query get amounts and a status. A statistic row
                // whose orderCode matches no pool row here keeps TO_CHECK and is read again in a
                // later run.
                List<RetailOrderCheckPoolPO> retailOrderCheckPoolPOS = retailOrderCheckPoolMapper.listNotSettleByChannelCodeAndOrder(orderInfos);
                if (!CollectionUtils.isEmpty(retailOrderCheckPoolPOS)) {
                    Map<Long, RetailThirdBusinessBillPO> retailThirdBusinessBillPOMaps = new HashMap<>();
                    // 账单金额更新至核对池
                    List<Long> thirdBusinessBillIdList = retailOrderCheckPoolPOS.stream().
                            filter(retailOrderCheckPoolPO -> !ObjectUtils.isEmpty(retailOrderCheckPoolPO.getThirdBillIds())).
                            map(retailOrderCheckPoolPO -> retailOrderCheckPoolPO.getThirdBillIds().split(",")).
                            flatMap(Arrays::stream).
                            distinct().
                            map(Long::parseLong).
                            collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(thirdBusinessBillIdList)) {
                        QueryParam thirdBillQueryParam = new Q().selects("id", "freight", "prescribeAmount",
                                "otherAmount").in("id", thirdBusinessBillIdList);
                        List<RetailThirdBusinessBillPO> retailThirdBusinessBillPOS = retailThirdBusinessBillMapper.list(thirdBillQueryParam);
                        retailThirdBusinessBillPOMaps = retailThirdBusinessBillPOS.stream().
                                collect(Collectors.toMap(retailThirdBusinessBillPO -> retailThirdBusinessBillPO.getId(), retailThirdBusinessBillPO -> retailThirdBusinessBillPO));
                    }
                    List<RetailImportThirdAmountStatisticVO> toUpdateImportThirdAmountStatisticVO = new ArrayList<>(retailOrderCheckPoolPOS.size());
                    for (RetailOrderCheckPoolPO retailOrderCheckPoolPO : retailOrderCheckPoolPOS) {
                        String key = retailOrderCheckPoolPO.getOrderCode();
                        // Each returned pool row is looked up by its orderCode, so several pool
                        // rows with the same orderCode all take their amounts from the same
                        // statistic row.
                        RetailImportThirdAmountStatisticVO retailImportThirdAmountStatisticVO = channelOrderGroups.get(key);
                        // 更新核对池字段
                        retailOrderCheckPoolPO.setThirdAmountId(retailImportThirdAmountStatisticVO.getId());
                        // The statistic's freight is stored as the pool's transportAmount, while
                        // the pool's freight is rebuilt from the bills alone. prescribeAmount and
                        // otherAmount start from the statistic's values and then add the bills.
                        BigDecimal transportAmount = org.apache.commons.lang3.ObjectUtils.defaultIfNull(retailImportThirdAmountStatisticVO.getFreight(), BigDecimal.ZERO);
                        retailOrderCheckPoolPO.setTransportAmount(transportAmount);
                        BigDecimal prescribeAmount = org.apache.commons.lang3.ObjectUtils.defaultIfNull(retailImportThirdAmountStatisticVO.getPrescribeAmount(), BigDecimal.ZERO);
                        BigDecimal otherAmount = org.apache.commons.lang3.ObjectUtils.defaultIfNull(retailImportThirdAmountStatisticVO.getOtherAmount(), BigDecimal.ZERO);
                        BigDecimal freightAmount = BigDecimal.ZERO;

                        String thirdBillIds = retailOrderCheckPoolPO.getThirdBillIds();
                        if (!ObjectUtils.isEmpty(thirdBillIds)) {
                            List<Long> thirdBillIdList = Arrays.asList(thirdBillIds.split(",")).stream().map(Long::parseLong).collect(Collectors.toList());
                            // Worked example: a statistic prescribeAmount of 3.00 with bills 11
                            // and 12 carrying prescribeAmount 1.00 and 2.00 gives a pool
                            // prescribeAmount of 6.00. Freight in the same case is just the two
                            // bills' freight added together.
                            for (Long thirdBillId : thirdBillIdList) {
                                RetailThirdBusinessBillPO retailThirdBusinessBillPO = retailThirdBusinessBillPOMaps.get(thirdBillId);
                                freightAmount = freightAmount.add(retailThirdBusinessBillPO.getFreight());
                                prescribeAmount = prescribeAmount.add(retailThirdBusinessBillPO.getPrescribeAmount());
                                otherAmount = otherAmount.add(retailThirdBusinessBillPO.getOtherAmount());
                            }
                        }
                        retailOrderCheckPoolPO.setFreight(freightAmount);
                        retailOrderCheckPoolPO.setPrescribeAmount(prescribeAmount);
                        retailOrderCheckPoolPO.setOtherAmount(otherAmount);
                        // settlementAmount is the sum of eight pool amounts: the product, merchant
                        // activity, service and agent amounts as already stored, plus the four
                        // just set. All eight must be non-null for the sum to succeed.
                        retailOrderCheckPoolPO.setSettlementAmount(retailOrderCheckPoolPO.getProductAmount().
                                add(retailOrderCheckPoolPO.getMerchantActivityAmount()).
                                add(retailOrderCheckPoolPO.getServiceAmount()).
                                add(retailOrderCheckPoolPO.getTransportAmount()).
                                add(retailOrderCheckPoolPO.getAgentAmount()).
                                add(retailOrderCheckPoolPO.getPrescribeAmount()).
                                add(retailOrderCheckPoolPO.getOtherAmount()).
                                add(retailOrderCheckPoolPO.getFreight()));
                        retailOrderCheckPoolPO.setRemark(retailImportThirdAmountStatisticVO.getRemark());
                        retailOrderCheckPoolPO.setUpdateTime(now);
                        // The statistic row's checkStatus is copied from the pool row as loaded,
                        // so the pool's current status decides whether the statistic row leaves
                        // TO_CHECK.
                        retailImportThirdAmountStatisticVO.setCheckStatus(retailOrderCheckPoolPO.getCheckStatus());
                        retailImportThirdAmountStatisticVO.setCheckTime(now);
                        retailImportThirdAmountStatisticVO.setUpdateTime(now);
                        toUpdateImportThirdAmountStatisticVO.add(retailImportThirdAmountStatisticVO);
                    }

                    if (!CollectionUtils.isEmpty(retailOrderCheckPoolPOS)) {
                        // Pool rows are updated by id first, then the statistic rows, and each
                        // update writes only the columns listed for it.
                        final BatchUpdateParam poolBatchUpdateParam = new BatchUpdateParam(retailOrderCheckPoolPOS).withUpdateFields(
                                "thirdAmountId", "transportAmount",
                                "prescribeAmount", "otherAmount",
                                "updateTime", "settlementAmount", "remark"
                        ).eqField("id");
                        retailOrderCheckPoolMapper.batchUpdate(poolBatchUpdateParam);
                        logger.info("更新有orderCode的数据更新核对池{}条", retailOrderCheckPoolPOS.size());
                        BatchUpdateParam batchUpdateParam = new BatchUpdateParam(toUpdateImportThirdAmountStatisticVO).withUpdateFields(
                                "checkStatus", "checkTime",
                                "updateTime"
                        ).eqField("id");
                        mapper.batchUpdate(batchUpdateParam);
                        logger.info("更新有orderCode的数据三方费用账单{}条", toUpdateImportThirdAmountStatisticVO.size());
                    }
                }
            }
        } while (currentSize >= 1000);
    }

    /**
     * Builds a CHECK_CONSISTENT, non-agent pool row for a statistic row that has no orderCode.
     * Order and bill references are null, merchant data and thirdOrgCode come from the statistic
     * row, and every amount is zero except prescribeAmount, otherAmount and transportAmount, which
     * is taken from the statistic's freight. settlementAmount is therefore the sum of those three;
     * for example, 2.00 + 5.00 + 1.50 gives 8.50. None of the three may be null, or the sum
     * throws.
     */
    private RetailOrderCheckPoolPO buildOrderCheckPool(RetailImportThirdAmountStatisticVO retailImportThirdAmountStatisticVO) {
        RetailOrderCheckPoolPO retailOrderCheckPoolPO = new RetailOrderCheckPoolPO();
        // Draws a pool code from the RETAIL_POOL_CODE sequence on each call.
        String code = SequenceUtil.getSeqNo("RETAIL_POOL_CODE", "");
        retailOrderCheckPoolPO.setCode(code);
        retailOrderCheckPoolPO.setIsAgent(RetailIsAgentEnum.FALSE_AGENT.getKey());
        retailOrderCheckPoolPO.setChannelCode(retailImportThirdAmountStatisticVO.getChannelCode());
        retailOrderCheckPoolPO.setChannelName(retailImportThirdAmountStatisticVO.getChannelName());
        retailOrderCheckPoolPO.setPlatformBillIds(null);
        retailOrderCheckPoolPO.setThirdBillIds(null);
        retailOrderCheckPoolPO.setThirdAmountId(retailImportThirdAmountStatisticVO.getId());
        retailOrderCheckPoolPO.setReturnedBillId(null);
        retailOrderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.CHECK_CONSISTENT.getKey());
        retailOrderCheckPoolPO.setCheckTime(new Date());
        retailOrderCheckPoolPO.setOrderType(null);
        retailOrderCheckPoolPO.setOrderCode(null);
        retailOrderCheckPoolPO.setOutOrderCode(null);
        retailOrderCheckPoolPO.setReturnCode(null);
        retailOrderCheckPoolPO.setOutReturnCode(null);
        retailOrderCheckPoolPO.setMerchantId(retailImportThirdAmountStatisticVO.getMerchantId());
        retailOrderCheckPoolPO.setMerchantNo(retailImportThirdAmountStatisticVO.getMerchantNo());
        retailOrderCheckPoolPO.setMerchantName(retailImportThirdAmountStatisticVO.getMerchantName());
        retailOrderCheckPoolPO.setStoreId(retailImportThirdAmountStatisticVO.getStoreId());

        retailOrderCheckPoolPO.setThirdOrgCode(retailImportThirdAmountStatisticVO.getThirdOrgCode());

        retailOrderCheckPoolPO.setBillDate(null);
        retailOrderCheckPoolPO.setOrderLogisticsTime(null);
        retailOrderCheckPoolPO.setProductAmount(BigDecimal.ZERO);
        retailOrderCheckPoolPO.setServiceAmount(BigDecimal.ZERO);
        retailOrderCheckPoolPO.setAgentAmount(BigDecimal.ZERO);
        retailOrderCheckPoolPO.setCost(BigDecimal.ZERO);
        retailOrderCheckPoolPO.setMerchantActivityAmount(BigDecimal.ZERO);
        retailOrderCheckPoolPO.setFreight(BigDecimal.ZERO);
        retailOrderCheckPoolPO.setPrescribeAmount(retailImportThirdAmountStatisticVO.getPrescribeAmount());
        retailOrderCheckPoolPO.setTransportAmount(retailImportThirdAmountStatisticVO.getFreight());
        retailOrderCheckPoolPO.setOtherAmount(retailImportThirdAmountStatisticVO.getOtherAmount());
        retailOrderCheckPoolPO.setPackageAmount(BigDecimal.ZERO);

        // The same eight-term sum used for matched pool rows; with the five zero terms, only
        // transportAmount, prescribeAmount and otherAmount contribute.
        retailOrderCheckPoolPO.setSettlementAmount(retailOrderCheckPoolPO.getProductAmount().
                add(retailOrderCheckPoolPO.getMerchantActivityAmount()).
                add(retailOrderCheckPoolPO.getServiceAmount()).
                add(retailOrderCheckPoolPO.getTransportAmount()).
                add(retailOrderCheckPoolPO.getAgentAmount()).
                add(retailOrderCheckPoolPO.getPrescribeAmount()).
                add(retailOrderCheckPoolPO.getOtherAmount()).
                add(retailOrderCheckPoolPO.getFreight()));
        retailOrderCheckPoolPO.setRemark(retailImportThirdAmountStatisticVO.getRemark());
        return retailOrderCheckPoolPO;
    }

}
