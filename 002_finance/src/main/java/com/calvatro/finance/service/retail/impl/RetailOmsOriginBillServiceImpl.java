/*
 * Reconciles OMS origin bills against third-party business bills in both directions, and creates
 * an OMS business bill for each matched pair. batchMatchCharge starts from OMS origin bills and
 * looks up unchecked third-party bills. batchThirdOmsMatchCharge starts from third-party bills and
 * looks up origin bills through listByParams. Both match on one composite key and pass each pair
 * to buildOmsBill, which computes the agent fee from the origin bill's charge-rule JSON. New
 * business bill ids are counted up from the business bill table's current maximum id, and
 * matchCharge drives the third-party direction over pending and failed bills in id-ordered pages.
 */
package com.calvatro.finance.service.retail.impl;

import cn.hutool.core.collection.ListUtil;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.retail.RetailOmsBusinessBillMapper;
import com.calvatro.finance.business.mapper.retail.RetailOmsOriginBillMapper;
import com.calvatro.finance.business.mapper.retail.RetailThirdBusinessBillMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.RetailBillTypeEnum;
import com.calvatro.finance.model.enums.retail.RetailCheckStatusEnum;
import com.calvatro.finance.model.enums.retail.RetailSettlementStatusEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.RetailMerchantChargeRuleConfigPO;
import com.calvatro.finance.model.po.retail.RetailOmsBusinessBillPO;
import com.calvatro.finance.model.po.retail.RetailOmsOriginBillPO;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.vo.retail.RetailOmsOriginBillVO;
import com.calvatro.finance.service.retail.RetailOmsOriginBillService;
import com.calvatro.finance.service.retail.RetailThirdBusinessBillService;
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

import org.assertj.core.util.Lists;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Spring service bean whose generic base type is parameterised with the origin-bill PO, VO,
 * query-argument types and mapper.
 */
@Service
public class RetailOmsOriginBillServiceImpl extends OdyEntityService<RetailOmsOriginBillPO, RetailOmsOriginBillVO, PageQueryArgs, QueryArgs, RetailOmsOriginBillMapper> implements RetailOmsOriginBillService {

    private final static Logger logger = LogUtils.getLogger(RetailOmsOriginBillServiceImpl.class);

    /**
     * Mapper for OMS origin bills; returned by getMapper and used here to batch-update charge
     * status.
     */
    @Resource
    private RetailOmsOriginBillMapper retailOmsOriginBillMapper;

    /**
     * Mapper for third-party business bills: pages through pending bills and writes match results
     * back.
     */
    @Resource
    private RetailThirdBusinessBillMapper retailThirdBusinessBillMapper;

    @Resource
    private RetailThirdBusinessBillService retailThirdBusinessBillService;

    /**
     * Mapper for the generated OMS business bills, and the source of the maximum id from which new
     * bill ids are counted.
     */
    @Resource
    private RetailOmsBusinessBillMapper retailOmsBusinessBillMapper;

    /**
     * Returns the injected origin-bill mapper as the mapper this service's base type is
     * parameterised with.
     */
    @Override
    protected RetailOmsOriginBillMapper getMapper() {
        return retailOmsOriginBillMapper;
    }

    /**
     * oms来计费
     * @param retailOmsOriginBillVOS
     */
    @Override
    public void batchMatchCharge(List<RetailOmsOriginBillVO> retailOmsOriginBillVOS) {
        // A null or empty input returns before any query, since Spring's CollectionUtils.isEmpty
        // treats null as empty.
        if (CollectionUtils.isEmpty(retailOmsOriginBillVOS)) {
            return;
        }
        // One timestamp is shared by every charge, match and update time written in this batch.
        Date now = new Date();
        //用外部订单号+渠道编码+订单类型 从三方账单中查询未对账的数据
        List<Map<String, Object>> orderInfos = retailOmsOriginBillVOS.stream().map(retailOmsOriginBillVO -> {
            Map<String, Object> params = new HashMap<>();
            params.put("outOrderCode", retailOmsOriginBillVO.getOutOrderCode());
            params.put("channelCode", retailOmsOriginBillVO.getChannelCode());
            // The external return code is part of the lookup only for after-sale orders outside
            // MEI_TUAN_O2O; for that channel an after-sale bill is matched by external order code
            // alone, the same rule the keys below follow.
            if (CommonConst.AFTER_SALE_ORDER_TYPE.equals(retailOmsOriginBillVO.getOrderType()) && !ChannelCodeEnum.MEI_TUAN_O2O.getCode().equals(retailOmsOriginBillVO.getChannelCode())) {
                params.put("outReturnCode", retailOmsOriginBillVO.getOutReturnCode());
            }
            params.put("orderType", retailOmsOriginBillVO.getOrderType());
            return params;
        }).collect(Collectors.toList());
        // Fetches the candidate third-party bills for all origin bills in a single query, passing
        // the ABNORMAL key and a null third argument.
        List<RetailThirdBusinessBillPO> thirdBusinessBillPOS = retailThirdBusinessBillMapper.listNotCheckByOutOrderInfos(orderInfos, FinCommonEnum.ABNORMAL.getKey(), null);
        // Indexes the fetched bills by channelCode_orderType_outOrderCode, with _outReturnCode
        // appended under the after-sale rule. For example, channel C1, order type 1 (if 1 is not
        // the after-sale type) and outOrderCode A100 give C1_1_A100. When two bills share a key,
        // the merge function keeps the one already stored.
        Map<String, RetailThirdBusinessBillPO> orderInfKeyThirdBusinessBillMap = thirdBusinessBillPOS.stream().collect(Collectors.toConcurrentMap(retailThirdBusinessBillPO -> {
            String key = retailThirdBusinessBillPO.getChannelCode().concat("_").concat(String.valueOf(retailThirdBusinessBillPO.getOrderType())).concat("_").concat(retailThirdBusinessBillPO.getOutOrderCode());
            if (CommonConst.AFTER_SALE_ORDER_TYPE.equals(retailThirdBusinessBillPO.getOrderType()) && !ChannelCodeEnum.MEI_TUAN_O2O.getCode().equals(retailThirdBusinessBillPO.getChannelCode())) {
                key = key + "_" +  retailThirdBusinessBillPO.getOutReturnCode();
            }
            return key;
        }, RetailThirdBusinessBillPO -> RetailThirdBusinessBillPO, (o1, o2) -> o1));

        // Ids come from the one-element array below, which the lambda can increment even though a
        // captured local must be effectively final. Each match pre-increments it, so with a table
        // maximum of 500 the first two matches get 501 and 502.
        List<RetailOmsBusinessBillPO> omsBusinessBillPOsToAdd = new ArrayList<>();
        //以当前最大id递增作为新生成账单的id
        final long[] maxId = {retailOmsBusinessBillMapper.selectMaxId()};
        //2、分别处理oms账单
        retailOmsOriginBillVOS.stream().forEach(retailOmsOriginBillVO -> {
            // The key is built exactly as the map key above; if the format changes in one place,
            // it must change in every place, or every lookup will fail.
            String key = retailOmsOriginBillVO.getChannelCode().concat("_").concat(String.valueOf(retailOmsOriginBillVO.getOrderType())).concat("_").concat(retailOmsOriginBillVO.getOutOrderCode());
            if (CommonConst.AFTER_SALE_ORDER_TYPE.equals(retailOmsOriginBillVO.getOrderType()) && !ChannelCodeEnum.MEI_TUAN_O2O.getCode().equals(retailOmsOriginBillVO.getChannelCode())) {
                key = key + "_" +  retailOmsOriginBillVO.getOutReturnCode();
            }
            // A hit marks the origin bill charged and ties the matched third-party bill to a new
            // business bill.
            if (orderInfKeyThirdBusinessBillMap.containsKey(key)) {
                // 计费成功
                RetailThirdBusinessBillPO retailThirdBusinessBillPO = orderInfKeyThirdBusinessBillMap.get(key);
                //2、1 更新oms原始账单计费状态为成功
                retailOmsOriginBillVO.setChargeStatus(TaskStatusEnum.SUCCESS.getKey());
                retailOmsOriginBillVO.setChargeTime(now);
                retailOmsOriginBillVO.setUpdateTime(now);

                // 2.2 生成retailOmsBusinessBill
                retailThirdBusinessBillPO.setOmsBusinessBillId(++maxId[0]);
                // buildOmsBill copies its id from the third-party bill, so the id must be assigned
                // first.
                RetailOmsBusinessBillPO retailOmsBusinessBillPO = this.buildOmsBill(retailOmsOriginBillVO, retailThirdBusinessBillPO);
                omsBusinessBillPOsToAdd.add(retailOmsBusinessBillPO);

                //2、3 更新三方账单对账状态为成功，并填充订单号、售后单号及缺失的商家、门店信息
                retailThirdBusinessBillPO.setOrderCode(retailOmsOriginBillVO.getOrderCode());
                retailThirdBusinessBillPO.setReturnCode(retailOmsOriginBillVO.getReturnCode());
                // The merchant and store fields are filled from the origin bill only where the
                // third-party bill has no value; values it already carries are kept.
                if (retailThirdBusinessBillPO.getMerchantId() == null) {
                    retailThirdBusinessBillPO.setMerchantId(retailOmsOriginBillVO.getMerchantId());
                }
                if (retailThirdBusinessBillPO.getMerchantNo() == null) {
                    retailThirdBusinessBillPO.setMerchantNo(retailOmsOriginBillVO.getMerchantNo());
                }
                if (retailThirdBusinessBillPO.getMerchantName() == null) {
                    retailThirdBusinessBillPO.setMerchantName(retailOmsOriginBillVO.getMerchantName());
                }
                if (retailThirdBusinessBillPO.getStoreId() == null) {
                    retailThirdBusinessBillPO.setStoreId(retailOmsOriginBillVO.getStoreId());
                }
                if (retailThirdBusinessBillPO.getThirdOrgCode() == null) {
                    retailThirdBusinessBillPO.setThirdOrgCode(retailOmsOriginBillVO.getThirdOrgCode());
                }
                // These match fields, together with the business bill id and codes, are exactly
                // the columns written in the third-party batch update below.
                retailThirdBusinessBillPO.setMatchStatus(TaskStatusEnum.SUCCESS.getKey());
                retailThirdBusinessBillPO.setMatchTime(now);
                retailThirdBusinessBillPO.setUpdateTime(now);
            } else {
                // 计费失败
                logger.info("batchMatchCharge 计费失败,key:{}", key);
                // On a miss no business bill is created and no third-party bill is touched; only
                // the origin bill is stamped FAIL with the shared time.
                retailOmsOriginBillVO.setChargeStatus(TaskStatusEnum.FAIL.getKey());
                retailOmsOriginBillVO.setChargeTime(now);
                retailOmsOriginBillVO.setUpdateTime(now);
            }
        });
        // The insert is skipped when nothing matched. Otherwise all new bills go in a single
        // insert.
        if (!CollectionUtils.isEmpty(omsBusinessBillPOsToAdd)) {
            //2.4 生成账单
            BatchInsertParam omsBusinessBillInsertParam = new BatchInsertParam(omsBusinessBillPOsToAdd);
            retailOmsBusinessBillMapper.batchAdd(omsBusinessBillInsertParam);
        }
        //2.5 更新原始账单
        BatchUpdateParam omsUpParam = new BatchUpdateParam(retailOmsOriginBillVOS)
                .withUpdateFields("chargeStatus", "chargeTime", "updateUserid", "updateUsername", "updateTime").eqField("id");
        // Updates every origin bill in the input, charged or failed, matching rows by id.
        retailOmsOriginBillMapper.batchUpdate(omsUpParam);
        // The third-party update covers every bill fetched for this batch, matched or not, and
        // passes the base service's skip-null-fields setting.
        if (!CollectionUtils.isEmpty(orderInfKeyThirdBusinessBillMap.values())) {
            //2.3 更新三方账单
            BatchUpdateParam updateParam = new BatchUpdateParam(orderInfKeyThirdBusinessBillMap.values(), getSkipNullFieldsOnBatchUpdateField())
                    .withUpdateFields("omsBusinessBillId", "orderCode", "returnCode", "merchantId",
                            "merchantNo", "merchantName", "storeId", "thirdOrgCode", "matchStatus", "matchTime", "updateUserid", "updateUsername", "updateTime").eqField("id");
            retailThirdBusinessBillMapper.batchUpdate(updateParam);
        }
    }

    /**
     * oms对账任务
     */
    @Override
    public void matchCharge() {
        // Entry point of the reconciliation job. It only wraps the paged third-party pass in start
        // and end log lines.
        logger.info("RetailOmsOriginBillServiceImpl processThirdBill start");
        this.processThirdBill();
        logger.info("RetailOmsOriginBillServiceImpl processThirdBill end");
    }

    /**
     * 分页处理待对账及对账失败的三方账单
     */
    private void processThirdBill() {
        Date now = new Date();
        // The id cursor for keyset paging starts at 0, so the first page reads bills with id above
        // 0.
        Long maxId = 0L;
        int currentSize;
        int index = 1;

        do
        {
            //从三方账单中查询待对账及对账失败的数据
            //根据fin_third_business_bill.id排序（升序），每次执行插入，填充oms关联信息、修改账单状态
            QueryParam queryParam = new Q().
                            in("matchStatus", Lists.newArrayList(TaskStatusEnum.TODO.getKey(), TaskStatusEnum.FAIL.getKey())).
                            gt("id", maxId);
            // PageHelper's ordering and paging settings apply to the next mapper query, so they
            // must be set just before the list call.
            PageHelper.orderBy("id asc");
            PageHelper.startPage(1, 4000);
            List<RetailThirdBusinessBillPO> list = this.retailThirdBusinessBillMapper.list(queryParam);
            if (CollectionUtil.isEmpty(list)) {
                break;
            }
            currentSize = list.size();
            // Moving the cursor past the last id, rather than using page offsets, visits each bill
            // once per run. Bills that fail again stay FAIL but fall behind the cursor, so they
            // are not retried until the next run.
            maxId = list.get(list.size() - 1).getId();
            // The row count is read before the batch call, because batchThirdOmsMatchCharge may
            // clear the list it is given.
            logger.info("processThirdBill 执行第{}次，源数据：{}条, maxId = {}", index, currentSize, maxId);
            batchThirdOmsMatchCharge(list);
            index ++;
        } while (currentSize == 4000);
    }

    /**
     * 三方失败
     */
    private void processFailThirdBill() {
        Date now = new Date();
        int currentSize = 0;

        do {
            //从三方账单中查询对账失败的数据
            QueryParam queryParam = new Q().eq("matchStatus", TaskStatusEnum.FAIL.getKey());
            PageHelper.startPage(1, 4000);
            List<RetailThirdBusinessBillPO> list = this.retailThirdBusinessBillMapper.list(queryParam);
            if (CollectionUtil.isEmpty(list)) {
                break;
            }
            currentSize = list.size();
            logger.info("processFailThirdBill list size:{}", list.size());
            //1、将对账失败的三方账单重置为待对账
            list.stream().forEach(item -> {
                item.setMatchStatus(TaskStatusEnum.TODO.getKey());
                item.setUpdateTime(now);
                item.setMatchTime(now);
            });
            // The 4000 fetched rows are written in batch updates of at most 1000 rows each.
            List<List<RetailThirdBusinessBillPO>> temp = ListUtil.split(list, 1000);
            for (List<RetailThirdBusinessBillPO> updateList : temp) {
                //2.1 更新三方账单
                BatchUpdateParam thirdBusinessBillUp = new BatchUpdateParam(updateList)
                        .withUpdateFields("matchStatus", "matchTime", "updateUserid", "updateUsername", "updateTime").eqField("id");
                retailThirdBusinessBillMapper.batchUpdate(thirdBusinessBillUp);
            }
        } while (currentSize == 4000);
    }

    /**
     * 待对账的三方账单
     */
    private void processTodoThirdBill() {
        Long maxId = 0L;
        int currentSize = 0;
        do {
            //从三方账单中查询待对账的数据
            QueryParam queryParam = new Q().eq("matchStatus", TaskStatusEnum.TODO.getKey());
            queryParam.gt("id", maxId);
            PageHelper.startPage(1, 4000);
            // Both PageHelper calls are made before the list call, so they still shape that next
            // query.
            PageHelper.orderBy("id asc");
            List<RetailThirdBusinessBillPO> list = this.retailThirdBusinessBillMapper.list(queryParam);
            if (CollectionUtil.isEmpty(list)) {
                break;
            }
            currentSize = list.size();
            maxId = list.get(list.size() - 1).getId();
            logger.info("processTodoThirdBill list size:{}, maxId:{}", currentSize, maxId);
            batchThirdOmsMatchCharge(list);
        } while (currentSize == 4000);
    }

    /**
     * 组装账单
     * @param retailOmsOriginBillVO
     * @param retailThirdBusinessBillPO
     * @return
     */
    private RetailOmsBusinessBillPO buildOmsBill(RetailOmsOriginBillVO retailOmsOriginBillVO, RetailThirdBusinessBillPO retailThirdBusinessBillPO) {
        // The business bill takes its identity, order, merchant, store and time fields from the
        // OMS origin bill, and its amounts from the third-party bill.
        RetailOmsBusinessBillPO retailOmsBusinessBillPO = new RetailOmsBusinessBillPO();
        // The business bill id is taken from the third-party bill. batchThirdOmsMatchCharge and
        // batchMatchCharge both set it just before this call.
        retailOmsBusinessBillPO.setId(retailThirdBusinessBillPO.getOmsBusinessBillId());
        retailOmsBusinessBillPO.setRefOriginId(retailOmsOriginBillVO.getId());
        retailOmsBusinessBillPO.setChannelCode(retailOmsOriginBillVO.getChannelCode());
        retailOmsBusinessBillPO.setChannelName(retailOmsOriginBillVO.getChannelName());
        retailOmsBusinessBillPO.setOrderType(retailOmsOriginBillVO.getOrderType());
        retailOmsBusinessBillPO.setOrderCode(retailOmsOriginBillVO.getOrderCode());
        retailOmsBusinessBillPO.setOutOrderCode(retailOmsOriginBillVO.getOutOrderCode());
        retailOmsBusinessBillPO.setReturnCode(retailOmsOriginBillVO.getReturnCode());
        retailOmsBusinessBillPO.setOutReturnCode(retailOmsOriginBillVO.getOutReturnCode());
        retailOmsBusinessBillPO.setMerchantId(retailOmsOriginBillVO.getMerchantId());
        retailOmsBusinessBillPO.setMerchantNo(retailOmsOriginBillVO.getMerchantNo());
        retailOmsBusinessBillPO.setMerchantName(retailOmsOriginBillVO.getMerchantName());
        retailOmsBusinessBillPO.setStoreId(retailOmsOriginBillVO.getStoreId());
        retailOmsBusinessBillPO.setThirdOrgCode(retailOmsOriginBillVO.getThirdOrgCode());
        retailOmsBusinessBillPO.setReceiveTime(retailOmsOriginBillVO.getReceiveTime());
        retailOmsBusinessBillPO.setOrderCreateTime(retailOmsOriginBillVO.getOrderCreateTime());
        retailOmsBusinessBillPO.setOrderLogisticsTime(retailOmsOriginBillVO.getOrderLogisticsTime());
        retailOmsBusinessBillPO.setCompletionTime(retailOmsOriginBillVO.getCompletionTime());
        retailOmsBusinessBillPO.setProductAmount(retailThirdBusinessBillPO.getProductAmount());
        // The seller-shared amount is the third-party bill's merchant activity amount.
        retailOmsBusinessBillPO.setSellerShareAllAmount(retailThirdBusinessBillPO.getMerchantActivityAmount());
        // Both amounts must be non-null, because BigDecimal.add would throw on null.
        BigDecimal receivedAmount = retailOmsBusinessBillPO.getProductAmount().add(retailOmsBusinessBillPO.getSellerShareAllAmount());

        // The origin bill's chargeRule field must hold JSON that parses to a config with a
        // billRate, a percentage used below.
        RetailMerchantChargeRuleConfigPO config = JSONObject.parseObject(retailOmsOriginBillVO.getChargeRule(), RetailMerchantChargeRuleConfigPO.class);
        // The fee is billRate percent of the received amount, rounded half-up to 2 decimals and
        // negated. Example: billRate 5, product amount 100.00 and activity amount -10.00 give
        // received 90.00; 5 × 90.00 / 100 = 4.50, so the agent amount is -4.50. Dividing by 100
        // always terminates, so divide cannot throw here.
        BigDecimal agentAmount = config.getBillRate().multiply(receivedAmount).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).negate();
        // A COMPENSATE bill applies the same rate to the third-party settlement amount instead.
        // Example: rate 5 on 20.00 gives -1.00.
        if (RetailBillTypeEnum.COMPENSATE.getKey().equals(retailThirdBusinessBillPO.getBillType())) {
            agentAmount = config.getBillRate().multiply(retailThirdBusinessBillPO.getSettlementAmount()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).negate();
        }
        retailOmsBusinessBillPO.setAgentAmount(agentAmount);
        // The settlement amount is set equal to the computed agent fee.
        retailOmsBusinessBillPO.setSettlementAmount(agentAmount);

        // An empty cost becomes zero, so the business bill never carries a null cost.
        retailOmsBusinessBillPO.setCost(ObjectUtils.isEmpty(retailOmsOriginBillVO.getCost()) ? BigDecimal.ZERO : retailOmsOriginBillVO.getCost());
        // The bill date is the origin bill's receive time, and the new bill starts as to-check and
        // not settled.
        retailOmsBusinessBillPO.setBillDate(retailOmsOriginBillVO.getReceiveTime());
        retailOmsBusinessBillPO.setCheckStatus(RetailCheckStatusEnum.TO_CHECK.getKey());
        retailOmsBusinessBillPO.setSettlementStatus(RetailSettlementStatusEnum.NOT_SETTLED.getKey());
        return retailOmsBusinessBillPO;
    }

    @Override
    public List<RetailOmsOriginBillVO> listNotPullData(Map<String, Object> params) {
        // Thin delegate to the mapper query of the same name; the params map is passed through
        // unchanged.
        return retailOmsOriginBillMapper.listNotPullData(params);
    }

    @Override
    public List<RetailOmsOriginBillVO> listByParams(List<Map<String, Object>> params) {
        // Takes one map per bill, with outOrderCode, channelCode, orderType and, under the
        // after-sale rule, outReturnCode, the shape built in batchThirdOmsMatchCharge.
        return retailOmsOriginBillMapper.listByParams(params);
    }

    /**
     * 三方来对账
     * @param retailThirdBusinessBillPOS
     */
    @Override
    public void batchThirdOmsMatchCharge(List<RetailThirdBusinessBillPO> retailThirdBusinessBillPOS) {
        // A null or empty input returns before any query or id lookup.
        if (CollectionUtils.isEmpty(retailThirdBusinessBillPOS)) {
            return;
        }
        logger.info("batchThirdOmsMatchCharge待计费{}条", retailThirdBusinessBillPOS.size());
        //1、从oms原始账单中查询对应的数据
        List<Map<String, Object>> orderInfos = retailThirdBusinessBillPOS.stream().map(retailThirdBusinessBillPO -> {
            Map<String, Object> params = new HashMap<>();
            params.put("outOrderCode", retailThirdBusinessBillPO.getOutOrderCode());
            params.put("channelCode", retailThirdBusinessBillPO.getChannelCode());
            if (CommonConst.AFTER_SALE_ORDER_TYPE.equals(retailThirdBusinessBillPO.getOrderType()) && !ChannelCodeEnum.MEI_TUAN_O2O.getCode().equals(retailThirdBusinessBillPO.getChannelCode())) {
                params.put("outReturnCode", retailThirdBusinessBillPO.getOutReturnCode());
            }
            params.put("orderType", retailThirdBusinessBillPO.getOrderType());
            return params;
        }).collect(Collectors.toList());
        List<RetailOmsOriginBillVO> retailOmsOriginBillVOS = this.listByParams(orderInfos);
        logger.info("根据三方账单的外部订单号、售后单号、渠道、订单类型 查询oms原始账单 size= {}" , retailOmsOriginBillVOS.size());
        Date now = new Date();
        // Indexes the origin bills by the composite key; when keys collide, the merge function
        // keeps the one already stored.
        Map<String, RetailOmsOriginBillVO> orderInfKeyOmsOriginBillMap = retailOmsOriginBillVOS.stream().collect(Collectors.toConcurrentMap(retailOmsOriginBillVO -> {
            String key = retailOmsOriginBillVO.getChannelCode().concat("_").concat(String.valueOf(retailOmsOriginBillVO.getOrderType())).concat("_").concat(retailOmsOriginBillVO.getOutOrderCode());
            if (CommonConst.AFTER_SALE_ORDER_TYPE.equals(retailOmsOriginBillVO.getOrderType()) && !ChannelCodeEnum.MEI_TUAN_O2O.getCode().equals(retailOmsOriginBillVO.getChannelCode())) {
                key = key + "_" +  retailOmsOriginBillVO.getOutReturnCode();
            }
            return key;
        }, retailOmsOriginBillVO -> retailOmsOriginBillVO, (o1, o2) -> o1));
        //以当前最大id递增作为新生成账单的id
        Long maxId = retailOmsBusinessBillMapper.selectMaxId();
        // Results are gathered into lists first and written after the loop: origin ids to mark
        // charged, third-party bills and business bills to save, and third-party ids to mark
        // failed.
        List<Long> omsOriginBillChargeSuccessfulIds = new ArrayList<>();
        List<RetailThirdBusinessBillPO> retailThirdBusinessBillPOSuccessfulList = new ArrayList<>();
        List<RetailOmsBusinessBillPO> retailOmsBusinessBillPOSuccessfulList = new ArrayList<>();

        List<Long> thirdBusinessBillFailIds = new ArrayList<>();
        for (RetailThirdBusinessBillPO retailThirdBusinessBillPO : retailThirdBusinessBillPOS) {
            // The id counter advances before the match test, so an unmatched bill also uses up a
            // number. With a maximum of 500 and bills [matched, unmatched, matched], the new
            // business bills get 501 and 503.
            maxId ++;
            String key = retailThirdBusinessBillPO.getChannelCode().concat("_").concat(String.valueOf(retailThirdBusinessBillPO.getOrderType())).concat("_").concat(retailThirdBusinessBillPO.getOutOrderCode());
            if (CommonConst.AFTER_SALE_ORDER_TYPE.equals(retailThirdBusinessBillPO.getOrderType()) && !ChannelCodeEnum.MEI_TUAN_O2O.getCode().equals(retailThirdBusinessBillPO.getChannelCode())) {
                key = key + "_" + retailThirdBusinessBillPO.getOutReturnCode();
            }
            // The key here must be built exactly like the origin-bill map keys, or no bill will
            // match.
            if (orderInfKeyOmsOriginBillMap.containsKey(key)) {
                //2.1 查询到对应的oms原始账单，记录计费成功的oms原始账单id
                RetailOmsOriginBillVO retailOmsOriginBillVO = orderInfKeyOmsOriginBillMap.get(key);
                // Origin bills are marked charged only by id, through updateChargeStatus below,
                // rather than with a full row update.
                omsOriginBillChargeSuccessfulIds.add(retailOmsOriginBillVO.getId());
                //2.2 更新三方账单
                retailThirdBusinessBillPO.setOmsBusinessBillId(maxId);
                retailThirdBusinessBillPO.setOrderCode(retailOmsOriginBillVO.getOrderCode());
                retailThirdBusinessBillPO.setReturnCode(retailOmsOriginBillVO.getReturnCode());
                // Merchant and store fields are taken from the origin bill only where the
                // third-party bill has no value.
                if (retailThirdBusinessBillPO.getMerchantId() == null) {
                    retailThirdBusinessBillPO.setMerchantId(retailOmsOriginBillVO.getMerchantId());
                }
                if (retailThirdBusinessBillPO.getMerchantNo() == null) {
                    retailThirdBusinessBillPO.setMerchantNo(retailOmsOriginBillVO.getMerchantNo());
                }
                if (retailThirdBusinessBillPO.getMerchantName() == null) {
                    retailThirdBusinessBillPO.setMerchantName(retailOmsOriginBillVO.getMerchantName());
                }
                if (retailThirdBusinessBillPO.getStoreId() == null) {
                    retailThirdBusinessBillPO.setStoreId(retailOmsOriginBillVO.getStoreId());
                }
                if (retailThirdBusinessBillPO.getThirdOrgCode() == null) {
                    retailThirdBusinessBillPO.setThirdOrgCode(retailOmsOriginBillVO.getThirdOrgCode());
                }
                retailThirdBusinessBillPO.setMatchStatus(TaskStatusEnum.SUCCESS.getKey());
                retailThirdBusinessBillPO.setMatchTime(now);
                retailThirdBusinessBillPO.setUpdateTime(now);
                retailThirdBusinessBillPOSuccessfulList.add(retailThirdBusinessBillPO);
                // 2.3 生成retailOmsBusinessBill
                RetailOmsBusinessBillPO retailOmsBusinessBillPO = this.buildOmsBill(retailOmsOriginBillVO, retailThirdBusinessBillPO);
                retailOmsBusinessBillPOSuccessfulList.add(retailOmsBusinessBillPO);
            } else {
                //2.2 查询不到对应的oms原始账单，记录对账失败的三方账单id
                logger.info("batchThirdOmsMatchCharge 计费失败,key:{}", key);
                // Only the id is kept for a miss; the bill is marked FAIL later by
                // updateMatchStatus, which sets the status and the shared time.
                thirdBusinessBillFailIds.add(retailThirdBusinessBillPO.getId());
            }
        }
        // Business bills are inserted in chunks of at most 1000; 2500 matches become inserts of
        // 1000, 1000 and 500.
        if (!CollectionUtils.isEmpty(retailOmsBusinessBillPOSuccessfulList)) {
            List<List<RetailOmsBusinessBillPO>> temp = new ArrayList<>(ListUtil.split(retailOmsBusinessBillPOSuccessfulList, 1000));
            for (List<RetailOmsBusinessBillPO> list : temp) {
                //2.4 生成账单
                BatchInsertParam omsBusinessBillInsertParam = new BatchInsertParam(list);
                retailOmsBusinessBillMapper.batchAdd(omsBusinessBillInsertParam);
            }
            logger.info("retailOmsBusinessBillPOSuccessfulList size:{}", retailOmsBusinessBillPOSuccessfulList.size());
            // The chunk and result lists are cleared once written, and are not used again in this
            // call.
            temp.clear();
            retailOmsBusinessBillPOSuccessfulList.clear();
        }
        if (!CollectionUtils.isEmpty(omsOriginBillChargeSuccessfulIds)) {
            //2.5 更新原始账单计费成功
            int count = retailOmsOriginBillMapper.updateChargeStatus(omsOriginBillChargeSuccessfulIds, TaskStatusEnum.SUCCESS.getKey(), now);
            logger.info("omsOriginBillChargeSuccessfulIds size:{}", count);
            omsOriginBillChargeSuccessfulIds.clear();
        }
        if (!CollectionUtils.isEmpty(thirdBusinessBillFailIds)) {
            //2.2 更新三方账单计费失败
            int count = retailThirdBusinessBillMapper.updateMatchStatus(thirdBusinessBillFailIds, TaskStatusEnum.FAIL.getKey(), now);
            logger.info("thirdBusinessBillFailIds size:{}", count);
            thirdBusinessBillFailIds.clear();
        }
        if (!CollectionUtils.isEmpty(retailThirdBusinessBillPOSuccessfulList)) {
            // Matched third-party bills are updated in chunks of at most 1000, matching on id.
            List<List<RetailThirdBusinessBillPO>> temp = new ArrayList<>(ListUtil.split(retailThirdBusinessBillPOSuccessfulList, 1000));
            for (List<RetailThirdBusinessBillPO> list : temp) {
                //2.2 更新三方账单计费成功
                BatchUpdateParam updateParam = new BatchUpdateParam(list, getSkipNullFieldsOnBatchUpdateField())
                        .withUpdateFields("omsBusinessBillId", "orderCode", "returnCode", "merchantId",
                                "merchantNo", "merchantName", "storeId", "thirdOrgCode", "matchStatus", "matchTime", "updateUserid", "updateUsername", "updateTime").eqField("id");
                retailThirdBusinessBillMapper.batchUpdate(updateParam);
            }
            logger.info("retailThirdBusinessBillPOSuccessfulList size:{}", retailThirdBusinessBillPOSuccessfulList.size());
            temp.clear();
            // The caller's input list is cleared when at least one bill matched, so a caller must
            // not rely on its contents after this call.
            retailThirdBusinessBillPOS.clear();
        }
    }
}
