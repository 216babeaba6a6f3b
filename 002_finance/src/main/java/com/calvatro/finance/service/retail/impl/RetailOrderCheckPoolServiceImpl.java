/*
 * Moves retail order check pool rows into settlement or liquidation, serves paged pool and
 * returned-payment queries, and runs a monthly merchant settlement. updateBatchTransferWithTx
 * reads open pool rows by code and builds, from each row, update objects for the linked
 * third-party bills, OMS bills, returned-order detail and third-amount statistic. It then
 * batch-updates each table in chunks of 1000. settlement repeatedly takes consistent, unsettled
 * rows, inserts settlement items with one code per merchant, and marks the pool and linked rows
 * SETTLED. It then runs channel statistics, channel totals and merchant settlement in that order,
 * each reading through the mapper of the table the step before it writes to. The paged queries
 * depend on PageHelper binding paging to the current thread and applying it to the next list call.
 */
package com.calvatro.finance.service.retail.impl;

import cn.hutool.core.collection.ListUtil;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.retail.RetailImportReturnedOrderDetailMapper;
import com.calvatro.finance.business.mapper.retail.RetailImportThirdAmountStatisticMapper;
import com.calvatro.finance.business.mapper.retail.RetailMerchantSettlementItemMapper;
import com.calvatro.finance.business.mapper.retail.RetailMerchantSettlementMapper;
import com.calvatro.finance.business.mapper.retail.RetailMerchantSettlementStatisticsMapper;
import com.calvatro.finance.business.mapper.retail.RetailOmsBusinessBillMapper;
import com.calvatro.finance.business.mapper.retail.RetailOrderCheckPoolMapper;
import com.calvatro.finance.business.mapper.retail.RetailThirdBusinessBillMapper;
import com.calvatro.finance.model.common.DateUtil;
import com.calvatro.finance.model.dto.retail.RetailBatchTransferDTO;
import com.calvatro.finance.model.dto.retail.RetailOrderCheckPoolDTO;
import com.calvatro.finance.model.enums.retail.RetailCheckStatusEnum;
import com.calvatro.finance.model.enums.retail.RetailIsAgentEnum;
import com.calvatro.finance.model.enums.retail.RetailMdtCheckStatusEnum;
import com.calvatro.finance.model.enums.retail.RetailSettlementStatusEnum;
import com.calvatro.finance.model.enums.retail.RetailTransferEnum;
import com.calvatro.finance.model.po.retail.RetailImportReturnedOrderDetailPO;
import com.calvatro.finance.model.po.retail.RetailImportThirdAmountStatisticPO;
import com.calvatro.finance.model.po.retail.RetailMerchantSettlementItemPO;
import com.calvatro.finance.model.po.retail.RetailMerchantSettlementPO;
import com.calvatro.finance.model.po.retail.RetailMerchantSettlementStatisticsPO;
import com.calvatro.finance.model.po.retail.RetailOmsBusinessBillPO;
import com.calvatro.finance.model.po.retail.RetailOrderCheckPoolPO;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.RetailImportReturnedOrderDetailVO;
import com.calvatro.finance.model.vo.RetailOrderCheckPoolVO;
import com.calvatro.finance.service.retail.RetailImportReturnedOrderDetailService;
import com.calvatro.finance.service.retail.RetailOrderCheckPoolService;
import com.calvatro.finance.service.retail.RetailTaskService;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.jsoup.helper.StringUtil;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Spring service over the check pool table; the inherited list and listPage helpers it calls run
 * against the mapper returned by getMapper.
 */
@SuppressWarnings("all")
@Service
public class RetailOrderCheckPoolServiceImpl extends OdyEntityService<RetailOrderCheckPoolPO, RetailOrderCheckPoolVO, PageQueryArgs, QueryArgs, RetailOrderCheckPoolMapper>
        implements RetailOrderCheckPoolService {

    /**
     * Pool table mapper, used for the inherited reads and for every batch update of pool rows, so
     * reads and writes hit the same table.
     */
    @Resource
    private RetailOrderCheckPoolMapper mapper;

    @Resource
    private RetailMerchantSettlementMapper retailMerchantSettlementMapper;

    @Resource
    private RetailMerchantSettlementStatisticsMapper retailMerchantSettlementStatisticsMapper;

    @Resource
    private RetailMerchantSettlementItemMapper retailMerchantSettlementItemMapper;

    @Resource
    private RetailImportReturnedOrderDetailMapper retailImportReturnedOrderDetailMapper;

    /**
     * Used only by the RETURNED_NO_BILL module query, whose list call must follow startPage so
     * that the page limits and the Page result apply to it.
     */
    @Resource
    private RetailImportReturnedOrderDetailService retailImportReturnedOrderDetailService;

    @Resource
    private RetailThirdBusinessBillMapper retailThirdBusinessBillMapper;

    @Resource
    private RetailOmsBusinessBillMapper retailOmsBusinessBillMapper;

    @Resource
    private RetailImportThirdAmountStatisticMapper retailImportThirdAmountStatisticMapper;

    /**
     * Records how many pool rows a settlement run settled, keyed by the task code.
     */
    @Resource
    private RetailTaskService retailTaskService;

    /**
     * Hands the pool mapper to the base service, which is what makes list and listPage in this
     * class query the check pool table.
     */
    @Override
    protected RetailOrderCheckPoolMapper getMapper() {
        return mapper;
    }

    /**
     * 批量操作各流
     * @param dto
     */
    @Override
    public void updateBatchTransferWithTx(RetailBatchTransferDTO dto) {
        // Logs the whole request as JSON, including every code, before anything is read or
        // written.
        logger.info("updateBatchTransferWithTx RetailBatchTransferDTO:{}", JSON.toJSONString(dto));
        Integer type = dto.getType();
        // Rows already SETTLED or LIQUIDATED are left out, so a transfer never rewrites a finished
        // row; codes that match only such rows are skipped with no error.
        List<Integer> doneStatusList = Arrays.asList(RetailSettlementStatusEnum.SETTLED.getKey(), RetailSettlementStatusEnum.LIQUIDATED.getKey());
        // Only the id, the link columns and isAgent are selected, because the builders below need
        // nothing else; link columns hold comma-separated bill ids or single related ids.
        List<RetailOrderCheckPoolVO> list = list(new QueryParam().selects("id", "code", "platformBillIds", "thirdBillIds", "returnedBillId", "thirdAmountId","isAgent").in("code", dto.getCodes()).notIn("settlementStatus", doneStatusList));
        // With no open rows there is nothing to derive, so no table is touched.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        // The size is only an initial capacity; the third and OMS bill lists can grow past it
        // because one pool row may link several bills.
        int size = list.size();
        List<RetailOrderCheckPoolPO> retailOrderCheckPoolPOS = new ArrayList<>(size);
        List<RetailImportThirdAmountStatisticPO> retailImportThirdAmountStatisticPOS = new ArrayList<>(size);
        List<RetailThirdBusinessBillPO> retailThirdBusinessBillPOS = new ArrayList<>(size);
        List<RetailOmsBusinessBillPO> retailOmsBusinessBillPOS = new ArrayList<>(size);
        List<RetailImportReturnedOrderDetailPO> retailImportReturnedOrderDetailPOS = new ArrayList<>(size);
        // One timestamp shared by all rows and all tables, so transform, check, settlement and
        // update times match across the linked records of one call.
        Date now = new Date();
        // Each linked builder reads from the pool PO just built, not from the VO, so the check and
        // settlement status chosen for the pool row is copied to its linked rows; the statistic
        // and returned-detail builders return null when the link id is empty.
        for (RetailOrderCheckPoolVO vo : list) {
            RetailOrderCheckPoolPO po = buildOrderCheckPoolPOFromCheckPoolWithTransfer(vo, dto, now);
            retailOrderCheckPoolPOS.add(po);
            retailImportThirdAmountStatisticPOS.add(buildThirdAmountStatisticPOFromCheckPoolWithTransfer(po, type));
            retailThirdBusinessBillPOS.addAll(buildThirdBusinessBillPOFromCheckPoolWithTransfer(po, type));
            retailOmsBusinessBillPOS.addAll(buildOmsBusinessBillPOFromCheckPoolWithTransfer(po, type));
            retailImportReturnedOrderDetailPOS.add(buildReturnedOrderDetailPOFromCheckPoolWithTransfer(po, type));
        }
        // Fields written on every table for any transfer type; the list is extended below by type,
        // and an unknown type writes only these three.
        List<String> updateFieldList = Stream.of("transformTime", "remark", "updateTime").collect(Collectors.toList());
        // SETTLEMENT rewrites check status and time and sets NOT_SETTLED, leaving any existing
        // settlementTime; LIQUIDATION sets LIQUIDATED and its time; the builders set values for
        // the same fields.
        if (RetailTransferEnum.SETTLEMENT.equals(RetailTransferEnum.getEnum(type))) {
            updateFieldList.add("checkStatus");
            updateFieldList.add("checkTime");

            updateFieldList.add("settlementStatus");
        } else if (RetailTransferEnum.LIQUIDATION.equals(RetailTransferEnum.getEnum(type))){
            updateFieldList.add("settlementStatus");
            updateFieldList.add("settlementTime");
        }
        // 更新
        String[] updateFields = updateFieldList.toArray(new String[updateFieldList.size()]);
        List<String> updateCheckPoolFieldList = updateFieldList.stream().collect(Collectors.toList());
        updateCheckPoolFieldList.add("transformRemark");

        if (!CollectionUtils.isEmpty( retailOrderCheckPoolPOS)) {
            // The filter drops null entries; pool POs are never null, but the same step on the
            // statistic and returned-detail lists removes the nulls returned for rows without a
            // link.
            retailOrderCheckPoolPOS = retailOrderCheckPoolPOS.stream().filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toList());
            // Chunks of 1000 bound the size of each batch update statement; for example 2500 rows
            // become batches of 1000, 1000 and 500.
            List<List<RetailOrderCheckPoolPO>> retailOrderCheckPoolPOListAdd = ListUtil.split(retailOrderCheckPoolPOS, 1000);
            for(List<RetailOrderCheckPoolPO> batchRetailOrderCheckPoolPOList:retailOrderCheckPoolPOListAdd){
            // Rows are matched on id, and only the listed fields are written.
            mapper.batchUpdate(new BatchUpdateParam(batchRetailOrderCheckPoolPOList).withUpdateFields(updateCheckPoolFieldList.toArray(new String[updateCheckPoolFieldList.size()])).eqField("id"));
            }
            logger.info("RetailOrderCheckPoolPO batchUpdate done, 合计{}条", retailOrderCheckPoolPOS.size());
        }
        // Holds one PO per numeric id taken from each row's thirdBillIds, so its size counts bills
        // rather than pool rows.
        if (!CollectionUtils.isEmpty(retailThirdBusinessBillPOS)) {
            retailThirdBusinessBillPOS = retailThirdBusinessBillPOS.stream().filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toList());
            List<List<RetailThirdBusinessBillPO>> retailThirdBusinessBillPOListAdd = ListUtil.split(retailThirdBusinessBillPOS, 1000);
            for(List<RetailThirdBusinessBillPO> retailThirdBusinessBillPOList:retailThirdBusinessBillPOListAdd){
           retailThirdBusinessBillMapper.batchUpdate(new BatchUpdateParam(retailThirdBusinessBillPOList).withUpdateFields(updateFields).eqField("id"));
            }
            logger.info("RetailThirdBusinessBillPO batchUpdate done, 合计{}条", retailThirdBusinessBillPOS.size());
        }
        // Holds one PO per numeric id from platformBillIds; an id listed twice yields two POs that
        // write the same values.
        if (!CollectionUtils.isEmpty(retailOmsBusinessBillPOS)) {
            retailOmsBusinessBillPOS = retailOmsBusinessBillPOS.stream().filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toList());
            List<List<RetailOmsBusinessBillPO>> retailOmsBusinessBillPOListAdd = ListUtil.split(retailOmsBusinessBillPOS, 1000);
            for(List<RetailOmsBusinessBillPO> retailOmsBusinessBillPOList:retailOmsBusinessBillPOListAdd) {
           retailOmsBusinessBillMapper.batchUpdate(new BatchUpdateParam(retailOmsBusinessBillPOList).withUpdateFields(updateFields).eqField("id"));
            }
            logger.info("RetailOmsBusinessBillPO batchUpdate done, 合计{}条", retailOmsBusinessBillPOS.size());
        }
        // Entries are null for pool rows with no returnedBillId and are removed before updating.
        if (!CollectionUtils.isEmpty(retailImportReturnedOrderDetailPOS)) {
            retailImportReturnedOrderDetailPOS = retailImportReturnedOrderDetailPOS.stream().filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toList());
            List<List<RetailImportReturnedOrderDetailPO>> retailImportReturnedOrderDetailPOListAdd = ListUtil.split(retailImportReturnedOrderDetailPOS, 1000);
            for(List<RetailImportReturnedOrderDetailPO> retailImportReturnedOrderDetailPOList:retailImportReturnedOrderDetailPOListAdd) {
            retailImportReturnedOrderDetailMapper.batchUpdate(new BatchUpdateParam(retailImportReturnedOrderDetailPOList).withUpdateFields(updateFields).eqField("id"));
            }
            logger.info("RetailImportReturnedOrderDetailPO batchUpdate done, 合计{}条", retailImportReturnedOrderDetailPOS.size());
        }
        // Statistic rows are updated last, with the same field list as the other linked tables.
        if (!CollectionUtils.isEmpty(retailImportThirdAmountStatisticPOS)) {
            retailImportThirdAmountStatisticPOS = retailImportThirdAmountStatisticPOS.stream().filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toList());
            List<List<RetailImportThirdAmountStatisticPO>> retailImportThirdAmountStatisticPOListAdd = ListUtil.split(retailImportThirdAmountStatisticPOS, 1000);
            for(List<RetailImportThirdAmountStatisticPO> batchRetailImportThirdAmountStatisticPOList:retailImportThirdAmountStatisticPOListAdd) {
            retailImportThirdAmountStatisticMapper.batchUpdate(new BatchUpdateParam(batchRetailImportThirdAmountStatisticPOList).withUpdateFields(updateFields).eqField("id"));
            }
            logger.info("RetailImportThirdAmountStatisticPO batchUpdate done, 合计{}条", retailImportThirdAmountStatisticPOS.size());
        }
    }

    /**
     * 分页查询
     *
     * @param dto
     * @return
     */
    @Override
    public PageVO<RetailOrderCheckPoolVO> listPage(PageRequestVO<RetailOrderCheckPoolDTO> dto) {
        // Paged list of unsettled pool rows for the check screen, filtered by the optional fields
        // of the request object, which must not be null.
        logger.info("listPageCheck pageRequestDTO:{}", JSON.toJSONString(dto));
        QueryParam queryParam = new QueryParam();
        // 赋值查询条件
        RetailOrderCheckPoolDTO obj = dto.getObj();
        // The screen status maps to a set of pool check statuses; for example FALSE_SIDE selects
        // NOT_RETURNED_ONLY_THIRD_BILL or NOT_RETURNED, and NOT_SETTLEMENT filters on settlement
        // status instead.
        if (!ObjectUtils.isEmpty(obj.getCheckStatus())) {
            Integer checkStatus = obj.getCheckStatus();
            if (Objects.equals(checkStatus, RetailMdtCheckStatusEnum.FALSE_SIDE.getKey())) {
                queryParam.in("checkStatus", Arrays.asList(RetailCheckStatusEnum.NOT_RETURNED_ONLY_THIRD_BILL.getKey(), RetailCheckStatusEnum.NOT_RETURNED.getKey()));
            } else if (Objects.equals(checkStatus, RetailMdtCheckStatusEnum.TRUE_SIDE.getKey())) {
                queryParam.in("checkStatus", Arrays.asList(RetailCheckStatusEnum.RETURNED_ONLY_THIRD_BILL.getKey(), RetailCheckStatusEnum.RETURNED_NO_BILL.getKey()));
            } else if (Objects.equals(checkStatus, RetailMdtCheckStatusEnum.CHECK_TRUE.getKey())) {
                queryParam.eq("checkStatus", RetailCheckStatusEnum.CHECK_CONSISTENT.getKey());
            } else if  (Objects.equals(checkStatus, RetailMdtCheckStatusEnum.NOT_SETTLEMENT.getKey())) {
                queryParam.eq("settlementStatus", RetailSettlementStatusEnum.NOT_SETTLED.getKey());
            }
        }
        // The check-time inputs filter billDate; bounds go through DateUtil.dayStart and dayEnd
        // and are inclusive, so one date given on both sides selects that day's bills.
        if (!ObjectUtils.isEmpty(obj.getCheckTimeStart())) {
            queryParam.gte("billDate", DateUtil.dayStart(obj.getCheckTimeStart()));
        }
        if (!ObjectUtils.isEmpty(obj.getCheckTimeEnd())) {
            queryParam.lte("billDate", DateUtil.dayEnd(obj.getCheckTimeEnd()));
        }
        if (!ObjectUtils.isEmpty(obj.getChannelCodes())) {
            queryParam.in("channelCode", obj.getChannelCodes());
        }
        if (!ObjectUtils.isEmpty(obj.getThirdOrgCodes())) {
            queryParam.in("thirdOrgCode", obj.getThirdOrgCodes());
        }
        if (!ObjectUtils.isEmpty(obj.getMerchantIds())) {
            queryParam.in("merchantId", obj.getMerchantIds());
        }
        if (!ObjectUtils.isEmpty(obj.getOrderCode())) {
            queryParam.eq("orderCode", obj.getOrderCode());
        }
        if (!ObjectUtils.isEmpty(obj.getOutOrderCodes())) {
            queryParam.in("outOrderCode", obj.getOutOrderCodes());
        }
        if (!ObjectUtils.isEmpty(obj.getReturnCode())) {
            queryParam.eq("returnCode", obj.getReturnCode());
        }
        // Added for every request, so only NOT_SETTLED rows are returned whatever status was
        // chosen; the NOT_SETTLEMENT branch repeats the same condition.
        queryParam.eq("settlementStatus", RetailSettlementStatusEnum.NOT_SETTLED.getKey());
        queryParam.desc("createTime");
        // 分页查询
        PageHelper.startPage(dto.getCurrentPage().intValue(), dto.getItemsPerPage().intValue());
        Page<RetailOrderCheckPoolVO> dbs = (Page<RetailOrderCheckPoolVO>) list(queryParam);
        PageVO<RetailOrderCheckPoolVO> result = new PageVO<>();
        result.setList(dbs.getResult());
        result.setTotal(dbs.getTotal());
        return result;
    }

    /**
     * 分页查询 - 待结算
     *
     * @param dto
     * @return
     */
    @Override
    public PageVO<RetailOrderCheckPoolVO> queryCheckedDataByModuleListPage(PageRequestVO<RetailOrderCheckPoolDTO> dto) {
        // Paged query for one screen module: most modules read the pool table, but
        // RETURNED_NO_BILL reads returned-order details, so two query objects are built side by
        // side.
        logger.info("listPageCheck pageRequestDTO:{}", JSON.toJSONString(dto));
        QueryParam queryParam = new QueryParam();
        QueryParam queryReturnedOrderDetailParam = new QueryParam();
        // 赋值查询条件
        RetailOrderCheckPoolDTO obj = dto.getObj();
        // Unlike listPage, TRUE_SIDE here includes the agency variant and leaves out
        // RETURNED_NO_BILL, which has its own module reading the returned-detail table.
        Integer moduleType = obj.getmoduleType();
        if (Objects.equals(moduleType, RetailMdtCheckStatusEnum.FALSE_SIDE.getKey())) {
            queryParam.in("checkStatus", Arrays.asList(RetailCheckStatusEnum.NOT_RETURNED_ONLY_THIRD_BILL.getKey(), RetailCheckStatusEnum.NOT_RETURNED.getKey()));
        } else if (Objects.equals(moduleType, RetailMdtCheckStatusEnum.TRUE_SIDE.getKey())) {
            queryParam.in("checkStatus", Arrays.asList(RetailCheckStatusEnum.RETURNED_ONLY_THIRD_BILL.getKey(), RetailCheckStatusEnum.AGENCY_RETURNED_ONLY_THIRD_BILL.getKey()));
        } else if (Objects.equals(moduleType, RetailMdtCheckStatusEnum.CHECK_TRUE.getKey())) {
            queryParam.in("checkStatus", Arrays.asList(RetailCheckStatusEnum.CHECK_CONSISTENT.getKey(), RetailCheckStatusEnum.AGENCY_CHECK_CONSISTENT.getKey()));
        } else if (Objects.equals(moduleType, RetailMdtCheckStatusEnum.NOT_SETTLEMENT.getKey())) {
            queryParam.eq("settlementStatus", RetailSettlementStatusEnum.NOT_SETTLED.getKey());
        } else if (Objects.equals(moduleType, RetailMdtCheckStatusEnum.RETURNED_NO_BILL.getKey())) {
            queryReturnedOrderDetailParam.in("checkStatus", Arrays.asList(RetailCheckStatusEnum.RETURNED_NO_BILL.getKey(), RetailCheckStatusEnum.AGENCY_RETURNED_NO_BILL.getKey()));
        }
        // An explicit check status is added to the same field as any module set above, narrowing
        // the result further.
        if (!ObjectUtils.isEmpty(obj.getCheckStatus())) {
            queryParam.eq("checkStatus", obj.getCheckStatus());
        }
        if (!ObjectUtils.isEmpty(obj.getBillDateStart())) {
            queryParam.gte("billDate", DateUtil.dayStart(obj.getBillDateStart()));
        }
        if (!ObjectUtils.isEmpty(obj.getBillDateEnd())) {
            queryParam.lte("billDate", DateUtil.dayEnd(obj.getBillDateEnd()));
        }
        // Only channel, outOrderCode and isAgent filters are copied to the returned-detail query;
        // the other filters affect the pool query alone.
        if (!ObjectUtils.isEmpty(obj.getChannelCodes())) {
            queryParam.in("channelCode", obj.getChannelCodes());
            queryReturnedOrderDetailParam.in("channelCode", obj.getChannelCodes());
        }
        if (!ObjectUtils.isEmpty(obj.getThirdOrgCodes())) {
            queryParam.in("thirdOrgCode", obj.getThirdOrgCodes());
        }
        if (!ObjectUtils.isEmpty(obj.getMerchantIds())) {
            queryParam.in("merchantId", obj.getMerchantIds());
        }
        if (!ObjectUtils.isEmpty(obj.getOrderCode())) {
            queryParam.eq("orderCode", obj.getOrderCode());
        }
        if (!ObjectUtils.isEmpty(obj.getOutOrderCodes())) {
            queryParam.in("outOrderCode", obj.getOutOrderCodes());
            queryReturnedOrderDetailParam.in("outOrderCode", obj.getOutOrderCodes());
        }
        if (!ObjectUtils.isEmpty(obj.getReturnCode())) {
            queryParam.eq("returnCode", obj.getReturnCode());
        }
        if (!ObjectUtils.isEmpty(obj.getIsAgent())) {
            queryParam.eq("isAgent", obj.getIsAgent());
            queryReturnedOrderDetailParam.eq("isAgent", obj.getIsAgent());
        }
        // maxId and minId act as keyset bounds on id; for example minId 500 gives id greater than
        // 500, sorted ascending by the orderBy below.
        if (!ObjectUtils.isEmpty(obj.getMaxId())) {
            queryParam.lt("id", obj.getMaxId());
        }
        if (!ObjectUtils.isEmpty(obj.getMinId())) {
            queryParam.gt("id", obj.getMinId());
        }
        queryParam.eq("settlementStatus", RetailSettlementStatusEnum.NOT_SETTLED.getKey());
        // Sort is ascending when minId is set and descending otherwise, so paging from minId walks
        // forward and from maxId walks back.
        PageHelper.orderBy(!ObjectUtils.isEmpty(obj.getMinId())?"id asc":"id desc");
        // 分页查询
        PageHelper.startPage(dto.getCurrentPage().intValue(), dto.getItemsPerPage().intValue());
        PageVO<RetailOrderCheckPoolVO> result = new PageVO<>();
        // The returned-detail query carries no settlement status filter; its conditions come only
        // from the module status and the three copied filters.
        if (Objects.equals(moduleType, RetailMdtCheckStatusEnum.RETURNED_NO_BILL.getKey())){
            // 已回款无账单 查询回款明细
            PageHelper.startPage(dto.getCurrentPage().intValue(), dto.getItemsPerPage().intValue());
            Page<RetailImportReturnedOrderDetailVO> dbs = (Page<RetailImportReturnedOrderDetailVO>) retailImportReturnedOrderDetailService.list(queryReturnedOrderDetailParam);
            // Only outOrderCode and channelCode are mapped into pool VOs, so the screen receives
            // one result type; all other fields stay null.
            List<RetailOrderCheckPoolVO> response = dbs.getResult().stream().map(e -> {
               RetailOrderCheckPoolVO rs = new RetailOrderCheckPoolVO();
               rs.setOutOrderCode(e.getOutOrderCode());
               rs.setChannelCode(e.getChannelCode());
               return rs;
            }).collect(Collectors.toList());
            result.setList(response);
            result.setTotal(dbs.getTotal());
        } else {
            // 查询待结算数据
            Page<RetailOrderCheckPoolVO> dbs = (Page<RetailOrderCheckPoolVO>) list(queryParam);
            result.setList(dbs.getResult());
            result.setTotal(dbs.getTotal());
        }
        return result;
    }

    /**
     * 结算
     * @param settlementMonth 结算月份
     */
    @Override
    public void settlement(Integer settlementMonth, String thirdOperator,  String taskCode) {
        // Logs the month, operator and task code; thirdOperator is used only in this log line.
        logger.info("settlementMonth:{},thirdOperator:{}, taskCode:{}", settlementMonth, thirdOperator, taskCode);
        int currentSize = 0;

        // merchantId: code
        Map<Long, String> merchantIdCodeMap = new HashMap<>();

        // 本次结算时间
        Date now = new Date();

        // Counts only rows that had a merchant id and were settled, and is stored on the task
        // after the loop.
        int totalCount = 0;
        // The loop always reads page 1 of 1000. Rows handled in a pass become SETTLED and drop out
        // of the filter, so the next page 1 holds new rows. The loop stops once a pass returns
        // fewer than 1000 rows. Rows without a merchantId are not updated, so they stay
        // NOT_SETTLED; their ids are excluded from every later pass.
        List<Long> noMerchantIds = new ArrayList<>();
        do {
            QueryParam queryParam = new Q().in("checkStatus", new Integer[]{RetailCheckStatusEnum.CHECK_CONSISTENT.getKey(),
                    RetailCheckStatusEnum.AGENCY_CHECK_CONSISTENT.getKey()}).eq("settlementStatus", RetailSettlementStatusEnum.NOT_SETTLED.getKey());
            if (!noMerchantIds.isEmpty()) {
                queryParam.notIn("id", noMerchantIds);
            }
            PageVO<RetailOrderCheckPoolVO> dataList = listPage(queryParam, 1, 1000);
            // Stops when no unsettled consistent rows remain outside the excluded ids.
            if (ObjectUtils.isEmpty(dataList) || CollectionUtil.isEmpty(dataList.getList())) {
                break;
            }
            List<RetailOrderCheckPoolVO> retailOrderCheckPoolVOS = dataList.getList();
            // The page size, counted before rows without a merchant id are removed, decides
            // whether another pass runs.
            currentSize = retailOrderCheckPoolVOS.size();
            // Rows without a merchant id are remembered so the next query skips them rather than
            // fetching them again.
            retailOrderCheckPoolVOS.stream().filter(vo -> ObjectUtils.isEmpty(vo.getMerchantId()))
                    .forEach(vo -> noMerchantIds.add(vo.getId()));
            List<RetailOrderCheckPoolVO> hasMerchantIdOrderCheckPoolVOS = retailOrderCheckPoolVOS.stream()
                    .filter(retailOrderCheckPoolVO -> !ObjectUtils.isEmpty(retailOrderCheckPoolVO.getMerchantId())).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(hasMerchantIdOrderCheckPoolVOS)) {
                totalCount += hasMerchantIdOrderCheckPoolVOS.size();

                // 构建结算明细PO：retail_merchant_settlement_item
                List<RetailMerchantSettlementItemPO> retailMerchantSettlementItemPOS = hasMerchantIdOrderCheckPoolVOS.stream().map(retailOrderCheckPoolVO -> {
                    Long merchantId = retailOrderCheckPoolVO.getMerchantId();
                    if (!merchantIdCodeMap.containsKey(merchantId)) {
                        // A new sequence code is drawn only the first time a merchant appears in
                        // this run.
                        String code = SequenceUtil.getSeqNo("RETAIL_SETTLEMENT_CODE", "");
                        merchantIdCodeMap.put(merchantId, code);
                    }
                    RetailMerchantSettlementItemPO retailMerchantSettlementItemPO = buildSettlementItem(retailOrderCheckPoolVO, settlementMonth, merchantIdCodeMap.get(merchantId));

                    // 构建更新核对状态：retail_order_check_pool
                    retailOrderCheckPoolVO.setSettlementBatchNo(merchantIdCodeMap.get(merchantId));
                    retailOrderCheckPoolVO.setSettlementStatus(RetailSettlementStatusEnum.SETTLED.getKey());
                    retailOrderCheckPoolVO.setSettlementTime(now);
                    retailOrderCheckPoolVO.setUpdateTime(now);
                    return retailMerchantSettlementItemPO;
                }).collect(Collectors.toList());
                // insert结算明细
                BatchInsertParam settlementItemParams = new BatchInsertParam(retailMerchantSettlementItemPOS);
                // Items are inserted before any status change, one row per settled pool row.
                retailMerchantSettlementItemMapper.batchAdd(settlementItemParams);
                logger.info("insert retailMerchantSettlementItem 成功，合计{} 条", retailMerchantSettlementItemPOS.size());
                // update核对结果
                int result = 0;

                // update 核对池结算状态
                result = updateOrderPoolStatus(hasMerchantIdOrderCheckPoolVOS);
                logger.info("update retailOrderCheckPool 成功，合计{} 条", result);

                // update 三方费用汇总表
                result = updateImportThirdAmountStatisticStatus(hasMerchantIdOrderCheckPoolVOS);
                logger.info("update retailImportThirdAmountStatistic 成功，合计{} 条", result);

                // update 已回款明细表
                result = updateReturnOrderDetailStatus(hasMerchantIdOrderCheckPoolVOS);
                logger.info("update retailImportReturnedOrderDetail 成功，合计{} 条", result);

                // update 三方业务账单表
                result = updateThirdBusinessBillStatus(hasMerchantIdOrderCheckPoolVOS);
                logger.info("update retailThirdBusinessBill 成功，合计{} 条", result);

                // update oms业务账单表
                result = updateOmsBusinessBillStatus(hasMerchantIdOrderCheckPoolVOS);
                logger.info("update retailOmsBusinessBill 成功，合计{} 条", result);
            }
        } while (currentSize == 1000);

        logger.info("settlement totalCount:{}", totalCount);
        // 更新任务合计条目
        retailTaskService.updateRetailTaskTotalCount(taskCode, totalCount, now);
        // 渠道月度统计
        channelStatistics(settlementMonth);
        // 渠道合计
        channelTotal(settlementMonth);
        // 商家月度统计
        merchantSettlement(settlementMonth, taskCode);
    }

    /**
     * 渠道月度统计
     *
     * @param settlementMonth
     */
    private void channelStatistics(Integer settlementMonth) {
        // Pages through items grouped for the month with offset and size passed in a map,
        // inserting each non-empty page as statistics rows.
        logger.info("channelStatistics settlementMonth = {}", settlementMonth);
        int index = 0;
        int size = 1000;
        List<RetailMerchantSettlementStatisticsPO> settlementStatisticsPOS;
        do {
            Map<String, Object> params = new HashMap<>();
            params.put("index", index);
            params.put("size", size);
            params.put("settlementMonth", settlementMonth);
            // Each query uses offset index and limit size from the map; for example the offsets
            // run 0, 1000, 2000 until a page comes back empty.
            settlementStatisticsPOS = retailMerchantSettlementItemMapper.selectToSettlementStatistics(params);
            logger.info("channelStatistics selectToSettlementStatistics settlementStatisticsPOS size = {}", settlementStatisticsPOS.size());
            if (!CollectionUtils.isEmpty(settlementStatisticsPOS)) {
                BatchInsertParam staticBatchInsertParams = new BatchInsertParam(settlementStatisticsPOS);
                retailMerchantSettlementStatisticsMapper.batchAdd(staticBatchInsertParams);
            }
            // The offset moves by a full page each time, so a short page is followed by one more
            // query, which returns nothing and ends the loop.
            index += size;
        } while (!CollectionUtils.isEmpty(settlementStatisticsPOS));

    }

    /**
     * 渠道月度合计
     *
     * @param settlementMonth
     */
    private void channelTotal(Integer settlementMonth) {
        // Offset-pages the channel totals for the month and inserts each non-empty page back
        // through the statistics mapper.
        logger.info("channelTotal settlementMonth = {}", settlementMonth);
        int index = 0;
        int size = 1000;
        List<RetailMerchantSettlementStatisticsPO> settlementStatisticsPOS;
        do {
            Map<String, Object> params = new HashMap<>();
            params.put("index", index);
            params.put("size", size);
            params.put("settlementMonth", settlementMonth);
            settlementStatisticsPOS = retailMerchantSettlementStatisticsMapper.selectChannelTotal(params);
            logger.info("channelTotal selectChannelTotal settlementStatisticsPOS size = {}", settlementStatisticsPOS.size());
            if (!CollectionUtils.isEmpty(settlementStatisticsPOS)) {
                BatchInsertParam staticBatchInsertParams = new BatchInsertParam(settlementStatisticsPOS);
                retailMerchantSettlementStatisticsMapper.batchAdd(staticBatchInsertParams);
            }
            index += size;
        } while (!CollectionUtils.isEmpty(settlementStatisticsPOS));
    }

    /**
     * 商家月度统计
     *
     * @param settlementMonth
     */
    private void merchantSettlement(Integer settlementMonth, String batchNo) {
        // Offset-pages merchant settlement rows for the month, sets batchNo on each and inserts
        // them; stops at the first empty page.
        logger.info("merchantSettlement settlementMonth = {} , batchNo= {}" , settlementMonth, batchNo);
        int index = 0;
        int size = 1000;
        List<RetailMerchantSettlementPO> merchantSettlementPOS;
        do {
            Map<String, Object> params = new HashMap<>();
            params.put("index", index);
            params.put("size", size);
            params.put("settlementMonth", settlementMonth);
            merchantSettlementPOS = retailMerchantSettlementStatisticsMapper.selectToMerchantSettlement(params);
            logger.info("merchantSettlement selectToMerchantSettlement merchantSettlementPOS size = {}", merchantSettlementPOS.size());
            if (!CollectionUtils.isEmpty(merchantSettlementPOS)) {
                merchantSettlementPOS.forEach(retailMerchantSettlementPO -> retailMerchantSettlementPO.setBatchNo(batchNo));
                BatchInsertParam settlementBatchInsertParams = new BatchInsertParam(merchantSettlementPOS);
                retailMerchantSettlementMapper.batchAdd(settlementBatchInsertParams);
            }
            index += size;
        } while (!CollectionUtils.isEmpty(merchantSettlementPOS));
    }


    /**
     * 构建结算细项
     *
     * @param retailOrderCheckPoolVO
     * @param code
     * @return
     */
    private RetailMerchantSettlementItemPO buildSettlementItem(RetailOrderCheckPoolVO retailOrderCheckPoolVO, Integer settlementMoth, String code){
        // Copies merchant, store, channel, order and amount fields from a pool row into a
        // settlement item tagged with the merchant's code and the month.
        RetailMerchantSettlementItemPO retailMerchantSettlementItemPO = new RetailMerchantSettlementItemPO();
        retailMerchantSettlementItemPO.setCode(code);
        retailMerchantSettlementItemPO.setIsAgent(retailOrderCheckPoolVO.getIsAgent());
        retailMerchantSettlementItemPO.setMerchantId(retailOrderCheckPoolVO.getMerchantId());
        retailMerchantSettlementItemPO.setMerchantNo(retailOrderCheckPoolVO.getMerchantNo());
        retailMerchantSettlementItemPO.setMerchantName(retailOrderCheckPoolVO.getMerchantName());
        retailMerchantSettlementItemPO.setStoreId(retailOrderCheckPoolVO.getStoreId());
        retailMerchantSettlementItemPO.setThirdOrgCode(retailOrderCheckPoolVO.getThirdOrgCode());
        retailMerchantSettlementItemPO.setChannelCode(retailOrderCheckPoolVO.getChannelCode());
        retailMerchantSettlementItemPO.setChannelName(retailOrderCheckPoolVO.getChannelName());
        // Each item gets its own new Date, not the run's shared time, so item settlement times can
        // differ slightly from the pool rows' settlementTime.
        retailMerchantSettlementItemPO.setSettlementTime(new Date());
        retailMerchantSettlementItemPO.setSettlementMonth(settlementMoth);
        retailMerchantSettlementItemPO.setSettlementAmount(retailOrderCheckPoolVO.getSettlementAmount());

        retailMerchantSettlementItemPO.setOrderCode(retailOrderCheckPoolVO.getOrderCode());
        retailMerchantSettlementItemPO.setOutOrderCode(retailOrderCheckPoolVO.getOutOrderCode());
        retailMerchantSettlementItemPO.setReturnCode(retailOrderCheckPoolVO.getReturnCode());
        retailMerchantSettlementItemPO.setOutReturnCode(retailOrderCheckPoolVO.getOutReturnCode());
        retailMerchantSettlementItemPO.setOrderLogisticsTime(retailOrderCheckPoolVO.getOrderLogisticsTime());
        retailMerchantSettlementItemPO.setOrderType(retailOrderCheckPoolVO.getOrderType());
        retailMerchantSettlementItemPO.setProductAmount(retailOrderCheckPoolVO.getProductAmount());
        retailMerchantSettlementItemPO.setMerchantActivityAmount(retailOrderCheckPoolVO.getMerchantActivityAmount());
        // The pool's serviceAmount is stored as the item's thirdPlatformServiceAmount.
        retailMerchantSettlementItemPO.setThirdPlatformServiceAmount(retailOrderCheckPoolVO.getServiceAmount());
        retailMerchantSettlementItemPO.setTransportAmount(retailOrderCheckPoolVO.getTransportAmount());
        retailMerchantSettlementItemPO.setAgentAmount(retailOrderCheckPoolVO.getAgentAmount());
        retailMerchantSettlementItemPO.setFreight(retailOrderCheckPoolVO.getFreight());
        retailMerchantSettlementItemPO.setPrescribeAmount(retailOrderCheckPoolVO.getPrescribeAmount());
        retailMerchantSettlementItemPO.setOtherAmount(retailOrderCheckPoolVO.getOtherAmount());
        retailMerchantSettlementItemPO.setPackageAmount(retailOrderCheckPoolVO.getPackageAmount());
        retailMerchantSettlementItemPO.setCost(retailOrderCheckPoolVO.getCost());
        retailMerchantSettlementItemPO.setRemark(retailOrderCheckPoolVO.getRemark());
        return retailMerchantSettlementItemPO;
    }

    /**
     * 更新三方业务账单
     *
     * @param retailOrderCheckPoolVOS
     * @return
     */
    private int updateThirdBusinessBillStatus(List<RetailOrderCheckPoolVO> retailOrderCheckPoolVOS) {
        // Collects third bill ids from every row's comma list into a set, so ids shared by several
        // pool rows are updated once.
        Set<Long> thirdBusinessBillIdSet = new HashSet<>();
        for (RetailOrderCheckPoolVO retailOrderCheckPoolVO : retailOrderCheckPoolVOS) {
            String thirdBusinessBillIds = retailOrderCheckPoolVO.getThirdBillIds();
            if (ObjectUtils.isEmpty(thirdBusinessBillIds)) {
                continue;
            }
            // Only parts made entirely of digits are kept; for example "12,abc,12, 15" yields {12}
            // because " 15" has a space; a digit string past the long range makes parseLong throw.
            thirdBusinessBillIdSet.addAll(Stream.of(thirdBusinessBillIds.split(",")).filter(StringUtil::isNumeric).mapToLong(Long::parseLong).mapToObj(x -> x).collect(Collectors.toList()));
        }
        // Returns 0 without a database call when no row links a valid third bill id.
        if (CollectionUtils.isEmpty(thirdBusinessBillIdSet)) {
            logger.warn("三方结算账单没有需要结算的记录");
            return 0;
        }
        // The first row supplies status and time for all ids, which holds because the settlement
        // loop sets the same values on every row; the list is non-empty since the id set is.
        RetailOrderCheckPoolVO retailOrderCheckPoolVO = retailOrderCheckPoolVOS.get(0);
        return retailThirdBusinessBillMapper.batchUpdateSettlementStatus(thirdBusinessBillIdSet, retailOrderCheckPoolVO.getSettlementStatus(), retailOrderCheckPoolVO.getSettlementTime());
    }

    /**
     * 更新OMS业务账单
     *
     * @param retailOrderCheckPoolVOS
     * @return
     */
    private int updateOmsBusinessBillStatus(List<RetailOrderCheckPoolVO> retailOrderCheckPoolVOS) {
        // Same collection as the third bills, over platformBillIds, with the same digit-only
        // filtering and de-duplication.
        Set<Long> omsBusinessBillIdSet = new HashSet<>();
        for (RetailOrderCheckPoolVO retailOrderCheckPoolVO : retailOrderCheckPoolVOS) {
            String platformBillIds = retailOrderCheckPoolVO.getPlatformBillIds();
            if (ObjectUtils.isEmpty(platformBillIds)) {
                continue;
            }
            omsBusinessBillIdSet.addAll(Stream.of(platformBillIds.split(",")).filter(StringUtil::isNumeric).mapToLong(Long::parseLong).mapToObj(x -> x).collect(Collectors.toList()));
        }
        if (CollectionUtils.isEmpty(omsBusinessBillIdSet)) {
            logger.warn("oms业务账单没有需要结算的记录");
            return 0;
        }
        // Status and time come from the first row, equal for all rows in a settlement pass.
        RetailOrderCheckPoolVO retailOrderCheckPoolVO = retailOrderCheckPoolVOS.get(0);
        return retailOmsBusinessBillMapper.batchUpdateSettlementStatus(omsBusinessBillIdSet, retailOrderCheckPoolVO.getSettlementStatus(), retailOrderCheckPoolVO.getSettlementTime());
    }

    /**
     * 更新回款明细
     *
     * @param retailOrderCheckPoolVOS
     * @return
     */
    private int updateReturnOrderDetailStatus(List<RetailOrderCheckPoolVO> retailOrderCheckPoolVOS) {
        // Each pool row links at most one returned detail; null ids are dropped and duplicates
        // collapse in the set.
        Set<Long> returnedBillIdSet = retailOrderCheckPoolVOS.stream().map(RetailOrderCheckPoolVO::getReturnedBillId).filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(returnedBillIdSet)) {
            logger.warn("回款明细没有需要结算的记录");
            return 0;
        }
        RetailOrderCheckPoolVO retailOrderCheckPoolVO = retailOrderCheckPoolVOS.get(0);
        return retailImportReturnedOrderDetailMapper.batchUpdateSettlementStatus(returnedBillIdSet, retailOrderCheckPoolVO.getSettlementStatus(), retailOrderCheckPoolVO.getSettlementTime());
    }

    /**
     * 更新三方费用汇总
     *
     * @param retailOrderCheckPoolVOS
     * @return
     */
    private int updateImportThirdAmountStatisticStatus(List<RetailOrderCheckPoolVO> retailOrderCheckPoolVOS) {
        // Each pool row links at most one third-amount statistic; empty ids are dropped before the
        // update.
        Set<Long> thirdAmountIdSet = retailOrderCheckPoolVOS.stream().map(RetailOrderCheckPoolVO::getThirdAmountId).filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(thirdAmountIdSet)) {
            logger.warn("三方费用汇总没有需要结算的记录");
            return 0;
        }
        RetailOrderCheckPoolVO retailOrderCheckPoolVO = retailOrderCheckPoolVOS.get(0);
        return retailImportThirdAmountStatisticMapper.batchUpdateSettlementStatus(thirdAmountIdSet, retailOrderCheckPoolVO.getSettlementStatus(), retailOrderCheckPoolVO.getSettlementTime());
    }

    /**
     * update 核对单结算状态
     *
     * @param retailOrderCheckPoolVOS
     */
    private int updateOrderPoolStatus(List<RetailOrderCheckPoolVO> retailOrderCheckPoolVOS) {
        // Writes only batch code, settlement status, settlement time and update time, matching
        // rows on id; other VO fields are not written.
        BatchUpdateParam updateOrderPoolParam = new BatchUpdateParam(retailOrderCheckPoolVOS)
                .withUpdateFields("settlementBatchNo", "settlementStatus", "settlementTime", "updateTime").eqField("id");
        return mapper.batchUpdate(updateOrderPoolParam);
    }

    /**
     * 构建核对池转移PO
     * @param retailOrderCheckPoolVO
     * @param dto
     * @param date
     * @return
     */
    private RetailOrderCheckPoolPO buildOrderCheckPoolPOFromCheckPoolWithTransfer(RetailOrderCheckPoolVO retailOrderCheckPoolVO, RetailBatchTransferDTO dto, Date date) {
        // Builds the pool update for a transfer and keeps the link ids so the linked builders can
        // derive their rows from this PO.
        RetailOrderCheckPoolPO po = new RetailOrderCheckPoolPO();
        po.setId(retailOrderCheckPoolVO.getId());
        po.setThirdBillIds(retailOrderCheckPoolVO.getThirdBillIds());
        po.setPlatformBillIds(retailOrderCheckPoolVO.getPlatformBillIds());
        po.setThirdAmountId(retailOrderCheckPoolVO.getThirdAmountId());
        po.setReturnedBillId(retailOrderCheckPoolVO.getReturnedBillId());
        // The request remark is written both as transformRemark, updated only on the pool table,
        // and as remark, which is copied to every linked record.
        po.setTransformRemark(dto.getRemark());
        po.setRemark(dto.getRemark());
        po.setTransformTime(date);
        if (RetailTransferEnum.SETTLEMENT.equals(RetailTransferEnum.getEnum(dto.getType()))) {
            // For SETTLEMENT, a non-agent row becomes CHECK_CONSISTENT and an agent row
            // AGENCY_CHECK_CONSISTENT; an isAgent value matching neither leaves checkStatus null.
            if (RetailIsAgentEnum.FALSE_AGENT.equals(RetailIsAgentEnum.getEnum(retailOrderCheckPoolVO.getIsAgent()))) {
                po.setCheckStatus(RetailCheckStatusEnum.CHECK_CONSISTENT.getKey());
            } else if (RetailIsAgentEnum.TRUE_AGENT.equals(RetailIsAgentEnum.getEnum(retailOrderCheckPoolVO.getIsAgent()))) {
                po.setCheckStatus(RetailCheckStatusEnum.AGENCY_CHECK_CONSISTENT.getKey());
            }
            po.setCheckTime(date);
            po.setSettlementStatus(RetailSettlementStatusEnum.NOT_SETTLED.getKey());
        } else if (RetailTransferEnum.LIQUIDATION.equals(RetailTransferEnum.getEnum(dto.getType()))){
            po.setSettlementStatus(RetailSettlementStatusEnum.LIQUIDATED.getKey());
            po.setSettlementTime(date);
        }
        po.setUpdateTime(date);
        return po;
    }

    /**
     * Returns null when the pool row has no third-amount link; the caller filters these out before
     * updating.
     */
    private RetailImportThirdAmountStatisticPO buildThirdAmountStatisticPOFromCheckPoolWithTransfer(RetailOrderCheckPoolPO retailOrderCheckPoolPO, Integer type) {
        if (ObjectUtils.isEmpty(retailOrderCheckPoolPO.getThirdAmountId())) {
            return null;
        }
        RetailImportThirdAmountStatisticPO po = new RetailImportThirdAmountStatisticPO();
        po.setId(retailOrderCheckPoolPO.getThirdAmountId());
        po.setRemark(retailOrderCheckPoolPO.getRemark());
        po.setTransformTime(retailOrderCheckPoolPO.getTransformTime());
        // SETTLEMENT sets NOT_SETTLED directly rather than copying it, which matches the value the
        // pool PO holds for that type.
        if (RetailTransferEnum.SETTLEMENT.equals(RetailTransferEnum.getEnum(type))) {
            po.setCheckStatus(retailOrderCheckPoolPO.getCheckStatus());
            po.setCheckTime(retailOrderCheckPoolPO.getCheckTime());
            po.setSettlementStatus(RetailSettlementStatusEnum.NOT_SETTLED.getKey());
        } else if (RetailTransferEnum.LIQUIDATION.equals(RetailTransferEnum.getEnum(type))) {
            po.setSettlementStatus(RetailSettlementStatusEnum.LIQUIDATED.getKey());
            po.setSettlementTime(retailOrderCheckPoolPO.getSettlementTime());
        }
        po.setUpdateTime(retailOrderCheckPoolPO.getUpdateTime());
        return po;
    }

    /**
     * Returns null without a returned-bill link; otherwise copies status, times and remark from
     * the pool PO according to the transfer type.
     */
    private RetailImportReturnedOrderDetailPO buildReturnedOrderDetailPOFromCheckPoolWithTransfer(RetailOrderCheckPoolPO retailOrderCheckPoolPO, Integer type) {
        if (ObjectUtils.isEmpty(retailOrderCheckPoolPO.getReturnedBillId())) {
            return null;
        }
        RetailImportReturnedOrderDetailPO po = new RetailImportReturnedOrderDetailPO();
        po.setId(retailOrderCheckPoolPO.getReturnedBillId());
        po.setRemark(retailOrderCheckPoolPO.getRemark());
        po.setTransformTime(retailOrderCheckPoolPO.getTransformTime());
        if (RetailTransferEnum.SETTLEMENT.equals(RetailTransferEnum.getEnum(type))) {
            po.setCheckStatus(retailOrderCheckPoolPO.getCheckStatus());
            po.setCheckTime(retailOrderCheckPoolPO.getCheckTime());
            po.setSettlementStatus(retailOrderCheckPoolPO.getSettlementStatus());
        } else if (RetailTransferEnum.LIQUIDATION.equals(RetailTransferEnum.getEnum(type))) {
            po.setSettlementStatus(retailOrderCheckPoolPO.getSettlementStatus());
            po.setSettlementTime(retailOrderCheckPoolPO.getSettlementTime());
        }
        po.setUpdateTime(retailOrderCheckPoolPO.getUpdateTime());
        return po;
    }

    /**
     * Returns one OMS bill update per numeric id in platformBillIds; non-numeric parts are skipped
     * and repeated ids are not merged.
     */
    private List<RetailOmsBusinessBillPO> buildOmsBusinessBillPOFromCheckPoolWithTransfer(RetailOrderCheckPoolPO retailOrderCheckPoolPO, Integer type) {
        String platformBillIds = retailOrderCheckPoolPO.getPlatformBillIds();
        if (ObjectUtils.isEmpty(platformBillIds)) {
            return Collections.emptyList();
        }
        return Stream.of(platformBillIds.split(",")).filter(StringUtil::isNumeric).mapToLong(Long::parseLong)
                .mapToObj(x -> {
                    RetailOmsBusinessBillPO po = new RetailOmsBusinessBillPO();
                    po.setId(x);
                    po.setRemark(retailOrderCheckPoolPO.getRemark());
                    po.setTransformTime(retailOrderCheckPoolPO.getTransformTime());
                    if (RetailTransferEnum.SETTLEMENT.equals(RetailTransferEnum.getEnum(type))) {
                        po.setCheckStatus(retailOrderCheckPoolPO.getCheckStatus());
                        po.setCheckTime(retailOrderCheckPoolPO.getCheckTime());
                        po.setSettlementStatus(retailOrderCheckPoolPO.getSettlementStatus());
                    } else if (RetailTransferEnum.LIQUIDATION.equals(RetailTransferEnum.getEnum(type))) {
                        po.setSettlementStatus(retailOrderCheckPoolPO.getSettlementStatus());
                        po.setSettlementTime(retailOrderCheckPoolPO.getSettlementTime());
                    }
                    po.setUpdateTime(retailOrderCheckPoolPO.getUpdateTime());
                    return po;
                }).collect(Collectors.toList());
    }

    /**
     * Same derivation over thirdBillIds, producing third-party bill updates that carry the pool
     * PO's status, times and remark.
     */
    private List<RetailThirdBusinessBillPO> buildThirdBusinessBillPOFromCheckPoolWithTransfer(RetailOrderCheckPoolPO retailOrderCheckPoolPO, Integer type) {
        String thirdBillIds = retailOrderCheckPoolPO.getThirdBillIds();
        if (ObjectUtils.isEmpty(thirdBillIds)) {
            return Collections.emptyList();
        }
        return Stream.of(thirdBillIds.split(",")).filter(StringUtil::isNumeric).mapToLong(Long::parseLong)
                .mapToObj(x -> {
                    RetailThirdBusinessBillPO po = new RetailThirdBusinessBillPO();
                    po.setId(x);
                    po.setRemark(retailOrderCheckPoolPO.getRemark());
                    po.setTransformTime(retailOrderCheckPoolPO.getTransformTime());
                    if (RetailTransferEnum.SETTLEMENT.equals(RetailTransferEnum.getEnum(type))) {
                        po.setCheckStatus(retailOrderCheckPoolPO.getCheckStatus());
                        po.setCheckTime(retailOrderCheckPoolPO.getCheckTime());
                        po.setSettlementStatus(retailOrderCheckPoolPO.getSettlementStatus());
                    } else if (RetailTransferEnum.LIQUIDATION.equals(RetailTransferEnum.getEnum(type))) {
                        po.setSettlementStatus(retailOrderCheckPoolPO.getSettlementStatus());
                        po.setSettlementTime(retailOrderCheckPoolPO.getSettlementTime());
                    }
                    po.setUpdateTime(retailOrderCheckPoolPO.getUpdateTime());
                    return po;
                }).collect(Collectors.toList());
    }

    /**
     * Stand-alone entry point that splits a null list with ListUtil, prints the group count and
     * items, then prints the size of a list filled from an empty collection.
     */
    public static void main(String[] args) {
        List<String> list = null;
        List<List<String>> temp = ListUtil.split(list, 1);

        System.out.println(temp.size());
        for(List<String> group : temp){
            for(String item : group){
                System.out.println(item);
            }
        }

        list = new ArrayList<>();
        list.addAll(Collections.emptyList());
        System.out.println(list.size());
    }

}
