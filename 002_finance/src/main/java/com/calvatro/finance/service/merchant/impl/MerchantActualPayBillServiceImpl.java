/*
 * Turns imported actual-payment flows into merchant actual-pay bills and feeds those bills into
 * the merchant check pool for reconciliation. generateMerchantActualPayBill reads flows in a time
 * window page by page, builds bills for accepted business types, and links each one to a
 * receivable note's order code where one matches. It then inserts only bills not already stored
 * for that flow and writes the order code back to the flows. compensateActualPayBill reruns the
 * order-code matching for older flows and updates existing bills by flow id, while
 * actualBillIntoPool merges a day's to-check bills into new or existing pools and
 * syncOrderCodeToPool pushes order codes from UNDO-flagged bills onto their pools. Every loop
 * pages with an id cursor in pages of 4000 rows and stops on a short or empty page.
 */
package com.calvatro.finance.service.merchant.impl;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.merchant.ActualPayFlowMapper;
import com.calvatro.finance.business.mapper.merchant.MerchantActualPayBillMapper;
import com.calvatro.finance.business.mapper.merchant.MerchantCheckPoolMapper;
import com.calvatro.finance.business.mapper.merchant.MerchantReceivableNotesMapper;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.merchant.MerchantCheckStatusEnum;
import com.calvatro.finance.model.enums.merchant.MerchantPayMethodEnum;
import com.calvatro.finance.model.enums.merchant.SnapshotTypeEnum;
import com.calvatro.finance.model.enums.merchant.SyncOrderFlagEnum;
import com.calvatro.finance.model.po.bill.ActualPayFlowPO;
import com.calvatro.finance.model.po.merchant.MerchantActualPayBillPO;
import com.calvatro.finance.model.po.merchant.MerchantCheckPoolPO;
import com.calvatro.finance.model.po.merchant.MerchantReceivableNotesPO;
import com.calvatro.finance.model.vo.merchant.MerchantActualPayBillVO;
import com.calvatro.finance.process.task.merchant.MerchantBaseDataTaskParamDTO;
import com.calvatro.finance.process.task.merchant.MerchantInfoDTO;
import com.calvatro.finance.service.merchant.MerchantActualPayBillService;
import com.calvatro.finance.service.merchant.MerchantCheckPoolService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * <p>商户实际支付流水表 服务实现类</p>
 */
@Service
public class MerchantActualPayBillServiceImpl
        extends OdyEntityService<MerchantActualPayBillPO, MerchantActualPayBillVO, PageQueryArgs, QueryArgs, MerchantActualPayBillMapper>
        implements MerchantActualPayBillService {

    /**
     * Used for this class's own bill queries and returned by getMapper to the base entity service.
     */
    @Resource
    private MerchantActualPayBillMapper merchantActualPayBillMapper;

    @Resource
    private MerchantCheckPoolMapper merchantCheckPoolMapper;

    @Resource
    private MerchantReceivableNotesMapper merchantReceivableNotesMapper;

    @Resource
    private ActualPayFlowMapper actualPayFlowMapper;

    /**
     * Evaluates pool check status and fills receivable and receipt check info on pools before they
     * are written.
     */
    @Resource
    private MerchantCheckPoolService merchantCheckPoolService;

    @Override
    protected MerchantActualPayBillMapper getMapper() {
        return merchantActualPayBillMapper;
    }

    @Override
    public void generateMerchantActualPayBill(MerchantBaseDataTaskParamDTO dto) {
        // The window spans from the start of the task's start date to the end of its end date, so
        // both days are fully included.
        ActualPayFlowDTO actualPayFlowDTO = new ActualPayFlowDTO();
        actualPayFlowDTO.setStartTime(FinDateUtils.getStartTime(dto.getStartDate()));
        actualPayFlowDTO.setEndTime(FinDateUtils.getEndTime(dto.getEndDate()));
        // The page size must equal the 4000 in the loop condition; otherwise the loop stops after
        // the first page.
        actualPayFlowDTO.setItemsPerPage(4000);
        MerchantInfoDTO merchantInfoDTO = dto.getMerchantInfoDTO();
        // The id cursor starts at 0 and moves to the last id of each page, so every page continues
        // after the previous one.
        Long maxId = 0L;
        int listSize = 0;
        do {
            actualPayFlowDTO.setMaxId(maxId);
            logger.info("flowInMerchantActualPayBill maxId:{}, listSize:{}", maxId, listSize);
            List<ActualPayFlowPO> actualPayFlowPOS = actualPayFlowMapper.query(actualPayFlowDTO);
            if (CollectionUtils.isEmpty(actualPayFlowPOS)) {
                logger.warn("flowInMerchantActualPayBill actualPayFlowPOS is empty");
                // Because the loop only repeats after a full page, a total that is an exact
                // multiple of 4000 ends here on the following empty page.
                return;
            }
            listSize = actualPayFlowPOS.size();
            // Taking the last row's id as the cursor requires the flow query to return rows
            // ordered by ascending id.
            maxId = actualPayFlowPOS.get(listSize - 1).getId();
            // Only non-empty outer order codes become match keys; flows without one can still get
            // a bill but find no note.
            Set<String> outOrderCodeSet = actualPayFlowPOS.stream().filter(x -> !ObjectUtils.isEmpty(x.getOutOrderCode()))
                    .map(ActualPayFlowPO::getOutOrderCode).collect(Collectors.toSet());

            List<Map<String, MerchantReceivableNotesPO>> matchOrderListByOutOrderCodes = getMatchOrderListByOutOrderCodes(outOrderCodeSet);

            List<ActualPayFlowPO> updatePayFlowOrderCodeList = new ArrayList<>();
            List<MerchantActualPayBillPO> actualPayBillPOList = new ArrayList<>(listSize);
            Date now = new Date();
            for (ActualPayFlowPO actualPayFlowPO : actualPayFlowPOS) {
                if (ObjectUtils.isEmpty(actualPayFlowPO)) {
                    continue;
                }
                // A null bill means the flow's business type was filtered out; its order code is
                // still matched and written back to the flow below.
                MerchantActualPayBillPO bill = buildByFlow(actualPayFlowPO, now, merchantInfoDTO);
                // The flow's merchantOrderNo is looked up in the four maps in order, and the first
                // hit supplies the order code.
                MerchantReceivableNotesPO notes = getMerchantReceivableNotesPOByMerchantOrderNo(actualPayFlowPO.getMerchantOrderNo(), matchOrderListByOutOrderCodes);
                if (!ObjectUtils.isEmpty(notes)) {
                    actualPayFlowPO.setOrderCode(notes.getOrderCode());
                    actualPayFlowPO.setUpdateTime(now);
                    updatePayFlowOrderCodeList.add(actualPayFlowPO);
                    if (bill != null) {
                        fillBillOrderCodeByReceivableNotes(bill, notes, now);
                    }
                }
                actualPayBillPOList.add(bill);
                // Removes the nulls added for filtered flows, so the list handed to insertion
                // holds only built bills.
                actualPayBillPOList = actualPayBillPOList.stream().filter(Objects::nonNull).collect(Collectors.toList());
            }
            // Chunks of 1000 bound the size of the IN list in the duplicate check and of each
            // insert.
            List<List<MerchantActualPayBillPO>> temp = ListUtil.split(actualPayBillPOList, 1000);
            for (List<MerchantActualPayBillPO> insertList : temp) {
                Set<Long> refPayFlowIdList = insertList.stream().map(MerchantActualPayBillPO::getRefPayFlowId).collect(Collectors.toSet());
                logger.info("要添加的条数为{}",refPayFlowIdList.size());
                // Finds bills already stored for these flow ids, so rerunning an overlapping
                // window does not insert a second bill per flow; for example, if 200 of 1000 are
                // present, 800 are inserted.
                List<MerchantActualPayBillPO> dateList = merchantActualPayBillMapper.list(new Q("refPayFlowId")
                        .in("refPayFlowId", refPayFlowIdList).selectAll());
                Set<Long> repeatNoList = dateList.stream().map(MerchantActualPayBillPO::getRefPayFlowId).collect(Collectors.toSet());
                logger.info("重复的的条数为{}",repeatNoList.size());
                insertList = insertList.stream().filter(s->!repeatNoList.contains(s.getRefPayFlowId())).collect(Collectors.toList());
                logger.info("实际添加的条数为{}",insertList.size());
                // Each chunk is added with its own call, so an earlier chunk stays written if a
                // later one fails.
                batchAddWithTx(insertList);
            }

            logger.info("generateMerchantActualPayBill updateOrderCodeListTemp size:{}", updatePayFlowOrderCodeList.size());
            // Flows are updated after the bill inserts, matched by id, and only orderCode and
            // updateTime are written.
            List<List<ActualPayFlowPO>> updateOrderCodeListTemp = ListUtil.split(updatePayFlowOrderCodeList, 1000);
            for (List<ActualPayFlowPO> updateList : updateOrderCodeListTemp) {
                actualPayFlowMapper.batchUpdate(new BatchUpdateParam(updateList)
                        .withUpdateFields("orderCode", "updateTime")
                        .eqField("id"));
            }
        } while (4000 == listSize);
    }

    /**
     * 用外部单号分别匹配应收单据的outOrderCode、paymentNo、refundVoucher、thirdReturnOrderCode，
     * 按此顺序返回各自以匹配字段为键的映射
     */
    private List<Map<String, MerchantReceivableNotesPO>> getMatchOrderListByOutOrderCodes(Set<String> outOrderCodes) {
        // With no codes there is nothing to query, and an empty list makes every later lookup
        // return null.
        if (CollectionUtils.isEmpty(outOrderCodes)) {
            return Collections.emptyList();
        }
        List<Map<String, MerchantReceivableNotesPO>> result = new ArrayList<>();
        // Each query selects only the match column and orderCode, so the returned notes carry just
        // those two values, which is all the callers read.
        List<MerchantReceivableNotesPO> outOrderCodeReceivableNotesList = merchantReceivableNotesMapper.list(new Q("outOrderCode","orderCode")
                .in("outOrderCode", outOrderCodes));
        // When several notes share a key, the merge function keeps the first one the query
        // returned.
        Map<String, MerchantReceivableNotesPO> outOrderCodeReceivableNotesMap = outOrderCodeReceivableNotesList.stream()
                .collect(Collectors.toMap(MerchantReceivableNotesPO::getOutOrderCode, Function.identity(), (o1, o2) -> o1));
        result.add(outOrderCodeReceivableNotesMap);

        List<MerchantReceivableNotesPO> paymentNoReceivableNotesList = merchantReceivableNotesMapper.list(new Q("paymentNo","orderCode")
                .in("paymentNo", outOrderCodes));
        Map<String, MerchantReceivableNotesPO> paymentNoReceivableNotesMap = paymentNoReceivableNotesList.stream()
                .collect(Collectors.toMap(MerchantReceivableNotesPO::getPaymentNo, Function.identity(), (o1, o2) -> o1));
        result.add(paymentNoReceivableNotesMap);

        List<MerchantReceivableNotesPO> refundVoucherReceivableNotesList = merchantReceivableNotesMapper.list(new Q("refundVoucher","orderCode")
                .in("refundVoucher", outOrderCodes));
        Map<String, MerchantReceivableNotesPO> refundVoucherReceivableNotesMap = refundVoucherReceivableNotesList.stream()
                .collect(Collectors.toMap(MerchantReceivableNotesPO::getRefundVoucher, Function.identity(), (o1, o2) -> o1));
        result.add(refundVoucherReceivableNotesMap);

        List<MerchantReceivableNotesPO> thirdReturnOrderCodeReceivableNotesList = merchantReceivableNotesMapper.list(new Q("thirdReturnOrderCode","orderCode")
                .in("thirdReturnOrderCode", outOrderCodes));
        Map<String, MerchantReceivableNotesPO> thirdReturnOrderCodeReceivableNotesMap = thirdReturnOrderCodeReceivableNotesList.stream()
                .collect(Collectors.toMap(MerchantReceivableNotesPO::getThirdReturnOrderCode, Function.identity(), (o1, o2) -> o1));
        result.add(thirdReturnOrderCodeReceivableNotesMap);
        // The list holds four maps in a fixed order, and that order is the lookup priority.
        return result;
    }

    @Override
    public void compensateActualPayBill() {
        // Flows up to the end of the day two days before today are scanned, with no start time, so
        // a run on day D covers every flow through the end of day D−2; hasOrderCode is passed as
        // false to the flow query.
        DateTime endDate = DateUtil.endOfDay(DateUtil.offsetDay(new Date(), -2));
        ActualPayFlowDTO actualPayFlowDTO = new ActualPayFlowDTO();
        actualPayFlowDTO.setEndTime(endDate);
        actualPayFlowDTO.setItemsPerPage(4000);
        actualPayFlowDTO.setHasOrderCode(false);
        Long maxId = 0L;
        int listSize = 0;
        do {
            actualPayFlowDTO.setMaxId(maxId);
            logger.info("flowInMerchantActualPayBill maxId:{}, listSize:{}", maxId, listSize);
            List<ActualPayFlowPO> actualPayFlowPOS = actualPayFlowMapper.query(actualPayFlowDTO);
            if (CollectionUtils.isEmpty(actualPayFlowPOS)) {
                logger.warn("flowInMerchantActualPayBill actualPayFlowPOS is empty");
                return;
            }
            listSize = actualPayFlowPOS.size();
            maxId = actualPayFlowPOS.get(listSize - 1).getId();
            Set<String> outOrderCodeSet = actualPayFlowPOS.stream().filter(x -> !ObjectUtils.isEmpty(x.getOutOrderCode()))
                    .map(ActualPayFlowPO::getOutOrderCode).collect(Collectors.toSet());

            List<Map<String, MerchantReceivableNotesPO>> matchOrderListByOutOrderCodes = getMatchOrderListByOutOrderCodes(outOrderCodeSet);

            List<ActualPayFlowPO> updatePayFlowOrderCodeList = new ArrayList<>();
            List<MerchantActualPayBillPO> actualPayBillPOList = new ArrayList<>(listSize);
            Date now = new Date();
            for (ActualPayFlowPO actualPayFlowPO : actualPayFlowPOS) {
                // Here the match key is the flow's outOrderCode, whereas bill generation looks up
                // by merchantOrderNo.
                MerchantReceivableNotesPO notes = getMerchantReceivableNotesPOByMerchantOrderNo(actualPayFlowPO.getOutOrderCode(), matchOrderListByOutOrderCodes);
                if (!ObjectUtils.isEmpty(notes)) {
                    actualPayFlowPO.setOrderCode(notes.getOrderCode());
                    actualPayFlowPO.setUpdateTime(now);
                    updatePayFlowOrderCodeList.add(actualPayFlowPO);
                    // The bill carries only refPayFlowId plus the fields set from the note; no
                    // bill is created, so a flow without a stored bill changes only the flow row.
                    MerchantActualPayBillPO bill = new MerchantActualPayBillPO();
                    bill.setRefPayFlowId(actualPayFlowPO.getId());
                    fillBillOrderCodeByReceivableNotes(bill, notes, now);
                    actualPayBillPOList.add(bill);
                }
            }

            // A page with no match skips both updates, but the loop still moves to the next page
            // if this one was full.
            if (CollectionUtils.isEmpty(actualPayBillPOList)) {
                logger.warn("compensateActualPayFlow no data to compensate!");
            } else {
                List<List<MerchantActualPayBillPO>> temp = ListUtil.split(actualPayBillPOList, 1000);
                for (List<MerchantActualPayBillPO> insertList : temp) {
                    // Only the four listed fields are written, matched by refPayFlowId, so the
                    // other columns of stored bills stay unchanged.
                    BatchUpdateParam batchBeginUpdateParam = new BatchUpdateParam(insertList)
                            .withUpdateFields("orderCode", "syncOrderFlag", "syncTime", "updateTime")
                            .eqField("refPayFlowId");
                    merchantActualPayBillMapper.batchUpdate(batchBeginUpdateParam);
                }

                logger.info("compensateActualPayBill updateOrderCodeListTemp size:{}", updatePayFlowOrderCodeList.size());
                List<List<ActualPayFlowPO>> updatePayFlowOrderCodeListTemp = ListUtil.split(updatePayFlowOrderCodeList, 1000);
                for (List<ActualPayFlowPO> updateList : updatePayFlowOrderCodeListTemp) {
                    actualPayFlowMapper.batchUpdate(new BatchUpdateParam(updateList)
                            .withUpdateFields("orderCode", "updateTime")
                            .eqField("id"));
                }
            }
        } while (4000 == listSize);
    }

    @Override
    public void actualBillIntoPool(Date billDate, String checkCode) {
        logger.info("actualBillIntoPool billDate:{}", billDate);
        // Pages through one bill day by id cursor; a bill is read only once per run even if
        // processing changes its status.
        Long maxId = 0L;
        int currentSize;

        do {
            // Selects to-check bills whose billDate falls on the given day and whose id is past
            // the cursor.
            QueryParam queryParam = new Q()
                    .gte("billDate", FinDateUtils.getStartTime(billDate))
                    .lte("billDate", FinDateUtils.getEndTime(billDate))
                    .eq("checkStatus", MerchantCheckStatusEnum.TO_CHECK.getKey())
                    .gt("id", maxId);
            // PageHelper applies to the next query only, so startPage and orderBy must come right
            // before list; false skips the total-count query, and ascending id order makes the
            // last row the cursor.
            PageHelper.startPage(1, 4000, false);
            PageHelper.orderBy("id asc");
            List<MerchantActualPayBillPO> list = merchantActualPayBillMapper.list(queryParam);
            if (CollectionUtil.isEmpty(list)) {
                return;
            }
            currentSize = list.size();
            maxId = list.get(currentSize - 1).getId();
            logger.info("actualBillIntoPool list size:{}, maxId:{}", currentSize, maxId);
            batchActualBillIntoPool(billDate, list, checkCode);
        } while (currentSize == 4000);
    }

    @Override
    public void syncOrderCodeToPool() {
        logger.info("syncOrderCodeToPool start");
        Long maxId = 0L;
        int currentSize;
        do {
            // UNDO is the flag set when a bill received an order code that has not yet been pushed
            // to its pool.
            QueryParam queryParam = new Q().eq("syncOrderFlag", SyncOrderFlagEnum.UNDO.getKey()).gt("id", maxId);
            PageHelper.startPage(1, 4000, false);
            PageHelper.orderBy("id asc");
            List<MerchantActualPayBillPO> list = merchantActualPayBillMapper.list(queryParam);
            if (CollectionUtil.isEmpty(list)) {
                return;
            }
            currentSize = list.size();
            maxId = list.get(currentSize - 1).getId();
            logger.info("syncOrderCodeToPool list size:{}, maxId:{}", currentSize, maxId);
            batchOrderCodeToPool(list);
        } while (currentSize == 4000);
    }

    private void batchOrderCodeToPool(List<MerchantActualPayBillPO> merchantActualPayBillPOS) {
        Date now = new Date();
        // Bill ids are turned into strings because the pool stores its bill ids as a comma-joined
        // string; an IN match on equality only finds pools whose list is exactly one id.
        List<String> ids = merchantActualPayBillPOS.stream().map(x -> x.getId().toString()).collect(Collectors.toList());
        QueryParam queryParam = new QueryParam().in("actualPayBillIds", ids);
        List<MerchantCheckPoolPO> merchantCheckPoolPOS = merchantCheckPoolMapper.list(queryParam);
        logger.info("batchOrderCodeToPool merchantCheckPoolPOS size:{}", merchantCheckPoolPOS.size());
        // Returning here skips the flag update, so these bills stay UNDO and are read again by the
        // next run.
        if (CollectionUtil.isEmpty(merchantCheckPoolPOS)) {
            return;
        }
        Map<Long, MerchantActualPayBillPO> merchantActualPayBillPOMap = merchantActualPayBillPOS.stream()
                .collect(Collectors.toMap(x -> x.getId(), Function.identity()));
        List<MerchantActualPayBillPO> actualPayBillPOListToUpdate = new ArrayList<>();
        merchantCheckPoolPOS.forEach(merchantCheckPoolPO -> {
            MerchantActualPayBillPO merchantActualPayBillPO =
                    merchantActualPayBillPOMap.get(Long.parseLong(merchantCheckPoolPO.getActualPayBillIds()));
            merchantCheckPoolPO.setOrderCode(merchantActualPayBillPO.getOrderCode());
            merchantCheckPoolPO.setUpdateTime(now);
            // Only bills that have a pool are collected, so bills without one keep the UNDO flag.
            actualPayBillPOListToUpdate.add(merchantActualPayBillPO);
        });
        // Bill flags are updated before the pool rows; if the pool update fails, the bills are
        // already marked.
        merchantActualPayBillMapper.updateSyncOrderFlag(actualPayBillPOListToUpdate.stream().
                map(x -> x.getId()).collect(Collectors.toList()), now);
        BatchUpdateParam poolParam = new BatchUpdateParam(merchantCheckPoolPOS)
                .withUpdateFields("orderCode", "updateTime")
                .eqField("id");
        merchantCheckPoolMapper.batchUpdate(poolParam);

    }

    private void batchActualBillIntoPool(Date billDate, List<MerchantActualPayBillPO> actualPayBillPOList, String checkCode) {
        logger.info("batchActualBillIntoPool billDate = {} receiptBillPOS size = {} ", billDate, actualPayBillPOList.size());
        List<MerchantCheckPoolPO> checkPoolPOSToAdd = new ArrayList<>();
        List<MerchantCheckPoolPO> checkPoolPOSToUpdate = new ArrayList<>();

        // Bills without an order code cannot be grouped, so each one gets a new pool of its own.
        List<MerchantActualPayBillPO> notOrderCodeActualPayBillPOList = actualPayBillPOList.stream().
                filter(x -> ObjectUtils.isEmpty(x.getOrderCode())).collect(Collectors.toList());
        logger.info("batchActualBillIntoPool notOrderCodeActualPayBillPOList size = {} ", notOrderCodeActualPayBillPOList.size());
        if (!CollectionUtil.isEmpty(notOrderCodeActualPayBillPOList)) {
            notOrderCodeActualPayBillPOList.forEach(merchantActualPayBillPO -> {
                MerchantCheckPoolPO checkPoolPO = new MerchantCheckPoolPO();
                List<MerchantActualPayBillPO> merchantActualPayBillPOS = new ArrayList<>();
                merchantActualPayBillPOS.add(merchantActualPayBillPO);
                mergeIntoPool(merchantActualPayBillPOS, checkPoolPO, checkCode);
                checkPoolPOSToAdd.add(checkPoolPO);
            });
        }

        List<MerchantActualPayBillPO> hasOrderCodeActualPayBillPOList = actualPayBillPOList.stream().
                filter(x -> !ObjectUtils.isEmpty(x.getOrderCode())).collect(Collectors.toList());
        logger.info("batchActualBillIntoPool hasOrderCodeActualPayBillPOList size = {} ", hasOrderCodeActualPayBillPOList.size());
        if (!CollectionUtil.isEmpty(hasOrderCodeActualPayBillPOList)) {
            // Grouping by order code merges all bills of one order into a single pool.
            Map<String, List<MerchantActualPayBillPO>> actualBillPOSGroup = hasOrderCodeActualPayBillPOList.stream().
                    collect(Collectors.groupingBy(x -> x.getOrderCode()));
            logger.info("batchActualBillIntoPool actualBillPOSGroup size = {} ", actualBillPOSGroup.size());

            // Existing pools are looked up only for this bill day, so an order's pool from another
            // day is not reused and a new one is created.
            List<MerchantCheckPoolPO> merchantCheckPoolPOS = listCurrentPeriodMerchantCheckPoolPOS(billDate, hasOrderCodeActualPayBillPOList);
            logger.info("batchActualBillIntoPool merchantCheckPoolPOS size = {} ", merchantCheckPoolPOS.size());
            // The collector has no merge function, so two pools with the same order code in the
            // window throw IllegalStateException.
            Map<String, MerchantCheckPoolPO> merchantCheckPoolPOSMap = merchantCheckPoolPOS.stream()
                    .collect(Collectors.toMap(x -> x.getOrderCode(), Function.identity()));
            logger.info("batchActualBillIntoPool merchantCheckPoolPOSMap size = {} ", merchantCheckPoolPOSMap.size());
            actualBillPOSGroup.forEach((s, merchantActualPayBillPOS) -> {
                if (merchantCheckPoolPOSMap.containsKey(s)) {
                    MerchantCheckPoolPO checkPoolPO = merchantCheckPoolPOSMap.get(s);
                    logger.info("old checkPoolPO.payMethod:{}, orderCode:{}", checkPoolPO.getPayMethod(), checkPoolPO.getOrderCode());
                    mergeIntoPool(merchantActualPayBillPOS, checkPoolPO, checkCode);
                    logger.info("new checkPoolPO.payMethod:{}, orderCode:{}", checkPoolPO.getPayMethod(), checkPoolPO.getOrderCode());
                    checkPoolPOSToUpdate.add(checkPoolPO);
                } else {
                    MerchantCheckPoolPO checkPoolPO = new MerchantCheckPoolPO();
                    mergeIntoPool(merchantActualPayBillPOS, checkPoolPO, checkCode);
                    checkPoolPOSToAdd.add(checkPoolPO);
                }
            });
        }
        logger.info("batchActualBillIntoPool checkPoolPOSToAdd size = {} ", checkPoolPOSToAdd.size());
        logger.info("batchActualBillIntoPool checkPoolPOSToUpdate size = {} ", checkPoolPOSToUpdate.size());
        // Both service calls receive new and existing pools before any write, so values they set
        // on these objects reach the insert and update below.
        List<MerchantCheckPoolPO> checkPoolPOSTotal = new ArrayList<>();
        checkPoolPOSTotal.addAll(checkPoolPOSToAdd);
        checkPoolPOSTotal.addAll(checkPoolPOSToUpdate);
        merchantCheckPoolService.batchUpdateReceivableBillCheckInfos(checkPoolPOSTotal);
        merchantCheckPoolService.batchUpdateReceiptBillCheckInfos(checkPoolPOSTotal);

        if (CollectionUtil.isNotEmpty(checkPoolPOSToAdd)) {
            BatchInsertParam param = new BatchInsertParam(checkPoolPOSToAdd);
            merchantCheckPoolMapper.batchAdd(param);
        }
        if (CollectionUtil.isNotEmpty(checkPoolPOSToUpdate)) {
            // Existing pools get only the listed fields; values mergeIntoPool sets but not listed
            // here, such as payMethod, checkCode and snapshotType, keep their stored values.
            BatchUpdateParam poolParam = new BatchUpdateParam(checkPoolPOSToUpdate)
                    .withUpdateFields("actualPayBillIds", "orderCode", "billDate", "merchantCollectDiffAmount", "merchantReceivableAmount",
                            "merchantActualAmount", "checkStatus", "checkTime", "checkAgreementTime", "updateTime")
                    .eqField("id");
            merchantCheckPoolMapper.batchUpdate(poolParam);
        }
        // Only bills with an order code are marked after the pool writes; bills placed into
        // single-bill pools keep their flag.
        if (CollectionUtil.isNotEmpty(hasOrderCodeActualPayBillPOList)) {
            merchantActualPayBillMapper.updateSyncOrderFlag(hasOrderCodeActualPayBillPOList.stream().map(BaseEntity::getId).collect(Collectors.toList()), new Date());
        }
    }

    private List<MerchantCheckPoolPO> listCurrentPeriodMerchantCheckPoolPOS(Date billDate, List<MerchantActualPayBillPO> receiptBillPOS) {
        // Order codes may repeat here since one code can have several bills.
        List<String> orderCodes = receiptBillPOS.stream()
                .map(receivableBillPO -> receivableBillPO.getOrderCode()).collect(Collectors.toList());
        // The keys orderCodes, beginTime and endTime are the parameter names the pool query reads.
        Map<String, Object> params = new HashMap<>();
        params.put("orderCodes", orderCodes);
        params.put("beginTime", FinDateUtils.getStartTime(billDate));
        params.put("endTime", FinDateUtils.getEndTime(billDate));
        List<MerchantCheckPoolPO> merchantCheckPoolPOS = merchantCheckPoolMapper.listCheckPoolByParams(params);
        return merchantCheckPoolPOS;
    }


    private void mergeIntoPool(List<MerchantActualPayBillPO> merchantActualPayBillPOS, MerchantCheckPoolPO checkPoolPO, String checkCode) {
        Date now = new Date();
        // Only a pool without an id, that is one not yet stored, gets a new sequence pool code;
        // existing pools keep theirs.
        if (ObjectUtil.isEmpty(checkPoolPO.getId())) {
            String poolCode = SequenceUtil.getSeqNo("MERCHANT_POOL_CODE", "");
            checkPoolPO.setPoolCode(poolCode);
        }

        String actualPayBillIds = checkPoolPO.getActualPayBillIds();
        List<String> actualPayBillIdList = new ArrayList<>();
        // The stored ids are split only to test membership, and the list keeps its stored values
        // without being extended below.
        if (!ObjectUtils.isEmpty(actualPayBillIds)) {
            actualPayBillIdList = Arrays.asList(actualPayBillIds.split(","));
        }
        // The sum starts from the pool's current actual amount, with null counted as zero.
        BigDecimal merchantActualAmountAdd = ObjectUtil.defaultIfNull(checkPoolPO.getMerchantActualAmount(), BigDecimal.ZERO);
        Date billDateTemp = null;
        for (MerchantActualPayBillPO receiptBillPO : merchantActualPayBillPOS) {
            Long id = receiptBillPO.getId();
            // Bills already listed add nothing, so merging the same bill again does not double the
            // amount; for a pool holding "11,12" with amount 100, bills 12 (30) and 13 (50) give
            // "11,12,13" and 150.
            if (!actualPayBillIdList.contains(id.toString())) {
                merchantActualAmountAdd = merchantActualAmountAdd.add(receiptBillPO.getMerchantActualAmount());
                if (!ObjectUtils.isEmpty(actualPayBillIds)) {
                    actualPayBillIds = actualPayBillIds + "," + id;
                } else {
                    actualPayBillIds = id.toString();
                }
            }
            // The earliest billDate among all given bills, already-listed ones included, becomes
            // the candidate pool bill date.
            Date billDate = receiptBillPO.getBillDate();
            if (ObjectUtils.isEmpty(billDateTemp)) {
                billDateTemp = billDate;
                continue;
            }
            if (billDateTemp.compareTo(billDate) > 0) {
                billDateTemp = billDate;
            }
        }
        checkPoolPO.setActualPayBillIds(actualPayBillIds);
        // Order, merchant, pay method and channel fields are taken from the first bill; in a group
        // every bill shares the order code.
        MerchantActualPayBillPO receiptBillPO = merchantActualPayBillPOS.get(0);
        checkPoolPO.setOrderCode(receiptBillPO.getOrderCode());
        checkPoolPO.setOutOrderCode(receiptBillPO.getOutOrderCode());

        Long merchantId = receiptBillPO.getMerchantId();
        checkPoolPO.setMerchantId(merchantId);

        String merchantNo = receiptBillPO.getMerchantNo();
        checkPoolPO.setMerchantNo(merchantNo);

        String merchantName = receiptBillPO.getMerchantName();
        checkPoolPO.setMerchantName(merchantName);

        // The bill date is set only when no receivable bills are linked, so a pool already holding
        // receivable bills keeps its date.
        if (ObjectUtil.isEmpty(checkPoolPO.getReceivableBillIds())) {
            checkPoolPO.setBillDate(billDateTemp);
        }
        Integer payMethod = receiptBillPO.getPayMethod();
        checkPoolPO.setPayMethod(payMethod);

        String channelCode = receiptBillPO.getChannelCode();
        checkPoolPO.setChannelCode(channelCode);

        String channelName = receiptBillPO.getChannelName();
        checkPoolPO.setChannelName(channelName);

        checkPoolPO.setMerchantActualAmount(merchantActualAmountAdd);

        // The difference is receivable minus actual, with nulls as zero; receivable 150 and actual
        // 120 give 30.
        BigDecimal merchantReceivableAmount = ObjectUtil.defaultIfNull(checkPoolPO.getMerchantReceivableAmount(), BigDecimal.ZERO);
        BigDecimal merchantActualAmount = ObjectUtil.defaultIfNull(checkPoolPO.getMerchantActualAmount(), BigDecimal.ZERO);
        checkPoolPO.setMerchantCollectDiffAmount(merchantReceivableAmount.subtract(merchantActualAmount));
        checkPoolPO.setCheckCode(checkCode);
        // Status is evaluated after the amounts and the difference are set, so it sees the merged
        // values.
        merchantCheckPoolService.checkStatusBool(checkPoolPO, now);

        checkPoolPO.setCheckTime(now);
        checkPoolPO.setUpdateTime(now);
        checkPoolPO.setSnapshotType(SnapshotTypeEnum.CURRENT.getKey());
        // Runs last so any amount field still null on the pool is stored as zero.
        BigDecimalUtils.bigDecimalNullToZero(checkPoolPO);
    }

    /**
     * 平台1只保留在线支付/交易退款，平台2只保留交易/退款，其余流水返回null
     */
    private MerchantActualPayBillPO buildByFlow(ActualPayFlowPO actualPayFlowPO,
                                                Date now,
                                                MerchantInfoDTO merchantInfoDTO) {
        // Platform types other than 1 or 2 are not filtered here and always yield a bill.
        if (actualPayFlowPO.getPlatformType() == 1 && ((!Objects.equals(actualPayFlowPO.getBusinessType(), "在线支付")) & (!Objects.equals(actualPayFlowPO.getBusinessType(), "交易退款")))) {
            return null;
        }
        if (actualPayFlowPO.getPlatformType() == 2 && ((!Objects.equals(actualPayFlowPO.getBusinessType(), "交易")) & (!Objects.equals(actualPayFlowPO.getBusinessType(), "退款")))) {
            return null;
        }
        MerchantActualPayBillPO bill = new MerchantActualPayBillPO();
        Long merchantId = actualPayFlowPO.getMerchantId();
        bill.setMerchantId(merchantId);
        // Merchant number, name and channel come from the task's merchant info, while merchantId
        // comes from the flow itself.
        bill.setMerchantNo(merchantInfoDTO.getMerchantCode());
        bill.setMerchantName(merchantInfoDTO.getMerchantName());
        bill.setChannelCode(merchantInfoDTO.getChannelCode());
        bill.setChannelName(merchantInfoDTO.getChannelName());

        bill.setPayChannel(actualPayFlowPO.getPayChannel());
        bill.setBillingType(actualPayFlowPO.getBillingType());
        bill.setBusinessType(actualPayFlowPO.getBusinessType());
        bill.setEntryTime(actualPayFlowPO.getEntryTime());
        bill.setStreamNo(actualPayFlowPO.getStreamNo());
        bill.setTradeNo(actualPayFlowPO.getTradeNo());
        bill.setIncomeAmount(actualPayFlowPO.getIncomeAmount());
        bill.setPayAmount(actualPayFlowPO.getPayAmount());

        bill.setRefPayFlowId(actualPayFlowPO.getId());
        bill.setSyncOrderFlag(SyncOrderFlagEnum.TODO.getKey());
        bill.setSyncTime(null);
        // Both outOrderCode and merchantOrderNo take the flow's merchantOrderNo.
        bill.setOutOrderCode(actualPayFlowPO.getMerchantOrderNo());

        // billDate equals the entry time, and actualBillIntoPool selects bills by this date.
        bill.setBillDate(actualPayFlowPO.getEntryTime());
        bill.setOrderType((actualPayFlowPO.getCostType()));
        bill.setPayMethod(MerchantPayMethodEnum.getKey(actualPayFlowPO.getPayChannel()));

        BigDecimal incomeAmount = ObjectUtil.defaultIfNull(actualPayFlowPO.getIncomeAmount(), BigDecimal.ZERO);
        BigDecimal payAmount = ObjectUtil.defaultIfNull(actualPayFlowPO.getPayAmount(), BigDecimal.ZERO);
        // Income and pay are summed with nulls as zero; income 100 with pay null gives 100.
        bill.setMerchantActualAmount(incomeAmount.add(payAmount));

        // TO_CHECK makes the bill eligible for actualBillIntoPool.
        bill.setCheckStatus(MerchantCheckStatusEnum.TO_CHECK.getKey());
        bill.setCheckTime(null);
        bill.setCheckAgreementTime(null);
        bill.setMerchantOrderNo(actualPayFlowPO.getMerchantOrderNo());
        return bill;
    }

    private void fillBillOrderCodeByReceivableNotes(MerchantActualPayBillPO bill,
                                                    MerchantReceivableNotesPO notes,
                                                    Date now) {
        // Callers already check the note; this guard leaves the bill unchanged on a null note.
        if (ObjectUtils.isEmpty(notes)) {
            return;
        }
        bill.setOrderCode(notes.getOrderCode());
        // UNDO marks the bill for syncOrderCodeToPool, and syncTime records when the order code
        // was set.
        bill.setSyncOrderFlag(SyncOrderFlagEnum.UNDO.getKey());
        bill.setSyncTime(now);
        bill.setUpdateTime(now);
    }


    private MerchantReceivableNotesPO getMerchantReceivableNotesPOByMerchantOrderNo(String merchantOrderNo,
                                                                                    List<Map<String, MerchantReceivableNotesPO>> list) {
        // An empty list, as returned when no outer codes existed, means no match.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        for (Map<String, MerchantReceivableNotesPO> map : list) {
            if (map.isEmpty()) {
                continue;
            }
            // The first map holding the key wins, so an outOrderCode match takes precedence over
            // paymentNo, refundVoucher and thirdReturnOrderCode.
            MerchantReceivableNotesPO po = map.get(merchantOrderNo);
            if (!ObjectUtils.isEmpty(po)) {
                return po;
            }
        }
        return null;
    }
}
