/*
 * Matches OMS business bills still in TO_CHECK against third-party channel bills and records each
 * match in the order check pool. omsMatchAndIntoPool reads batches of up to 4000 TO_CHECK bills
 * and passes each batch to batchCheckAgreementIntoPool. That method loads third bills and
 * not-settled pool rows and joins all three sources on one composite key: channel code, order type
 * and outer order code, plus the outer return code for after-sale orders outside MEI_TUAN_O2O. A
 * matched OMS bill yields a pool row that is inserted, or that reuses an existing row's id and
 * status. The resulting status is copied back onto the OMS bill, the third bill and any linked
 * returned-order detail, and each group is then written in batch.
 */
package com.calvatro.finance.service.retail.impl;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.retail.RetailImportReturnedOrderDetailMapper;
import com.calvatro.finance.business.mapper.retail.RetailOmsBusinessBillMapper;
import com.calvatro.finance.business.mapper.retail.RetailOrderCheckPoolMapper;
import com.calvatro.finance.business.mapper.retail.RetailThirdBusinessBillMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.RetailCheckStatusEnum;
import com.calvatro.finance.model.enums.retail.RetailIsAgentEnum;
import com.calvatro.finance.model.po.retail.RetailImportReturnedOrderDetailPO;
import com.calvatro.finance.model.po.retail.RetailOmsBusinessBillPO;
import com.calvatro.finance.model.po.retail.RetailOrderCheckPoolPO;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.vo.retail.RetailOmsBusinessBillVO;
import com.calvatro.finance.service.retail.RetailOmsBusinessBillService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Spring service for OMS business bills. The generic base class supplies listPage,
 * getSkipNullFieldsOnBatchUpdateField and batchUpdateFieldsByIdWithTx, which the matching code
 * below calls.
 */
@Service
public class RetailOmsBusinessBillServiceImpl extends OdyEntityService<RetailOmsBusinessBillPO, RetailOmsBusinessBillVO, PageQueryArgs, QueryArgs, RetailOmsBusinessBillMapper> implements RetailOmsBusinessBillService {

    /**
     * Also handed to the base class through getMapper, so the inherited paging and batch helpers
     * work on OMS bills.
     */
    @Resource
    private RetailOmsBusinessBillMapper retailOmsBusinessBillMapper;
    /**
     * Reads and updates the third-party channel bills that OMS bills are matched against.
     */
    @Resource
    private RetailThirdBusinessBillMapper retailThirdBusinessBillMapper;
    /**
     * Looks up existing not-settled pool rows, and batch inserts and updates pool rows.
     */
    @Resource
    private RetailOrderCheckPoolMapper retailOrderCheckPoolMapper;
    /**
     * Receives the status updates for returned-order details linked to pool rows through
     * returnedBillId.
     */
    @Resource
    private RetailImportReturnedOrderDetailMapper retailImportReturnedOrderDetailMapper;
    /**
     * The base class is typed to this mapper, so returning it ties listPage and the batch helpers
     * to the OMS bill table.
     */
    @Override
    protected RetailOmsBusinessBillMapper getMapper() {
        return retailOmsBusinessBillMapper;
    }

    /**
     * Repeats while the last batch was full at 4000 rows and moved at least one bill out of
     * TO_CHECK. It always reads page 1, so it
     * relies on every processed bill leaving TO_CHECK. A bill that keeps that status is fetched
     * again.
     */
    @Override
    public void omsMatchAndIntoPool() {
        // Reset at the start of each pass, so only the size of the latest batch decides whether
        // the loop runs again.
        int currentSize = 0;
        int page = 1;
        do {
            //查找oms企业账单（处理后状态改变，每次都取第一页）
            QueryParam queryParam = new Q().eq("checkStatus", RetailCheckStatusEnum.TO_CHECK.getKey());
            // Page 1 with a page size of 4000, so one pass handles at most 4000 bills.
            List<RetailOmsBusinessBillVO> list = listPage(queryParam, 1, 4000).getList();
            currentSize = 0;
            if(!(CollectionUtils.isEmpty(list))){
                currentSize = list.size();
                //进行订单校验
                batchCheckAgreementIntoPool(list);
                // Example: 4000 bills fetched and none matched ends the loop, because the next
                // read would return the same 4000 bills. 4000 fetched with one matched keeps the
                // loop going. 3999 fetched ends it in either case.
                if (list.stream().allMatch(vo -> RetailCheckStatusEnum.TO_CHECK.getKey().equals(vo.getCheckStatus()))) {
                    currentSize = 0;
                }
            }
            page = page+1;
        }while (currentSize >= 4000);
    }

    /**
     *
     * @param retailOmsBusinessBillVOS oms企业账单列表
     */
    private void batchCheckAgreementIntoPool(List<RetailOmsBusinessBillVO> retailOmsBusinessBillVOS) {
        // An empty batch makes no query and no write.
        if(CollectionUtils.isEmpty(retailOmsBusinessBillVOS)){
            return;
        }
        // One timestamp is shared by every check time and update time set in this call, so all
        // rows of a batch carry the same time.
        Date now = new Date();
        //查询三方账单
        List<Map<String, Object>> orderInfos = retailOmsBusinessBillVOS.stream()
                .map(oms -> {
            // Query criteria for the third bills that could match this OMS bill.
            Map<String, Object> params = new HashMap<>();
            params.put("outOrderCode", oms.getOutOrderCode());
            params.put("channelCode", oms.getChannelCode());
            // The return code narrows the search only for after-sale orders outside MEI_TUAN_O2O.
            // This is the same condition that adds it to the match key below.
            if(CommonConst.AFTER_SALE_ORDER_TYPE.equals(oms.getOrderType()) && !ChannelCodeEnum.MEI_TUAN_O2O.getCode().equals(oms.getChannelCode())){
                params.put("outReturnCode", oms.getOutReturnCode());
            }
            params.put("orderType", oms.getOrderType());
            return params;
        }).collect(Collectors.toList());
        // Loads the third bills for all criteria in one query, with the NORMAL flag and a null
        // third argument.
        List<RetailThirdBusinessBillPO> thirdBusinessBillPOS = retailThirdBusinessBillMapper.listNotCheckByOutOrderInfos(orderInfos,FinCommonEnum.NORMAL.getKey(), null);
        // Keys each third bill. Example: channel C1, order type 3 and outer order A9 give C1_3_A9,
        // and an after-sale bill outside MEI_TUAN_O2O with return R5 gives C1_3_A9_R5. concat
        // needs a non-null channel code and outer order code. If two third bills share a key, only
        // the first is kept.
        Map<String, RetailThirdBusinessBillPO> orderInfKeyThirdBusinessBill = thirdBusinessBillPOS.stream().collect(Collectors.toConcurrentMap(third -> {
            String key = third.getChannelCode()
                    .concat("_")
                    .concat(String.valueOf(third.getOrderType()))
                    .concat("_")
                    .concat(third.getOutOrderCode());
            if(CommonConst.AFTER_SALE_ORDER_TYPE.equals(third.getOrderType()) && !ChannelCodeEnum.MEI_TUAN_O2O.getCode().equals(third.getChannelCode())) {
                key = key + "_" + third.getOutReturnCode();
            }
            // Done while building the map, so every fetched third bill, matched or not, carries
            // this update time into the later batch update.
            third.setUpdateTime(now);
            return key;
        }, bill -> bill, (o1, o2) -> o1));

        // The criteria list is reused to hold third bill ids, the only parameter of the pool
        // lookup.
        orderInfos = thirdBusinessBillPOS.stream().map(thirdBusinessBillPO -> {
            Map<String, Object> params = new HashMap<>();
            params.put("thirdBillId", thirdBusinessBillPO.getId());
            return params;
        }).collect(Collectors.toList());
        //查找未结算的订单池信息(满足条件的照样进行更新操作)
        List<RetailOrderCheckPoolPO> notSettleOrderCheckPools = retailOrderCheckPoolMapper.listNotSettleByChannelCodeAndOrder(orderInfos);
        // Pool rows are keyed the same way as the third bills, so an OMS key finds the existing
        // row for the same order. On duplicates the first row wins.
        Map<String, RetailOrderCheckPoolPO> orderInfKeyOrderCheckPool = notSettleOrderCheckPools.stream().collect(Collectors.toConcurrentMap(pool -> {
            String key = pool.getChannelCode()
                    .concat("_")
                    .concat(String.valueOf(pool.getOrderType()))
                    .concat("_")
                    .concat(pool.getOutOrderCode());
                if(CommonConst.AFTER_SALE_ORDER_TYPE.equals(pool.getOrderType()) && !ChannelCodeEnum.MEI_TUAN_O2O.getCode().equals(pool.getChannelCode())) {
                    key = key + "_" + pool.getOutReturnCode();
                }
            return key;
        }, p -> p, (o1, o2) -> o1));
        // New pool rows for keys that have no not-settled row yet.
        List<RetailOrderCheckPoolPO> orderCheckPoolToAdd = new ArrayList<>();
        // Existing pool rows whose status moves on from an "only third bill" state.
        List<RetailOrderCheckPoolPO> orderCheckPoolToUpdate = new ArrayList<>();
        //需要同步更新核对状态的工单明细
        List<RetailImportReturnedOrderDetailPO> returnedOrderDetailPOSToUpdate = new ArrayList<>();
        List<Long> retailOmsBusinessBillVOSIdList = retailOmsBusinessBillVOS.stream().map(RetailOmsBusinessBillVO::getId).collect(Collectors.toList());
        List<Long> orderInfKeyThirdBusinessBillIdList = orderInfKeyThirdBusinessBill.values().stream().map(RetailThirdBusinessBillPO::getId).collect(Collectors.toList());
        // Each OMS bill is handled on its own, and its status is set in memory. Nothing is written
        // until the loop ends.
        for (RetailOmsBusinessBillVO retailOmsBusinessBillVO : retailOmsBusinessBillVOS) {
            // Must be built exactly like the third bill and pool keys above, or a lookup never
            // hits.
            String key = retailOmsBusinessBillVO.getChannelCode()
                    .concat("_")
                    .concat(String.valueOf(retailOmsBusinessBillVO.getOrderType()))
                    .concat("_")
                    .concat(retailOmsBusinessBillVO.getOutOrderCode());
            if(CommonConst.AFTER_SALE_ORDER_TYPE.equals(retailOmsBusinessBillVO.getOrderType()) && !ChannelCodeEnum.MEI_TUAN_O2O.getCode().equals(retailOmsBusinessBillVO.getChannelCode())) {
                key = key + "_" + retailOmsBusinessBillVO.getOutReturnCode();
            }
            // Each OMS bill needs a third bill under the same key. A miss leaves this null, and
            // the OMS bill is skipped and stays TO_CHECK.
            RetailThirdBusinessBillPO retailThirdBusinessBillPO = orderInfKeyThirdBusinessBill.get(key);
            if (retailThirdBusinessBillPO == null) {
                continue;
            }
            // A new pool code is drawn for every matched bill. For an existing row it is never
            // written, since code is not among the pool update fields.
            RetailOrderCheckPoolPO retailOrderCheckPoolPO = new RetailOrderCheckPoolPO();
            String code = SequenceUtil.getSeqNo("RETAIL_POOL_CODE", "");
            retailOrderCheckPoolPO.setCode(code);
            // Every row built here is marked as not agent.
            retailOrderCheckPoolPO.setIsAgent(RetailIsAgentEnum.FALSE_AGENT.getKey());
            retailOrderCheckPoolPO.setChannelCode(retailThirdBusinessBillPO.getChannelCode());
            retailOrderCheckPoolPO.setChannelName(retailThirdBusinessBillPO.getChannelName());
            // Each id list holds a single id, the OMS bill id or the third bill id, as a string.
            retailOrderCheckPoolPO.setPlatformBillIds(retailOmsBusinessBillVO.getId().toString());
            retailOrderCheckPoolPO.setThirdBillIds(retailThirdBusinessBillPO.getId().toString());
            // The default status for a new row. An existing row's status replaces it below.
            retailOrderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.NOT_RETURNED.getKey());
            retailOrderCheckPoolPO.setCheckTime(now);
            //+++++++++++++++++++订单信息
            retailOrderCheckPoolPO.setOrderType(retailThirdBusinessBillPO.getOrderType());
            retailOrderCheckPoolPO.setOrderCode(retailThirdBusinessBillPO.getOrderCode());
            retailOrderCheckPoolPO.setOutOrderCode(retailThirdBusinessBillPO.getOutOrderCode());
            retailOrderCheckPoolPO.setReturnCode(retailThirdBusinessBillPO.getReturnCode());
            retailOrderCheckPoolPO.setOutReturnCode(retailThirdBusinessBillPO.getOutReturnCode());
            retailOrderCheckPoolPO.setMerchantId(retailThirdBusinessBillPO.getMerchantId());
            retailOrderCheckPoolPO.setMerchantNo(retailThirdBusinessBillPO.getMerchantNo());
            retailOrderCheckPoolPO.setMerchantName(retailThirdBusinessBillPO.getMerchantName());
            retailOrderCheckPoolPO.setStoreId(retailThirdBusinessBillPO.getStoreId());
            retailOrderCheckPoolPO.setThirdOrgCode(retailThirdBusinessBillPO.getThirdOrgCode());
            retailOrderCheckPoolPO.setBillDate(retailThirdBusinessBillPO.getBillDate());
            // Logistics time comes from the OMS bill, and the other order fields come from the
            // third bill.
            retailOrderCheckPoolPO.setOrderLogisticsTime(retailOmsBusinessBillVO.getOrderLogisticsTime());
            retailOrderCheckPoolPO.setProductAmount(retailThirdBusinessBillPO.getProductAmount());
            //技术服务费需要根据三方渠道账单中获取和代收代付金额需要根据omsbill账单中获取
            retailOrderCheckPoolPO.setServiceAmount(retailThirdBusinessBillPO.getServiceAmount());
            retailOrderCheckPoolPO.setAgentAmount(retailOmsBusinessBillVO.getAgentAmount());
            retailOrderCheckPoolPO.setCost(retailOmsBusinessBillVO.getCost());
            retailOrderCheckPoolPO.setMerchantActivityAmount(retailThirdBusinessBillPO.getMerchantActivityAmount());
            //运费需要根据三方渠道账单中获取
            retailOrderCheckPoolPO.setFreight(retailThirdBusinessBillPO.getFreight());
            //处方费需要在三方渠道中获取
            retailOrderCheckPoolPO.setPrescribeAmount(retailThirdBusinessBillPO.getPrescribeAmount());
            // Transport is fixed at zero. The settlement sum below adds product, merchant
            // activity, service, transport, agent, prescribe, other and freight amounts as stored,
            // and leaves out cost and package. For example, 100 + (-10) + (-5) + 0 + 3 + 2 + 0 + 8
            // = 98. Null amounts are set to zero before the sum.
            retailOrderCheckPoolPO.setTransportAmount(BigDecimal.ZERO);
            retailOrderCheckPoolPO.setOtherAmount(retailThirdBusinessBillPO.getOtherAmount());
            //包装费
            retailOrderCheckPoolPO.setPackageAmount(retailThirdBusinessBillPO.getPackageAmount());
            BigDecimalUtils.bigDecimalNullToZero(retailOrderCheckPoolPO);
            //结算金额等于总和
            retailOrderCheckPoolPO.setSettlementAmount(
                    retailOrderCheckPoolPO.getProductAmount()
                            .add(retailOrderCheckPoolPO.getMerchantActivityAmount())
                            .add(retailOrderCheckPoolPO.getServiceAmount())
                            .add(retailOrderCheckPoolPO.getTransportAmount())
                            .add(retailOrderCheckPoolPO.getAgentAmount())
                            .add(retailOrderCheckPoolPO.getPrescribeAmount())
                            .add(retailOrderCheckPoolPO.getOtherAmount())
                            .add(retailOrderCheckPoolPO.getFreight()));
            //==========================================================================================================
            if(!orderInfKeyOrderCheckPool.containsKey(key)) {
                // There is no not-settled row under this key, so the row is inserted with status
                // NOT_RETURNED.
                orderCheckPoolToAdd.add(retailOrderCheckPoolPO);
            }else{
                //说明存在，需要设置PKId，后续是更新操作(注意，如果需要更新的结算账单存在合并的情况，需要把金额进行累加)
                RetailOrderCheckPoolPO resultOrderCheckPoolPO = orderInfKeyOrderCheckPool.get(key);
                // Taking the existing id makes the batch update hit that row. The returned bill id
                // is kept so the linked detail can follow the new status.
                retailOrderCheckPoolPO.setId(resultOrderCheckPoolPO.getId());
                retailOrderCheckPoolPO.setReturnedBillId(resultOrderCheckPoolPO.getReturnedBillId());
                // A row that has a thirdAmountId but no thirdBillIds is a merged one. Its stored
                // prescribe and other amounts are added in. Example: new prescribe 2 plus stored 3
                // gives 5, and other 0 plus stored 4 gives 4. The settlement amount recomputed
                // below rises by 7.
                if(resultOrderCheckPoolPO.getThirdAmountId() != null && resultOrderCheckPoolPO.getThirdBillIds() == null){
                    //三方合并了，需要进行金额累加
                    //处方费累加，其他费用进行累加存储
                    retailOrderCheckPoolPO.setPrescribeAmount(retailOrderCheckPoolPO.getPrescribeAmount().add(resultOrderCheckPoolPO.getPrescribeAmount()));
                    retailOrderCheckPoolPO.setOtherAmount(retailOrderCheckPoolPO.getOtherAmount().add(resultOrderCheckPoolPO.getOtherAmount()));
                }
                //沿用已有订单池记录的检查状态
                retailOrderCheckPoolPO.setCheckStatus(resultOrderCheckPoolPO.getCheckStatus());
                retailOrderCheckPoolPO.setCheckTime(now);
                retailOrderCheckPoolPO.setBillDate(retailThirdBusinessBillPO.getBillDate());
                retailOrderCheckPoolPO.setBillDate(retailThirdBusinessBillPO.getBillDate());
                retailOrderCheckPoolPO.setUpdateTime(now);
                //检查状态有三种，需要对应更新
                if (RetailCheckStatusEnum.NOT_RETURNED_ONLY_THIRD_BILL.getKey().equals(retailOrderCheckPoolPO.getCheckStatus())) {
                    // The transitions are NOT_RETURNED_ONLY_THIRD_BILL to NOT_RETURNED,
                    // RETURNED_ONLY_THIRD_BILL to CHECK_CONSISTENT, and
                    // AGENCY_RETURNED_ONLY_THIRD_BILL to AGENCY_CHECK_CONSISTENT. Only these three
                    // queue the pool row for update. An existing row with any other status is
                    // neither inserted nor updated, but the OMS and third bills still take that
                    // status.
                    retailOrderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.NOT_RETURNED.getKey());
                    orderCheckPoolToUpdate.add(retailOrderCheckPoolPO);
                    // Returns null when the pool row has no returned bill id. The filter before
                    // the detail update drops those entries.
                    returnedOrderDetailPOSToUpdate.add(getRetailOrderCheckPoolPOByPool(retailOrderCheckPoolPO));
                }else if (RetailCheckStatusEnum.RETURNED_ONLY_THIRD_BILL.getKey().equals(retailOrderCheckPoolPO.getCheckStatus())) {
                    retailOrderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.CHECK_CONSISTENT.getKey());
                    orderCheckPoolToUpdate.add(retailOrderCheckPoolPO);
                    returnedOrderDetailPOSToUpdate.add(getRetailOrderCheckPoolPOByPool(retailOrderCheckPoolPO));
                }else if (RetailCheckStatusEnum.AGENCY_RETURNED_ONLY_THIRD_BILL.getKey().equals(retailOrderCheckPoolPO.getCheckStatus())) {
                    retailOrderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.AGENCY_CHECK_CONSISTENT.getKey());
                    orderCheckPoolToUpdate.add(retailOrderCheckPoolPO);
                    returnedOrderDetailPOSToUpdate.add(getRetailOrderCheckPoolPOByPool(retailOrderCheckPoolPO));
                }
            }
            retailOrderCheckPoolPO.setSettlementAmount(
                    //金额可能已累加，重新计算结算金额
                    retailOrderCheckPoolPO.getProductAmount()
                            .add(retailOrderCheckPoolPO.getMerchantActivityAmount())
                            .add(retailOrderCheckPoolPO.getServiceAmount())
                            .add(retailOrderCheckPoolPO.getTransportAmount())
                            .add(retailOrderCheckPoolPO.getAgentAmount())
                            .add(retailOrderCheckPoolPO.getPrescribeAmount())
                            .add(retailOrderCheckPoolPO.getOtherAmount())
                            .add(retailOrderCheckPoolPO.getFreight()));
            //设置null值为0.00
            BigDecimalUtils.bigDecimalNullToZero(retailOrderCheckPoolPO);
            //订单状态更新
            retailThirdBusinessBillPO.setCheckTime(new Date());
            // Both bills take the pool row's final status. Any value other than TO_CHECK keeps
            // this OMS bill out of the next pass of omsMatchAndIntoPool.
            retailThirdBusinessBillPO.setCheckStatus(retailOrderCheckPoolPO.getCheckStatus());
            // The third bill's check time comes from a fresh Date, while the OMS bill uses the
            // shared timestamp.
            retailOmsBusinessBillVO.setCheckTime(now);
            retailOmsBusinessBillVO.setUpdateTime(now);
            retailOmsBusinessBillVO.setCheckStatus(retailOrderCheckPoolPO.getCheckStatus());
        }

        //更新oms企业账单
        BatchUpdateParam omsBtchUpdateParam = new BatchUpdateParam(
                retailOmsBusinessBillVOS,
                getSkipNullFieldsOnBatchUpdateField()).withUpdateFields(
                "checkStatus", "checkTime", "updateUserid", "updateUsername", "updateTime"
        ).eqField( "id");
        // Writes every OMS bill in the batch, including unmatched ones, which still hold TO_CHECK.
        retailOmsBusinessBillMapper.batchUpdate(omsBtchUpdateParam);
        batchUpdateFieldsByIdWithTx(retailOmsBusinessBillVOS, "checkStatus", new String[]{"checkTime"});
        //更新三方渠道企业账单
        if (!CollectionUtils.isEmpty(thirdBusinessBillPOS)) {
            BatchUpdateParam thirdParam = new BatchUpdateParam(
                    thirdBusinessBillPOS,
                    getSkipNullFieldsOnBatchUpdateField()).withUpdateFields(
                    "checkStatus", "checkTime", "updateUserid", "updateUsername", "updateTime"
            ).eqField("id");
            retailThirdBusinessBillMapper.batchUpdate(thirdParam);
        }
        //过滤空数据
        returnedOrderDetailPOSToUpdate = returnedOrderDetailPOSToUpdate.stream().filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toList());
        //更新工单详细
        if (!CollectionUtils.isEmpty(returnedOrderDetailPOSToUpdate)) {
            // Only details linked through a returned bill id remain after the null filter above.
            BatchUpdateParam thirdParam = new BatchUpdateParam(
                    returnedOrderDetailPOSToUpdate,
                    getSkipNullFieldsOnBatchUpdateField()).withUpdateFields(
                    "checkStatus", "checkTime", "updateUserid", "updateUsername", "updateTime"
            ).eqField("id");
            retailImportReturnedOrderDetailMapper.batchUpdate(thirdParam);
        }
        //添加订单池
        if(!orderCheckPoolToAdd.isEmpty()) {
            // A single batch insert for every key that had no not-settled pool row.
            BatchInsertParam param = new BatchInsertParam(orderCheckPoolToAdd);
            retailOrderCheckPoolMapper.batchAdd(param);
        }
        if(!orderCheckPoolToUpdate.isEmpty()) {
            // Updates matched rows by id. code, isAgent, storeId, billDate and returnedBillId are
            // not in the field list, so the stored values of those columns stay as they are.
            BatchUpdateParam poolParam = new BatchUpdateParam(
                    orderCheckPoolToUpdate,
                    getSkipNullFieldsOnBatchUpdateField()).withUpdateFields(
                    "channelCode", "channelName", "platformBillId", "thirdBillId", "settlementAmount",
                    "checkStatus", "checkTime", "orderType", "orderCode",
                    "outOrderCode", "returnCode", "outReturnCode", "merchantId",
                    "merchantNo", "merchantName", "thirdOrgCode", "settlementDate",
                    "orderLogisticsTime", "productAmount", "serviceAmount",
                    "agentAmount", "cost", "merchantActivityAmount",
                    "freight", "prescribeAmount", "transportAmount",
                    "otherAmount", "packageAmount", "updateUserid",
                    "updateUsername", "updateTime"
            ).eqField("id");
            retailOrderCheckPoolMapper.batchUpdate(poolParam);
        }
    }

    /**
     * Builds a returned-order detail update whose id is the pool row's returned bill id, carrying
     * the pool row's status and check time. It returns null when that id is empty.
     */
    private RetailImportReturnedOrderDetailPO getRetailOrderCheckPoolPOByPool(RetailOrderCheckPoolPO retailOrderCheckPoolPO) {
        if (!ObjectUtils.isEmpty(retailOrderCheckPoolPO.getReturnedBillId())) {
            RetailImportReturnedOrderDetailPO retailImportReturnedOrderDetailPO = new RetailImportReturnedOrderDetailPO();
            retailImportReturnedOrderDetailPO.setId(retailOrderCheckPoolPO.getReturnedBillId());
            retailImportReturnedOrderDetailPO.setCheckStatus(retailOrderCheckPoolPO.getCheckStatus());
            retailImportReturnedOrderDetailPO.setCheckTime(retailOrderCheckPoolPO.getCheckTime());
            return retailImportReturnedOrderDetailPO;
        }
        return null;
    }
}
