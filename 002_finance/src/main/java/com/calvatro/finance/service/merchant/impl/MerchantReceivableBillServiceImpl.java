/*
 * Moves one day's to-check merchant receivable bills into the merchant check pool, one pool row
 * per order code. receivableBillIntoPool reads the bills in pages ordered by ascending id and
 * hands each page to batchReceivableBillIntoPool. That method groups the page by order code and
 * looks up the pool rows already stored for those orders on the same day. mergeIntoPool folds each
 * group into the found row or a new one, skipping bill ids the row already lists. The check pool
 * service then refreshes check info on all merged rows, after which new rows are batch-inserted
 * and found rows batch-updated by id.
 */
package com.calvatro.finance.service.merchant.impl;

import cn.hutool.core.util.ObjectUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.merchant.MerchantActualPayBillMapper;
import com.calvatro.finance.business.mapper.merchant.MerchantCheckPoolMapper;
import com.calvatro.finance.business.mapper.merchant.MerchantReceivableBillMapper;
import com.calvatro.finance.model.enums.merchant.MerchantCheckStatusEnum;
import com.calvatro.finance.model.enums.merchant.SnapshotTypeEnum;
import com.calvatro.finance.model.enums.retail.RetailOrderTypeEnum;
import com.calvatro.finance.model.po.merchant.MerchantCheckPoolPO;
import com.calvatro.finance.model.po.merchant.MerchantReceivableBillPO;
import com.calvatro.finance.model.vo.merchant.MerchantReceivableBillVO;
import com.calvatro.finance.service.merchant.MerchantCheckPoolService;
import com.calvatro.finance.service.merchant.MerchantReceivableBillService;
import com.calvatro.finance.utils.BigDecimalUtils;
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
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Inherited entity operations reach the database through the mapper returned by getMapper.
 */
@Service
public class MerchantReceivableBillServiceImpl extends OdyEntityService<MerchantReceivableBillPO, MerchantReceivableBillVO, PageQueryArgs, QueryArgs,
        MerchantReceivableBillMapper> implements MerchantReceivableBillService {

    /**
     * Reads the to-check bills page by page and is the mapper handed to the base service through
     * getMapper.
     */
    @Resource
    private MerchantReceivableBillMapper merchantReceivableBillMapper;

    @Resource
    private MerchantActualPayBillMapper merchantActualPayBillMapper;

    /**
     * Looks up the pool rows already stored for the period and writes the batch insert and the
     * batch update.
     */
    @Resource
    private MerchantCheckPoolMapper merchantCheckPoolMapper;

    /**
     * Sets each row's check status during merging and refreshes receivable and receipt check info
     * on every merged row.
     */
    @Resource
    private MerchantCheckPoolService merchantCheckPoolService;

    @Override
    protected MerchantReceivableBillMapper getMapper() {
        return merchantReceivableBillMapper;
    }

    /**
     * 1.入池前需求判断该订单是否已入池，
     * 2.有，则把增量更新；
     * 3.没有，则新插入
     *
     * @param billDate
     * @param checkCode
     */
    @Override
    public void receivableBillIntoPool(Date billDate, String checkCode) {
        logger.info("receivableBillIntoPool billDate:{}", billDate);
        // Keyset cursor: each page asks only for ids above the last id seen, starting from 0.
        Long maxId = 0L;
        int currentSize = 0;
        // Loops until a page is empty or shorter than 4000 rows; e.g. 9,500 bills give pages of
        // 4000, 4000 and 1500, and the short page ends the loop, while exactly 8,000 bills need a
        // third query that comes back empty and breaks.
        do {
            // The bill date is widened to its day's start and end, so a bill at any time on that
            // date matches; only TO_CHECK bills are read.
            QueryParam queryParam = new Q()
                    .gte("billDate", FinDateUtils.getStartTime(billDate))
                    .lte("billDate", FinDateUtils.getEndTime(billDate))
                    .eq("checkStatus", MerchantCheckStatusEnum.TO_CHECK.getKey())
                    .gt("id", maxId);

            // Always page 1 with counting off, because the moving id filter already skips rows
            // handled earlier; the ascending id order is what makes this cursor correct.
            PageHelper.startPage(1, 4000, false);
            PageHelper.orderBy("id asc");
            List<MerchantReceivableBillPO> list = merchantReceivableBillMapper.list(queryParam);
            if (CollectionUtil.isEmpty(list)) {
                break;
            }
            currentSize = list.size();
            // With ascending order the last row has the highest id, so the next query starts just
            // after it.
            maxId = list.get(currentSize - 1).getId();
            logger.info("receivableBillIntoPool list size:{}, maxId:{}", currentSize, maxId);
            batchReceivableBillIntoPool(billDate, list, checkCode);
        } while (currentSize == 4000);
    }

    private void batchReceivableBillIntoPool(Date billDate, List<MerchantReceivableBillPO> receivableBillPOS, String checkCode) {
        logger.info("batchReceivableBillIntoPool billDate = {} receivableBillPOS size = {} ", billDate, receivableBillPOS.size());
        // Bills of one order end up in one group; groupingBy throws NullPointerException if any
        // bill has a null order code.
        Map<String, List<MerchantReceivableBillPO>> receivableBillPOSGroup = receivableBillPOS.stream().collect(Collectors.groupingBy(MerchantReceivableBillPO::getOrderCode));
        logger.info("batchReceivableBillIntoPool receivableBillPOSGroup size = {} ", receivableBillPOSGroup.size());
        List<MerchantCheckPoolPO> merchantCheckPoolPOS = listCurrentPeriodMerchantCheckPoolPOS(billDate, receivableBillPOS);
        logger.info("batchReceivableBillIntoPool merchantCheckPoolPOS size = {} ", merchantCheckPoolPOS.size());
        // toMap throws IllegalStateException if two pool rows share an order code, so the lookup
        // must return at most one row per order for the period.
        Map<String, MerchantCheckPoolPO> merchantCheckPoolPOSMap = merchantCheckPoolPOS.stream().collect(Collectors.toMap(MerchantCheckPoolPO::getOrderCode, Function.identity()));
        logger.info("batchReceivableBillIntoPool merchantCheckPoolPOSMap size = {} ", merchantCheckPoolPOSMap.size());
        List<MerchantCheckPoolPO> checkPoolPOSToAdd = new ArrayList<>();
        List<MerchantCheckPoolPO> checkPoolPOSToUpdate = new ArrayList<>();
        // Orders that already have a row are merged into it and queued for update; the rest get a
        // fresh object queued for insert.
        receivableBillPOSGroup.forEach((s, merchantReceivableBillPOS) -> {
            // 判断该订单是否已入池，有，则更新；没有，则新增数据
            if (merchantCheckPoolPOSMap.containsKey(s)) {
                MerchantCheckPoolPO checkPoolPO = merchantCheckPoolPOSMap.get(s);
                mergeIntoPool(merchantReceivableBillPOS, checkPoolPO, checkCode);
                checkPoolPOSToUpdate.add(checkPoolPO);
            } else {
                MerchantCheckPoolPO checkPoolPO = new MerchantCheckPoolPO();
                mergeIntoPool(merchantReceivableBillPOS, checkPoolPO, checkCode);
                checkPoolPOSToAdd.add(checkPoolPO);
            }
        });
        logger.info("batchReceivableBillIntoPool checkPoolPOSToAdd size = {} ", checkPoolPOSToAdd.size());
        logger.info("batchReceivableBillIntoPool checkPoolPOSToUpdate size = {} ", checkPoolPOSToUpdate.size());
        List<MerchantCheckPoolPO> checkPoolPOSTotal = new ArrayList<>();
        checkPoolPOSTotal.addAll(checkPoolPOSToAdd);
        checkPoolPOSTotal.addAll(checkPoolPOSToUpdate);
        // Both service calls get every merged row, new and existing, and run before this method's
        // insert and update, so they see merged amounts that have not yet been written here.
        merchantCheckPoolService.batchUpdateReceivableBillCheckInfos(checkPoolPOSTotal);
        merchantCheckPoolService.batchUpdateReceiptBillCheckInfos(checkPoolPOSTotal);
        // 批量新增
        if (!CollectionUtils.isEmpty(checkPoolPOSToAdd)) {
                    BatchInsertParam param = new BatchInsertParam(checkPoolPOSToAdd);
            merchantCheckPoolMapper.batchAdd(param);
        }
        // 批量更新
        if (!CollectionUtils.isEmpty(checkPoolPOSToUpdate)) {
            // Only the listed fields are written, matched on id; values set in mergeIntoPool but
            // not listed, such as orderCode, merchant and channel details, snapshotType, checkCode
            // and merchantActualAmount, keep their stored values on existing rows.
            BatchUpdateParam poolParam = new BatchUpdateParam(checkPoolPOSToUpdate, getSkipNullFieldsOnBatchUpdateField())
                            .withUpdateFields(new String[] {"receivableBillIds","billDate","merchantReceivableAmount","productReceivableAmount",
                                    "freightReceivableAmount","merchantCollectDiffAmount","checkStatus","checkTime","checkAgreementTime","originProductTotalAmount",
                                    "originFreightTotalAmount","couponDiscountAmount","freightDiscountAmount","medicalInsurePayAmount",
                                    "personMedicalInsureAmount","insureClaimsAmount",
                            "updateTime"}).eqField("id");
            merchantCheckPoolMapper.batchUpdate(poolParam);
        }
    }

    /**
     * 该方法查询当期且已入池的merchant_check_pool订单数据
     *
     * @param billDate
     * @param receivableBillPOS
     * @return
     */
    private List<MerchantCheckPoolPO> listCurrentPeriodMerchantCheckPoolPOS(Date billDate, List<MerchantReceivableBillPO> receivableBillPOS) {
        // Codes are taken per bill, so an order with several bills appears more than once in this
        // list.
        List<String> orderCodes = receivableBillPOS.stream().map(receivableBillPO -> receivableBillPO.getOrderCode()).collect(Collectors.toList());
        Map<String, Object> params = new HashMap<>();
        params.put("orderCodes", orderCodes);
        // Same day bounds as the bill query, so only rows for the current period are found.
        params.put("beginTime", FinDateUtils.getStartTime(billDate));
        params.put("endTime", FinDateUtils.getEndTime(billDate));
        List<MerchantCheckPoolPO> merchantCheckPoolPOS = merchantCheckPoolMapper.listCheckPoolByParams(params);
        return merchantCheckPoolPOS;
    }

    /**
     * Adds one order's bills to the row's running totals and fills its descriptive fields; the
     * list must not be empty because its first bill is read without a check.
     */
    private void mergeIntoPool(List<MerchantReceivableBillPO> merchantReceivableBillPOS, MerchantCheckPoolPO checkPoolPO, String checkCode) {
        Date now = new Date();
        // Only a row without an id, that is a new one, gets a pool code from the sequence; found
        // rows keep the code they have.
        if (ObjectUtil.isEmpty(checkPoolPO.getId())) {
            String poolCode = SequenceUtil.getSeqNo("MERCHANT_POOL_CODE", "");
            checkPoolPO.setPoolCode(poolCode);
        }
        String receivableBillIds = checkPoolPO.getReceivableBillIds();
        List<String> receivableBillIdList = new ArrayList<>();
        // Ids from the stored comma-separated string are the ones skipped below, so running the
        // same day again does not add a bill twice.
        if (!ObjectUtils.isEmpty(receivableBillIds)) {
            receivableBillIdList = Arrays.asList(receivableBillIds.split(","));
        }
        ObjectUtil.defaultIfNull(checkPoolPO.getMerchantReceivableAmount(), BigDecimal.ZERO);
        // Totals resume from the row's stored values, or from zero for a new row, so each call
        // adds only bills not yet counted.
        BigDecimal merchantReceivableAmountAdd = ObjectUtil.defaultIfNull(checkPoolPO.getMerchantReceivableAmount(), BigDecimal.ZERO);
        BigDecimal productReceivableAmountAdd = ObjectUtil.defaultIfNull(checkPoolPO.getProductReceivableAmount(), BigDecimal.ZERO);
        BigDecimal freightReceivableAmountAdd = ObjectUtil.defaultIfNull(checkPoolPO.getFreightReceivableAmount(), BigDecimal.ZERO);
        BigDecimal originProductTotalAmount = ObjectUtil.defaultIfNull(checkPoolPO.getOriginProductTotalAmount(), BigDecimal.ZERO);
        BigDecimal originFreightTotalAmount = ObjectUtil.defaultIfNull(checkPoolPO.getOriginFreightTotalAmount(), BigDecimal.ZERO);
        BigDecimal couponDiscountAmount = ObjectUtil.defaultIfNull(checkPoolPO.getCouponDiscountAmount(), BigDecimal.ZERO);
        BigDecimal freightDiscountAmount = ObjectUtil.defaultIfNull(checkPoolPO.getFreightDiscountAmount(), BigDecimal.ZERO);
        BigDecimal medicalInsurePayAmount = ObjectUtil.defaultIfNull(checkPoolPO.getMedicalInsurePayAmount(), BigDecimal.ZERO);
        BigDecimal personMedicalInsureAmount = ObjectUtil.defaultIfNull(checkPoolPO.getPersonMedicalInsureAmount(), BigDecimal.ZERO);
        BigDecimal insureClaimsAmount = ObjectUtil.defaultIfNull(checkPoolPO.getInsureClaimsAmount(), BigDecimal.ZERO);
        for (MerchantReceivableBillPO receivableBillPO : merchantReceivableBillPOS) {
            Long id = receivableBillPO.getId();
            // 单据id去重
            if (!(receivableBillIdList.contains(id.toString()))) {
                // Each amount used here must be non-null, since BigDecimal add and subtract throw
                // NullPointerException on null.
                merchantReceivableAmountAdd = merchantReceivableAmountAdd.add(receivableBillPO.getMerchantReceivableAmount());
                // The product share is the user payment minus its freight part: user payment 100,
                // origin freight 10 and freight discount 4 give product 100 - 10 + 4 = 94 and
                // freight 10 - 4 = 6, which add back to 100.
                productReceivableAmountAdd = productReceivableAmountAdd.add(receivableBillPO.getUserPaymentReceivableAmount()
                        .subtract(receivableBillPO.getOriginFreightTotalAmount())
                        .add(receivableBillPO.getFreightDiscountAmount()));
                freightReceivableAmountAdd = freightReceivableAmountAdd.add(
                        receivableBillPO.getOriginFreightTotalAmount()
                                .subtract(receivableBillPO.getFreightDiscountAmount()));
                // 只有订单才有
                if (RetailOrderTypeEnum.ORDER.getKey().equals(receivableBillPO.getOrderType())) {
                    originProductTotalAmount = receivableBillPO.getOriginProductTotalAmount();
                    originFreightTotalAmount = receivableBillPO.getOriginFreightTotalAmount();
                    couponDiscountAmount = receivableBillPO.getCouponDiscountAmount();
                    freightDiscountAmount = receivableBillPO.getFreightDiscountAmount();
                    medicalInsurePayAmount = receivableBillPO.getMedicalInsurePayAmount();
                    personMedicalInsureAmount = receivableBillPO.getPersonMedicalInsureAmount();
                    insureClaimsAmount = receivableBillPO.getInsureClaimsAmount();
                }
                // The id is appended to the string, so stored "5,7" plus bill 9 becomes "5,7,9"; a
                // new row starts with the bare id.
                if (!ObjectUtils.isEmpty(receivableBillIds)) {
                    receivableBillIds = receivableBillIds + "," + id;
                } else {
                    receivableBillIds = id.toString();
                }
            }
        }
        // 单据id set
        checkPoolPO.setReceivableBillIds(receivableBillIds);
        // Descriptive fields come from the first bill; every bill in the list shares its order
        // code because of the grouping in batchReceivableBillIntoPool.
        MerchantReceivableBillPO merchantReceivableBillPO = merchantReceivableBillPOS.get(0);
        // 业务类型
        checkPoolPO.setOrderBusinessType(merchantReceivableBillPO.getOrderBusinessType());
        // 销售单号
        checkPoolPO.setOrderCode(merchantReceivableBillPO.getOrderCode());
        // 外部单号
        checkPoolPO.setOutOrderCode(merchantReceivableBillPO.getOutOrderCode());
        // 商家id
        Long merchantId = merchantReceivableBillPO.getMerchantId();
        checkPoolPO.setMerchantId(merchantId);
        // 商家编码
        String merchantNo = merchantReceivableBillPO.getMerchantNo();
        checkPoolPO.setMerchantNo(merchantNo);
        // 商家名称
        String merchantName = merchantReceivableBillPO.getMerchantName();
        checkPoolPO.setMerchantName(merchantName);
        // 账期
        Date billDate = merchantReceivableBillPO.getBillDate();
        checkPoolPO.setBillDate(billDate);
        // 支付方式
        Integer payMethod = merchantReceivableBillPO.getPayMethod();
        checkPoolPO.setPayMethod(payMethod);
        // 支付渠道编码
        String channelCode = merchantReceivableBillPO.getChannelCode();
        checkPoolPO.setChannelCode(channelCode);
        // 支付渠道名称
        String channelName = merchantReceivableBillPO.getChannelName();
        checkPoolPO.setChannelName(channelName);
        // 商家应收总额
        checkPoolPO.setMerchantReceivableAmount(merchantReceivableAmountAdd);
        // 商品应收总额
        checkPoolPO.setProductReceivableAmount(productReceivableAmountAdd);
        // 运费应收总额
        checkPoolPO.setFreightReceivableAmount(freightReceivableAmountAdd);
        // 商家实收总额(沿用原值)
        BigDecimal merchantActualAmount = ObjectUtil.defaultIfNull(checkPoolPO.getMerchantActualAmount(), BigDecimal.ZERO);
        checkPoolPO.setMerchantActualAmount(merchantActualAmount);
        // 商家应收实收差额 = 商家应收总额 - 商家实收总额
        checkPoolPO.setMerchantCollectDiffAmount(checkPoolPO.getMerchantReceivableAmount().subtract(merchantActualAmount));
        // 商品原价金额
        checkPoolPO.setOriginProductTotalAmount(originProductTotalAmount);
        // 运费原价金额
        checkPoolPO.setOriginFreightTotalAmount(originFreightTotalAmount);
        // 促销优惠金额
        checkPoolPO.setCouponDiscountAmount(couponDiscountAmount);
        // 促销运费优惠金额
        checkPoolPO.setFreightDiscountAmount(freightDiscountAmount);
        // 医保支付金额
        checkPoolPO.setMedicalInsurePayAmount(medicalInsurePayAmount);
        // 医保自费金额
        checkPoolPO.setPersonMedicalInsureAmount(personMedicalInsureAmount);
        // 医保理赔金额
        checkPoolPO.setInsureClaimsAmount(insureClaimsAmount);
        // 快照类型：当期数据
        checkPoolPO.setSnapshotType(SnapshotTypeEnum.CURRENT.getKey());
        // 对账批次号
        checkPoolPO.setCheckCode(checkCode);
        // 对账状态
        merchantCheckPoolService.checkStatusBool(checkPoolPO, now);
        // 对账时间(系统触发产生时间)
        checkPoolPO.setCheckTime(now);
        checkPoolPO.setUpdateTime(now);
        // Runs last so it acts on every field set above.
        BigDecimalUtils.bigDecimalNullToZero(checkPoolPO);
    }
}
